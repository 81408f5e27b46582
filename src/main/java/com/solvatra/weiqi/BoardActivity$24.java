package com.solvatra.weiqi;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BoardActivity$24 implements DialogInterface.OnKeyListener {
	
	final BoardActivity boardActivity;
	BoardActivity$24(BoardActivity activity) {
		boardActivity = activity;
	}

	public boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		// Consumes every key, including back, so none reaches the dialog.
		return true;
	}
}
