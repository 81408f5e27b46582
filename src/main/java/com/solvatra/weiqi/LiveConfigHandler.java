/*
 * Second step of the online-record chain, run on the UI thread. It closes the progress dialog and
 * starts the gibo list load when the message carries a response bundle; an exception shows a
 * network-error toast.
 */
package com.solvatra.weiqi;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solvatra.util._UI;

class LiveConfigHandler extends Handler {
	final DroidWeiqiActivity owner;
	
	LiveConfigHandler(DroidWeiqiActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			_UI.dismissProgDialog(owner);
			// online
			if (_UI.isResponse(msg)) {
				owner.loadingOnlineGibo(owner.liveWhich);
			}
		} catch (Exception e) {
			Toast.makeText(owner, R.string.wrongnet, Toast.LENGTH_LONG).show();
		} catch (Error e) {}
	}
}
