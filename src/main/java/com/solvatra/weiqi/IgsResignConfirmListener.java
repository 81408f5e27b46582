/*
 * Dialog button listener that sends a resignation through IgsGame, then stores board_isExitOk as
 * true in the activity's smDroidweiqi preferences.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;

import app.igs.IgsGame;

class IgsResignConfirmListener implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	IgsResignConfirmListener(BoardActivity activity) {
		boardActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		IgsGame.sendResign();
		boardActivity.smDroidweiqi.putBoolean("board_isExitOk", true);
	}
}
