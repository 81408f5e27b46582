package com.solvatra.weiqi;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;

class AlphaTextWatcher implements TextWatcher {
	private final EditText etAlpha;
	private final SeekBar sbAlpha;
	final BoardActivity boardActivity;

	AlphaTextWatcher(final BoardActivity activity, EditText etAlpha, SeekBar sbAlpha) {
		this.boardActivity = activity;
		this.etAlpha = etAlpha;
		this.sbAlpha = sbAlpha;
	}

	@Override
	public void beforeTextChanged (CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged (CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged (Editable s) {
		//if the etAlpha.Text is empty
		//	etAlpha.Text is set to sbAlpha.progress
		//else
		//	sbAlpha.progress is set to etAlpha.Text
		//end
		//Selection is set to the end of etAlpha
		if (s.length() < 1) {
			etAlpha.setText(sbAlpha.getProgress() + "");
		} else {
			sbAlpha.setProgress(Integer.valueOf(s.toString()));
		}
		// setText moves the cursor, so it is put back after the last digit.
		etAlpha.setSelection(etAlpha.getText().toString().length());
	}
}
