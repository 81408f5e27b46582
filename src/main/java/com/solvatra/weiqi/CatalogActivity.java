/*
 * A catalog menu screen that routes each tap to a study, quiz, game, exam, favourites, file or
 * new-board screen. onCreate binds the background layout and each button to its own ClickEvent,
 * which picks a branch by comparing the tapped view with the activity's fields. Most branches fill
 * an Intent with a target path, a type and a "from" label, and open GoListActivity at the end. The
 * others show a dialog or start a screen themselves. A "bdlTask" bundle from the launching intent
 * turns on task mode: it is passed on to the lists, shows a hint, turns off the random shake, and
 * closes this screen once a list opens. The lifecycle hooks start background requests, may show
 * one interstitial ad, and show or hide the sprite.
 */
package com.solvatra.weiqi;

import wallet.CoinWallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvatra.util.AdUtil;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.LastInputEditText;
import com.solvatra.util.Sprite;
import com.solvatra.util.Status;
import com.solvatra.util.UserStat;
import com.solvatra.util._BAE;
import com.solvatra.util._Misc;
import com.solvatra.util._UI;
import com.solvatra.weiqi.duiyi.IntroActivity;
import com.solvatra.weiqi.sqlite.SqliteItemsA;
import com.solvatra.weiqi.sqlite.SqliteWrap;

import speech.AdManager;

import java.util.ArrayList;

public class CatalogActivity extends Activity {

	/**
	 * Upper bound for the random index in randomShake, giving 0 to 6; index 1 has no case there,
	 * so drawing it shakes nothing.
	 */
	final private int num_button = 7;

	/**
	 * Field of the outer activity, so every ClickEvent instance shares it; a branch sets it false
	 * to skip opening GoListActivity, and the end of onClick sets it back to true so the next tap
	 * opens a list by default.
	 */
	boolean gotoGoList = true;

	/**
	 * Task bundle taken from the launching intent; null outside task mode.
	 */
	Bundle bdlTask;

	Button btnMyFav;

	Button btnABWE;

	LinearLayout ll;

	SharedPreferences prefs;

	String me = "CA";

	View vClicked;

	/**
	 * Each bound view gets its own instance, but they all read and write the outer activity's
	 * fields, including gotoGoList and bdlTask.
	 */
	class ClickEvent implements View.OnClickListener {
		CatalogActivity activity;
		String me;

		ClickEvent(final CatalogActivity activity) {
			this.activity = activity;
			me = "CE@CA";
		}

		@Override
		public void onClick(final View v) {
			Intent intent = new Intent();
			// A tap on the background layout only sets the flag, so it falls through to the reset
			// and opens nothing.
			if (v == activity.ll) {
				gotoGoList = false;
			} else if (v == activity.btnMyFav) {
				activity.showMyFavBids();
				gotoGoList = false;
			} else if (v == activity.btnABWE) {
				// Set before the dialog opens, because the dialog does not block: the check at the
				// end of onClick runs right away and must not open a list.
				gotoGoList = false;
				final LastInputEditText et = new LastInputEditText(
						CatalogActivity.this);
				// Prefills the field with the saved default board size, or 19 if none is saved.
				et.setText("" + activity.prefs.getInt("board_default_size", 19));
				et.setInputType(InputType.TYPE_CLASS_NUMBER);
				AlertDialog dlg = new AlertDialog.Builder(activity)
						.setTitle("输入棋盘大小(1~25)")
						.setView(et)
						.setPositiveButton(R.string.str_yes,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(final DialogInterface dialog,
											final int which) {
										// An empty, non-numeric or out-of-range entry falls back
										// to 19; for example "30" becomes 19 and "9" stays 9.
										String strV = et.getText().toString();
										if (strV.equals("")) {
											strV = "19";
										}
										int bs;
										try {
											bs = Integer.valueOf(strV);
										} catch (NumberFormatException e) {
											bs = 19;
										}
										if (bs > 0 && bs <= 25) {

										} else {
											bs = 19;
										}
										// The size is saved before the board opens, so the next
										// dialog shows it as its prefill.
										SharedPreferences.Editor edit = activity.prefs.edit();
										edit.putInt("board_default_size", bs);
										edit.commit();
										enterABWE(bs);
									}
								}).setNegativeButton(R.string.str_cancel, null).create();
				dlg.show();
			} else if (v == activity.btnMiscExam) {
				// Unlike the list branches below, the exam branch does not pass bdlTask.
				intent.putExtra("target", "weiqi/misc/exam/");
				intent.putExtra("type", "exam");
				intent.putExtra("from",
						getString(R.string.str_func_name_review_exam));
				BaiduStatWrap.onEvent(CatalogActivity.this, "cata_exam", "enter");
			} else if (v == activity.btnWeiqiCn) {
				intent.setClass(CatalogActivity.this, IntroActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
				return;
			} else if (v == activity.btnMiscFind) {
				showIndexList();
				return;
			} else if (v == activity.btnLocalSgf) {
				intent.setClass(CatalogActivity.this, FileExplorerActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
				return;
			} else if (v == activity.btnGameMatch) {
				intent.putExtra("target", "weiqi/game/match/");
				intent.putExtra("type", "game");
				intent.putExtra("from",
						getString(R.string.str_func_name_review_mactch));
				intent.putExtra("bdlTask", bdlTask);
				BaiduStatWrap.onEvent(CatalogActivity.this, "cata_match",
						"enter");
			} else if (v == activity.btnGameArt) {
				intent.putExtra("target", "weiqi/game/art/");
				intent.putExtra("type", "game");
				intent.putExtra("from",
						getString(R.string.str_func_name_review_art));
				intent.putExtra("bdlTask", bdlTask);
				BaiduStatWrap.onEvent(CatalogActivity.this, "cata_art", "enter");
			} else if (v == activity.btnQuizSurvive) {
				intent.putExtra("target", "weiqi/quiz/survive/");
				intent.putExtra("type", "quiz");
				intent.putExtra("from",
						getString(R.string.str_func_name_review_survive));
				intent.putExtra("bdlTask", bdlTask);
				BaiduStatWrap.onEvent(CatalogActivity.this, "cata_survive",
						"enter");
			} else if (v == activity.btnQuizMeans) {
				intent.putExtra("target", "weiqi/quiz/means/");
				intent.putExtra("type", "quiz");
				intent.putExtra("from",
						getString(R.string.str_func_name_review_means));
				intent.putExtra("bdlTask", bdlTask);
				BaiduStatWrap.onEvent(CatalogActivity.this, "cata_means",
						"enter");
			} else if (v == activity.btnQuizFinal) {
				intent.putExtra("target", "weiqi/quiz/final/");
				intent.putExtra("type", "quiz");
				intent.putExtra("from",
						getString(R.string.str_func_name_review_final));
				intent.putExtra("bdlTask", bdlTask);
				BaiduStatWrap.onEvent(CatalogActivity.this, "cata_final",
						"enter");
			} else if (v == activity.btnQuizJudge) {
				intent.putExtra("target", "weiqi/quiz/judge/");
				intent.putExtra("type", "quiz");
				intent.putExtra("from",
						getString(R.string.str_func_name_review_judge));
				intent.putExtra("bdlTask", bdlTask);
				BaiduStatWrap.onEvent(CatalogActivity.this, "cata_judge",
						"enter");
			} else if (v == activity.btnStudyRoutine) {
				intent.putExtra("target", "weiqi/study/routine/");
				intent.putExtra("type", "study");
				intent.putExtra("from",
						getString(R.string.str_func_name_review_search));
				intent.putExtra("bdlTask", bdlTask);
				BaiduStatWrap.onEvent(CatalogActivity.this,
						"cata_study_routine", "enter");
			} else if (v == activity.btnStudyFinal) {
				intent.putExtra("target", "weiqi/study/final/");
				intent.putExtra("type", "study");
				intent.putExtra("from",
						getString(R.string.str_func_name_review_tesuji));
				intent.putExtra("bdlTask", bdlTask);
				BaiduStatWrap.onEvent(CatalogActivity.this,
						"cata_study_final", "enter");
			} else if (v == activity.btnStudyLayout) {
				intent.putExtra("target", "weiqi/study/layout/");
				intent.putExtra("type", "study");
				intent.putExtra("from",
						getString(R.string.str_func_name_review_zhenzhao));
				intent.putExtra("bdlTask", bdlTask);
				BaiduStatWrap.onEvent(CatalogActivity.this,
						"cata_study_layout", "enter");
			} else {
				// A view with no branch leaves without touching the flag, which is already true.
				return;
			}
			// Branches that open no list set gotoGoList to false: the check resets it and opens
			// nothing. Branches that start another screen themselves return early.
			if (!gotoGoList) {
				gotoGoList = true;
			} else {
				intent.setClass(CatalogActivity.this, GoListActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
				// In task mode this screen closes once a list is open, so going back skips the
				// catalog.
				if (bdlTask != null) {
					finish();
				}
			}
		}
	}

	Button btnMiscExam;

	Button btnWeiqiCn;

	Button btnMiscFind;

	Button btnLocalSgf;

	Button btnGameMatch;

	Button btnGameArt;

	Button btnQuizSurvive;

	Button btnQuizMeans;

	Button btnQuizFinal;

	Button btnQuizJudge;

	Button btnStudyRoutine;

	Button btnStudyFinal;

	Button btnStudyLayout;

	private TextView tvTaskHint;

	/**
	 * Opens BoardActivity on a new local board of the chosen size; "auto_abwe" and "subtype" save
	 * are passed for that screen to read.
	 */
	final void enterABWE(int boardSize) {
		Intent intent = new Intent();
		intent.putExtra("type", "local");
		intent.putExtra("subtype", "save");
		intent.putExtra("auto_abwe", true);
		intent.putExtra("boardSize", boardSize);
		intent.setClass(this, BoardActivity.class);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	}

	/**
	 * Opens the favourites list for book id bid; showMyFavBids falls back to 1 when it has no
	 * other id.
	 */
	final void enterFav(int bid) {
		Intent intent = new Intent();
		intent.putExtra("bid", bid);
		intent.putExtra("type", "myfavquiz");
		intent.putExtra("from",
				getString(R.string.str_func_name_catalog_my_fav_name));
		intent.setClass(this, SqliteItemsA.class);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	}

	/**
	 * Opens the search target in GoListByManActivity instead of GoListActivity.
	 */
	final void enterIndex() {
		Intent intent = new Intent();
		intent.putExtra("target", "weiqi/misc/find/");
		intent.putExtra("type", "game");
		intent.putExtra("from",
				getString(R.string.str_func_name_review_catalog));
		intent.setClass(this, GoListByManActivity.class);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	}

	final void enterInnerSearch() {
		Intent intent = new Intent();
		intent.setClass(this, InnerGameListA.class);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	}
	
	/**
	 * Created while the activity is constructed, so it runs on the main thread; it tests the reply
	 * with _UI.isResponse before calling _BAE.isForbiddenGot, and swallows anything thrown.
	 */
	Handler hdlrGetForbbiden = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				if (_UI.isResponse(msg)) {
					_BAE.isForbiddenGot(CatalogActivity.this);
				}
			} catch (Exception err) {
			} catch (Error err) {
			}
		}
	};

	/**
	 * Builds a request bundle tagged with the worker thread's hash code and resets the forbidden
	 * state off the main thread, then posts the bundle to hdlrGetForbbiden. If setRequest throws,
	 * an empty Bundle is posted instead.
	 */
	private void getForbbiden() {
		new Thread() {
			@Override
			public void run() {
				Bundle targets = new Bundle();
				try {
					String tID = hashCode() + "";
					targets = _UI.setRequest(null, tID);
					_BAE.resetForbidden(CatalogActivity.this);
				} catch (Exception err) {
				} catch (Error err) {
				}
				Message msg = new Message();
				msg.setData(targets);
				hdlrGetForbbiden.sendMessage(msg);
			}
		}.start();
	}

	/**
	 * Shakes one randomly chosen button, but only when the "key_shake_btn" preference equals
	 * Settings.SHAKE_BTN and the shake animation is loaded; an empty preference counts as the
	 * default.
	 */
	private void randomShake() {
		try {
			String strShakeBtnPos = prefs.getString("key_shake_btn",
					String.valueOf(Settings.SHAKE_BTN));
			if (strShakeBtnPos.equals("")) {
				strShakeBtnPos = "" + Settings.SHAKE_BTN;
			}
			// A non-numeric preference throws here; the catch below absorbs it, so nothing shakes.
			int shakeBtnPos = Integer.parseInt(strShakeBtnPos);
			if (Settings.SHAKE_BTN == shakeBtnPos && _Misc.shake != null) {
				// Math.random() is in [0,1), so the index is 0 to 6; for example 0.5 × 7 = 3.5
				// truncates to 3, which shakes the find button.
				int which = (int) (Math.random() * (double) num_button);
				switch (which) {
				case 0:
					btnMyFav.startAnimation(_Misc.shake);
					break;
				case 2:
					btnMiscExam.startAnimation(_Misc.shake);
					break;
				case 3:
					btnMiscFind.startAnimation(_Misc.shake);
					break;
				case 4:
					btnLocalSgf.startAnimation(_Misc.shake);
					break;
				case 5:
					btnStudyRoutine.startAnimation(_Misc.shake);
					break;
				case 6:
					btnABWE.startAnimation(_Misc.shake);
					break;
				default:
					break;
				}
			}
		} catch (Exception err) {
		} catch (Error err) {
		}
	}

	/**
	 * Shows the entries of R.array.index_list; item 0 opens the index search and item 1 the inner
	 * game search, and any other item does nothing.
	 */
	final void showIndexList() {
		try {
			AlertDialog.Builder dlg = new AlertDialog.Builder(
					CatalogActivity.this);
			String[] items = getResources().getStringArray(
					R.array.index_list);
			dlg.setItems(items, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (0 == which) {
						enterIndex();
					} else if (1 == which) {
						enterInnerSearch();
					}
				}
			}).show();
		} catch (Exception err) {

		} catch (Error err) {

		}
	}

	/**
	 * Users who are not VIP always get book 1. VIP users get their stored books, each a
	 * comma-separated entry whose first field is the id and whose next two fields form the title.
	 * For example "3,Tesuji,12" gives id 3 and title "Tesuji(12)".
	 */
	final void showMyFavBids() {
		try {
			if (UserStat.isVip(this)) {
				final ArrayList<String> bids = SqliteWrap.getBooks(this);
				final ArrayList<String> bids_filtered = new ArrayList<String>();
				final ArrayList<String> titles = new ArrayList<String>();
				for (int i = 0; i < bids.size(); i++) {
					String bid_name = bids.get(i);
					// An entry with fewer than three fields throws here; the catch at the end
					// absorbs it and nothing opens.
					String[] name_mask = bid_name.split(",");
					bids_filtered.add(name_mask[0]);
					titles.add(name_mask[1] + "(" + name_mask[2] + ")");
				}
				// No books opens book 1, one book opens directly, and more than one shows a
				// picker. The picker's index works because titles and bids_filtered are filled in
				// the same order.
				if (0 == bids_filtered.size()) {
					enterFav(1);
				} else {
					String[] itemsArray = (String[]) titles
							.toArray(new String[0]);
					if (1 == bids_filtered.size()) {
						enterFav(Integer.valueOf(bids_filtered.get(0)));
					} else {
						AlertDialog dlg = new AlertDialog.Builder(this)
								.setItems(itemsArray,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													final DialogInterface dialog,
													final int which) {
												enterFav(Integer
														.valueOf(bids_filtered
																.get(which)));
											}
										}).show();
					}
				}
			} else {
				enterFav(1);
			}
		} catch (Exception err) {
		} catch (Error err) {
		}
	}

	/**
	 * Shows at most one mid-screen interstitial, gated by the stored "spotted_mid" flag. When ads
	 * are not allowed it returns without setting the flag, so a later attach tries again.
	 */
	private void spotMid() {
		try {
			if (!Settings.sm_droidweiqi.getBoolean("spotted_mid", false)) {
				if (!UserStat.canAdSpot(this,false)) {
					Log.w(AdUtil.tagSpotMid, UserStat.reason_no_ad);
					return;
				}else{
					String spot = Settings.sm_droidweiqi.getString(
							"spot_mid_what", "");
					// An empty "spot_mid_what" means the ad is turned off; the remaining branches
					// compare it with the AdUtil spot names.
					if (spot.equals("")) {
						Log.d("$AD spot", "spot closed by boss.");
					} else if (spot.equals(AdUtil.adSpotYoumi)) {
						Log.d("$AD spot", "wanna" + spot);
						CoinWallet.showSpot(this, false);
					} else if (spot.equals(AdUtil.adSpotIflytek)) {
						Log.d("$AD spot", "wanna" + spot);
						AdManager.showInterstitial(this);
					} else if (spot.equals(AdUtil.adSpotBaitong)) {
						Log.d("$AD spot", "wanna" + spot);
					} else {
						Log.d("$AD mistake spot", spot);
					}
					// The flag is set after every branch in this block, including the off and
					// unknown cases, so the decision is made only once.
					Settings.sm_droidweiqi.putBoolean("spotted_mid", true);
				}
			}else{
				Log.d(AdUtil.tagSpotMid, "spotted_mid");
			}
		} catch (Exception err) {
		} catch (Error err) {
		}
	}

	@Override
	public void onAttachedToWindow() {
		try {
			// The ad step runs only when "spot_dir" holds a non-empty value; the parent call runs
			// last in every case.
			String who = Settings.sm_droidweiqi.getString("spot_dir", "");
			if (!who.equals("")) {
				spotMid();
			} else {
				Log.d(AdUtil.tagSpotMid, "not spot because dir="+who);
			}
		} catch (Exception err) {
		} catch (Error err) {
		}
		super.onAttachedToWindow();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_catalog);

		ll = (LinearLayout) findViewById(R.id.catalog_ll);
		// The background layout also gets a listener, so taps on empty space pass through
		// ClickEvent and are absorbed there.
		ll.setOnClickListener(new ClickEvent(CatalogActivity.this));

		btnMyFav = (Button) findViewById(R.id.catalog_btn_my_quiz);
		btnABWE = (Button) findViewById(R.id.catalog_btn_abwe);
		btnMiscExam = (Button) findViewById(R.id.catalog_btn_misc_exam);
		btnWeiqiCn = (Button) findViewById(R.id.catalog_btn_weiqi_cn);
		btnMiscFind = (Button) findViewById(R.id.catalog_btn_misc_find);
		btnLocalSgf = (Button) findViewById(R.id.catalog_btn_local_sgf);
		btnGameMatch = (Button) findViewById(R.id.catalog_btn_game_match);
		btnGameArt = (Button) findViewById(R.id.catalog_btn_game_art);
		btnQuizSurvive = (Button) findViewById(R.id.catalog_btn_quiz_survive);
		btnQuizMeans = (Button) findViewById(R.id.catalog_btn_quiz_means);
		btnQuizFinal = (Button) findViewById(R.id.catalog_btn_quiz_final);
		btnQuizJudge = (Button) findViewById(R.id.catalog_btn_quiz_judge);
		btnStudyRoutine = (Button) findViewById(R.id.catalog_btn_study_routine);
		btnStudyFinal = (Button) findViewById(R.id.catalog_btn_study_tesuji);
		btnStudyLayout = (Button) findViewById(R.id.catalog_btn_study_layout);

		tvTaskHint = (TextView) findViewById(R.id.catalog_task_hint);

		btnMyFav.setOnClickListener(new ClickEvent(CatalogActivity.this));
		btnABWE.setOnClickListener(new ClickEvent(CatalogActivity.this));
		btnMiscExam.setOnClickListener(new ClickEvent(CatalogActivity.this));
		btnWeiqiCn.setOnClickListener(new ClickEvent(CatalogActivity.this));
		btnMiscFind.setOnClickListener(new ClickEvent(CatalogActivity.this));
		btnLocalSgf.setOnClickListener(new ClickEvent(CatalogActivity.this));
		btnGameMatch.setOnClickListener(new ClickEvent(CatalogActivity.this));
		btnGameArt.setOnClickListener(new ClickEvent(CatalogActivity.this));
		btnQuizSurvive.setOnClickListener(new ClickEvent(CatalogActivity.this));
		btnQuizMeans.setOnClickListener(new ClickEvent(CatalogActivity.this));
		btnQuizFinal.setOnClickListener(new ClickEvent(CatalogActivity.this));
		btnQuizJudge.setOnClickListener(new ClickEvent(CatalogActivity.this));
		btnStudyRoutine.setOnClickListener(new ClickEvent(CatalogActivity.this));
		btnStudyFinal.setOnClickListener(new ClickEvent(CatalogActivity.this));
		btnStudyLayout.setOnClickListener(new ClickEvent(CatalogActivity.this));

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Task mode starts only when the launching intent carries "bdlTask"; it then shows the
		// hint, animated if the shake animation is loaded.
		bdlTask = this.getIntent().getBundleExtra("bdlTask");
		if (bdlTask != null) {
			tvTaskHint.setVisibility(View.VISIBLE);
			if (_Misc.shake != null) {
				tvTaskHint.startAnimation(_Misc.shake);
			}
		}
		try {
			String[] param = { "catalog" };
			// Starts the online-parameter fetch for "catalog" and the background forbidden
			// request; a failure in either is swallowed so the menu still opens.
			new GetOnlineParamTask().execute(param);
			getForbbiden();
		} catch (Exception err) {
		} catch (Error err) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Back always closes the screen with a fade. Volume-up closes it only when the
		// "key_volkey_func" preference is 5, and every other key gets the default handling.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			ret = true;
		} else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			int volFunc = Integer.valueOf(prefs.getString("key_volkey_func",
					Settings.VOLKEY_FUNC + ""));
			if (volFunc == 5) {
				finish();
				overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
				ret = true;
			} else {
				ret = super.onKeyDown(keyCode, event);
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with Sprite.show in onResume, so the sprite is visible only while this screen is
		// in front.
		Sprite.hide(this);
		BaiduStatWrap.onPause(this);
	}

	@Override
	protected void onRestart() {
		// Clears the list unzip result and rebuilds the settings before the screen comes back from
		// the stopped state.
		Status.golist_unzipResult = 0;
		Settings.rebuildMainSm(this);
		Settings.rebuildPhoneSate(this);
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Sprite.show(this);
		BaiduStatWrap.onResume(this);
		// The style index picks the background resource from Settings.RES_CATALOG, so each style
		// needs an entry in that array.
		int style = Settings.checkStyle(this);
		int res = Settings.RES_CATALOG[style];
		ll.setBackgroundResource(res);
		Settings.setBrightnessByPref(this);
		// The random shake is skipped in task mode.
		if (null == bdlTask) {
			randomShake();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			// Loads the sprite's function list for this screen and uses its first entry as the
			// start; an empty list throws at funcList[0], and the catch absorbs it.
			String[] funcList = Sprite.getFuncList(this,
					R.array.sprite_catalog, R.array.sprite_catalog_sm,
					Settings.sm_sprite_catalog);
			Sprite.setParams("catalog", funcList, funcList[0]);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
}
