/*
 * Home screen: builds the menu of buttons and labels and wires them all to one ClickEvent. On
 * window focus it runs a chain of initialisers for shared settings, the sprite, startup records
 * and the wallet, speech and ad managers; static init_ flags let each run once per process.
 * Network work runs on the thread classes beside it, which post results back through this class's
 * Handler fields, and those fields then open a list activity or show an error. Up to three server
 * notices fill fixed slots and are remembered as read in sm_droidweiqi. Lifecycle callbacks show
 * the sprite, refresh VIP text and icon visibility, and may show a timed spot ad on restart.
 */
package com.solvatra.weiqi;

import wallet.CoinWallet;

import ad.AdConfig;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.go.util.HashUtils;
import com.go.util.MoveInfo;
import com.go.util.ServerDateTime;
import com.solvatra.coop.ParseSinaSgfList;
import com.solvatra.coop.ParseTomSgfList;
import com.solvatra.coop.Yike;
import com.solvatra.publicdata.PublicData;
import com.solvatra.social.Bulletin;
import com.solvatra.util.AdUtil;
import com.solvatra.util.BaeGetInBackground;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.Misc;
import com.solvatra.util.NetWorkChangeBroadcastReceiver;
import com.solvatra.util.SimpleDialog;
import com.solvatra.util.Sounds;
import com.solvatra.util.Sprite;
import com.solvatra.util.URLs;
import com.solvatra.util.Unzip;
import com.solvatra.util.UserStat;
import com.solvatra.util.WebGet;
import com.solvatra.util._BAE;
import com.solvatra.util._Misc;
import com.solvatra.util._PhoneState;
import com.solvatra.util._Sdcard;
import com.solvatra.util._Sys;
import com.solvatra.util._UI;
import com.solvatra.util._Vip;
import com.solvatra.weiqi.duiyi.IntroActivity;
import com.solvatra.weiqi.sqlite.SqliteWrap;
import com.zalnenia.droid.MainActivity;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import speech.AdManager;
import speech.TtsManager;

import reporter.SessionReporter;

public class DroidWeiqiActivity extends Activity {
	/**
	 * Alias of this, passed where helpers and handlers take an Activity.
	 */
	final Activity activity = this;
	
	private ClickEvent ce;
	/**
	 * Display switches stored as preference strings, where 1 means shown. Each is read again
	 * before use, in setIconTitlesVisiblity, showVipMsg or showSprite, so changes made in settings
	 * apply on the next refresh.
	 */
	int iconTitle;
	int iconYear;
	int iconSprite;
	int infoUnderHouse;
	int infoVersion;
	
	Button btnMain, btnDuiyi, btnYear, btnYike, btnOnlineGibo, btnMyFav, btnKifuBase, btnSprite, btnVideo, btnMyPlan, btnSocialHome;
	TextView tvVip, tvMain, tvDuiyi, tvYike, tvOnlineGibo, tvKifuBase, tvMyFav, tvVideo, tvMyPlan;
	private TextView tvError, tvLoading, tvVersion;
	/**
	 * Static so NoticesLoadThread can post to it without holding the activity; each onCreate
	 * replaces it.
	 */
	public static DroidWeiqiActivity.MyHandler hdlr;
	
	RelativeLayout rl;
	/**
	 * The three notice slots. rlNotices, tvNoticeTitles, tvNoticeDetails and btnNoticeCloses are
	 * filled in the same order in initUi, so one index addresses a slot in all four lists and the
	 * matching entry in notices.
	 */
	ArrayList<RelativeLayout> rlNotices = new ArrayList<RelativeLayout>();
	private ArrayList<TextView> tvNoticeTitles = new ArrayList<TextView>(), tvNoticeDetails = new ArrayList<TextView>();
	ArrayList<Button> btnNoticeCloses = new ArrayList<Button>();
	/**
	 * Static entry list: NoticesLoadThread fills it, showNotices and ClickEvent read it.
	 */
	static DroidWeiqiActivity.Notices notices;
	
	SharedPreferences prefs;
	/**
	 * Parsed from key_notify. A value of 0 stops loadNotices and instead lets onResume publish the
	 * bulletin version notice.
	 */
	static int notifyType = 1;
	
	NetWorkChangeBroadcastReceiver nr;
	
	/**
	 * Static one-shot guards that live as long as the process, so a recreated activity skips
	 * initialisers that already ran. System.exit in onDestroy ends the process and with it these
	 * values.
	 */
	public static boolean init_Sm = false;
	public static boolean init_Misc = false;
	public static boolean init_Ad = false;
	public static boolean init_Sound = false;
	public static boolean init_Sprite = false;
	
	/**
	 * Server-clock times used to space out spot ads. recordTime loads lastTime from spot_last, and
	 * spotMid advances it after each attempt.
	 */
	public static long curTime = 0, lastTime = 0;
	
	/**
	 * 33 entries cycling through the twelve zodiac icons starting at dog. The index comes from
	 * MoveInfo.iconIndex in initUi; a value outside 0..32 throws inside initUi's try, which leaves
	 * the views after it unwired.
	 */
	public int[] springFestivalIcons = {
	R.drawable.imgbtn_year_dog, R.drawable.imgbtn_year_pig, R.drawable.imgbtn_year_mouse, R.drawable.imgbtn_year_ox, R.drawable.imgbtn_year_tiger, R.drawable.imgbtn_year_rabbit,
	R.drawable.imgbtn_year_dragon, R.drawable.imgbtn_year_snake, R.drawable.imgbtn_year_horse, R.drawable.imgbtn_year_sheep, R.drawable.imgbtn_year_monkey, R.drawable.imgbtn_year_cock,
	R.drawable.imgbtn_year_dog, R.drawable.imgbtn_year_pig, R.drawable.imgbtn_year_mouse, R.drawable.imgbtn_year_ox, R.drawable.imgbtn_year_tiger, R.drawable.imgbtn_year_rabbit,
	R.drawable.imgbtn_year_dragon, R.drawable.imgbtn_year_snake, R.drawable.imgbtn_year_horse, R.drawable.imgbtn_year_sheep, R.drawable.imgbtn_year_monkey, R.drawable.imgbtn_year_cock,
	R.drawable.imgbtn_year_dog, R.drawable.imgbtn_year_pig, R.drawable.imgbtn_year_mouse, R.drawable.imgbtn_year_ox, R.drawable.imgbtn_year_tiger, R.drawable.imgbtn_year_rabbit,
	R.drawable.imgbtn_year_dragon, R.drawable.imgbtn_year_snake, R.drawable.imgbtn_year_horse,
	};
	/**
	 * Parallel to springFestivalIcons by index; the rabbit positions hold 0 instead of a resource
	 * id.
	 */
	public int[] springFestivalIconSounds = {
	R.raw.dog, R.raw.pig, R.raw.mouse, R.raw.ox, R.raw.tiger, 0,
	R.raw.dragon, R.raw.snake, R.raw.horse, R.raw.sheep, R.raw.monkey, R.raw.cock,
	R.raw.dog, R.raw.pig, R.raw.mouse, R.raw.ox, R.raw.tiger, 0,
	R.raw.dragon, R.raw.snake, R.raw.horse, R.raw.sheep, R.raw.monkey, R.raw.cock,
	R.raw.dog, R.raw.pig, R.raw.mouse, R.raw.ox, R.raw.tiger, 0,
	R.raw.dragon, R.raw.snake, R.raw.horse,
	};
	
	String liveFlags = "0000";
	/**
	 * Selects the live-record source. It is -1 until a click sets it, and OnlineGiboThread turns
	 * it into text to match against the Settings.LIVE_ constants.
	 */
	int liveWhich = -1;
	/**
	 * Each Handler field is built during construction on the main thread, so worker threads post
	 * their results to be handled on the UI thread.
	 */
	Handler hdlrGetConfigLive = new LiveConfigHandler(this);
	
	private String[] cloudVoicersValue;
	
	
	/**
	 * Written by YikeBannerThread and passed as the banner extra when LivesHandler opens the lives
	 * list; it stays empty if the fetch fails.
	 */
	String txtYikeBanner = "";
	Handler hdlrGetConfigYike = new YikeConfigHandler(this);
	
	Handler hdlrInitSound = new InitSoundHandler(this);
	
	/**
	 * Marker action that OnlineGiboThread leaves in its bundle only after a list was fetched;
	 * OnlineGiboHandler compares against it.
	 */
	String onlineGetGibo = "online get gibo";
	Handler handler = new OnlineGiboHandler(this);
	Handler hdlrloadLives = new LivesHandler(this);
	
	/**
	 * Notice type codes, as sent in the type column of each server row.
	 */
	final String NOTICE_ACTION_NIL = "0", NOTICE_ACTION_URL = "1", NOTICE_ACTION_ACT = "2", NOTICE_ACTION_FUN = "3", NOTICE_ACTION_ADV = "4";// ADV[ertising]
	
	boolean isQuitting = false;
	
	/**
	 * ce must exist before initUi registers it on every view. The preference values are parsed
	 * from strings, so a non-numeric stored value throws NumberFormatException out of onCreate.
	 */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		_PhoneState.init(this);
		_Sys.init(this); // the version line of initUi reads it
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		notifyType = Integer.parseInt(prefs.getString("key_notify", "1"));
		iconTitle = Integer.parseInt(prefs.getString("key_icon_title", "1"));
		iconYear = Integer.parseInt(prefs.getString("key_year_icon", "1"));
		iconSprite = Integer.parseInt(prefs.getString("key_sprite_icon", "1"));
		infoUnderHouse = Integer.parseInt(prefs.getString("key_info_under_house", "1"));
		infoVersion = Integer.parseInt(prefs.getString("key_version_info", "1"));
		
		// A fresh list and handler on each create, so messages from NoticesLoadThread reach the
		// current instance.
		notices = new Notices();
		hdlr = new DroidWeiqiActivity.MyHandler(this);
		
		// Registers the connectivity receiver; onDestroy unregisters it through unregNr.
		regNr();
		
		ce = new ClickEvent(this);
		
		// Android requires requestWindowFeature to come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		
		initUi();
		initSound();
	}
	
	/**
	 * Sound loading runs on InitSoundThread. init_Sound becomes true only when InitSoundHandler
	 * receives the thread's message, not here.
	 */
	private void initSound() {
		if (!init_Sound) {
			Thread t = new InitSoundThread(this);
			t.start();
		}
	}
	
	/**
	 * Called on every focus change; each initialiser checks its own static guard, so only the
	 * first call does work. initSm runs first because initMisc reads the Settings.sm_ stores it
	 * builds.
	 */
	private void doOnWindowFocusChanged() {
		initSm(this);
		initSprite();
		initMisc();
		initAd();
	}
	
	private void initSprite() {
		if (!init_Sprite) {
			com.solvatra.util.Sprite.start(this);
			init_Sprite = true;
		}
	}
	
	/**
	 * An exception or error in one store stops the stores after it, but init_Sm is set anyway, so
	 * none of them is retried in this process.
	 */
	private void initSm(Context context) {
		if (!init_Sm) {
			try {
				Settings.init_sm_droidweiqi(context);
				Settings.init_sm_iflytek(context);
				Settings.init_sm_sprite_bookface(context);
				Settings.init_sm_sprite_catalog(context);
				Settings.init_sm_sprite_list(context);
				Settings.init_sm_sprite_board(context);
			} catch (Exception e) {} catch (Error e) {}
			init_Sm = true;
		}
	}
	
	/**
	 * Shows a low-memory dialog when _PhoneState.mem is below Settings.MEM_WARN, then stores the
	 * device identifiers in sm_droidweiqi.
	 */
	private void recordDevice() {
		try {
			if (_PhoneState.mem < Settings.MEM_WARN) {
				new SimpleDialog(this, Settings.icon, R.string.warn, getString(R.string.lowmem) + _PhoneState.mem, R.string.close, 1.f);
			}
			Settings.sm_droidweiqi.putString("imei", _PhoneState.imei);
			Settings.sm_droidweiqi.putString("wifimac", _PhoneState.wifimac);
			Settings.sm_droidweiqi.putString("ip", _PhoneState.ip);
		} catch (Exception e) {} catch (Error e) {}
	}
	
	/**
	 * A non-empty stored version whose major number is below EL_VER_BIG marks the user as old,
	 * once. When the versions differ and the stored vercode (1 when absent) exceeds the installed
	 * one, DEGRADE is set and the stored pair is kept. For example, stored code 50 against
	 * installed 48 degrades. Otherwise the current version and code are saved.
	 */
	private void recordVer() {
		try {
			// EL
			String ver = Settings.sm_droidweiqi.getString("version", "");
			if (!ver.equals("") && !Settings.sm_droidweiqi.getBoolean(Settings.EL_IS_OLDUSER, false) && getBigVer(ver) < Settings.EL_VER_BIG) {
				Settings.sm_droidweiqi.putBoolean(Settings.EL_IS_OLDUSER, true);
			}
			// DEGRADE
			if (!ver.equals(_Sys.version())) {
				int vercode = Settings.sm_droidweiqi.getInt("vercode", 1);
				if (_Sys.vercode() < vercode) {
					Log.w("$AD Degrade", _Sys.vercode() + " < " + vercode);
					Settings.DEGRADE = true;
				} else {
					Settings.sm_droidweiqi.putString("version", _Sys.version());
					Settings.sm_droidweiqi.putInt("vercode", _Sys.vercode());
				}
			}
		} catch (Exception e) {} catch (Error e) {}
	}
	
	/**
	 * Parses the text before the first dot, so "3.2.1" gives 3. An empty or non-numeric prefix
	 * leaves the result at 0.
	 */
	private int getBigVer(String ver) {
		int i = 0;
		try {
			i = Integer.parseInt(ver.split("\\.")[0]);
		} catch (Exception e) {} catch (Error e) {}
		return i;
	}
	
	/**
	 * lastTime is read before spot_last is overwritten, so it holds the previous run's value while
	 * spot_last moves to now.
	 */
	private void recordTime() {
		try {
			lastTime = Settings.sm_droidweiqi.getLong("spot_last", 0);
			curTime = ServerDateTime.time;
			Settings.sm_droidweiqi.putLong("spot_last", curTime);
		} catch (Exception e) {} catch (Error e) {}
	}
	
	/**
	 * A stored msI of 0 marks a first run. That run saves the current time in milliseconds and as
	 * a yyyyMMdd string before opening the guide.
	 */
	private void recordMsI() {
		try {
			if (0 == Settings.sm_droidweiqi.getLong("msI", 0)) {
				Date d = new Date();
				long msI = d.getTime();
				SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
				String dI = fmt.format(d);
				Settings.sm_droidweiqi.putLong("msI", msI);
				Settings.sm_droidweiqi.putString("dI", dI);
				// first run: the guide overlay over the home screen
				startActivity(new Intent(this, CourseDroidWeiqiActivity.class));
			}
		} catch (Exception e) {} catch (Error e) {}
	}
	
	/**
	 * Runs the startup steps in a fixed order and posts each step's name to tvLoading. Failures in
	 * the voice, ad, prefs and x blocks append a short code to tvError instead of stopping.
	 * ServerDateTime.init runs before recordTime, which reads ServerDateTime.time.
	 */
	private void initMisc() {
		if (!init_Misc) {
			Context context = this.getApplicationContext();
			// iflytek
			showLoadingMsg("IflytekWrap.voicer/mEngineType");
			try {
				this.cloudVoicersValue = getResources().getStringArray(R.array.voicer_cloud_values);
				// voicer_id indexes the cloud voicer array; an index past its end is caught and
				// reported as .voice.
				TtsManager.voiceName = this.cloudVoicersValue[Settings.sm_iflytek.getInt("voicer_id", 0)];
				TtsManager.engineType = Settings.sm_iflytek.getString("engine", "");
				Log.d("$AD iflytek", "voicer=" + TtsManager.voiceName + ";engine=" + TtsManager.engineType);
			} catch (Exception e) {
				this.appendError(".voice");
			} catch (Error e) {
				this.appendError(".voice2");
			}
			// server datetime
			showLoadingMsg("_DateTime");
			ServerDateTime.init();
			// sys
			showLoadingMsg("_Sys");
			_Sys.init(context);
			showLoadingMsg("UserStat");
			UserStat.dealActiveUser();
			// AD
			showLoadingMsg("util.Util");
			try {
				AdConfig.logEnabled = Settings.sm_droidweiqi.getBoolean("logAd", false);
				AdConfig.logFailEnabled = Settings.sm_droidweiqi.getBoolean("logAdFail", false);
				AdConfig.splashOn = Settings.sm_droidweiqi.getBoolean("splash", false);
				AdConfig.splashOn = false;
			} catch (Exception e) {
				this.appendError(".util");
			} catch (Error e) {
				this.appendError(".util2");
			}
			// path - critical
			showLoadingMsg("initSys");
			initSys();
			// spot
			showLoadingMsg("recordTime");
			this.recordTime();
			// statistics
			showLoadingMsg("recordMsI");
			this.recordMsI();
			showLoadingMsg("recordVer");
			this.recordVer();
			// imei
			showLoadingMsg("recordDevice");
			this.recordDevice();
			// vip
			showLoadingMsg("setVip");
			_BAE.setVip(this);
			_BAE.clearVipOnTime(this);
			// EL
			showLoadingMsg("prefs");
			try {// EL
				Settings.sm_droidweiqi.putString("ad_video", "");
				Settings.sm_droidweiqi.putString("ad_iflytek_award", "");
			} catch (Exception e) {
				this.appendError(".prefs");
			} catch (Error e) {
				this.appendError(".prefs2");
			}
			
			// x
			showLoadingMsg("getConfigs...");
			try {
				showLoadingMsg("x init");
				ParseTomSgfList.init();
				ParseSinaSgfList.init();
				showLoadingMsg("resetUpdateNoti");
				AdUtil.resetUpdateNoti(Settings.sm_droidweiqi);
				showLoadingMsg("getReunzip");
				Unzip.getReunzip(this);
				showLoadingMsg("SqliteWrap");
				SqliteWrap.init(this, _Sdcard.getPath() + "/" + PublicData.DIR_WQBD_BMK() + "/weiqibaodian.db");				
			} catch (Exception e) {
				this.appendError(".x init");
			} catch (Error e) {
				this.appendError(".x init2");
			}
			// Set even when steps failed, so no step here is retried while the process lives.
			init_Misc = true;
		}
	}
	
	/**
	 * One-shot setup of the wallet, speech and ad managers on the application context; the final
	 * message replaces the step name with the generic in-progress text.
	 */
	private void initAd() {
		if (!init_Ad) {
			Context context = this.getApplicationContext();
			showLoadingMsg("YoumiWrap");
			CoinWallet.init(context);
			showLoadingMsg("IflytekWrap");
			TtsManager.init(context, getString(R.string.iflytek_app_id));
			TtsManager.applyParams(this);
			showLoadingMsg("IflytekAdWrap");
			AdManager.init(context);
			showLoadingMsg(getString(R.string._ing));
			init_Ad = true;
		}
	}
	
	/**
	 * Appends rather than replaces, so several failures read as one run, such as .voice.util.
	 */
	private void appendError(String msg) {
		this.tvError.append(msg);
	}
	
	/**
	 * Does nothing until initUi has found tvLoading. A message ending in a dot gets the
	 * in-progress string appended, as with the "..." from InitSoundThread.
	 */
	final void showLoadingMsg(String msg) {
		if (tvLoading != null) {
			if (msg.endsWith(".")) {
				msg += getString(R.string._ing);
			}
			tvLoading.setText(msg);
		}
	}
	
	/**
	 * One try covers the whole method, so the first missing view stops all wiring after it.
	 */
	private void initUi() {
		try {
			rl = (RelativeLayout) findViewById(R.id.playspace);
			rl.setOnClickListener(ce);
			
			btnMain = (Button) findViewById(R.id.main);
			btnMain.setOnClickListener(ce);
			
			btnDuiyi = (Button) findViewById(R.id.duiyi);
			btnOnlineGibo = (Button) findViewById(R.id.online);
			btnMyFav = (Button) findViewById(R.id.album);
			btnKifuBase = (Button) findViewById(R.id.kifu);
			btnSocialHome = (Button) findViewById(R.id.social_home);
			btnSprite = (Button) findViewById(R.id.sprite);
			
			btnDuiyi.setOnClickListener(ce);
			btnOnlineGibo.setOnClickListener(ce);
			btnMyFav.setOnClickListener(ce);
			btnKifuBase.setOnClickListener(ce);
			btnSocialHome.setOnClickListener(ce);
			btnSprite.setOnClickListener(ce);
			
			btnVideo = (Button) findViewById(R.id.video);
			btnVideo.setOnClickListener(ce);
			
			btnYear = (Button) findViewById(R.id.year);
			btnYear.setOnClickListener(ce);
			// iconIndex maps today's date, formatted through ServerDateTime, to a slot, and the
			// same index chooses the sound from the parallel array.
			MoveInfo lunarYear = new MoveInfo();
			int i = lunarYear.iconIndex(ServerDateTime.format(new Date(), "yyyy-MM-dd"));
			btnYear.setBackgroundResource(springFestivalIcons[i]);
			// play sound
			Sounds.resYear = this.springFestivalIconSounds[i];
			
			btnYike = (Button) findViewById(R.id.yike);
			btnYike.setOnClickListener(ce);
			
			btnMyPlan = (Button) findViewById(R.id.room);
			btnMyPlan.setOnClickListener(ce);
			
			tvVersion = (TextView) findViewById(R.id.version);
			tvVersion.setText(" V " + _Sys.version());
			
			tvLoading = (TextView) findViewById(R.id.info);
			tvError = (TextView) findViewById(R.id.error);
			tvError.setText("");
			
			tvVip = (TextView) findViewById(R.id.vip);
			tvVip.setOnClickListener(ce);
			
			tvMain = (TextView) findViewById(R.id.main_txt);
			tvDuiyi = (TextView) findViewById(R.id.duiyi_txt);
			tvYike = (TextView) findViewById(R.id.yike_txt);
			tvVideo = (TextView) findViewById(R.id.video_txt);
			tvOnlineGibo = (TextView) findViewById(R.id.online_txt);
			tvKifuBase = (TextView) findViewById(R.id.kifubase_txt);
			tvMyFav = (TextView) findViewById(R.id.album_txt);
			tvMyPlan = (TextView) findViewById(R.id.room_txt);
			
			tvMain.setOnClickListener(ce);
			tvDuiyi.setOnClickListener(ce);
			tvYike.setOnClickListener(ce);
			tvVideo.setOnClickListener(ce);
			tvOnlineGibo.setOnClickListener(ce);
			tvKifuBase.setOnClickListener(ce);
			tvMyFav.setOnClickListener(ce);
			tvMyPlan.setOnClickListener(ce);
			
			// The notice slots are fixed at three; showNotices and ClickEvent index these lists by
			// notice position.
			rlNotices.add((RelativeLayout) findViewById(R.id.room_notice0));
			rlNotices.add((RelativeLayout) findViewById(R.id.room_notice1));
			rlNotices.add((RelativeLayout) findViewById(R.id.room_notice2));
			for (RelativeLayout rl : rlNotices) {
				rl.setOnClickListener(ce);
			}
			tvNoticeTitles.add((TextView) findViewById(R.id.room_notice0_retrieve));
			tvNoticeTitles.add((TextView) findViewById(R.id.room_notice1_retrieve));
			tvNoticeTitles.add((TextView) findViewById(R.id.room_notice2_retrieve));
			tvNoticeDetails.add((TextView) findViewById(R.id.room_notice0_txt));
			tvNoticeDetails.add((TextView) findViewById(R.id.room_notice1_txt));
			tvNoticeDetails.add((TextView) findViewById(R.id.room_notice2_txt));
			btnNoticeCloses.add((Button) findViewById(R.id.room_notice0_btn));
			btnNoticeCloses.add((Button) findViewById(R.id.room_notice1_btn));
			btnNoticeCloses.add((Button) findViewById(R.id.room_notice2_btn));
			for (Button btn : btnNoticeCloses) {
				btn.setOnClickListener(ce);
			}
		} catch (Exception e) {} catch (Error e) {}
	}
	
	/**
	 * Called from onResume. Hidden items become INVISIBLE, so they keep their space in the layout.
	 */
	private void setIconTitlesVisiblity() {
		iconTitle = Integer.parseInt(prefs.getString("key_icon_title", "1"));
		tvMain.setVisibility(1 == iconTitle ? View.VISIBLE : View.INVISIBLE);
		tvDuiyi.setVisibility(1 == iconTitle ? View.VISIBLE : View.INVISIBLE);
		tvYike.setVisibility(1 == iconTitle ? View.VISIBLE : View.INVISIBLE);
		tvVideo.setVisibility(1 == iconTitle ? View.VISIBLE : View.INVISIBLE);
		tvOnlineGibo.setVisibility(1 == iconTitle ? View.VISIBLE : View.INVISIBLE);
		tvKifuBase.setVisibility(1 == iconTitle ? View.VISIBLE : View.INVISIBLE);
		tvMyFav.setVisibility(1 == iconTitle ? View.VISIBLE : View.INVISIBLE);
		tvMyPlan.setVisibility(1 == iconTitle ? View.VISIBLE : View.INVISIBLE);
		iconYear = Integer.parseInt(prefs.getString("key_year_icon", "1"));
		btnYear.setVisibility(1 == iconYear ? View.VISIBLE : View.INVISIBLE);
		infoVersion = Integer.parseInt(prefs.getString("key_version_info", "1"));
		tvVersion.setVisibility(1 == infoVersion ? View.VISIBLE : View.INVISIBLE);
	}
	
	/**
	 * First step of the online-record chain. LiveConfigThread settles liveWhich, then
	 * LiveConfigHandler closes this dialog and calls loadingOnlineGibo on a response.
	 */
	final void getConfigLive() {
		_UI.showProgDialog(activity, "", "Loading...");
		Thread t = new LiveConfigThread(this);
		t.start();
	}
	
	/**
	 * Second step: OnlineGiboThread reads liveWhich on the owner, and OnlineGiboHandler closes
	 * this dialog and opens the game list.
	 */
	final void loadingOnlineGibo(int which) {
		_UI.showProgDialog(this, getString(R.string.wait), getString(R.string.loading) + getString(R.string.waiting));
		Thread t = new OnlineGiboThread(this);
		t.start();
	}
	
	/**
	 * Chain: YikeBannerThread fetches the banner, YikeConfigHandler calls loadLives,
	 * LivesLoadThread loads the rooms, and LivesHandler closes this dialog and opens the lives
	 * list.
	 */
	final void getConfigYike() {
		_UI.showProgDialog(activity, "", getString(R.string.waiting));
		Thread t = new YikeBannerThread(this);
		t.start();
	}
	
	public void loadLives() {
		Thread t = new LivesLoadThread(this);
		t.start();
	}
	
	/**
	 * Static, so it can run without an activity reference. It does nothing when notifyType is 0,
	 * and results reach showNotices through hdlr message 0.
	 */
	public static void loadNotices(String url) {
		if (notifyType != 0) {
			Thread t = new NoticesLoadThread(url);
			t.start();
		}
	}
	
	/**
	 * DuiyiListClickListener passes the tapped position of online_play_arr to enterDuiyi, so the
	 * array order has to match the branches there.
	 */
	final void showDuiyiList() {
		try {
			new AlertDialog.Builder(this).setItems(getResources().getStringArray(R.array.online_play_arr), new DuiyiListClickListener(this)).show();
		} catch (Exception e) {} catch (Error e) {}
	}
	
	/**
	 * 0 sends a stat ping and opens Settings.URL_TIANRANG in a browser, 1 to 3 each open a
	 * different activity, and any other value does nothing.
	 */
	final void enterDuiyi(int wich) {
		try {
			Intent it = new Intent();
			if (wich == 0) {
				tianrang_stat();
				WebGet.openWithBrowsers(this, Settings.URL_TIANRANG);
			} else if (1 == wich) {
				it.setClass(this, com.zalnenia.droid.MainActivity.class);
				startActivity(it);
				this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			} else if (2 == wich) {
				it.setClass(this, com.solvatra.weiqi.duiyi.IntroActivity.class);
				startActivity(it);
				this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			} else if (3 == wich) {
				it.setClass(this, de.almetix.go.MainActivity.class);
				startActivity(it);
				this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		} catch (Exception e) {} catch (Error e) {}
	}
	
	final void showFavList() {
		try {
			new AlertDialog.Builder(this).setItems(getResources().getStringArray(R.array.fav_list), new FavListClickListener(this)).show();
		} catch (Exception e) {} catch (Error e) {}
	}
	
	/**
	 * Both positions open FavAlbumsA; position 1 also sets the forFootPrints extra.
	 */
	final void enterFav(int wich) {
		try {
			Intent it = new Intent();
			it.setClass(this, FavAlbumsA.class);
			if (wich == 0) {
				startActivity(it);
				this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			} else if (1 == wich) {
				it.putExtra("forFootPrints", true);
				startActivity(it);
				this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		} catch (Exception e) {} catch (Error e) {}
	}
	
	/**
	 * ClickEvent calls this on every click to set the public-data home again.
	 */
	final void setDomainRedundantly() {
		try {
			Log.e("$AD APP ENGINE", "setDomainRedundantly");
			NetWorkChangeBroadcastReceiver.setPublicDataHome(this);
		} catch (Exception e) {} catch (Error e) {}
	}
	
	/**
	 * Hides the slot and stores its uniq key under Notice<which>_read, so isNoticeRead skips it
	 * later. It then reports the notice id with system as the count: 0 from a close button, 1
	 * after opening.
	 */
	final void closeNotice(RelativeLayout rl, int which, int system) {
		try {
			rl.setVisibility(View.GONE);
			Settings.sm_droidweiqi.putString("Notice" + which + "_read", notices.getUniq(which));
			statNotice(notices.getId(which), system);
		} catch (Exception e) {} catch (Error e) {}
	}
	
	/**
	 * Shows the text held in Settings.ERROR_AI under the yike_load title; onResume clears that
	 * text right after.
	 */
	private void showAlmetixError() {
		try {
			String title = getString(R.string.yike_load);
			String msg = "如果你使用了KingRoot，请关闭其防护功能。\n\n" + Settings.ERROR_AI;
			Bulletin.publish(this, title, msg, null);
		} catch (Exception e) {} catch (Error e) {}
	}
	
	/**
	 * True when uniq equals any of the three stored keys, so a notice still counts as read after
	 * it moves to another slot. A failure while reading also yields true, which hides the notice.
	 */
	private boolean isNoticeRead(String uniq) {
		boolean b = true;
		try {
			String[] reads = getReadNotices();
			for (String read : reads) {
				if (read.equals(uniq)) {
					return b;
				}
			}
			return false;
		} catch (Exception e) {} catch (Error e) {}
		return b;
	}
	
	/**
	 * Returns three entries in every case; a failing store gives three empty strings.
	 */
	private String[] getReadNotices() {
		String[] reads = new String[3];
		try {
			reads[0] = Settings.sm_droidweiqi.getString("Notice0_read", "");
			reads[1] = Settings.sm_droidweiqi.getString("Notice1_read", "");
			reads[2] = Settings.sm_droidweiqi.getString("Notice2_read", "");
		} catch (Exception e) {
			reads = new String[] { "", "", "" };
		} catch (Error e) {
			reads = new String[] { "", "", "" };
		}
		return reads;
	}
	
	/**
	 * Fills {id}, {count} and {md5}, where md5 is the hex MD5 of id plus Settings.KEY_NOTICE, and
	 * sends the request in the background; the reply is not read here.
	 */
	private void statNotice(String id, int which) {
		try {
			String url = URLs.urlNoticeStat()
					+ URLs.qryNoticeStat
							.replace("{id}", id)
							.replace("{count}", "" + which)
							.replace("{md5}", HashUtils.md5Hex(id + Settings.KEY_NOTICE))
			;
			Log.i("$AD statNotice", url);
			
			BaeGetInBackground bg = new BaeGetInBackground();
			bg.execute(url, "UTF-8", "");
		} catch (Exception e) {} catch (Error e) {}
	}
	
	/**
	 * Builds AdConfig.logUrl from both device ids, an MD5 of imei, wifimac and Settings.KEY, the
	 * app version and UserStat.status.
	 */
	public static void initUrlLogact() {
		String url_logact = URLs.siteOthers() + "/logact.php";
		Log.i("$AD initUrlLogact", url_logact);
		String md5_logact = HashUtils.md5Hex(_PhoneState.imei + _PhoneState.wifimac + Settings.KEY);
		url_logact = url_logact
				+ "?id_phone=" + _PhoneState.imei
				+ "&id_wifimac=" + _PhoneState.wifimac
				+ "&md5=" + md5_logact
		;
		url_logact += "&version=" + _Sys.version();
		url_logact += "&status=" + UserStat.status;
		AdConfig.logUrl = url_logact;
	}
	
	/**
	 * Skips when both ids are empty. The hash takes the imei, or the wifi MAC when the imei is
	 * empty: imei "" with MAC "m1" hashes "m1" plus KEY_GIBO, while both raw ids still fill their
	 * placeholders.
	 */
	private void tianrang_stat() {
		try {
			if ("".equals(_PhoneState.imei) && "".equals(_PhoneState.wifimac)) return;
			String s = _PhoneState.imei;
			if ("".equals(s)) s = _PhoneState.wifimac;
			String url = URLs.urlTianrangStat()
					+ URLs.qryTianrangStat
							.replace("{id_phone}", _PhoneState.imei)
							.replace("{id_wifimac}", _PhoneState.wifimac)
							.replace("{md5}", HashUtils.md5Hex(s + Settings.KEY_GIBO))
			;
			BaeGetInBackground bg = new BaeGetInBackground();
			bg.execute(url, "UTF-8", "");
		} catch (Exception e) {} catch (Error e) {}
	}
	
	/**
	 * Listens for connectivity changes; unregNr below undoes it in onDestroy.
	 */
	private void regNr() {
		try {
			nr = new NetWorkChangeBroadcastReceiver();
			IntentFilter nf = new IntentFilter();
			nf.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			registerReceiver(nr, nf);
			Log.i("$AD DroidWeiqi NR", "reg");
		} catch (Exception e) {} catch (Error e) {}
	}
	
	private void unregNr() {
		try {
			unregisterReceiver(nr);
			Log.e("$AD DroidWeiq NR", "unreg");
		} catch (Exception e) {} catch (Error e) {}
	}
	
	/**
	 * Runs on every onStart. It rebuilds the bookface store and hands Sprite the function list
	 * with its first entry as the current one; an empty list throws inside the try.
	 */
	private void initSpriteData() {
		try {
			Settings.init_sm_sprite_bookface(this.getApplicationContext());
			String[] list = com.solvatra.util.Sprite.getFuncList(this,
					R.array.sprite_bookface,
					R.array.sprite_bookface_sm,
					Settings.sm_sprite_bookface);
			com.solvatra.util.Sprite.setParams("bookface", list, list[0]);
		} catch (Exception e) {} catch (Error e) {}
	}
	
	private void initSys() {
		try {
			Misc.isSysIntOk(this, "always_finish_activities", 0, getString(R.string.set_always_finish));
			Misc.mkdirs();
			_Sdcard.mkdir(getString(R.string.localtoken_s));
			_Misc.initShake(this);
		} catch (Exception e) {} catch (Error e) {}
	}
	
	/**
	 * Static. gedsC is the base that qryVipHonor is appended to, and nothing is sent unless
	 * _PhoneState.isValidDevice. The "vip" tag goes to BaeGetInBackground along with the URL.
	 */
	public static void _is_vip(String gedsC) {
		try {
			if (_PhoneState.isValidDevice()) {
				String urlvIP = gedsC + URLs.qryVipHonor;
				String key = _PhoneState.imei + _PhoneState.wifimac + Settings.KEY;
				String md5 = HashUtils.md5Hex(key);
				urlvIP = urlvIP
						.replace("{id_phone}", _PhoneState.imei)
						.replace("{id_wifimac}", _PhoneState.wifimac)
						.replace("{md5}", md5)
				;
				BaeGetInBackground bg = new BaeGetInBackground();
				bg.execute(urlvIP, "UTF-8", "vip");
			}
		} catch (Exception e) {} catch (Error e) {}
	}
	
	/**
	 * The spot_mid_what setting picks the provider: empty means spots are off, two values each
	 * show one provider's spot, a third only logs. Whenever UserStat allows ads, spotted_mid is
	 * set true even if nothing showed, so later calls take the interval branch of spotMid.
	 */
	private void _spotMid() {
		try {
			if (!UserStat.canAdSpot(this, false)) {
				Log.w(AdUtil.tagSpotMid, UserStat.reason_no_ad);
			} else {
				String what = Settings.sm_droidweiqi.getString("spot_mid_what", "");
				if (what.equals("")) {
					Log.d("$AD spot", "spot closed by boss.");
				} else if (what.equals(AdUtil.adSpotYoumi)) {
					Log.d("$AD spot", "wanna " + what);
					CoinWallet.showSpot(this, false);
				} else if (what.equals(AdUtil.adSpotIflytek)) {
					Log.d("$AD spot", "wanna " + what);
					AdManager.showSpot(this);
				} else if (what.equals(AdUtil.adSpotBaitong)) {
					Log.d("$AD spot", "wanna " + what);
				} else {
					Log.d("$AD mistake spot", what);
				}
				Settings.sm_droidweiqi.putBoolean("spotted_mid", true);
			}
		} catch (Exception e) {} catch (Error e) {}
	}
	
	/**
	 * The first spot for an install shows at once; after that a spot shows only when the gap since
	 * lastTime exceeds spot_int. With spot_int 3600, a gap of 4000 shows again and a gap of 1200
	 * only logs. lastTime advances after every attempt.
	 */
	private void spotMid() {
		try {
			ServerDateTime.init();
			curTime = ServerDateTime.time;
			if (!Settings.sm_droidweiqi.getBoolean("spotted_mid", false)) {
				_spotMid();
				lastTime = curTime;
				Settings.sm_droidweiqi.putLong("spot_last", curTime);
			} else {
				int interval = Settings.sm_droidweiqi.getInt("spot_int", 0);
				Log.d(AdUtil.tagSpotMid, interval + "/" + curTime + "-" + lastTime + "=" + (curTime - lastTime));
				// show the spot again only after the configured interval has passed
				if (curTime - lastTime > interval) {
					_spotMid();
					lastTime = curTime;
					Settings.sm_droidweiqi.putLong("spot_last", curTime);
				} else {
					Log.d(AdUtil.tagSpotMid, "spotted_mid");
				}
			}
		} catch (Exception e) {} catch (Error e) {}
	}
	
	/**
	 * Item ids 1 and 2 are the ones onOptionsItemSelected tests.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 1, R.string.about);
		menu.add(0, 2, 2, R.string.exit);
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Item 1 shows About and consumes the event; item 2 finishes the activity and then lets super
	 * decide the return value.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = true;
		if (1 == item.getItemId()) showAbout();
		else {
			if (2 == item.getItemId()) confirmExit();
			flag = super.onOptionsItemSelected(item);
		}
		return flag;
	}
	
	/**
	 * Back always finishes with a fade. Volume-up also finishes when key_volkey_func, defaulting
	 * to Settings.VOLKEY_FUNC, equals 5; otherwise the key goes to super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			int vol_key_func = Integer.valueOf(prefs.getString("key_volkey_func", "" + Settings.VOLKEY_FUNC));
			if (5 == vol_key_func) {
				finish();
				this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			} else flag = super.onKeyDown(keyCode, event);
		} else flag = super.onKeyDown(keyCode, event);
		return flag;
	}
	
	/**
	 * Releases speech, wallet, sprite, sounds and the session reporter and unregisters the
	 * receiver. System.exit(0) then ends the process, which resets every static field.
	 */
	@Override
	protected void onDestroy() {
		TtsManager.release();
		CoinWallet.onDestroy(this);
		super.onDestroy();
		
		Sprite.hide(this);
		Sprite.stop(this);
		Sounds.destroy();
		
		CoinWallet.release(this);
		SessionReporter.release(this);
		SessionReporter.exit(this);
		TtsManager.release();
		unregNr();
		
		System.exit(0);
	}
	
	private void confirmExit() {
		finish();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Sprite.hide(this);
		BaiduStatWrap.onPause(this);
	}
	
	@Override
	protected void onStop() {
		CoinWallet.onStop(this);
		super.onStop();
	}
	
	/**
	 * The settings store and phone state are rebuilt before spotMid reads them; a non-empty
	 * spot_dir holds the spot back.
	 */
	@Override
	protected void onRestart() {
		Settings.rebuildMainSm(this);
		Settings.rebuildPhoneSate(this);
		try {
			String the_dir = Settings.sm_droidweiqi.getString("spot_dir", "");
			if (the_dir.equals("")) {
				spotMid();
			} else {
				Log.d(AdUtil.tagSpotMid, "not spot because dir=" + the_dir);
			}
		} catch (Exception e) {} catch (Error e) {}
		super.onRestart();
	}
	
	/**
	 * Publishes the version bulletin when notices are off, and shows a pending ERROR_AI once
	 * before clearing it. It also clears Yike.live, reapplies the visibility switches and writes
	 * today's date and the task count.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		BaiduStatWrap.onResume(this);
		Settings.setBrightnessByPref(this);
		if (notifyType == 0 && com.solvatra.social.Bulletin.needNotiVer(this)) {
			com.solvatra.social.Bulletin.publishBB(this);
		}
		try {
			if (!Settings.ERROR_AI.equals("")) {
				this.showAlmetixError();
				Settings.ERROR_AI = "";
			}
		} catch (Exception e) {} catch (Error e) {}
		Yike.live = null;
		showLoadingMsg(PublicData.domainFlagStr());
		setIconTitlesVisiblity();
		try {
			// M-d gives for example 3-7 on the plan button; the label gains the in-progress count
			// in parentheses only when it is above zero.
			SimpleDateFormat fmt = new SimpleDateFormat("M-d", Locale.US);
			String dateS = fmt.format(new Date());
			btnMyPlan.setText("\n" + dateS);
			int n = prefs.getInt("task_inProgress", 0);
			String task = n > 0 ? "我的计划" + "(" + n + ")" : "我的计划";
			tvMyPlan.setText(task);
		} catch (Exception e) {} catch (Error e) {}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		initSpriteData();
	}
	
	/**
	 * Runs on focus gain and loss alike. The init chain is guarded, but showSprite and showVipMsg
	 * run every time.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.i("$AD APP", "visible");
		doOnWindowFocusChanged();
		showSprite();
		showVipMsg();
	}
	
	/**
	 * canClickSprite starts false each time. A paid nick from _BAE wins, then _Vip.name_qq.
	 * Failing both, a non-zero hide-VIP code that differs from the installed vercode shows pay_ok
	 * and enables the sprite; a zero or matching code leaves the label empty.
	 */
	final void showVipMsg() {
		try {
			infoUnderHouse = Integer.valueOf(prefs.getString("key_info_under_house", "1"));
			tvVip.setText("");
			canClickSprite = false;
			if (!_BAE.PAY_VIP_NICK.equals("")) {
				tvVip.setVisibility(1 == infoUnderHouse ? View.VISIBLE : View.INVISIBLE);
				tvVip.setText("VIP: " + _BAE.PAY_VIP_NICK);
				canClickSprite = true;
			} else if (!_Vip.name_qq.equals("")) {
				tvVip.setVisibility(1 == infoUnderHouse ? View.VISIBLE : View.INVISIBLE);
				tvVip.setText("Vip: " + _Vip.name_qq);
				canClickSprite = true;
			} else if (GetOnlineParamTask.ui != null) {
				int vercode = GetOnlineParamTask.ui.getCtrlHideVipVercode();
				if (0 == vercode) {
				} else {
					if (_Sys.vercode() == vercode) {
					} else {
						tvVip.setText(R.string.pay_ok);
						canClickSprite = true;
					}
				}
			}
		} catch (Exception e) {} catch (Error e) {}
	}
	
	/**
	 * Gate read by ClickEvent's sprite branch; written only by showVipMsg.
	 */
	boolean canClickSprite = false;
	
	/**
	 * Holds the activity weakly, so the static hdlr does not keep a destroyed activity alive. What
	 * 0 shows notices and what 1 refreshes the VIP text; a cleared reference throws inside the
	 * try.
	 */
	public static class MyHandler extends Handler {
		WeakReference<DroidWeiqiActivity> activityRef;
		
		MyHandler(DroidWeiqiActivity a) {
			activityRef = new WeakReference<DroidWeiqiActivity>(a);
		}
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				try {
					DroidWeiqiActivity a = activityRef.get();
					a.showNotices();
				} catch (Exception e) {} catch (Error e) {}
				break;
			case 1:
				try {
					DroidWeiqiActivity a = activityRef.get();
					a.showVipMsg();
				} catch (Exception e) {} catch (Error e) {}
				break;
			}
		}
	}
	
	/**
	 * While Sprite.hidden is false the floating sprite is up and the button is removed. Otherwise
	 * the button shows, unless key_sprite_icon turns it INVISIBLE.
	 */
	final void showSprite() {
		Sprite.show(this);
		if (!Sprite.hidden) btnSprite.setVisibility(View.GONE);
		else {
			btnSprite.setVisibility(View.VISIBLE);
			iconSprite = Integer.valueOf(prefs.getString("key_sprite_icon", "1"));
			btnSprite.setVisibility(1 == iconSprite ? View.VISIBLE : View.INVISIBLE);
		}
	}
	
	/**
	 * One server row read by position: id, seq, type, action, title, detail, date. A shorter row
	 * stops at the first missing index and leaves the remaining fields null.
	 */
	class Notice {
		String id;
		String seq;
		String type;
		String action;
		String title;
		String detail;
		String date;
		
		public Notice(ArrayList<String> data) {
			try {
				id = data.get(0);
				seq = data.get(1);
				type = data.get(2);
				action = data.get(3);
				title = data.get(4);
				detail = data.get(5);
				date = data.get(6);
			} catch (Exception e) {} catch (Error e) {}
		}
	}
	
	/**
	 * The accessors return an empty string for a bad index instead of throwing.
	 */
	class Notices {
		public ArrayList<Notice> al;
		
		public Notices() {
			al = new ArrayList<Notice>();
		}
		
		public String getAction(int i) {
			String str = "";
			try {
				str = al.get(i).action;
			} catch (Exception e) {} catch (Error e) {}
			return str;
		}
		
		public String getType(int i) {
			String str = "";
			try {
				str = al.get(i).type;
			} catch (Exception e) {} catch (Error e) {}
			return str;
		}
		
		/**
		 * The read key is date, a colon and detail; date d1 with detail text gives "d1:text".
		 */
		public String getUniq(int i) {
			String str = "";
			try {
				str = new String(al.get(i).date + ":" + al.get(i).detail);
			} catch (Exception e) {} catch (Error e) {}
			return str;
		}
		
		public String getId(int i) {
			String str = "";
			try {
				str = al.get(i).id;
			} catch (Exception e) {} catch (Error e) {}
			return str;
		}
		
		/**
		 * Appends to the existing entries; a failing row stops the loop, and the rows before it
		 * stay added.
		 */
		public void set(ArrayList<ArrayList<String>> notices) {
			try {
				for (int i = 0; i < notices.size(); i++) {
					Notice ent = new Notice(notices.get(i));
					al.add(ent);
				}
			} catch (Exception e) {} catch (Error e) {}
		}
	}
	
	/**
	 * Skips notices already read. For VIP users it also skips notices whose action is
	 * SelectMyUserA or whose type is 4. Types up to 4 fill the slot with the same index and shake
	 * it when the animation exists.
	 */
	public void showNotices() {
		try {
			final String action = "com.solvatra.social.SelectMyUserA";
			final String type = "4";
			int n = notices.al.size();
			boolean vip = com.solvatra.util.UserStat.isVip(this);
			for (int i = 0; i < n; ++i) {
				Notice entry = DroidWeiqiActivity.notices.al.get(i);
				if (this.isNoticeRead(notices.getUniq(i))) {
					continue;
				}
				if (vip && (notices.getAction(i).equals(action) || notices.getType(i).equals(type))) {
					continue;
				}
				// The type is parsed as a number, so a non-numeric type throws and the catch ends
				// the loop.
				if (Integer.valueOf(notices.getType(i)) <= Integer.valueOf(type)) {
					rlNotices.get(i).setVisibility(View.VISIBLE);
					tvNoticeTitles.get(i).setText(entry.title);
					if (notices.getType(i).equals("0")) {
						tvNoticeTitles.get(i).setTextColor(Color.rgb(0, 0, 1));
					}
					tvNoticeDetails.get(i).setText(entry.detail);
					if (_Misc.shake != null) rlNotices.get(i).startAnimation(_Misc.shake);
				}
			}
		} catch (Exception e) {} catch (Error e) {}
	}
	
	public void showAbout() {
		new SimpleDialog(this, Settings.icon, R.string.about, getString(R.string.about_msg), R.string.close, 0.8f);
	}
}
