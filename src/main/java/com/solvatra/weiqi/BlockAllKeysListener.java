/*
 * Makes a dialog swallow every key, the back key included, since returning true marks each key
 * event as handled.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BlockAllKeysListener implements DialogInterface.OnKeyListener {
	
	final BoardActivity boardActivity;
	BlockAllKeysListener(BoardActivity activity) {
		boardActivity = activity;
	}

	public boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		return true;
	}
}
