/*
 * Dialog button handler for ignoring an IGS invitation. It keeps the activity but leaves the board
 * and the server untouched.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;

import app.igs.IgsGame;

class IgsInviteIgnoreListener implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	IgsInviteIgnoreListener(BoardActivity activity) {
		boardActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Only resets phase to 0. Nothing is sent.
		IgsGame.phase = 0;
	}
}
