/*
 * Last step of the online-record chain on the UI thread. After dismissing the progress dialog, it
 * opens OnlineGameListA when the action still equals owner.onlineGetGibo, which OnlineGiboThread
 * leaves only after a list was fetched. Any other action shows the network-error toast.
 */
package com.solvatra.weiqi;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solvatra.coop.OnlineGameListA;
import com.solvatra.util._Toast;
import com.solvatra.util._UI;

class OnlineGiboHandler extends Handler {
	final DroidWeiqiActivity owner;
	
	OnlineGiboHandler(DroidWeiqiActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			_UI.dismissProgDialog(owner);
			// online
			if (_UI.isResponse(msg)) {
				String action = msg.getData().getString("action");
				if (action.equals(owner.onlineGetGibo)) {
					Intent it = new Intent();
					it.setClass(owner, OnlineGameListA.class);
					owner.startActivity(it);
					owner.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				} else {
					new _Toast(owner, R.string.wrongnet, Toast.LENGTH_LONG, true);
				}
			}
		} catch (Exception e) {} catch (Error e) {}
	}
}
