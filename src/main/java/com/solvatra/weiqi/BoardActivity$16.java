package com.solvatra.weiqi;

import android.content.DialogInterface;

import app.igs.IgsGame;

class BoardActivity$16 implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	BoardActivity$16(BoardActivity activity) {
		boardActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		IgsGame.sendResign();
		// Exiting is marked as allowed only after the resignation has been sent.
		boardActivity.smDroidweiqi.putBoolean("board_isExitOk", true);
	}
}
