package com.tencent.sample.activitys;

import android.os.Handler;
import android.os.Message;

/**
 * Runs after PayVipThread: shows the VIP state the server returned and records it.
 */
class UiHandler extends Handler {
	final MainActivity mainActivity;

	UiHandler(MainActivity mainActivity) {
		super();
		this.mainActivity = mainActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			mainActivity.showPayVipMsg(true);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
}
