/*
 * Static UI helpers for progress dialogs, error display, window measurements and request tagging.
 * setRequest stores a tag in req_val and puts it in a Bundle. isResponse later accepts a Message
 * only if its tag equals that value. Cancelling the dialog from showProgDialog clears req_val, so
 * pending replies are rejected. pd holds the most recently shown dialog for dismissProgDialog.
 */
package com.solvatra.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

public class _UI {
	public static ProgressDialog	pd;

	// tag matching a response to the latest request
	public static final String		req_key		= "request";
	public static String			req_val		= "";

	public static void _showProgDialog(Context context, String title, String msg) {
		try {
			// Not cancelable, so no cancel listener is attached and the request tag stays set.
			pd = ProgressDialog.show(context, title, msg, true, false);
		} catch (Exception | Error e) {}
	}

	public static void dismissProgDialog(Activity activity) {
		try {
			if (activity != null && !activity.isFinishing() && pd != null
					&& pd.isShowing()) {
				pd.dismiss();
			}
		} catch (Exception | Error e) {}
	}

	public static int getStatusBarHeight(Activity activity) {
		int r = 0;
		try {
			Rect rect = new Rect();
			Window window = activity.getWindow();
			window.getDecorView().getWindowVisibleDisplayFrame(rect);
			// The top of the visible frame is the space above the window content, taken as the
			// status bar height; 0 if the lookup fails.
			r = rect.top;
		} catch (Exception | Error e) {}
		return r;
	}

	public static int getTitleBarHeight(Activity activity) {
		Window window = activity.getWindow();
		int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
		// Example: content top 123 and status bar 75 give 48; unlike getStatusBarHeight,
		// exceptions here are not caught.
		return contentViewTop - getStatusBarHeight(activity);
	}

	public static boolean isResponse(Message msg) {
		boolean b = false;
		try {
			String res = msg.getData().getString(req_key);
			// A missing tag makes res null and the caught exception yields false; an empty tag
			// never matches, so replies after a cancel are rejected.
			if (!res.equals("") && res.equals(req_val)) {
				Log.d("$AD resp recv", res);
				b = true;
			} else {
				Log.d("$AD resp denied", res);
			}
		} catch (Exception | Error e) {}
		return b;
	}

	public static void setNoTitle(Activity activity) {
		try {
			activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		} catch (Exception | Error e) {}
	}

	public static Bundle setRequest(Bundle bdl, String req) {
		Bundle b;
		if (bdl == null) {
			b = new Bundle();
		} else {
			// Copies the caller's bundle so its mappings are left untouched.
			b = new Bundle(bdl);
		}
		// Overwrites the previous tag, so only the latest request's response passes isResponse.
		req_val = req;
		b.putString(req_key, req_val);
		Log.d("$AD req sent", req_val);
		return b;
	}

	public static void showError(Context context, TextView err, int textId) {
		try {
			err.setText(textId);
			err.startAnimation(_Misc.shake);
			Toast.makeText(context, textId, Toast.LENGTH_LONG).show();
		} catch (Exception | Error e) {}
	}

	public static void showError(Context context, TextView err, String text) {
		try {
			err.setText(text);
			err.startAnimation(_Misc.shake);
			Toast.makeText(context, text, Toast.LENGTH_LONG).show();
		} catch (Exception | Error e) {}
	}

	public static void showProgDialog(Context context, String title, String msg) {
		try {
			// Cancelable variant; cancelling clears req_val.
			pd = ProgressDialog.show(context, title, msg, true, true);
			pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					Log.d("$AD req cacelled", req_val);
					req_val = "";
				}
			});

		} catch (Exception | Error e) {}
	}

}
