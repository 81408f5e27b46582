package com.solvatra.weiqi;

class BoardActivity$10 implements Runnable {
	
	final BoardActivity boardActivity;
	BoardActivity$10(BoardActivity activity) {
		boardActivity = activity;
	}

	public void run() {
		boardActivity.igsUpdateTimer();
		// Always reposts itself, so the timer ticks every second until its callbacks are removed
		// from hdlrIgsTimer.
		boardActivity.hdlrIgsTimer.postDelayed(boardActivity.runIgsTimer,
				1000);
	}
}
