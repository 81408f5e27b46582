package com.solvatra.weiqi;

import android.content.DialogInterface;

import app.igs.IgsGame;

class BoardActivity$36 implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	BoardActivity$36(BoardActivity activity) {
		boardActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Only resets phase to 0. Nothing is sent.
		IgsGame.phase = 0;
	}
}
