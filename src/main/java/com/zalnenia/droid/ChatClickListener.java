/*
 * Handles the chat screen's two buttons. Send takes the recipient from the title view and the
 * trimmed text from the input field, checks them, sends the text as a tell, then appends a
 * timestamped line to the shared GatewayConfig.pendingMessages list and scrolls to it. The action
 * button empties that shared list. Any exception ends the click silently.
 */
package com.zalnenia.droid;

import com.solvatra.weiqi.R;
import android.view.View;
import android.widget.Toast;

import app.igs.GatewayConfig;
import app.igs.IgsGame;

import com.go.util.ServerDateTime;

class ChatClickListener implements View.OnClickListener {

	final ChatA chatActivity;

	ChatClickListener(ChatA activity) {
		chatActivity = activity;
	}

	@Override
	public void onClick(View v) {

		try {
			if (v == chatActivity.sendButton) {
				String content = chatActivity.inputField.getText().toString().trim();
				String dest = chatActivity.titleView.getText().toString().trim();
				// Checks run in this order: empty destination, empty message, banned word. The
				// first failure shows a toast and returns before anything is sent.
				if (dest.equals("")) {
					Toast.makeText(chatActivity, chatActivity.getString(R.string.s_chat_no_dest), Toast.LENGTH_LONG).show();
					return;
				}
				if (content.equals("")) {
					Toast.makeText(chatActivity, chatActivity.getString(R.string.s_chat_no_msg), Toast.LENGTH_LONG).show();
					return;
				}
				if (chatActivity.containsBannedWord(content)) {
					Toast.makeText(chatActivity, chatActivity.getString(R.string.s_chat_banned_msg), Toast.LENGTH_LONG).show();
					return;
				}

				IgsGame.sendTell(dest, content);

				// The clock is refreshed first so the stored line reads hour:minute, then "To-"
				// plus the recipient and the text.
				ServerDateTime.refresh();
				GatewayConfig.pendingMessages.add(ServerDateTime.hour + ":" + ServerDateTime.minute + " To-" + dest + ": " + content);
				chatActivity.adapter.notifyDataSetChanged();

				chatActivity.scrollToBottom();

			} else if (v == chatActivity.actionButton) {
				GatewayConfig.pendingMessages.clear();
				chatActivity.adapter.notifyDataSetChanged();
			}

		} catch (Exception e) {
		}

	}
}
