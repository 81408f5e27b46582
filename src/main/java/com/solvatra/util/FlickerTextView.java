/*
 * Blinks the text by switching its color between the shared color and transparent every period
 * milliseconds, using a Handler loop that each constructor starts. The handler, color, period,
 * tick count and running flag are static and shared by all instances, while each instance has its
 * own runnable and toggle state.
 */
package com.solvatra.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class FlickerTextView extends TextView {

	private static final String TAG = "FlickerTextView";

	public static int color = Color.GREEN;
	public static int period = 500;

	public static int count = 0;

	static Handler handler = new Handler();

	boolean change = false;

	static boolean isAutoRunning = false;

	/** 自動再生用のRunnable */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (!isAutoRunning) {
				handler.removeCallbacks(runnable);
			} else {
				_Network.speedShot();
				flick();
				// Reposting keeps the loop alive; with period 500 the text shows for 500 ms, then
				// hides for 500 ms.
				handler.postDelayed(this, period);
			}
		}
	};

	public FlickerTextView(Context context) {
		super(context);
		startFlicker();
		Log.i(TAG, "FlickerTextView(Context context)");
	}

	public FlickerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		startFlicker();

		Log.i(TAG, "super(context, attrs)");
	}

	public FlickerTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Log.i(TAG, "super(context, attrs, defStyle)");
		startFlicker();
	}

	final void flick() {
		count++;
		if (change) {
			Log.d(TAG, " ");
			change = false;
			setTextColor(Color.TRANSPARENT);
		} else {
			Log.d(TAG, "text");
			change = true;
			setTextColor(color);
		}
	}

	/** 再生開始 */
	public void startFlicker() {
		handler.postDelayed(runnable, period);
		isAutoRunning = true;
	}

	/** 再生中止 */
	public void stopFlicker() {
		try {
			if (isAutoRunning) {
				// Removes only this instance's runnable, but clearing the shared flag makes every
				// other instance's runnable stop itself on its next tick.
				handler.removeCallbacks(runnable);
				isAutoRunning = false;
				Log.d(TAG, "stopFlicker");
			}
		} catch (Exception e) {

		} catch (Error e) {

		}
	}

}
