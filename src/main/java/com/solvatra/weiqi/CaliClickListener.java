/*
 * Passes the chosen dialog item index to BoardActivity.switchToCali and then dismisses the dialog.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;

class CaliClickListener implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	CaliClickListener(BoardActivity activity) {
		boardActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		boardActivity.switchToCali(which);
		dialog.dismiss();
	}
}
