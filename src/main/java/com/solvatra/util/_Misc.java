/*
 * Independent Activity and input helpers: a shared shake animation, the path a view intent opened,
 * a content picker, showing or hiding the soft keyboard, and injecting a key press. All but
 * initShake swallow failures.
 */
package com.solvatra.util;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

public class _Misc {
	/**
	 * Null until initShake has loaded it, so initShake must run before any use.
	 */
	public static Animation shake;
	public static void initShake(Context ctx) {
		shake = AnimationUtils.loadAnimation(ctx, R.anim.shaking);
	}
	public static String getCalledFilePath(Activity a) {
		try {
			Intent intent = a.getIntent();
			String action = intent.getAction();
			String type = intent.getType();
			String btn = null;
	
			if (Intent.ACTION_VIEW.equals(action)) {
				Uri uri = intent.getData();
				// Only an ACTION_VIEW intent yields a path; other actions, or an intent without
				// data, give null.
				btn = uri.getPath();
				Log.e("$AD", type + ": " + btn);
			}
			return btn;
		} catch (Exception e) {
		} catch (Error e) {
		}
		return null;
	}

	public static void pickLocal(Activity a, String type, String title, int activity) {
		try {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType(type);
			Intent chooser = Intent.createChooser(intent, title);
			// The picked content arrives in the activity's onActivityResult under the request code
			// passed as activity.
			a.startActivityForResult(chooser, activity);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	
	public static void toggleSoftInput(Context ctx) {
		try {
			InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
			// 得到InputMethodManager的实例
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	public static void closeSoftInput(Context ctx, IBinder windowToken) {
		try {
			InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(windowToken, 0); // 强制隐藏键盘
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	public static void simuEvent(int keyCode) {
		try {
			Instrumentation inst = new Instrumentation();
			// Sends key down and up synchronously; failures are swallowed, so the caller cannot
			// tell whether the key was delivered.
			inst.sendKeyDownUpSync(keyCode);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
}
