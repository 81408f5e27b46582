package com.solvatra.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;

public class BaiduStatWrap {
	/**
	 * Stats always pause. Background music pauses only when another package is on top, so moving
	 * between this app's own activities keeps it playing.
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
	 * Compares the package of the single top task with our own. Any failure yields false, which onPause
	 * treats as being in the background.
	 */
	public static boolean isRunningForeground(Context context) { // 立足于运行的app里检测是否来自自己
		boolean isResult = false;
		try {
			String pkgName = context.getPackageName();

			String topActivity = ((ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE))
					.getRunningTasks(1).get(0).topActivity.getPackageName();
			if (!TextUtils.isEmpty(topActivity)
					&& topActivity.equals(pkgName))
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
