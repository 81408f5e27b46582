/*
 * Item 0 requests IGS status, and item 1 saves the board's game through nrtToSave, labelled with
 * the app name. Other items only dismiss the dialog.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;

import app.igs.IgsGame;

class IgsMoreClickListener implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	IgsMoreClickListener(BoardActivity activity) {
		boardActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
	
		if (which == 0) {
			IgsGame.sendStatus();
		} else if (1 == which) {
			boardActivity.nrtToSave(boardActivity.getGameBySgf(),
					boardActivity.getString(R.string.app_name));
		}

		dialog.dismiss();
	}
}
