/*
 * Waits computer_delay seconds on its own thread, then sends an empty message 0 to hdlrDelay4Next.
 */
package com.solvatra.weiqi;

import android.os.SystemClock;

class AutoNextDelayThread extends Thread {
	
	final BoardActivity boardActivity;
	AutoNextDelayThread(BoardActivity activity) {
		super();
		boardActivity = activity;
	}

	public void run() {
		SystemClock.sleep(boardActivity.computer_delay * 1000);
		boardActivity.hdlrDelay4Next.sendEmptyMessage(0);
	}
}
