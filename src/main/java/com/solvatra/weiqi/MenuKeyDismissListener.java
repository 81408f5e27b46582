/*
 * Key listener for the menu dialog that closes it when the Menu key comes in.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;
import android.view.KeyEvent;

class MenuKeyDismissListener implements DialogInterface.OnKeyListener {
	
	final BoardActivity boardActivity;
	MenuKeyDismissListener(BoardActivity activity) {
		boardActivity = activity;
	}

	public boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
	
		if (keyCode == KeyEvent.KEYCODE_MENU)
			dialog.dismiss();

		// Returning false leaves the event unconsumed, so default key handling still runs.
		return false;
	}
}
