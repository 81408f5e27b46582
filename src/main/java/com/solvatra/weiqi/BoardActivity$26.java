package com.solvatra.weiqi;

import android.content.DialogInterface;

class BoardActivity$26 implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	BoardActivity$26(BoardActivity activity) {
		boardActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Giving up is left entirely to nrtPlayGiveup.
		boardActivity.nrtPlayGiveup();
	}
}
