package com.tencent.sample;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

/**
 * Toast and log helper of the QQ screens. The last toast shown is kept so it can be taken down.
 */
public class Util {
	private static final String TAG = "QQ";
	private static Toast mToast;

	/**
	 * Shows msg as a long toast on the UI thread and logs it at the level given ("e", "w", "i",
	 * anything else logs as debug).
	 */
	public static void toastMessage(final Activity activity, final String msg, String logLevel) {
		if ("e".equals(logLevel)) {
			Log.e(TAG, msg);
		} else if ("w".equals(logLevel)) {
			Log.w(TAG, msg);
		} else if ("i".equals(logLevel)) {
			Log.i(TAG, msg);
		} else {
			Log.d(TAG, msg);
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mToast != null) {
					mToast.cancel();
				}
				mToast = Toast.makeText(activity, msg, Toast.LENGTH_LONG);
				mToast.show();
			}
		});
	}

	public static void dismissDialog() {
		if (mToast != null) {
			mToast.cancel();
		}
	}

	public static void release() {
		dismissDialog();
		mToast = null;
	}
}
