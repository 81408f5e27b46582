/*
 * Dialog button handler that confirms giving up and passes the choice to the activity's give-up
 * routine.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;

class NrtGiveupConfirmListener implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	NrtGiveupConfirmListener(BoardActivity activity) {
		boardActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Giving up is left entirely to nrtPlayGiveup.
		boardActivity.nrtPlayGiveup();
	}
}
