/*
 * Dialog button listener whose click does nothing; it only keeps the board activity it was given.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;

class NrtGiveupCancelListener implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	NrtGiveupCancelListener(BoardActivity activity) {
		boardActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
