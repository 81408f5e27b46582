/*
 * Handles the "more" list of the nrt board: item 0 shows users, item 1 saves the game.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;

import com.app.game.GameService;

class NrtMoreClickListener implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	NrtMoreClickListener(BoardActivity activity) {
		boardActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
	
		if (which == 0) {
			boardActivity.nrtUsers();
		} else if (1 == which) {
			// Saves GameService.gameDetail, labelled with the app name followed by the
			// nrt_save_from text.
			boardActivity.nrtToSave(GameService.gameDetail,
					boardActivity.getString(R.string.app_name)
							+ boardActivity.getString(R.string.nrt_save_from));
		}

		// Closes the list for any item, including ones that match no branch.
		dialog.dismiss();
	}
}
