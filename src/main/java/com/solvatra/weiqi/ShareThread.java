/*
 * On a background thread, builds a request bundle tagged with this thread's hash code, fetches the
 * online parameters, then posts the bundle to the board's share handler.
 */
package com.solvatra.weiqi;

import android.os.Bundle;
import android.os.Message;

import com.solvatra.util._UI;

class ShareThread extends Thread {
	
	final BoardActivity board;
	
	ShareThread(BoardActivity ba) {
		board = ba;
	}

	@Override
	public void run() {
		
		Bundle bundle = _UI.setRequest(null, hashCode() + "@showShares");
		GetOnlineParamTask.fetch("BoardActivity");
		Message msg = new Message();
		msg.setData(bundle);
		board.hdlrShare.sendMessage(msg);
	}

}
