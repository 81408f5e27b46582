/*
 * Handles a pick in the variation chooser: plays the chosen entry, then refreshes the comment and
 * path.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;

class VariationClickListener implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	VariationClickListener(BoardActivity activity) {
		boardActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// which indexes chooserMoves; setComment and setPath come after play so they read the new
		// position.
		boardActivity.play(boardActivity.chooserMoves.getEntry(which));
		boardActivity.setComment();
		boardActivity.setPath();

		dialog.dismiss();
	}
}
