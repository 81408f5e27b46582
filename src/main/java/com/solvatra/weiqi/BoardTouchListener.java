/*
 * Sends every touch on the view to BoardActivity.dealGes, whose result decides whether the event
 * is consumed.
 */
package com.solvatra.weiqi;

import android.view.MotionEvent;
import android.view.View;

class BoardTouchListener implements View.OnTouchListener {
	
	final BoardActivity boardActivity;
	BoardTouchListener(BoardActivity activity) {
		boardActivity = activity;
	}

	public boolean onTouch(View view, MotionEvent event) {
		return boardActivity.dealGes(event);
	}
}
