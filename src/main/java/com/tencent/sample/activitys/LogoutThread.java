package com.tencent.sample.activitys;

import com.solvatra.util._BAE;
import com.solvatra.util._Http;

/**
 * Tells the server that the QQ user strUidBeforeLogout has logged out.
 */
class LogoutThread extends Thread {
	final MainActivity mainActivity;

	LogoutThread(MainActivity mainActivity) {
		super();
		this.mainActivity = mainActivity;
	}

	public void run() {
		try {
			String url_logout = _BAE.URL_pay_vip_logout(mainActivity, "qq",
					mainActivity.strUidBeforeLogout);
			_Http.get(url_logout, "UTF-8");
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
}
