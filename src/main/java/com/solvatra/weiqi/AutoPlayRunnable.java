/*
 * While isAutoRunning, clicks the forward button and reposts itself after autorun seconds; once
 * cleared, drops pending runnableAuto callbacks and stops reposting.
 */
package com.solvatra.weiqi;

class AutoPlayRunnable implements Runnable {
	
	final BoardActivity boardActivity;
	AutoPlayRunnable(BoardActivity activity) {
		boardActivity = activity;
	}

	public void run() {
		if (!boardActivity.isAutoRunning) {
			boardActivity.hdlrAuto.removeCallbacks(boardActivity.runnableAuto);
		} else {
			boardActivity.btnForward.performClick();
			boardActivity.hdlrAuto.postDelayed(this,
					boardActivity.autorun * 1000);
		}
	}
}
