/*
 * Sends typed red values from the text field to its seek bar, whose change listener then refreshes
 * the colour.
 */
package com.solvatra.weiqi;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;

class RedTextWatcher implements TextWatcher {
	
	final BoardActivity board;
	
	private final EditText etRed;
	private final SeekBar sbRed;
	
	RedTextWatcher(BoardActivity ba, EditText et, SeekBar sb) {
		board = ba;
		
		etRed = et;
		sbRed = sb;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Clearing the field restores the bar's value; this setText re-enters the method with text
		// present.
		if (s.length() < 1) {
			etRed.setText("" + sbRed.getProgress());
		} else {
			sbRed.setProgress(Integer.valueOf(s.toString()));
		}
		// Moves the cursor to the end so typing continues after the last digit.
		etRed.setSelection(etRed.getText().toString().length());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

}
