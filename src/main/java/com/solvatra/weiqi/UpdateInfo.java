/*
 * Holds the app's remote configuration: a constructor fetches text with WebGet, set() pulls
 * key=value; pairs out of the droidweiqi{...} block, and the getters pass the values to the rest
 * of the app. init() must run before set(), because set() falls back to the current field values
 * when a numeric key is empty, and calls init() again to restore every default when parsing
 * throws. The two-argument constructor also pushes results into PublicData and DroidWeiqiActivity:
 * the VIP site, the price text, the notices and action logging. Fetch and parse failures are
 * swallowed, so a caller sees either defaults or fetched values, never an exception.
 */
package com.solvatra.weiqi;

import android.util.Log;

import com.solvatra.publicdata.PublicData;
import com.solvatra.publicdata._Goods;
import com.solvatra.util.URLs;
import com.solvatra.util.UserStat;
import com.solvatra.util.WebGet;
import com.solvatra.util._Sys;
import com.go.util.HashUtils;
import com.go.util.LogScrollTask;

public class UpdateInfo{
	
	/**
	 * String settings read from the response; init() makes them "", except board_trial, url_live
	 * and the site_* fields, which start from _Goods or Settings defaults.
	 */
	private String
		url, version, 
		board_trial, vip_wifimac, vip_imei, 
		comment;
	private int
		price, isformal, vercode, status,
		revise;
	private String
		url_revise, noti_ver;
	
	/**
	 * Counts and spans read from the response; their getters treat 0 as "use the Settings
	 * default", so the server can send 0 to mean unset.
	 */
	private int
		ad_spot_int,
		branch, switchmod, judge, game, quiz, study, voice,
		span_inst, span_last;
	private float
		freq_use;
	private int
		share_qq, share_qqzone, share_weixin, share_weibo,
		ctrl_hide_vip_vercode, ctrl_lowest_vercode,
		vip_beep;
	private String
		log_ad_fail, log_ad, log_login, log_act,
		ad_iflytek_award, ad_video,
		ad_banner_what, ad_banner,
		ad_spot_dir, ad_spot_mid_what, ad_spot_mid, ad_spot,
		ad_wall,
		bb_img_url, bb_url, bb_title, bb, share, 
		sina_slogan, sina_url, url_live;
	private String
		site_kifu, site_notices, site_video, site_plan, site_vip, site_cup, site_match,
		site_others;	

	String me = "UI";

	public static int UPDATE_VER = 1, UPDATE_BB = 2, UPDATE_SHARE = 3, UPDATE_SHARESCORE = 4; 
	public static String share_url;
	public static String share_score_msg;
	public static int UPDATE_WHAT = 0;
	
	public static int UPDATE_UNFORMAL = 0, UPDATE_FORMAL = 1;
	public static int UPDATE_STATUS = UPDATE_FORMAL;
	
	public static String URL = "";
	/**
	 * Address of the production config endpoint under PublicData.homeSAE(); the address is logged
	 * on each call.
	 */
	public static String URL_APP_CONFIG() {
		String url = PublicData.homeSAE() + "/get_config.php";
		// for debug
		Log.i("$AD config", url);
		return url;
	}
	public static String URL_APP_CONFIG_TEST() {
		return PublicData.homeSAE() + "/get_config_test.php";
	}	
	public static String URL_APP_CONFIG_TEST2() {
		return PublicData.homeSAE() + "/get_config_test2.php";
	}	

	/**
	 * Loads the configuration from the given address.
	 * 
	 * @param url
	 */
	public UpdateInfo(String url) {
		init();
		// Both Exception and Error are caught, so even an Error thrown during the fetch leaves the
		// instance at its init() values.
		try{
			set(new WebGet(url,
				"UTF-8", 0, 0).Content());
		}
		catch(Exception e){}
		catch(Error e){}
	}
	
	/**
	 * 服务器调用
	 * 
	 * @param url
	 * @param version
	 */
	public UpdateInfo(String url, String version) {
		// Defaults are set first, as in UpdateInfo(String), so a failed fetch leaves usable values.
		init();
		try{
			// The url argument only decides whether anything runs; the fetch itself always goes to
			// URL_APP_CONFIG().
			if(!url.equals(""))
			{
			set(new WebGet(
					URL_APP_CONFIG(),
					"UTF-8", 0, 0).Content());
			
			// After set(), site_vip is either the server value or Settings.SITE_VIP, never empty,
			// so the VIP URLs built from it have a host.
			PublicData.siteVip = site_vip;
			
			// A price below 1 clears the description to null; e.g. price 30 gives "30".
			PublicData.priceDesc = 1 > price ? null : new StringBuilder(String.valueOf(price)).toString();
			
			DroidWeiqiActivity._is_vip(site_vip + "/is_vip.php?");
			
			Log.i("$AD config - site", "kifu:" + site_kifu + "\n" + "notices:" + site_notices);
			
			// The notices query comes from URLs.qryNotices with its {md5} placeholder replaced by
			// the MD5 hex of Settings.KEY_NOTICE.
			String url_notices =
				site_notices + "/notices/get.php?" + URLs.qryNotices.replace(
						"{md5}", HashUtils.md5Hex(Settings.KEY_NOTICE));
			
			// Notices load only when the server sets a nonzero code that differs from the
			// installed one; e.g. 0 never loads, 57 with installed 57 skips, 57 with installed 58
			// loads.
			if(0 != ctrl_hide_vip_vercode && _Sys.vercode() != ctrl_hide_vip_vercode) {
				DroidWeiqiActivity.loadNotices(url_notices);
			}
			
			DroidWeiqiActivity.initUrlLogact();

			// Action logging fires only when the server sent a non-empty log_act.
			if(!log_act.equals(""))
				UserStat.logAct("", "");
			
			}
		}
		catch(Exception e){}
		catch(Error e){}
	}
	
	/**
	 * Resets every field that set() writes; it runs at construction and again when set() fails
	 * partway, so no half-parsed mix survives.
	 */
	private void init() {
		url_revise = "";
		noti_ver = "";
			
		log_ad_fail = "";
		log_ad = "";
		log_login = "";
		log_act = "";
		
		ad_iflytek_award = "";
		ad_video = "";
		ad_banner_what = "";
		ad_banner = "";
		ad_spot_dir = "";
		ad_spot_mid_what = "";
		ad_spot_mid = "";
		ad_spot = "";
		ad_wall = "";
		
		bb_url = "";
		bb_title = "";
		bb_img_url = "";
		bb = "";
		share = "";
		version = "";
		comment = "";
		url = "";
		
		setDefaultBoardTrial();
		vip_wifimac = "";
		vip_imei = "";
		url_live = Settings.LIVE_TOM;
		price = 0;
		isformal = 0;
		version = "";
		vercode = 0; // lowest
		status  = 1; // default
		revise = 0;
		
		ad_spot_int = Settings.EL_SPOT_INTERRUPT;
		
		branch = Settings.EL_BRANCH_VIEW_COUNT;
		switchmod = Settings.EL_SWITCH_QUIZ_COUNT;
		judge = Settings.EL_JUDGE_COUNT;
		game = Settings.EL_GAME_COUNT;
		quiz = Settings.EL_QUIZ_COUNT;
		study = Settings.EL_STUDY_COUNT;
		voice = Settings.EL_VOICE_COUNT;
		span_inst = Settings.EL_SPAN_INST;
		span_last = Settings.EL_SPAN_LAST;
		freq_use = Settings.EL_FREQ_USE;
		
		share_qq = Settings.SHARE_QQ;
		share_qqzone = Settings.SHARE_QQZONE;
		share_weixin = Settings.SHARE_WEIXIN;
		share_weibo = Settings.SHARE_WEIBO;
		
		ctrl_hide_vip_vercode = 0;
		ctrl_lowest_vercode = 0;
		
		vip_beep = 0;
		
		sina_slogan = Settings.SINA_SLOGAN;
		sina_url = Settings.URL_SINA;
		
		site_kifu = Settings.SITE_KIFU;
		site_notices = Settings.SITE_NOTICES;
		site_video = Settings.SITE_VIDEO;
		site_plan = Settings.SITE_PLAN;
		site_vip = Settings.SITE_VIP;
		site_cup = Settings.SITE_CUP;
		site_match = Settings.SITE_MATCH;
		site_others = Settings.SITE_OTHERS;
	}

	public void set(String s) {
		// An empty response returns early and keeps the current values unchanged.
		if(s.equals("")) return;
		
		try{
			// Quoted occurrences of the marker are removed first, so the indexOf below finds only
			// an unquoted droidweiqi{ block.
			s= s.replace("\"droidweiqi{", "");
			// If the marker is missing, from is -1, substring(-1) throws, and the catch restores
			// defaults.
			int from = s.indexOf("droidweiqi{");
			// The end index is found relative to from and then shifted back; e.g. "ab
			// droidweiqi{x=1;}" gives from 3 and to 18, so the block keeps the marker but drops
			// the closing brace.
			int to = s.substring(from).indexOf("}")+from;
			s= s.substring(from, to);
			
			LogScrollTask tu = new LogScrollTask(s);
			// Ampersands escaped as &amp; are turned back into plain & before values such as URLs
			// are extracted.
			tu.replace("&amp;", "&");

			url=tu.between("url=", ";");
			comment=tu.between("comment=", ";");
			version=tu.between("version=", ";");
			
			bb_title=tu.between("bb_title=", ";");
			bb_url=tu.between("bb_url=", ";");
			bb_img_url=tu.between("bb_img_url=", ";");
			bb=tu.between("bb=", ";");
			share=tu.between("share=", ";");
			
			ad_wall =tu.between("ad_wall=", ";");
			ad_spot =tu.between("ad_spot=", ";");
			ad_spot_mid =tu.between("ad_spot_mid=", ";");
			ad_spot_mid_what =tu.between("ad_spot_mid_what=", ";");
			ad_spot_dir =tu.between("ad_spot_dir=", ";");
			ad_banner =tu.between("ad_banner=", ";");
			ad_banner_what =tu.between("ad_banner_what=", ";");
			ad_video =tu.between("ad_video=", ";");
			ad_iflytek_award=tu.between("ad_iflytek_award=", ";");
			
			log_act=tu.between("log_act=", ";");
			log_login=tu.between("log_login=", ";");
			log_ad=tu.between("log_ad=", ";");
			log_ad_fail=tu.between("log_ad_fail=", ";");

			url_live=tu.between("url_live=", ";");
			noti_ver =tu.between("noti_ver=", ";");
			url_revise =tu.between("url_revise=", ";");
			board_trial =tu.between("board_trial=", ";");
			vip_imei =tu.between("vip_imei=", ";");
			vip_wifimac=tu.between("vip_wifimac=", ";");

			sina_slogan =tu.between("sina_slogan=", ";");
			sina_url =tu.between("sina_url=", ";");
			
			site_kifu = tu.between("site_kifu=", ";");
			// An absent or empty site value falls back to its Settings constant rather than
			// staying empty.
			site_kifu = null == site_kifu || site_kifu.equals("") ? Settings.SITE_KIFU : site_kifu;
			site_notices = tu.between("site_notices=", ";");
			site_notices = null == site_notices || site_notices.equals("") ? Settings.SITE_NOTICES : site_notices;
			site_video = tu.between("site_video=", ";");
			site_video = null == site_video || site_video.equals("") ? Settings.SITE_VIDEO : site_video;
			site_plan = tu.between("site_plan=", ";");
			site_plan = null == site_plan || site_plan.equals("") ? Settings.SITE_PLAN : site_plan;
			site_vip = tu.between("site_vip=", ";");
			site_vip = null == site_vip || site_vip.equals("") ? Settings.SITE_VIP : site_vip;
			site_cup = tu.between("site_cup=", ";");
			site_cup = null == site_cup || site_cup.equals("") ? Settings.SITE_CUP : site_cup;
			site_match = tu.between("site_match=", ";");
			site_match = null == site_match || site_match.equals("") ? Settings.SITE_MATCH : site_match;
			site_others = tu.between("site_others=", ";");
			site_others = null == site_others || site_others.equals("") ? Settings.SITE_OTHERS : site_others;
			
			String price_str = tu.between("price=", ";");
			// Each numeric key follows this pattern: an empty value is replaced by the current
			// value as text, so the default survives. E.g. with price absent, "0" parses back to
			// 0. A non-numeric value such as "abc" throws NumberFormatException, and the catch
			// resets all fields, including strings already parsed in this call.
			price_str= (price_str.equals("")?price+"":price_str);
			price = Integer.parseInt(price_str);
			
			String vercode_str = tu.between("vercode=", ";");
			vercode_str= (vercode_str.equals("")?vercode+"":vercode_str);
			vercode = Integer.parseInt(vercode_str);
			
			String isformal_str = tu.between("isformal=", ";");
			isformal_str= (isformal_str.equals("")?isformal+"":isformal_str);
			isformal = Integer.parseInt(isformal_str);
			
			String status_str = tu.between("status=", ";");
			status_str= (status_str.equals("")?status+"":status_str);
			status = Integer.parseInt(status_str);
			
			String revise_str = tu.between("revise=", ";");
			// Unlike the other numeric keys, an empty revise always becomes 0 instead of keeping
			// the previous value.
			revise_str= (revise_str.equals("")?"0":revise_str);
			revise = Integer.parseInt(revise_str);
			
			String ad_spot_int_str = tu.between("ad_spot_int=", ";");
			ad_spot_int_str= (ad_spot_int_str.equals("")?ad_spot_int+"":ad_spot_int_str);
			ad_spot_int = Integer.parseInt(ad_spot_int_str);
			
			String branch_str = tu.between("branch=", ";");
			branch_str= (branch_str.equals("")?branch+"":branch_str);
			branch = Integer.parseInt(branch_str);
			
			String switchmod_str = tu.between("switchmod=", ";");
			switchmod_str= (switchmod_str.equals("")?switchmod+"":switchmod_str);
			switchmod = Integer.parseInt(switchmod_str);
			
			String judge_str = tu.between("judge=", ";");
			judge_str= (judge_str.equals("")?judge+"":judge_str);
			judge = Integer.parseInt(judge_str);
			
			String game_str = tu.between("game=", ";");
			game_str= (game_str.equals("")?game+"":game_str);
			game = Integer.parseInt(game_str);
			
			String quiz_str = tu.between("quiz=", ";");
			quiz_str= (quiz_str.equals("")?quiz+"":quiz_str);
			quiz = Integer.parseInt(quiz_str);
			
			String study_str = tu.between("study=", ";");
			study_str= (study_str.equals("")?study+"":study_str);
			study = Integer.parseInt(study_str);
			
			String voice_str = tu.between("voice=", ";");
			voice_str= (voice_str.equals("")?voice+"":voice_str);
			voice = Integer.parseInt(voice_str);

			String span_inst_str = tu.between("span_inst=", ";");
			span_inst_str= (span_inst_str.equals("")?span_inst+"":span_inst_str);
			span_inst = Integer.parseInt(span_inst_str);

			String span_last_str = tu.between("span_last=", ";");
			span_last_str= (span_last_str.equals("")?span_last+"":span_last_str);
			span_last = Integer.parseInt(span_last_str);

			String freq_use_str = tu.between("freq_use=", ";");
			freq_use_str= (freq_use_str.equals("")?freq_use+"":freq_use_str);
			// The fallback turns the float into text with the usual Java format, such as "1.5",
			// which parseFloat reads back unchanged.
			freq_use = Float.parseFloat(freq_use_str);

			String share_qq_str = tu.between("share_qq=", ";");
			share_qq_str= (share_qq_str.equals("")?share_qq+"":share_qq_str);
			share_qq = Integer.parseInt(share_qq_str);
			
			String share_qqzone_str = tu.between("share_qqzone=", ";");
			share_qqzone_str= (share_qqzone_str.equals("")?share_qqzone+"":share_qqzone_str);
			share_qqzone = Integer.parseInt(share_qqzone_str);

			String share_weixin_str = tu.between("share_weixin=", ";");
			share_weixin_str= (share_weixin_str.equals("")?share_weixin+"":share_weixin_str);
			share_weixin = Integer.parseInt(share_weixin_str);

			String share_weibo_str = tu.between("share_weibo=", ";");
			share_weibo_str= (share_weibo_str.equals("")?share_weibo+"":share_weibo_str);
			share_weibo = Integer.parseInt(share_weibo_str);

			String ctrl_hide_vip_vercode_str = tu.between("ctrl_hide_vip_vercode=", ";");
			ctrl_hide_vip_vercode_str= (ctrl_hide_vip_vercode_str.equals("")?ctrl_hide_vip_vercode+"":ctrl_hide_vip_vercode_str);
			ctrl_hide_vip_vercode = Integer.parseInt(ctrl_hide_vip_vercode_str);

			String ctrl_lowest_vercode_str = tu.between("ctrl_lowest_vercode=", ";");
			ctrl_lowest_vercode_str= (ctrl_lowest_vercode_str.equals("")?ctrl_lowest_vercode+"":ctrl_lowest_vercode_str);
			ctrl_lowest_vercode = Integer.parseInt(ctrl_lowest_vercode_str);

			String vip_beep_str = tu.between("vip_beep=", ";");
			vip_beep_str= (vip_beep_str.equals("")?vip_beep+"":vip_beep_str);
			vip_beep = Integer.parseInt(vip_beep_str);

		}
		catch(Exception e){
			// Any parse failure discards the whole response and returns every field to its
			// default.
			init();
		}
	
	}
	
	/**
	 * Builds the trial string by concatenating the elements of _Goods.DEF_TRIAL_COUNT in order;
	 * e.g. elements 3 and 5 give "35".
	 */
	private void setDefaultBoardTrial() {
		board_trial = "";
		for(int i = 0; i < _Goods.DEF_TRIAL_COUNT.length; i++) {
			board_trial += _Goods.DEF_TRIAL_COUNT[i];
		}
	}
	
	/**
	 * Returns the text before the first "_nl_" marker; e.g. "A_nl_B" gives "A". With no marker,
	 * indexOf is -1, substring throws, and "" is returned.
	 */
	public String getLatestBb() {
		String s = "";
		try {
			s = bb.substring(0, bb.indexOf("_nl_"));
		} catch (Exception e) {
		}
		return s;
	}
	
	/**
	 * True once a fetch has set a non-empty version; init() leaves version "", so a failed or
	 * empty fetch reports false.
	 */
	public boolean isDone(){
		return !version.equals("");
	}
	
	public String getComment(){
		return comment;
	}
	
	public String getUrl(){
		return url;
	}

	public String getBoardTrial(){
		return board_trial;
	}

	public String getVipWifimac(){
		return vip_wifimac;
	}

	public String getVipImei(){
		return vip_imei;
	}

	public String getVersion(){
		return version;
	}
	
	public String getAdWall(){
		return ad_wall;
	}
	
	public String getAdSpot(){
		return ad_spot;
	}
	
	public String getAdSpotMid(){
		return ad_spot_mid;
	}

	public String getAdSpotMidWhat(){
		return ad_spot_mid_what;
	}
		
	public String getAdSpotDir(){
		return ad_spot_dir;
	}

	public String getAdIflytekAward(){
		return ad_iflytek_award;
	}
	
	public String getAdBanner(){
		return ad_banner;
	}

	public String getAdVideo(){
		return ad_video;
	}

	public String getAdBannerWhat(){
		return ad_banner_what;
	}

	public String getLogAd(){
		return log_ad;
	}

	public String getLogAdFail(){
		return log_ad_fail;
	}

	public String getLogAct(){
		return log_act;
	}

	public String getLogLogin(){
		return log_login;
	}

	public String getSinaSlogan(){
		return sina_slogan;
	}

	public String getSinaUrl(){
		return sina_url;
	}

	public String getSiteKifu(){
		return site_kifu;
	}

	public String getSiteNotices(){
		return site_notices;
	}

	public String getSiteVideo(){
		return site_video;
	}

	public String getSitePlan(){
		return site_plan;
	}

	public String getSiteVip(){
		return site_vip;
	}

	public String getSiteCup(){
		return site_cup;
	}

	public String getSiteMatch(){
		return site_match;
	}

	public String getSiteOthers(){
		return site_others;
	}
	
	public String getNotiVer(){
		return noti_ver;
	}
	
	public String getUrlRevise(){
		return url_revise;
	}
	
	public String getBbTitle(){
		return bb_title;
	}
	
	public String getBbUrl(){ // URL
		return bb_url;
	}
	
	public String getBbImgUrl(){
		return bb_img_url;
	}
	
	public String getBb(){
		return bb;
	}

	public String getShare(){
		return share;
	}

	public String getUrlLive(){
		return url_live;
	}
	
	/**
	 * Defaults to 0; the server constructor treats values below 1 as "no price".
	 */
	public int getVipPrice(){
		return price;
	}

	public int getStatus(){
		return status;
	}

	public int getRevise(){
		return revise;
	}

	public int getAdSpotInt(){
		return ad_spot_int;
	}

	public int getIsformal(){
		return isformal;
	}

	public int getVercode(){
		return vercode;
	}

	/**
	 * These getters map a stored 0, whether sent by the server or left as default, to a Settings
	 * constant, so callers never receive 0.
	 */
	public int getSwitchMod(){
		return 0 == switchmod ? Settings.EL_SWITCH_QUIZ_COUNT : switchmod;
	}

	public int getBranch(){
		return 0 == branch ? Settings.EL_BRANCH_VIEW_COUNT : branch;
	}

	public int getJudge(){
		return 0 == judge ? Settings.EL_JUDGE_COUNT : judge;
	}
	
	public int getGame(){
		return 0 == game ? Settings.EL_GAME_COUNT : game;
	}
	
	public int getQuiz(){
		return 0 == quiz ? Settings.EL_GAME_COUNT : quiz;
	}
	
	public int getStudy(){
		return 0 == study ? Settings.EL_STUDY_COUNT : study;
	}
	
	public int getVoice(){
		return 0 == voice ? Settings.EL_VOICE_COUNT : voice;
	}

	public int getSpanInst(){
		return 0 == span_inst ? Settings.EL_SPAN_INST : span_inst;
	}
	
	public int getSpanLast(){
		return 0 == span_last ? Settings.EL_SPAN_LAST : span_last;
	}
	
	/**
	 * 0 == freq_use compares against 0.0f, so only an exact zero falls back.
	 */
	public float getFreqUse(){
		return 0 == freq_use ? Settings.EL_FREQ_USE : freq_use;
	}

	public int getShareQQ(){
		return share_qq;
	}
	
	public int getShareQQZone(){
		return share_qqzone;
	}
	
	public int getShareWeixin(){
		return share_weixin;
	}
	
	public int getShareWeibo(){
		return share_weibo;
	}
	
	public int getCtrlHideVipVercode(){
		return ctrl_hide_vip_vercode;
	}
	
	public int getCtrlLowestVercode(){
		return ctrl_lowest_vercode;
	}

	public int getVipBeep(){
		return vip_beep;
	}
	
	/**
	 * Strictly greater: a server vercode of 12 against installed 11 is newer, but 12 against 12 is
	 * not.
	 */
	boolean isNewer(int vercode){
		return this.vercode>vercode;
	}
	
}
