/*
 * Blinks a view by toggling its visibility on a shared Timer, posting each toggle to the UI
 * thread.
 */
package com.solvatra.util;

import android.app.Activity;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public class BlinkView {
	private static Timer timer = new Timer();

	/**
	 * A single flag shared by every blinking view, not kept per view.
	 */
	static boolean visible = false;

	public static void start(final Activity activity, final View view,
			final long delay, final long period) {
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (visible) {
							visible = false;
							view.setVisibility(View.INVISIBLE);
						} else {
							visible = true;
							view.setVisibility(View.VISIBLE);
						}
					}
				});
			}
		};
		try {
			timer.schedule(task, delay, period);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * Cancelling drops every task on the shared timer, so every blinking view stops, yet only the
	 * given view is hidden.
	 */
	public static void stop(View view) {
		try {
			timer.cancel();
			timer.purge();
			// a cancelled timer cannot schedule again
			timer = new Timer();
			view.setVisibility(View.INVISIBLE);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
}
