/*
 * Writes the red bar's value into its text field and sends the colour from all four bars to the
 * board, then redraws it.
 */
package com.solvatra.weiqi;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.SeekBar;

class RedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	final BoardActivity board;
	
	private final SeekBar sbAlpha, sbRed, sbGreen, sbBlue;
	private final EditText etRed;
	
	RedSeekBarListener(BoardActivity ba, EditText et, SeekBar sb1, SeekBar sb2, SeekBar sb3,
			SeekBar sb4) {
		board = ba;
		
		etRed = et;
		sbAlpha = sb1;
		sbRed = sb2;
		sbGreen = sb3;
		sbBlue = sb4;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		etRed.setText("" + progress);
		// Red 255, green 0, blue 0 at alpha 200 yields 0xC8FF0000.
		int color = Color.argb(sbAlpha.getProgress(), 
			sbRed.getProgress(), sbGreen.getProgress(), sbBlue.getProgress());
		board.VipSoloBoardSettings_changeColor(color);
		board.invalidateBoard();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}

}
