/*
 * Holds one process-wide AudioManager fetched by init, and steps the music stream volume up or
 * down with the system volume UI and a feedback sound.
 */
package com.solvatra.util;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

public class AudioMan {
	public static AudioManager audio;
	public static int volume = 0;
	public static int maxVolume = 1;
	private static boolean inited = false;

	/**
	 * Before init succeeds, audio is null, and the call silently does nothing.
	 */
	public static void decVol() {
		try {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	public static void incVol() {
		try {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * Runs once. inited is set only after both reads succeed, so a failed call is retried next
	 * time. volume and maxVolume are snapshots from that moment, and decVol and incVol do not
	 * update them.
	 */
	public static void init(Context context) {
		if (!inited) {
			try {
				audio = (AudioManager) context
						.getSystemService(Context.AUDIO_SERVICE);

				volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
				maxVolume = audio
						.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

				inited = true;
				Log.i("$AD AudioMan", "init");
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	}
}
