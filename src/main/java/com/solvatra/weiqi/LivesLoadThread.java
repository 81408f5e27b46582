/*
 * Loads the room list through Yike._loadLives off the UI thread, then posts the boolean outcome
 * under the result key to LivesHandler inside a request bundle.
 */
package com.solvatra.weiqi;

import android.os.Bundle;
import android.os.Message;

import com.solvatra.coop.Yike;
import com.solvatra.util._UI;

class LivesLoadThread extends Thread {
	final DroidWeiqiActivity owner;
	
	LivesLoadThread(DroidWeiqiActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		boolean ok = false;
		Bundle b;
		b = _UI.setRequest(null, hashCode() + "loadAlbums");
		ok = Yike._loadLives(Yike.URL_ROOMS(), "1", "0");
		b.putBoolean("result", ok);
		Message msg = new Message();
		msg.setData(b);
		owner.hdlrloadLives.sendMessage(msg);
	}
}
