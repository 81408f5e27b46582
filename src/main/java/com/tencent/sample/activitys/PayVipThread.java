package com.tencent.sample.activitys;

import com.solvatra.util._BAE;

/**
 * Asks the server whether the QQ user is a paid VIP, away from the UI thread.
 */
class PayVipThread extends Thread {
	final MainActivity mainActivity;

	PayVipThread(MainActivity mainActivity) {
		super();
		this.mainActivity = mainActivity;
	}

	public void run() {
		try {
			_BAE.set_pay_vip(mainActivity, "qq", MainActivity.mTencent.getOpenId());
			// Only sent when set_pay_vip did not throw; showPayVipMsg(true) then records the VIP.
			mainActivity.handler.sendEmptyMessage(0);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
}
