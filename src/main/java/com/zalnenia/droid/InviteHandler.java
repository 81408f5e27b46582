/*
 * Handler on the invite screen that, for what 0, formats the bundle's "msg" text with
 * InviteA.formatInvite and shows it in the rank view; other codes and exceptions are ignored.
 */
package com.zalnenia.droid;

import android.os.Handler;
import android.os.Message;

class InviteHandler extends Handler {

	final InviteA inviteActivity;

	InviteHandler(InviteA activity) {
		super();
		inviteActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			String content = msg.getData().getString("msg");
			if (0 == msg.what) {
				inviteActivity.rankView.setText(inviteActivity.formatInvite(content));
			}
		} catch (Exception e) {
		}
	}
}
