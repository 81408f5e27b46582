/*
 * Tapping a chat line highlights it and puts the name that ChatA.extractName pulls from that line
 * into the title view, which the send button then reads as the recipient.
 */
package com.zalnenia.droid;

import android.view.View;
import android.widget.AdapterView;

import app.igs.GatewayConfig;

class ChatItemClickListener implements AdapterView.OnItemClickListener {

	final ChatA chatActivity;

	ChatItemClickListener(ChatA activity) {
		chatActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			chatActivity.adapter.notifyDataSetChanged();
			chatActivity.adapter.setSelectItem(position);

			// The position indexes the shared pending-messages list directly; an out-of-range
			// index throws and is ignored.
			String player = chatActivity.extractName(GatewayConfig.pendingMessages.get(position));
			chatActivity.titleView.setText(player);
		} catch (Exception e) {
		}
	}

}
