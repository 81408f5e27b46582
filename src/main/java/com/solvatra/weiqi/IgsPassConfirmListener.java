/*
 * Dialog button listener that sends a pass through IgsGame when clicked; the click does not touch
 * the stored activity.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;

import app.igs.IgsGame;

class IgsPassConfirmListener implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	IgsPassConfirmListener(BoardActivity activity) {
		boardActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		IgsGame.sendPass();
	}
}
