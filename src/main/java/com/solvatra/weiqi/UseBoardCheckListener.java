/*
 * Reacts to the use-board checkbox by storing the choice in the board settings and enabling or
 * disabling every board-styling control to match. It then redraws the custom board when checked,
 * or shows the stock style image when unchecked. The stone radio buttons follow a stricter rule
 * than the other controls.
 */
package com.solvatra.weiqi;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;

class UseBoardCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final BoardActivity board;
	
	private final CheckBox cbUseStone;
	
	private final RadioButton rbBoard, rbLine, rbCoord, rbGuide, rbMark, 
	 rbCursor, rbBlack, rbBlackBorder, rbBlackStep, rbBlackMark,
	 rbWhite, rbWhiteBorder, rbWhiteStep, rbWhiteMark;
	
	private final SeekBar sbRed, sbGreen, sbBlue, sbAlpha;
	private final EditText etRed, etGreen, etBlue, etAlpha;
	
	private final CheckBox cbUseCorner;
	
	/**
	 * Argument order matters: rb1 to rb5 are board, line, coord, guide and mark; the bars and text
	 * fields come alpha, red, green, blue; rb6 to rb14 are the cursor, then the black and the
	 * white stone radios.
	 */
	UseBoardCheckListener(BoardActivity ba, CheckBox cb1, RadioButton rb1, RadioButton rb2, 
			RadioButton rb3, RadioButton rb4, RadioButton rb5,
	SeekBar sb1, SeekBar sb2, SeekBar sb3, SeekBar sb4,
	EditText et1, EditText et2, EditText et3, EditText et4,
	CheckBox cb2,
			RadioButton rb6, RadioButton rb7, RadioButton rb8, RadioButton rb9, RadioButton rb10, 
			RadioButton rb11, RadioButton rb12, RadioButton rb13, RadioButton rb14) {
		
		board = ba;
		
		cbUseStone = cb1;
		rbBoard = rb1;
		rbLine = rb2;
		rbCoord = rb3;
		rbGuide = rb4;
		rbMark = rb5;
		sbAlpha = sb1;
		sbRed = sb2;
		sbGreen = sb3;
		sbBlue = sb4;
		etAlpha = et1;
		etRed = et2;
		etGreen = et3;
		etBlue = et4;
		cbUseCorner = cb2;
		rbCursor = rb6;
		rbBlack = rb7;
		rbBlackBorder = rb8;
		rbBlackStep = rb9;
		rbBlackMark = rb10;
		rbWhite = rb11;
		rbWhiteBorder = rb12;
		rbWhiteStep = rb13;
		rbWhiteMark = rb14;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, 
			boolean isChecked) {
		try {
			// Set before any redraw so the board draws from the new choice.
			board.settings.useBoard = isChecked;
			cbUseStone.setEnabled(isChecked);
			rbBoard.setEnabled(isChecked);
			rbLine.setEnabled(isChecked);
			rbCoord.setEnabled(isChecked);
			rbGuide.setEnabled(isChecked);
			rbMark.setEnabled(isChecked);
			sbAlpha.setEnabled(isChecked);
			sbRed.setEnabled(isChecked);
			sbGreen.setEnabled(isChecked);
			sbBlue.setEnabled(isChecked);
			etAlpha.setEnabled(isChecked);
			etRed.setEnabled(isChecked);
			etGreen.setEnabled(isChecked);
			etBlue.setEnabled(isChecked);
			cbUseCorner.setEnabled(isChecked);
			
			// Passing the combined condition means unchecking the board always disables the stone
			// radios, while checking it re-enables them only if the stone box is already checked.
			board.VipSoloBoardSettings_setStoneRadiosEnable(
				rbCursor, rbBlack, rbBlackBorder, rbBlackStep, rbBlackMark,
				rbWhite, rbWhiteBorder, rbWhiteStep, rbWhiteMark, 
				 isChecked && cbUseStone.isChecked());
			
			// The checked branch draws the custom board; unchecking falls back to the image for
			// the current style index.
			if (isChecked) {
				board.VipSoloBoardSettings_redrawBoard();
			} else {
				board.bv.setImageResource(Settings.RES_STYLE[board.style]);
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

}
