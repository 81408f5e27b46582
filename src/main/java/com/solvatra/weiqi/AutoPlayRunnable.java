package com.solvatra.weiqi;

class AutoPlayRunnable implements Runnable {
	
	final BoardActivity boardActivity;
	AutoPlayRunnable(BoardActivity activity) {
		boardActivity = activity;
	}

	public void run() {
		boolean shouldNotDoAutoPlay = (!boardActivity.isAutoRunning);
		if (shouldNotDoAutoPlay) {
			boardActivity.handler.removeCallbacks(boardActivity.runnable);
		} else {
			boardActivity.btn.performClick();
			// Reposts itself every autorun seconds (autorun 3 gives 3000 ms) until isAutoRunning
			// is cleared.
			boardActivity.handler.postDelayed(this,
					boardActivity.autorun * 1000);
		}
	}
}
