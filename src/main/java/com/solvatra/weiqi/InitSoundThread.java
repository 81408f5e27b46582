/*
 * Loads audio and sound resources off the UI thread with the application context. It then signals
 * InitSoundHandler even after a failure, so init_Sound is set either way.
 */
package com.solvatra.weiqi;

import android.content.Context;

import com.solvatra.util.AudioMan;
import com.solvatra.util.Sounds;

class InitSoundThread extends Thread {
	final DroidWeiqiActivity owner;
	
	InitSoundThread(DroidWeiqiActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		try {
			Context context = owner.getApplicationContext();
			owner.showLoadingMsg("...");
			AudioMan.init(context);
			Sounds.init(context);
		} catch (Exception e) {} catch (Error e) {}
		if (owner.hdlrInitSound != null) {
			owner.hdlrInitSound.sendEmptyMessage(0);
		}
	}
}
