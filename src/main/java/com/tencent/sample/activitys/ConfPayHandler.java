package com.tencent.sample.activitys;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solvatra.util._UI;

/**
 * After the price is read: closes the progress dialog, shows the donate button and the price text.
 */
class ConfPayHandler extends Handler {
	final MainActivity mainActivity;

	ConfPayHandler(MainActivity mainActivity) {
		super();
		this.mainActivity = mainActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			_UI.dismissProgDialog(mainActivity);
			mainActivity.showDonate = true;
			mainActivity.btnDonate.setVisibility(View.VISIBLE);
			mainActivity.showPayVipMsg(false);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
}
