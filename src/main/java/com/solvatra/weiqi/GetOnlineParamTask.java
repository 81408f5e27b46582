/*
 * Fetches online parameters and copies them into Settings.sm_droidweiqi and the AdConfig flags.
 * The static flags ing and done are shared by every caller. doInBackground skips when done or ing
 * is set; otherwise it sets ing and calls fetch. fetch clears ing, and sets done only when
 * ui.isDone() reports success. init resets ui and both flags. Callers can invoke fetch directly,
 * which bypasses the guards in doInBackground.
 */
package com.solvatra.weiqi;

import android.os.AsyncTask;
import android.util.Log;

import com.solvatra.util.AdUtil;

import ad.AdConfig;

/**
 * 后台获取在线参数。
 */
public class GetOnlineParamTask extends AsyncTask<String, Integer, String> {
	public static UpdateInfo ui;
	public static boolean ing = false;
	public static boolean done = false;
	public static String tag = "GetOnline";
	public static int notiCount = 1;

	/**
	 * 获取在线参数，成功时返回版本号，失败时返回null。
	 */
	final static public String fetch(String from) {
		String ret = null;
		try {
			// A new UpdateInfo replaces the shared static ui on every call, including failed ones.
			ui = new UpdateInfo("what ever", "what ever");
			if (!ui.isDone()) {
				Log.e(tag, from + " failed");
				ing = false;
			} else {
				// 按在线参数设置默认试用次数
				Goods.set_DEF_TRIAL_COUNT_ByOnlineParam();
				// 下面是取值操作：
				ing = false;// 完成获取
				// Because done is set before the values are copied, an exception later in this
				// block still leaves done true; fetch then returns null and later tasks skip.
				done = true;
				String vn = ui.getVersion();
				// 将在线参数写入设置，并同步到广告开关
				if (ui.getLogAd().equals("")) {
					Settings.sm_droidweiqi.putBoolean("logAd", false);
					AdConfig.logEnabled = false;
				} else {
					Settings.sm_droidweiqi.putBoolean("logAd", true);
					AdConfig.logEnabled = true;
				}
				if (ui.getLogAdFail().equals("")) {
					Settings.sm_droidweiqi.putBoolean("logAdFail", false);
					AdConfig.logFailEnabled = false;
				} else {
					Settings.sm_droidweiqi.putBoolean("logAdFail", true);
					AdConfig.logFailEnabled = true;
				}
				// The spot flags are true only when the online value exactly equals AdUtil.adSpot.
				if (ui.getAdSpot().equals(AdUtil.adSpot)) {
					Settings.sm_droidweiqi.putBoolean("spot", true);
					AdConfig.spotOn = true;
				} else {
					Settings.sm_droidweiqi.putBoolean("spot", false);
					AdConfig.spotOn = false;
				}
				if (ui.getAdSpotMid().equals(AdUtil.adSpot)) {
					Settings.sm_droidweiqi.putBoolean("spot_mid", true);
					AdConfig.spotMidOn = true;
				} else {
					Settings.sm_droidweiqi.putBoolean("spot_mid", false);
					AdConfig.spotMidOn = false;
				}
				Settings.sm_droidweiqi.putString("spot_mid_what",
						ui.getAdSpotMidWhat());
				Settings.sm_droidweiqi.putInt("spot_int", ui.getAdSpotInt());
				Settings.sm_droidweiqi
						.putString("spot_dir", ui.getAdSpotDir());
				// 激励广告参数
				Settings.sm_droidweiqi.putString("ad_video", ui.getAdVideo());
				Settings.sm_droidweiqi.putString("ad_iflytek_award",
						ui.getAdIflytekAward());
				// 获取公告配置
				Settings.sm_droidweiqi.putString("bb_title", ui.getBbTitle());
				Settings.sm_droidweiqi.putString("bb_url", ui.getBbUrl());
				// 获取公告配图
				Settings.sm_droidweiqi
						.putString("bb_img_url", ui.getBbImgUrl());
				// AdConfig.splashOn appears in this log line, but fetch does not set it.
				Log.d("$AD params", "logAd=" + AdConfig.logEnabled + ";logAdFail="
						+ AdConfig.logFailEnabled + ";splash=" + AdConfig.splashOn + ";spot="
						+ AdConfig.spotOn + ";spot_mid=" + AdConfig.spotMidOn
						+ ";spot_mid_what=" + ui.getAdSpotMidWhat()
						+ ";spot_int=" + ui.getAdSpotInt() + ";ad_banner="
						+ ui.getAdBanner() + ";ad_banner_what="
						+ ui.getAdBannerWhat() + ";ad_spot_dir="
						+ ui.getAdSpotDir() + ";ad_video=" + ui.getAdVideo()
						+ ";ad_iflytek_award=" + ui.getAdIflytekAward());
				Log.i(tag, "ended " + vn);
				return vn;
			}
		} catch (Exception | Error t) {
		}
		return ret;
	}

	public static void init() {
		try {
			ui = new UpdateInfo("", "gbk");
			ing = false;
			done = false;
		} catch (Exception | Error t) {
		}
	}

	@Override
	protected String doInBackground(String... arg0) {
		String ret = null;
		try {
			String from = arg0[0];
			// done is checked before ing, so a finished fetch is reported as done even while
			// another task is marked in progress.
			if (done) {
				Log.w(tag, from + " done");
			} else if (ing) {
				Log.w(tag, from + " ing");
			} else {
				ing = true;
				Log.i(tag, from + " started");
				ret = fetch(from);
			}
		} catch (Exception | Error t) {
			// Clearing ing lets a later task retry after an unexpected failure.
			ing = false;
		}
		return ret;
	}

	@Override
	protected void onCancelled() {
		// Resetting ing on cancel lets a new task start a fetch.
		ing = false;
		Log.w(tag, "cancel");
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(String result) {
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
	}

}
