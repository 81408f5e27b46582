/*
 * Downloads notice rows from the given URL into the static notices list, then asks hdlr to show
 * them. A non-empty PrintRClient.lastMessage or an empty result returns early without any message.
 * When the online parameters are missing, nothing is fetched but the show message is still sent.
 */
package com.solvatra.weiqi;

import android.util.Log;

import com.go.util.PrintRClient;

import java.util.ArrayList;

class NoticesLoadThread extends Thread {
	private final String url;
	
	NoticesLoadThread(String url) {
		this.url = url;
	}
	
	@Override
	public void run() {
		try {
			if (GetOnlineParamTask.ui != null) {
				Log.i("$AD loadNotices", url);
				ArrayList<ArrayList<String>> data = PrintRClient.fetchPrintR(url, "UTF-8");
				if (!PrintRClient.lastMessage.equals("")) {
					return;
				}
				if (data.size() == 0) return;
				DroidWeiqiActivity.notices.set(data);
			}
		} catch (Exception e) {} catch (Error e) {}
		if (DroidWeiqiActivity.hdlr != null) {
			DroidWeiqiActivity.hdlr.sendEmptyMessage(0);
		}
	}
}
