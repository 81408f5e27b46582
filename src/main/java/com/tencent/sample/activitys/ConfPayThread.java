package com.tencent.sample.activitys;

import com.go.util.LogScrollTask;
import com.solvatra.publicdata.PublicData;
import com.solvatra.util.WebGet;

/**
 * Reads the VIP price from the server config ("price=N;") into PublicData.priceDesc.
 */
class ConfPayThread extends Thread {
	final MainActivity mainActivity;

	ConfPayThread(MainActivity mainActivity) {
		super();
		this.mainActivity = mainActivity;
	}

	public void run() {
		try {
			WebGet webget = new WebGet(PublicData.homeSAE() + "/get_config.php", "UTF-8", 0, 0);
			String price = new LogScrollTask(webget.Content()).between("price=", ";");
			// A missing key keeps the price text as it was.
			if (!price.equals("")) {
				PublicData.priceDesc = "" + Integer.parseInt(price);
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
		mainActivity.hdlrGetConfPay.sendEmptyMessage(0);
	}
}
