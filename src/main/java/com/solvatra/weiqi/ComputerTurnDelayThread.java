/*
 * Waits computer_delay seconds off the UI thread, then sends empty message 0 to hdlComputer to go
 * on with the computer's turn.
 */
package com.solvatra.weiqi;

import android.os.SystemClock;

class ComputerTurnDelayThread extends Thread {
	
	final BoardActivity boardActivity;
	ComputerTurnDelayThread(BoardActivity activity) {
		super();
		boardActivity = activity;
	}

	public void run() {
		SystemClock.sleep(boardActivity.computer_delay * 1000);
		boardActivity.hdlComputer.sendEmptyMessage(0);
	}
}
