/*
 * Handles the online "more" list: only item 0 acts, saving the game built from the current SGF
 * under the app name.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;

class OnlineMoreClickListener implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	OnlineMoreClickListener(BoardActivity activity) {
		boardActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (which == 0)
			boardActivity.nrtToSave(boardActivity.getGameBySgf(),
					boardActivity.getString(R.string.app_name));

		dialog.dismiss();
	}
}
