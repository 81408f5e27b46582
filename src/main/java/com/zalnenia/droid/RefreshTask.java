/*
 * Invites the next player, then posts the activity's refresh runnable again after refreshDelayMs,
 * which forms a repeating loop.
 */
package com.zalnenia.droid;

class RefreshTask implements Runnable {

	final MainActivity activity;
	
	RefreshTask(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.inviteNextPlayer();
		activity.delayHandler.postDelayed(activity.refreshRunnable,activity.refreshDelayMs);
	}
	
}
