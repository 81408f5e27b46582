/*
 * An EditText that moves a bare cursor to the end of the text whenever the selection collapses,
 * while leaving ranged selections where they are, so typed input lands at the end.
 */
package com.solvatra.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class LastInputEditText extends EditText {

	public LastInputEditText(Context context) {
		super(context);
	}

	public LastInputEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LastInputEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onSelectionChanged(int selStart, int selEnd) {
		super.onSelectionChanged(selStart, selEnd);
		if (selStart == selEnd) {
			setSelection(getText().length());
		}
	}
}
