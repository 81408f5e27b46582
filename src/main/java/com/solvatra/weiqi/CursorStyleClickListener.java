/*
 * Applies the chosen cursor style index through changeCursor and redraws the board, without
 * dismissing the dialog itself.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;

class CursorStyleClickListener implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	CursorStyleClickListener(BoardActivity activity) {
		boardActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		boardActivity.changeCursor(which);
		boardActivity.invalidateBoard();
	}
}
