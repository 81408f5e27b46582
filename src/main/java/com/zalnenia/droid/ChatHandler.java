/*
 * Handler on the chat screen that, for a message with what 0, refreshes the chat list and scrolls
 * it to the bottom; other codes do nothing and any exception is swallowed.
 */
package com.zalnenia.droid;

import android.os.Handler;
import android.os.Message;

class ChatHandler extends Handler {

	final ChatA chatActivity;

	ChatHandler(ChatA activity) {
		super();
		chatActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			if (0 == msg.what) {
				chatActivity.adapter.notifyDataSetChanged();
				chatActivity.scrollToBottom();
			}
		} catch (Exception e) {
		}
	}
}
