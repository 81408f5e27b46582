package com.solvatra.weiqi;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import com.go.util.MiscUtils;
import com.solvatra.publicdata.PublicData;
import com.solvatra.publicdata._Goods;
import com.solvatra.util.SpMan;
import com.solvatra.util._PhoneState;

/**
 * App-wide defaults and the shared preference stores. Every style-indexed array below follows the
 * order of _Settings.STRING_STYLE / NAME_STYLE and _Goods.DEF_TRIAL_COUNT (19 styles).
 */
public class Settings {

	// ////////////// preference stores ///////////////////
	public static SpMan sm_droidweiqi;
	public static SpMan sm_iflytek;
	public static SpMan sm_sprite_bookface;
	public static SpMan sm_sprite_catalog;
	public static SpMan sm_sprite_list;
	public static SpMan sm_sprite_board;

	public static void init_sm_droidweiqi(Context ctx) {
		sm_droidweiqi = new SpMan(ctx, "droidweiqi");
	}

	public static void init_sm_iflytek(Context ctx) {
		sm_iflytek = new SpMan(ctx, "iflytek");
	}

	public static void init_sm_sprite_bookface(Context ctx) {
		sm_sprite_bookface = new SpMan(ctx, "sprite_bookface");
	}

	public static void init_sm_sprite_catalog(Context ctx) {
		sm_sprite_catalog = new SpMan(ctx, "sprite_catalog");
	}

	public static void init_sm_sprite_list(Context ctx) {
		sm_sprite_list = new SpMan(ctx, "sprite_list");
	}

	public static void init_sm_sprite_board(Context ctx) {
		sm_sprite_board = new SpMan(ctx, "sprite_board");
	}

	/** Opens again the stores that are gone (e.g. after the process was restarted on a later screen). */
	public static void rebuildMainSm(Context ctx) {
		try {
			Context app = ctx.getApplicationContext() == null ? ctx : ctx.getApplicationContext();
			if (sm_droidweiqi == null)
				init_sm_droidweiqi(app);
			if (sm_iflytek == null)
				init_sm_iflytek(app);
			if (sm_sprite_bookface == null)
				init_sm_sprite_bookface(app);
			if (sm_sprite_catalog == null)
				init_sm_sprite_catalog(app);
			if (sm_sprite_list == null)
				init_sm_sprite_list(app);
			if (sm_sprite_board == null)
				init_sm_sprite_board(app);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/** where: bookface, catalog, list or board (as SpriteConfig's extra). */
	public static void putSpriteBoolean(String where, String key, boolean on) {
		try {
			if (where.equals("bookface")) {
				sm_sprite_bookface.putBoolean(key, on);
			} else if (where.equals("catalog")) {
				sm_sprite_catalog.putBoolean(key, on);
			} else if (where.equals("list")) {
				sm_sprite_list.putBoolean(key, on);
			} else if (where.equals("board")) {
				sm_sprite_board.putBoolean(key, on);
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	public static void rebuildPhoneSate(Context ctx) {
		_PhoneState.rebuildPhoneSate(ctx);
	}

	/** key_light equal to LIGHT keeps the screen on while the activity is shown. */
	public static void setBrightnessByPref(Activity activity) {
		try {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
			int light = Integer.valueOf(sp.getString("key_light", "0"));
			if (LIGHT == light) {
				activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			} else {
				activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/** The stored key_style (STYLE_WOOD when none); an index outside the style table gives 0. */
	public static int checkStyle(Context ctx) {
		int style = STYLE_WOOD;
		try {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
			style = Integer.parseInt(sp.getString("key_style",
					String.valueOf(STYLE_WOOD)));
			style = MiscUtils.checkIndex(style, _Goods.DEF_TRIAL_COUNT);
		} catch (Exception e) {
			style = 0;
		} catch (Error e) {
			style = 0;
		}
		return style;
	}

	// ////////////// style ///////////////////
	public static final int STYLE_WOOD = 1;
	public static final int STONE_WOOD = 0;

	public static final int[] RES_STYLE = { R.drawable.board2, R.drawable.board,
			R.drawable.ice, R.drawable.rock, R.drawable.crystal, R.drawable.ink,
			R.drawable.uni, R.drawable.board, R.drawable.night, R.drawable.oak,
			R.drawable.bamboo, R.drawable.paper, R.drawable.classic,
			R.drawable.bridge, R.drawable.woodjpn1, R.drawable.woodjpn2,
			R.drawable.rock_with_lines, R.drawable.board_china,
			R.drawable.board_marble };

	/** Backgrounds of the list, catalog and online-play pages: the style's own board. */
	public static final int[] RES_GOLIST = RES_STYLE;
	public static final int[] RES_CATALOG = RES_STYLE;
	public static final int[] RES_DUIYI_PAGE = RES_STYLE;

	public static final int[] RES_STR_STYLE = { R.string.style_default,
			R.string.style_wood, R.string.style_ice, R.string.style_rock,
			R.string.style_crystal, R.string.style_ink, R.string.style_uni,
			R.string.style_solo, R.string.style_night, R.string.style_old,
			R.string.style_bamboo, R.string.style_papercut,
			R.string.style_classic, R.string.style_bridge,
			R.string.style_woodjpn1, R.string.style_woodjpn2,
			R.string.style_rock_lines, R.string.style_china,
			R.string.style_marble };

	public static final int[] RES_STR_STONE = { R.string.stone_default,
			R.string.stone_yunzi, R.string.stone_crystal, R.string.stone_rock,
			R.string.stone_uni, R.string.stone_ink, R.string.stone_night,
			R.string.stone_papercut, R.string.stone_china,
			R.string.stone_china2, R.string.stone_marble };

	/** Coins for a style; 0 for the styles owned from the start (DEF_TRIAL_COUNT -1). */
	public static final int[] PRICE_STYLE = { 0, 0, 100, 100, 100, 100, 100,
			100, 0, 0, 200, 100, 200, 200, 200, 200, 100, 200, 200 };

	// list text, bookmark row colour and its alpha, and online-play text, per style
	public static final String[] GOLIST_TEXT = { "#000000", "#000000",
			"#0D3B66", "#FFFFFF", "#FFFFFF", "#000000", "#FFFFFF", "#000000",
			"#CCCCCC", "#000000", "#000000", "#5A0000", "#000000", "#000000",
			"#000000", "#000000", "#FFFFFF", "#000000", "#000000" };

	public static final String[] GOLIST_BOOKMARK = { "#FFD700", "#FFD700",
			"#1E90FF", "#FFA500", "#FFFF00", "#808080", "#00BFFF", "#FFD700",
			"#444444", "#FFD700", "#228B22", "#FF0000", "#FFD700", "#87CEEB",
			"#FFD700", "#FFD700", "#FFA500", "#1E90FF", "#808080" };

	public static final int[] GOLIST_BOOKMARK_ALPHA = { 128, 128, 96, 128,
			128, 96, 128, 128, 160, 128, 96, 96, 128, 96, 128, 128, 128, 96,
			96 };

	public static final String[] DUIYI_TEXT = { "#8B0000", "#8B0000",
			"#00008B", "#FFD700", "#FFFF00", "#8B0000", "#FFD700", "#8B0000",
			"#FFFFFF", "#8B0000", "#8B0000", "#8B0000", "#8B0000", "#00008B",
			"#8B0000", "#8B0000", "#FFD700", "#00008B", "#8B0000" };

	public static final String TEXT_COLOR = "#000000";
	public static final String BACKGROUND_COLOR = "#FFFFFF";

	public static final int icon = R.drawable.icon;

	// ////////////// preference defaults ///////////////////
	/** key_volkey_func: 5 makes volume-up act as Back. */
	public static final int VOLKEY_FUNC = 0;
	public static final int READ_MODE = 0;
	/** key_reload_by_wifi, in seconds; 0 or less is off. */
	public static final int RELOAD_GAMELIST = 60;
	public static final int SHAKE_BTN = 0;
	/** key_light value that keeps the screen on. */
	public static final int LIGHT = 1;
	/** MiB of free memory below which the home screen warns. */
	public static final long MEM_WARN = 20;

	public static boolean DEGRADE = false;
	public static String ERROR_AI = "";

	// ////////////// request keys (server secrets, not in this tree) ///////////////////
	public static final String KEY = "KEY_PLACEHOLDER";
	public static final String KEY_TASK = "KEY_TASK_PLACEHOLDER";
	public static final String KEY_NOTICE = "KEY_NOTICE_PLACEHOLDER";
	public static final String KEY_FAVALBUMS = "KEY_FAVALBUMS_PLACEHOLDER";
	public static final String KEY_GIBO = "KEY_GIBO_PLACEHOLDER";

	// ////////////// live sources (OnlineGameListA.urlLive, UpdateInfo url_live) ///////////////////
	public static final String LIVE_TOM = "1";
	public static final String LIVE_SINA = "2";
	public static final String LIVE_EWEIQI = "3";

	// ////////////// sites: the app's own backend until the online config names others ///////////////////
	public static final String SITE_KIFU = PublicData.homeSAE();
	public static final String SITE_NOTICES = PublicData.homeSAE();
	public static final String SITE_VIDEO = PublicData.homeSAE();
	public static final String SITE_PLAN = PublicData.homeSAE();
	public static final String SITE_VIP = PublicData.homeSAE();
	public static final String SITE_CUP = PublicData.homeSAE();
	public static final String SITE_MATCH = PublicData.homeSAE();
	public static final String SITE_OTHERS = PublicData.homeSAE();

	// ////////////// pages ///////////////////
	public static final String URL_YIKE_BANNER = PublicData.homeSAE() + "/yike/banner.jpg";
	public static final String URL_YIKE_BANNER_TXT = PublicData.homeSAE() + "/yike/banner.txt";
	public static final String URL_DEV = PublicData.homeSAE() + "/dev/";
	public static final String URL_ALPHAGO_TOOLS = PublicData.homeSAE() + "/alphago/";
	public static String URL_REVISE = "";
	public static final String URL_WEIBO = "http://weibo.example/";
	public static final String URL_CSMET = "http://csmet.example/";
	public static final String URL_TIEBA = "http://tieba.baidu.com/f?kw=%E5%9B%B4%E6%A3%8B";
	public static final String URL_SINA = "http://sports.sina.com.cn/go/";
	public static final String URL_TIANRANG = "http://www.tianrang.example/";
	public static final String URL_TIANRANG_COM = "http://www.tianrang.example/";
	public static final String URL_IQIDAO_COM = "http://www.iqidao.com/";
	public static final String URL_IQIDAO_VIDEO = "http://www.iqidao.com/video/";
	public static final String URL_WEIQIBAR_COM = "http://www.weiqibar.com/";
	public static final String URL_WEIQITV_COM = "http://weiqitv.com/";
	public static final String URL_YIKE_COM = "http://www.yikeweiqi.com/";
	public static final String URL_YIKE_LIVE = "http://www.yikeweiqi.com/live/";
	public static final String SINA_SLOGAN = "新浪围棋";

	// ////////////// shares (defaults of the online share_* switches) ///////////////////
	public static final int SHARE_QQ = 1;
	public static final int SHARE_QQZONE = 1;
	public static final int SHARE_WEIXIN = 1;
	public static final int SHARE_WEIBO = 1;

	// ////////////// free-use limits per day, before the online config overrides them ///////////////////
	public static final int EL_BRANCH_VIEW_COUNT = 20;
	public static final int EL_SWITCH_QUIZ_COUNT = 10;
	public static final int EL_JUDGE_COUNT = 10;
	public static final int EL_GAME_COUNT = 20;
	public static final int EL_QUIZ_COUNT = 20;
	public static final int EL_STUDY_COUNT = 20;
	public static final int EL_VOICE_COUNT = 10;
	public static final int EL_SHARE_TO_3RD_APP = 5;
	/** days since install, and since last use */
	public static final int EL_SPAN_INST = 7;
	public static final int EL_SPAN_LAST = 3;
	/** active days per day since install */
	public static final float EL_FREQ_USE = 0.5f;
	public static final int EL_SPOT_INTERRUPT = 3;
	/** a stored version with a lower major number marks an old user */
	public static final int EL_VER_BIG = 1;
	public static final String EL_IS_OLDUSER = "is_olduser";

	// ////////////// owned boards that turn an ad or a limit off ///////////////////
	public static final int AD_NOT_SPOT_BOARD_NUM = 1;
	public static final int AD_NOT_BANNER_BOARD_NUM = 2;
	public static final int AD_SHOW_BRANCH_BOARD_NUM = 1;
	public static final int AD_SWITCH_QUIZ_BOARD_NUM = 1;
	public static final int AD_SWITCH_JUDGE_BOARD_NUM = 1;
	public static final int AD_VOICE_BOARD_NUM = 1;
	public static final int AD_QUIZ_BOARD_NUM = 1;
}
