package com.baidu.mobstat;

import android.content.Context;

/**
 * Stand-in for the Baidu Mobile Stat SDK: records nothing, sends nothing and never fails.
 */
public class StatService {
	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onEvent(Context context, String eventId, String label) {
	}

	public static void onEvent(Context context, String eventId, String label, int acc) {
	}

	public static void setDebugOn(boolean on) {
	}
}
