/*
 * Stores the use-stone choice, enables or disables the nine stone-related radio buttons to match,
 * and invalidates the board so the change shows.
 */
package com.solvatra.weiqi;

import android.widget.CompoundButton;
import android.widget.RadioButton;

class UseStoneCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final BoardActivity board;
	
	private final RadioButton rbCursor, rbBlack, rbBlackBorder, rbBlackStep, rbBlackMark,
		 rbWhite, rbWhiteBorder, rbWhiteStep, rbWhiteMark;
	
	/**
	 * Arguments must come in the order cursor, black, black border, black step, black mark, white,
	 * white border, white step, white mark.
	 */
	UseStoneCheckListener(BoardActivity ba, RadioButton rb1, RadioButton rb2, RadioButton rb3,
			RadioButton rb4, RadioButton rb5, RadioButton rb6, RadioButton rb7, RadioButton rb8,
			RadioButton rb9) {
		board = ba;
		
		rbCursor = rb1;
		rbBlack = rb2;
		rbBlackBorder = rb3;
		rbBlackStep = rb4;
		rbBlackMark = rb5;
		rbWhite = rb6;
		rbWhiteBorder = rb7;
		rbWhiteStep = rb8;
		rbWhiteMark = rb9;
	}
	

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		try {
			board.settings.useStone = isChecked;
			
			board.VipSoloBoardSettings_setStoneRadiosEnable(
				rbCursor, rbBlack, rbBlackBorder, rbBlackStep, rbBlackMark,
				rbWhite, rbWhiteBorder, rbWhiteStep, rbWhiteMark, isChecked);
			
			// Only invalidation is needed here, as the stored setting is already updated.
			board.invalidateBoard();
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

}
