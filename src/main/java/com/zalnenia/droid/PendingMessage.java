package com.zalnenia.droid;

/**
 * A board message queued by MsgRouter until the board's handler is registered.
 */
class PendingMessage {
	String uiBoard;
	String msg;
	int what;

	PendingMessage(String uiBoard, String msg, int what) {
		this.uiBoard = uiBoard;
		this.msg = msg;
		this.what = what;
	}
}
