/*
 * Initializes AudioMan and Sounds on its own thread when started, using the application context
 * rather than the activity.
 */
package com.solvatra.weiqi;

import android.content.Context;

import com.solvatra.util.AudioMan;
import com.solvatra.util.Sounds;

class AudioInitThread extends Thread {
	
	final BoardActivity boardActivity;
	AudioInitThread(BoardActivity activity) {
		super();
		boardActivity = activity;
	}

	public void run() {
		Context appContext = boardActivity.getApplicationContext();
		AudioMan.init(appContext);
		Sounds.init(appContext);
	}
}
