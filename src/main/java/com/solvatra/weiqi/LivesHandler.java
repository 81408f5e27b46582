/*
 * Final step of the live-room chain on the UI thread. It dismisses any progress dialog, then opens
 * YikeLivesA with the fetched banner text when the result flag is true. On false it shows a short
 * load-failed toast with Yike.Message. A message without a response bundle is ignored.
 */
package com.solvatra.weiqi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solvatra.coop.Yike;
import com.solvatra.coop.YikeLivesA;
import com.solvatra.util._UI;

class LivesHandler extends Handler {
	final DroidWeiqiActivity owner;
	
	LivesHandler(DroidWeiqiActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			_UI.dismissProgDialog(owner.activity);
			// online
			if (_UI.isResponse(msg)) {
				Bundle b = msg.getData();
				// LivesLoadThread sets result from Yike._loadLives; a missing key reads as false.
				boolean ok = b.getBoolean("result");
				if (ok) {
					Intent it = new Intent();
					it.setClass(owner.activity, YikeLivesA.class);
					it.putExtra("banner", owner.txtYikeBanner);
					owner.startActivity(it);
					owner.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				} else {
					Toast.makeText(owner.activity, "载入失败\n" + Yike.Message, Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {} catch (Error e) {}
	}
}
