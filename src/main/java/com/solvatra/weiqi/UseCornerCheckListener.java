/*
 * Stores the rounded-corner choice and applies it at once, setting the board drawable's corner
 * radius to 36 when checked and 0 otherwise.
 */
package com.solvatra.weiqi;

import android.widget.CompoundButton;

class UseCornerCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final BoardActivity board;
	
	UseCornerCheckListener(BoardActivity ba) {
		board = ba;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		try {
			board.settings.useCorner = isChecked;
			board.gdBoard.setCornerRadius(board.settings.useCorner ? 36 : 0);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

}
