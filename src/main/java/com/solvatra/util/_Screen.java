package com.solvatra.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, read by init.
 */
public class _Screen {
	public static int	w	= 0;
	public static int	h	= 0;

	public static void init(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		w = dm.widthPixels;
		h = dm.heightPixels;
	}
}
