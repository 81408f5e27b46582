/*
 * Once-a-second loop: each run refreshes the activity's IGS timer and posts runIgsTimer on
 * hdlrIgsTimer again.
 */
package com.solvatra.weiqi;

class IgsTimerRunnable implements Runnable {
	
	final BoardActivity boardActivity;
	IgsTimerRunnable(BoardActivity activity) {
		boardActivity = activity;
	}

	public void run() {
		boardActivity.igsUpdateTimer();
		// The repost uses the activity's runIgsTimer field rather than this, so the loop goes on
		// only while that field holds this runnable.
		boardActivity.hdlrIgsTimer.postDelayed(boardActivity.runIgsTimer,
				1000);
	}
}
