/*
 * Fetches the banner text into owner.txtYikeBanner, then signals YikeConfigHandler even if the
 * fetch failed, so the live-room load still goes ahead.
 */
package com.solvatra.weiqi;

import com.solvatra.util.WebGet;

class YikeBannerThread extends Thread {
	final DroidWeiqiActivity owner;
	
	YikeBannerThread(DroidWeiqiActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		try {
			// The random query value makes each URL distinct, so a cache cannot return an older
			// copy.
			String url = Settings.URL_YIKE_BANNER_TXT + "?" + Math.random();
			WebGet wget = new WebGet(url, "UTF-8", 0, 0);
			owner.txtYikeBanner = wget.Content();
		} catch (Exception e) {} catch (Error e) {}
		if (owner.hdlrGetConfigYike != null) {
			owner.hdlrGetConfigYike.sendEmptyMessage(0);
		}
	}
}
