package speech;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the iFlytek speech (TTS) SDK wrapper: keeps the chosen voice and engine, speaks
 * nothing.
 */
public class TtsManager {
	public static String voiceName = "";
	public static String engineType = "";

	public static void init(Context context, String appId) {
	}

	public static void applyParams(Activity activity) {
	}

	public static void release() {
	}
}
