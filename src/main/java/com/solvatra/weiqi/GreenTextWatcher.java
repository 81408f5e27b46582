/*
 * Feeds typed green values into the green seek bar, so the bar's listener updates the colour
 * preview.
 */
package com.solvatra.weiqi;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;

class GreenTextWatcher implements TextWatcher {
	
	final BoardActivity board;
	
	private final EditText etGreen;
	private final SeekBar sbGreen;
	
	GreenTextWatcher(BoardActivity ba, EditText et, SeekBar sb) {
		board = ba;
		
		etGreen = et;
		sbGreen = sb;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// When the text is cleared the bar's value is written back, which re-enters this method
		// with text to parse.
		if (s.length() < 1) {
			etGreen.setText("" + sbGreen.getProgress());
		} else {
			sbGreen.setProgress(Integer.valueOf(s.toString()));
		}
		// Places the cursor at the end of the text so further digits are appended.
		etGreen.setSelection(etGreen.getText().toString().length());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

}
