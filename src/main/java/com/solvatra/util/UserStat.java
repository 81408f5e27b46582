/*
 * Decides whether ads and usage-limited features are available, using a board count from _Goods, a
 * VIP check, the isActiveUser flag and daily counters kept in Settings.sm_droidweiqi.
 * dealActiveUser sets isActiveUser from install age and active-day frequency, and on the first
 * call of a new calendar day resets the daily counters. The feature gates compare those counters
 * with limits from GetOnlineParamTask.ui, or with local Settings values when that lookup throws,
 * and on refusal publish a Bulletin built by prepareBundle and record a stat event. Gates that
 * check isActiveUser let everything through until dealActiveUser has set it.
 */
package com.solvatra.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.baidu.mobstat.StatService;
import com.solvatra.publicdata.PublicData;
import com.solvatra.publicdata._Goods;
import com.solvatra.publicdata._Settings;
import com.solvatra.social.Bulletin;
import com.solvatra.weiqi.GetOnlineParamTask;
import com.solvatra.weiqi.Goods;
import com.solvatra.weiqi.Settings;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import tasks.HttpGetTask;
import ad.AdConfig;

public class UserStat {
	public static final int RECOMMEND_TRIAL_INST = 7;
	/**
	 * Whole days since the stored install time; set by dealActiveUser.
	 */
	public static long spanTotal;
	/**
	 * One Bundle that prepareBundle reuses; created here and again if it is ever null.
	 */
	private static Bundle bdl;

	/**
	 * Starts false and is set to true only by dealActiveUser; nothing in this class sets it back
	 * to false.
	 */
	public static boolean isActiveUser = false;
	/**
	 * Code of the last refusal from canAdSplash or canAdSpot; an allowed call leaves it unchanged,
	 * so it can hold an older reason.
	 */
	public static String reason_no_ad = "";
	/**
	 * status has the form "spanTotal,span_inst;frq,freq_use", built by dealActiveUser.
	 */
	public static String msgActiveUser = "", status = "";
	/**
	 * Static, so once set it stays set for the life of the process.
	 */
	static boolean logActed = false;

	static {
		UserStat.bdl = new Bundle();
	}

	/**
	 * The first failing check wins: not active gives "NAU", a board count at or above
	 * AD_NOT_SPOT_BOARD_NUM gives "EBA", splash switched off gives "OFF".
	 */
	public static boolean canAdSplash(Context ctx) {
		boolean b = true;
		if (!isActiveUser) {
			reason_no_ad = "NAU";
			b = false;
		} else if (_Goods.getBoardNum(ctx) >= Settings.AD_NOT_SPOT_BOARD_NUM) {
			b = false;
			reason_no_ad = "EBA";
		} else if (!AdConfig.splashOn) {
			b = false;
			reason_no_ad = "OFF";
		}

		return b;
	}

	/**
	 * Same first-match order with VIP checked first and AD_NOT_BANNER_BOARD_NUM as the threshold;
	 * the reason goes to the banner log tag and reason_no_ad is not touched.
	 */
	public static boolean canAdBannerHere(Context ctx) {
		boolean ret = true;

		if (isVip(ctx)) {
			Log.w(AdUtil.tagBanner, "isVip()");
			ret = false;
		} else if (!isActiveUser) {
			Log.w(AdUtil.tagBanner, "!isActiveUser");
			ret = false;
		} else if (_Goods.getBoardNum(ctx) >= Settings.AD_NOT_BANNER_BOARD_NUM) {
			Log.w(AdUtil.tagBanner, "_Goods.getBoardNum()");
			ret = false;
		}

		return ret;
	}

	/**
	 * isMid selects which switch applies at the last step: spotMidOn for mid spots, spotOn
	 * otherwise.
	 */
	public static boolean canAdSpot(Context ctx, boolean isMid) {
		boolean b = true;
		if (isVip(ctx)) {
			b = false;
			reason_no_ad = "VIP";
		} else if (!isActiveUser) {
			b = false;
			reason_no_ad = "NAU";
		} else if (_Goods.getBoardNum(ctx) >= Settings.AD_NOT_SPOT_BOARD_NUM) {
			b = false;
			reason_no_ad = "EBA";
		} else if (isMid) {
			if (!AdConfig.spotMidOn) {
				b = false;
				reason_no_ad = "OFF";
			}
		} else {
			if (!AdConfig.spotOn) {
				b = false;
				reason_no_ad = "OFF";
			}
		}

		return b;
	}

	/**
	 * Returns cur unchanged; ctx is not read.
	 */
	public static int getRecommedBoard(Context ctx, int cur) {
		return cur;
	}

	/**
	 * True only when the "ad_video" setting is non-empty and _Sys.sys_vercode is at least 16.
	 */
	public static boolean canPlayYoumiVideo(Context ctx) {
		Log.d("$AD canPlayYoumiVideo", "sys_vercode=" + _Sys.sys_vercode
				+ ";cpu_max_freq=" + _Sys.getCpuMaxFreq() + ";mem_total="
				+ _Sys.getMemTotal(ctx));
		boolean ret = !Settings.sm_droidweiqi.getString("ad_video", "").equals(
				"");
		ret = ret && _Sys.sys_vercode >= 16;
		if (!ret) {
			Log.w("$AD canPlayYoumiVideo", "false");
		}
		return ret;
	}

	/**
	 * Any Exception or Error while reading the setting leaves the result false.
	 */
	public static boolean canAward() {
		boolean ret = false;
		try {
			ret = !Settings.sm_droidweiqi.getString("ad_iflytek_award", "")
					.equals("");
			if (!ret) {
				Log.w("$AD award", "false");
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
		return ret;
	}

	public static boolean isVip(Context ctx) {
		return _BAE.isPayVip(ctx) || isArtiVip();
	}

	public static boolean isMusicFree(Context ctx) {
		boolean ret = false;
		if (isVip(ctx)) {
			ret = true;
			Log.w("$AD Music", "VIP");
		} else if (_Goods.getBoardNum(ctx) >= 6) {
			ret = true;
			Log.w("$AD Music", "EBA");
		}

		return ret;
	}

	public static boolean isVoiceFree(Context ctx) {
		boolean ret = false;
		if (isVip(ctx)) {
			ret = true;
			Log.w("$AD Voice", "VIP");
		} else if (_Goods.getBoardNum(ctx) >= 1) {
			ret = true;
			Log.w("$AD Voice", "EBA");
		}

		return ret;
	}

	/**
	 * Both _Vip.name_qq and _Vip.uid must be non-null and non-empty before the file check runs.
	 */
	public static boolean isArtiVip() {
		if (_Vip.name_qq == null || _Vip.uid == null || _Vip.name_qq.equals("")
				|| _Vip.uid.equals("")) {
			return false;
		}

		return _BAE.isVipBySdcard(_BAE
				.getSdcardArtiVipFilePath());
	}

	/**
	 * An empty type counts as inner; a null type throws NullPointerException.
	 */
	public static boolean isInnerType(String type) {
		if (type.equals("game") || type.equals("quiz")
				|| type.equals("study")
				|| type.equals("local") || type.equals("")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Only inner types are limited. An old user, or a board count at or above
	 * AD_SHOW_BRANCH_BOARD_NUM, passes at once; otherwise the stored "branches" counter is
	 * compared with the limit, and the limit itself is allowed, so with a limit of 5 a count of 5
	 * passes and 6 is refused. The counter is only read here.
	 */
	public static boolean canViewBranch(Context ctx, String type) {
		boolean canView = true;
		if (isInnerType(type)) {
			Settings.rebuildMainSm(ctx);
			if (Settings.sm_droidweiqi.getBoolean(Settings.EL_IS_OLDUSER,
					false)) {
				/** not limit old user. **/
				return canView;
			} else if (_Goods.getBoardNum(ctx) >= Settings.AD_SHOW_BRANCH_BOARD_NUM) {
				return canView;
			} else {
				_BAE.setVip(ctx);
				if (!isVip(ctx)) {
					long branches = Settings.sm_droidweiqi.getLong("branches", 0);

					try {
						// If ui is null or its getter throws, the catch uses the local
						// EL_BRANCH_VIEW_COUNT instead.
						if (branches <= GetOnlineParamTask.ui.getBranch()) {
							return canView;
						}
					} catch (Exception e) {
						if (branches <= Settings.EL_BRANCH_VIEW_COUNT) {
							return canView;
						}
					}

					// A user who is not active is never refused and falls through with canView
					// still true.
					if (UserStat.isActiveUser) {
						String msg = ctx
								.getString(2131231274)
								+ PublicData.getPriceDesc()
								+ ctx.getString(2131231275);
						msg += ctx.getString(2131231272);

						Bulletin.publish(ctx, "", msg, UserStat.prepareBundle(ctx,
								"com.solvatra.social.SelectMyUserA", ctx
										.getString(2131231345)));

						StatService.onEvent(ctx, "branch_limited", "branch", 1);
						canView = false;
					}
				}
			}
		}

		return canView;
	}

	/**
	 * Same pattern as canViewBranch, using the "quiz2study" counter and AD_SWITCH_QUIZ_BOARD_NUM;
	 * here the board threshold is checked together with the type test, and the old-user exemption
	 * does not apply.
	 */
	public static boolean canSwitchQuiz(Context ctx, String type) {
		boolean ret = true;
		if (isInnerType(type)
				&& _Goods.getBoardNum(ctx) < Settings.AD_SWITCH_QUIZ_BOARD_NUM) {
			_BAE.setVip(ctx);
			if (!UserStat.isVip(ctx)) {
				Settings.rebuildMainSm(ctx);
				long switchedMod = Settings.sm_droidweiqi.getLong("quiz2study",
						0);

				try {
					if (switchedMod <= GetOnlineParamTask.ui.getSwitchMod()) {
						return ret;
					}
				} catch (Exception e) {
					if (switchedMod <= Settings.EL_SWITCH_QUIZ_COUNT) {
						return ret;
					}
				}

				if (UserStat.isActiveUser) {
					String msg = ctx
							.getString(2131231278)
							+ PublicData.getPriceDesc()
							+ ctx.getString(2131231279);
					msg += ctx.getString(2131231272);

					Bulletin.publish(ctx, "", msg, UserStat.prepareBundle(ctx,
							"com.solvatra.social.SelectMyUserA", ctx
									.getString(2131231345)));

					StatService.onEvent(ctx, "switch_limited", "switch", 1);
					ret = false;
				}
			}
		}

		return ret;
	}

	/**
	 * Applies to every type; the "judge" counter is compared with the judge limit, and the limit
	 * itself is allowed.
	 */
	public static boolean canJudge(Context ctx) {
		boolean ret = true;
		if (_Goods.getBoardNum(ctx) >= Settings.AD_SWITCH_JUDGE_BOARD_NUM) {
			return ret;
		} else {
			_BAE.setVip(ctx);
			if (!UserStat.isVip(ctx)) {
				Settings.rebuildMainSm(ctx);
				long acted = Settings.sm_droidweiqi.getLong("judge", 0);

				try {
					if (acted <= GetOnlineParamTask.ui.getJudge()) {
						return ret;
					}
				} catch (Exception e) {
					if (acted <= Settings.EL_JUDGE_COUNT) {
						return ret;
					}
				}

				if (UserStat.isActiveUser) {
					String msg = ctx
							.getString(2131231280)
							+ PublicData.getPriceDesc()
							+ ctx.getString(2131231281);
					msg += ctx.getString(2131231272);

					Bulletin.publish(ctx, "", msg, UserStat.prepareBundle(ctx,
							"com.solvatra.social.SelectMyUserA", ctx
									.getString(2131231345)));

					StatService.onEvent(ctx, "judge_limited", "judge", 1);
					ret = false;
				}
			}
		}

		return ret;
	}

	/**
	 * False for modes duiyi, netquiz, online and igs, and for cloud only when ico is duiyi_live;
	 * every other mode gives true, and ico is only read for cloud.
	 */
	public static boolean isTypeAllowBanner(String mode, String ico) {
		boolean b = false;
		if (mode.equals("duiyi") || mode.equals("netquiz")
				|| (mode.equals("cloud") && ico.equals("duiyi_live"))
				|| mode.equals("online") || mode.equals("igs")) {
		} else {
			b = true;
		}

		return b;
	}

	/** 判断是否该显示广告。 ***/
	public static boolean canShowAd(Context self, String purpose) {
		boolean isShow = true;
		if (isVip(self)) {
			/** 忽略广告 ***/
			Log.w("$AD " + purpose, "isVip()");
			isShow = false;
		} else if (!UserStat.isActiveUser) {
			Log.w("$AD " + purpose, "!isActiveUser");
			isShow = false;
		}

		return isShow;
	}

	/**
	 * Same limit pattern on the "voice" counter, but a refusal only records the stat event and
	 * publishes no Bulletin.
	 */
	public static boolean canVoice(Context ctx) {
		boolean ret = true;
		if (_Goods.getBoardNum(ctx) >= Settings.AD_VOICE_BOARD_NUM) {
			return ret;
		} else {
			_BAE.setVip(ctx);
			if (!UserStat.isVip(ctx)) {
				Settings.rebuildMainSm(ctx);
				long acted = Settings.sm_droidweiqi.getLong("voice", 0);

				try {
					if (acted <= GetOnlineParamTask.ui.getVoice()) {
						return ret;
					}
				} catch (Exception e) {
					if (acted <= Settings.EL_VOICE_COUNT) {
						return ret;
					}
				}

				if (UserStat.isActiveUser) {
					StatService.onEvent(ctx, "voice_limited", "voice", 1);
					ret = false;
				}
			}
		}

		return ret;
	}

	/**
	 * Returns four lines: board count, trial defaults, trials left and board string; any failure
	 * gives an empty string, because ret is assigned only after the whole concatenation succeeds.
	 */
	public static String boardsTrialMsg(Context ctx) {
		String ret = "";
		try {
			ret = _Goods.getBoardNum(ctx) + "\n" + getBoardTrials() + "\n"
					+ Goods.getBoardTrialLeftString(ctx) + "\n"
					+ Goods.getBoardString(ctx);
		} catch (Exception e) {
		} catch (Error e) {
		}

		return ret;
	}

	/**
	 * Every entry gets a comma in front, so {3, 5} gives ",3,5".
	 */
	static String getBoardTrials() {
		String ret = "";

		try {
			for (int idx = 0; idx < _Goods.DEF_TRIAL_COUNT.length; idx++) {
				ret += "," + _Goods.DEF_TRIAL_COUNT[idx];
			}
		} catch (Exception e) {
		} catch (Error e) {
		}

		return ret;
	}

	/**
	 * A non-VIP over EL_SHARE_TO_3RD_APP is refused, with no board-count exemption, no online
	 * limit and no isActiveUser check.
	 */
	public static boolean canShareKifuTo3rdApp(Context ctx) {
		boolean ret = true;
		_BAE.setVip(ctx);
		if (!UserStat.isVip(ctx)) {
			Settings.rebuildMainSm(ctx);
			long acted = Settings.sm_droidweiqi.getLong(
					"shareKifuTo3rdApp", 0);

			if (acted <= Settings.EL_SHARE_TO_3RD_APP) {
				return ret;
			}
			String msg = ctx.getString(2131231276)
					+ PublicData.getPriceDesc()
					+ ctx.getString(2131231277);
			msg += ctx.getString(2131231272);

			Bulletin.publish(ctx, "", msg, UserStat.prepareBundle(ctx,
					"com.solvatra.social.SelectMyUserA",
					ctx.getString(2131231345)));

			ret = false;
			StatService.onEvent(ctx, "share_to_3rd_app", "share", 1);
		}

		return ret;
	}

	/**
	 * For each goods2 item marked true in "goods2use", reads the trials left from "goods2",
	 * defaulting to DEF_TRIAL_COUNT2[idx]. A positive count is decremented. Exactly zero turns
	 * background music to "none", reapplies the player and publishes a Bulletin pointing to
	 * EnergyA. A negative count does nothing. Indexing NAMES_GOODS2 with the same idx needs it to
	 * be at least as long as DEF_TRIAL_COUNT2; otherwise the exception is swallowed.
	 */
	public static void dealGoods2Trial(Context ctx) {
		try {
			SharedPreferences goods2 = ctx.getSharedPreferences("goods2", 0);
			SharedPreferences goodsValid = ctx.getSharedPreferences(
					"goods2use", 0);
			for (int idx = 0; idx < _Goods.DEF_TRIAL_COUNT2.length; idx++) {
				String goodsName = _Goods.NAMES_GOODS2[idx];
				boolean valid = goodsValid.getBoolean(goodsName, false);
				if (!valid) {
					continue;
				}

				int trialLeft = goods2.getInt(goodsName,
						_Goods.DEF_TRIAL_COUNT2[idx]);
				// When music is free, every goods2 count is reset, once for each valid item, and
				// no decrement happens.
				if (isMusicFree(ctx)) {
					_Goods.resetGoods2TrialCounts(ctx);
				} else {
					if (trialLeft > 0) {
						_Goods.decGoods2TrialCount(ctx, goodsName);
					} else if (trialLeft == 0) {
						SpMan spam = new SpMan(ctx, "droidweiqi");
						spam.putString("bgmusic", "none");
						Sounds.setMpBg(ctx);

						String msg = ctx.getString(2131230909);

						Bulletin.publish(ctx, "", msg, UserStat.prepareBundle(
								ctx, "com.solvatra.social.EnergyA",
								ctx.getString(2131231345)));
					}
				}
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * key_style holds a number as a string; a non-numeric value throws and the catch skips the
	 * whole method.
	 */
	public static void dealStyleTrial(Context ctx) {
		try {
			SharedPreferences sharedPrefs = PreferenceManager
					.getDefaultSharedPreferences(ctx);
			int style = new Integer(sharedPrefs.getString(
					"key_style",
					(new Integer(Settings.STYLE_WOOD)).toString()));
			int styleTrialCount = Goods.getTrialCount(ctx, style);
			if (styleTrialCount > 0) {
				if (isVip(ctx)) {
					Goods.resetTrialCounts(ctx);
				} else {
					Goods.decTrialCount(ctx, style);
				}

				// The warning shows the count before the update minus one: with 3 stored and
				// WARN_TRIAL_COUNT 5, the toast says 2.
				if (styleTrialCount < Goods.WARN_TRIAL_COUNT) {
					/** 警告用户 **/
					--styleTrialCount;
					new _Toast(ctx, _Settings.NAME_STYLE[style]
							+ ctx.getString(2131231520)
							+ (new Integer(styleTrialCount)).toString()
							+ ctx.getString(2131231521), 1, true);
				}
			}

			// Read again after the update, so the call that takes the count to zero switches style
			// and stone back to wood at once.
			if (Goods.getTrialCount(ctx, style) == 0) {
				/** 恢复默认的样式 **/
				SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putString("key_style",
						(new Integer(Settings.STYLE_WOOD)).toString());
				editor.putString("key_stone",
						(new Integer(Settings.STONE_WOOD)).toString());
				editor.commit();
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * With logging disabled, type is blanked but the request is still built and sent. logfail is
	 * "on" only when both switches are enabled. Parameters are added with "&", so logUrl must
	 * already carry a query. logActed is set only after execute, so a call that throws earlier
	 * leaves later calls free to try again.
	 */
	public static void logAct(String type, String err) {
		String logurl = AdConfig.logUrl, logfail = "";

		if (!AdConfig.logEnabled) {
			Log.w("$AD not log", type + "," + err);
			type = "";
		} else if (!AdConfig.logFailEnabled) {
			logfail = "";
			Log.w("$AD not log fail", type + "," + err);
		} else {
			logfail = "on";
		}

		try {
			if (!logActed) {
				String url = logurl + "&type=" + URLEncoder.encode(type, "UTF-8")
						+ "&err=" + URLEncoder.encode(err, "UTF-8")
						+ "&logfail=" + logfail;
				Log.i("$AD logAct", url);
				new HttpGetTask().execute(url, "UTF-8");
				logActed = true;
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * Missing stored values default to now, so a device with no install stamp has a span of 0
	 * days.
	 */
	public static void dealActiveUser() {
		try {
			Date now = new Date();
			long msNow = now.getTime();
			// The day key follows the device's default time zone; a new key marks a new active
			// day.
			SimpleDateFormat formatLog = new SimpleDateFormat("yyyyMMdd");
			String dcfNow = formatLog.format(now);
			long msInst = Settings.sm_droidweiqi.getLong("msI", msNow);
			String dcfInst = Settings.sm_droidweiqi.getString("dI", dcfNow);
			long msLastActive = Settings.sm_droidweiqi.getLong("msLA", msNow);
			String dcfLastActive = Settings.sm_droidweiqi.getString("dLA", "");
			long cActive = Settings.sm_droidweiqi.getLong("cA", 0);
			long branches = Settings.sm_droidweiqi.getLong("branches", 0);
			long quiz2study = Settings.sm_droidweiqi.getLong("quiz2study", 0);
			long judges = Settings.sm_droidweiqi.getLong("judge", 0);
			long games = Settings.sm_droidweiqi.getLong("game", 0);
			long quizs = Settings.sm_droidweiqi.getLong("quiz", 0);
			long studys = Settings.sm_droidweiqi.getLong("study", 0);
			long voices = Settings.sm_droidweiqi.getLong("voice", 0);
			String ver = Settings.sm_droidweiqi.getString("version", "");
			int vcd = Settings.sm_droidweiqi.getInt("vercode", 0);
			String isNew = Settings.sm_droidweiqi.getBoolean(
					Settings.EL_IS_OLDUSER, false) ? "." : "";

			// First call on a new day: records the day, increments the "cA" active-day count and
			// resets the daily counters and flags. cActive was read before the increment, so this
			// run's frequency uses the old count.
			if (!dcfNow.equals(dcfLastActive)) {
				Settings.sm_droidweiqi.putString("dLA", dcfNow);
				Settings.sm_droidweiqi.inc("cA", 0L);

				Settings.sm_droidweiqi.putLong("branches", 0);
				Settings.sm_droidweiqi.putLong("quiz2study", 0);
				Settings.sm_droidweiqi.putLong("judge", 0);
				Settings.sm_droidweiqi.putLong("game", 0);
				Settings.sm_droidweiqi.putLong("quiz", 0);
				Settings.sm_droidweiqi.putLong("study", 0);
				Settings.sm_droidweiqi.putLong("shareKifuTo3rdApp", 0);
				Settings.sm_droidweiqi.putBoolean("trialed", false);
				Settings.sm_droidweiqi.putBoolean("spotted_mid", false);
				Settings.sm_droidweiqi.putLong("voice", 0);

				Settings.sm_droidweiqi.putBoolean("need_warn_no_net", true);
			}

			/** 本地默认值，下面尝试以在线参数覆盖 ***/
			int span_inst = Settings.EL_SPAN_INST;
			int span_last = Settings.EL_SPAN_LAST;
			float freq_use = Settings.EL_FREQ_USE;
			int br = Settings.EL_BRANCH_VIEW_COUNT;
			int qcs = Settings.EL_SWITCH_QUIZ_COUNT;
			int jgs = Settings.EL_JUDGE_COUNT;
			int gms = Settings.EL_GAME_COUNT;
			int qzs = Settings.EL_QUIZ_COUNT;
			int sts = Settings.EL_STUDY_COUNT;
			int vos = Settings.EL_VOICE_COUNT;

			// Online limits replace the local ones field by field; if a getter throws partway, the
			// fields already read keep online values and the rest keep local values.
			try {
				span_inst = GetOnlineParamTask.ui.getSpanInst();
				span_last = GetOnlineParamTask.ui.getSpanLast();
				freq_use = GetOnlineParamTask.ui.getFreqUse();
				br = GetOnlineParamTask.ui.getBranch();
				qcs = GetOnlineParamTask.ui.getSwitchMod();
				jgs = GetOnlineParamTask.ui.getJudge();
				gms = GetOnlineParamTask.ui.getGame();
				qzs = GetOnlineParamTask.ui.getQuiz();
				sts = GetOnlineParamTask.ui.getStudy();
				vos = GetOnlineParamTask.ui.getVoice();
			} catch (Exception e) {
			} catch (Error e) {
			}

			// Integer division drops the partial day: 10 days 5 hours gives 10.
			spanTotal = (msNow - msInst) / 1000 / 86400;
			long spanLastActive = 0 == msLastActive ? 0
					: (msNow - msLastActive) / 1000 / 86400;
			// Rounded to two decimals: cActive 2 over spanTotal 3 gives round(66.67) = 67, so
			// 0.67. spanTotal 0 gives 0, which avoids dividing by zero.
			float frq = 0 == spanTotal ? 0 : Math
					.round((float) cActive / spanTotal * 100) / 100f;

			// Both install age and frequency must reach their limits; e.g. 10 days with frequency
			// 0.7 against 7 and 0.5 passes.
			if (spanTotal >= span_inst && frq >= freq_use) {
				UserStat.isActiveUser = true;
			}
			status = spanTotal + "," + span_inst + ";" + frq + "," + freq_use;
			Log.d("$AD user status", status);

			// Written after the gap was measured, so the next run measures from this run.
			Settings.sm_droidweiqi.putLong("msLA", msNow);

			// Diagnostic text with device ids, version, the day stamps, and each counter as
			// "used,limit"; "boardsTrialMsg" is literal text, not that method's result.
			msgActiveUser = "\n" + _PhoneState.imei + "\n"
					+ _PhoneState.wifimac + "\n" + ver + "," + vcd + "," + isNew
					+ "\n" + isActiveUser + "\n" + dcfInst + ":" + msInst + "\n"
					+ dcfLastActive + ":" + msLastActive + "\n" + dcfNow + ":"
					+ msNow + "\n" + cActive + "\n" + branches + "," + br
					+ "\n" + quiz2study + "," + qcs + "\n" + judges + ","
					+ jgs + "\n" + games + "," + gms + "\n" + quizs + "," + qzs
					+ "\n" + studys + "," + sts + "\n" + voices + "," + vos
					+ "\nboardsTrialMsg\n"
					+ span_inst + "(" + spanTotal + "),"
					+ span_last + "(" + spanLastActive + "),"
					+ freq_use + "(" + frq + ")";
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * Limits the "quiz" counter; when the online limit lookup throws, the error message is
	 * published as a Bulletin before the local limit is used.
	 */
	public static boolean canQuiz(Context ctx) {
		boolean can = true;
		if (_Goods.getBoardNum(ctx) >= Settings.AD_QUIZ_BOARD_NUM) {
			return can;
		} else {
			_BAE.setVip(ctx);
			if (!UserStat.isVip(ctx)) {
				Settings.rebuildMainSm(ctx);
				long games = Settings.sm_droidweiqi.getLong("quiz", 0);
				try {
					if (games <= GetOnlineParamTask.ui.getQuiz()) {
						return can;
					}
				} catch (Exception e) {
					Bulletin.publish(ctx, "兼容性错误", e.getMessage(), null);

					if (games <= Settings.EL_QUIZ_COUNT) {
						return can;
					}
				}

				if (UserStat.isActiveUser) {
					StatService.onEvent(ctx, "quiz_limited", "quiz", 1);
					can = false;
				}
			}
		}

		return can;
	}

	/**
	 * Each call clears and returns the same Bundle, so a Bundle kept from an earlier call is
	 * overwritten; ctx is not read.
	 */
	public static Bundle prepareBundle(Context ctx, String act, String btn) {
		if (bdl == null) {
			bdl = new Bundle();
		}

		bdl.clear();
		bdl.putString("act", act);
		bdl.putString("btn", btn);

		return bdl;
	}
}
