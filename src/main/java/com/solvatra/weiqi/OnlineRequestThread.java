/*
 * Background thread that runs one online request and hands the result to the activity's hdlOnline
 * handler as a Message.
 */
package com.solvatra.weiqi;

import android.os.Bundle;
import android.os.Message;

import com.solvatra.util._UI;

class OnlineRequestThread extends Thread {
	
	final BoardActivity boardActivity;
	private final Bundle request;
	OnlineRequestThread(BoardActivity activity, Bundle bundle) {
		super();
		boardActivity = activity;
		request = bundle;
	}

	public void run() {
		String action = request.getString("action");
		// The request is tagged with this thread's hash code and the action, e.g. "12345::get
		// sgf".
		Bundle bundle = _UI.setRequest(request, hashCode() + "::"
				+ action);

		// Only the "get sgf" action does work here; a null or other action still posts a message.
		if ((action != null) && (action.equals("get sgf"))) {

			boardActivity.onlineLoadSgf();
		}

		Message message = new Message();
		message.setData(bundle);
		boardActivity.hdlOnline.sendMessage(message);
	}
}
