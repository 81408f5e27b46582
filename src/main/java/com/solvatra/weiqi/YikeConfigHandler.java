/*
 * Runs on the UI thread after the banner fetch and starts the live-room load; the message content
 * is not read.
 */
package com.solvatra.weiqi;

import android.os.Handler;
import android.os.Message;

class YikeConfigHandler extends Handler {
	final DroidWeiqiActivity owner;
	
	YikeConfigHandler(DroidWeiqiActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			owner.loadLives();
		} catch (Exception e) {} catch (Error e) {}
	}
}
