/*
 * Runs on the UI thread after InitSoundThread finishes. It marks sound as initialised, swaps the
 * loading text for the in-progress string and starts background music, whether or not loading
 * succeeded.
 */
package com.solvatra.weiqi;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solvatra.util.Sounds;

class InitSoundHandler extends Handler {
	final DroidWeiqiActivity owner;
	
	InitSoundHandler(DroidWeiqiActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			DroidWeiqiActivity.init_Sound = true;
			Log.i("$AD initSound", "ok");
			owner.showLoadingMsg(owner.getString(R.string._ing));
			Sounds.playBgMusic();
		} catch (Exception e) {} catch (Error e) {}
	}
}
