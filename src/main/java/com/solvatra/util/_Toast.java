/*
 * Shows a toast as soon as either constructor runs, from a string resource id or from literal
 * text; adj centers it, and any failure is silently ignored.
 */
package com.solvatra.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class _Toast {

	public _Toast(Context context, int resId, int duration, boolean adj) {
		Toast t = null;
		try {
			t = Toast.makeText(context, resId, duration);
			if (adj) {
				t.setGravity(Gravity.CENTER, 0, 0);
			}
			t.show();
		} catch (Exception | Error e) {}
	}

	public _Toast(Context context, String toast, int duration, boolean adj) {
		Toast t = null;
		try {
			t = Toast.makeText(context, toast, duration);
			if (adj) {
				t.setGravity(Gravity.CENTER, 0, 0);
			}
			t.show();
		} catch (Exception | Error e) {}
	}

}
