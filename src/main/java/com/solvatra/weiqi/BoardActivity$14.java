package com.solvatra.weiqi;

import android.view.MotionEvent;
import android.view.View;

class BoardActivity$14 implements View.OnTouchListener {
	
	final BoardActivity boardActivity;
	BoardActivity$14(BoardActivity activity) {
		boardActivity = activity;
	}

	public boolean onTouch(View view, MotionEvent event) {
		// Every touch on this view goes to dealGes, with no area filtering.
		return boardActivity.dealGes(event);
	}
}
