package com.solvatra.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;

public class BaiduStatWrap {
	/**
	 * Stats always pause. Background music pauses unless another of this app's own activities is
	 * on top, so moving between them keeps it playing.
	 */
	public static void onPause(Context context) {
		try {
			StatService.onPause(context);
			if (!isRunningForeground(context)) {
				if (Sounds.inited)
					pauseBgMusic();
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	public static void onResume(Context context) {
		try {
			StatService.onResume(context);
			Sounds.playBgMusic();
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * True when the top activity of the single top task is another activity of our own package.
	 * Since Android 5 that task is always our own, with the pausing activity on top when the app
	 * goes to the background. Any failure yields false, which onPause treats as being in the
	 * background.
	 */
	public static boolean isRunningForeground(Context context) { // 立足于运行的app里检测是否来自自己
		boolean isResult = false;
		try {
			String pkgName = context.getPackageName();

			ComponentName top = ((ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE))
					.getRunningTasks(1).get(0).topActivity;
			String topActivity = top.getPackageName();
			if (!TextUtils.isEmpty(topActivity)
					&& topActivity.equals(pkgName)
					&& !top.getClassName().equals(context.getClass().getName()))
				isResult = true;
		} catch (Error e) {
		} catch (Exception e) {
		}
		return isResult;
	}

	public static void onEvent(Context context, String eventId, String label) {
		try {
			StatService.onEvent(context, eventId, label);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	static void pauseBgMusic() {
		try {
			if (Sounds.mpBg.isPlaying()) {
				Sounds.mpBg.pause();
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	public static void setDebugOn() {
		StatService.setDebugOn(true);
	}

	static void startMusic() {
		try {
			if (!Sounds.mpBg.isPlaying()) {
				Sounds.mpBg.start();
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
}
