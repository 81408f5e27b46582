/*
 * Turns every message it receives into a click on the board's next button; any exception from that
 * click is ignored.
 */
package com.solvatra.weiqi;

import android.os.Handler;
import android.os.Message;

class NextButtonHandler extends Handler {
	
	final BoardActivity board;
	
	NextButtonHandler(BoardActivity ba) {
		board = ba;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			board.btnNext.performClick();
		} catch (Exception e) {
			//no print
		}
	}

}
