/*
 * Periodic live reload that re-posts itself on hdlrLive every autoReload seconds while
 * isLiveAutoRunning is set.
 */
package com.solvatra.weiqi;

class LiveReloadRunnable implements Runnable {
	
	final BoardActivity boardActivity;
	LiveReloadRunnable(BoardActivity activity) {
		boardActivity = activity;
	}

	public void run() {
		if (!boardActivity.isLiveAutoRunning)
			boardActivity.hdlrLive.removeCallbacks(boardActivity.runnableLive);
		else {
			// Reloads only when the cursor exists, has no choices left and bdBackup is null.
			if ((boardActivity.steps != null) && boardActivity.steps.isAtEnd()
					&& (boardActivity.bdBackup == null))
				boardActivity.cloudLoadSgf(null);

			// autoReload is in seconds, e.g. 30 gives 30000 ms.
			boardActivity.hdlrLive.postDelayed(this,
					boardActivity.autoReload * 1000);
		}
	}
}
