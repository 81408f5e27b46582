/*
 * Forwards a click to the board's saved-settings handler with the flag false, passing along the
 * corner and stone checkboxes and the board and line radio buttons it was given.
 */
package com.solvatra.weiqi;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

class ListSavedFalseClickListener implements View.OnClickListener {
	
	final BoardActivity board;
	
	private final CheckBox cbUseCorner;
	private final CheckBox cbUseStone;
	private final RadioButton rbBoard, rbLine;
	
	ListSavedFalseClickListener(BoardActivity ba, CheckBox cb1, CheckBox cb2,
			RadioButton rb1, RadioButton rb2) {
		board = ba;
		cbUseCorner = cb1;
		cbUseStone = cb2;
		rbBoard = rb1;
		rbLine = rb2;
	}

	@Override
	public void onClick(View v) {
		// The false flag is the only difference from ListSavedTrueClickListener.
		board.VipSoloBoardSettings_listSaved(false, cbUseCorner, cbUseStone,
				rbBoard, rbLine);
	}

}
