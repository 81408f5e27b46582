package com.solvatra.weiqi;

import android.app.Application;
import android.view.WindowManager;

/**
 * The app's Application. It holds the window parameters of the floating sprite
 * (sprite.FloatService), so they outlive the service.
 */
public class MyApplication extends Application {
	private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

	public WindowManager.LayoutParams getMywmParams() {
		return wmParams;
	}
}
