/*
 * Pushes typed blue values from the text field into its seek bar, whose own change listener then
 * updates the colour.
 */
package com.solvatra.weiqi;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;

class BlueTextWatcher implements TextWatcher {
	
	final BoardActivity board;
	
	private final EditText etBlue;
	private final SeekBar sbBlue;
	
	BlueTextWatcher(BoardActivity ba,EditText et, SeekBar sb) {
		board = ba;
		
		etBlue = et;
		sbBlue = sb;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// An emptied field is refilled with the bar's current value; that setText runs this method
		// again with non-empty text.
		if (s.length() < 1) {
			etBlue.setText("" + sbBlue.getProgress());
		} else {
			sbBlue.setProgress(Integer.valueOf(s.toString()));
		}
		// Keeps the cursor after the last digit so further typing appends.
		etBlue.setSelection(etBlue.getText().toString().length());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

}
