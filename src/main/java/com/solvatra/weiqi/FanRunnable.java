/*
 * Runs on hdlrFan: with auto-run off it removes pending runnableFan posts; otherwise it flags the
 * fan for drawing, redraws and stops auto-run.
 */
package com.solvatra.weiqi;

class FanRunnable implements Runnable {
	
	final BoardActivity boardActivity;
	FanRunnable(BoardActivity activity) {
		boardActivity = activity;
	}

	public void run() {
		if (!boardActivity.isFanAutoRunning) {
			boardActivity.hdlrFan.removeCallbacks(boardActivity.runnableFan);
		} else {
			boardActivity.shouldDrawFan = true;
			boardActivity.invalidateBoard();
			boardActivity._stopFanAutoRun();
		}
	}
}
