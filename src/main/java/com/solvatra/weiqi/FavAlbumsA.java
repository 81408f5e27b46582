/*
 * Shows a list of albums, read either from the local "footprint" preference store or, for VIP
 * users, from a remote favourites query. The intent extra "forFootPrints" chooses the source. Both
 * paths turn a response string into FavAlbums, rebuild titles from each album's name and create
 * date, and notify the adapter. The remote response is fetched on a worker thread and handled on
 * the main thread by hdlrloadFavAlbums. titles and favAlbums.al share indexes, so a tapped row
 * opens GoListActivity for the album at the same position.
 */
package com.solvatra.weiqi;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.go.util.HttpClient;
import com.go.util.HashUtils;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.FavAlbum;
import com.solvatra.util.FavAlbums;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.SpMan;
import com.solvatra.util.URLs;
import com.solvatra.util.UserStat;
import com.solvatra.util._BAE;
import com.solvatra.util._UI;

import java.util.ArrayList;

public class FavAlbumsA extends ListActivity {
	private ListView lv;
	ArrayList<String> titles;
	ListAdapter la;
	FavAlbums favAlbums;
	final Activity activity = this;
	/**
	 * This is read from the extra "forFootPrints", while the intent sent to GoListActivity uses
	 * the key "forFootPrint".
	 */
	private boolean forFootPrint;

	/**
	 * The style index picks the text colour, bookmark colour and alpha. titles starts empty and is
	 * shared with the adapter, so later clear/add calls followed by notifyDataSetChanged refresh
	 * the list. Any failure is swallowed and leaves la null.
	 */
	private void initList() {
		try {
			int mStyle = Settings.checkStyle(this);
			titles = new ArrayList<String>();
			la = new ListAdapter(this, R.layout.fav_albums_item, titles,
					Settings.GOLIST_TEXT[mStyle],
					Settings.GOLIST_BOOKMARK[mStyle],
					Settings.GOLIST_BOOKMARK_ALPHA[mStyle]);
			lv = getListView();
			lv.setAdapter(la);
		} catch (Exception | Error t) {
		}
	}

	/**
	 * The two known failure texts from the server are shown as errors in tvHint. An empty body, or
	 * any exception while parsing, shows the network-error message instead.
	 */
	Handler hdlrloadFavAlbums = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				_UI.dismissProgDialog(activity);
				if (_UI.isResponse(msg) == false)
					return;
				Bundle data = msg.getData();
				String resp = data.getString("resp");
				if (resp.contains("读取收藏夹失败:")) {
					_UI.showError(activity, tvHint, resp);
				} else if (resp
						.contains("尚无收藏: 请进入某个专辑后再收藏。若您是VIP，请检查是否处于登录状态。")) {
					_UI.showError(activity, tvHint, resp);
				} else if (!resp.equals("")) {
					favAlbums = new FavAlbums(resp);
					tvHint.setText(R.string.fav_strHdl);
					titles.clear();
					for (int i = 0, size = favAlbums.al.size(); i < size; i++) {
						FavAlbum old = favAlbums.al.get(i);
						// For an album named X created at D, the row text is <font
						// color="#AE0000">X</font><br> D.
						titles.add("<font color=\"#AE0000\">" + old.name
								+ "</font><br> " + old.createdate);
					}
					la.notifyDataSetChanged();
				} else {
					_UI.showError(activity, tvHint,
							"网络异常，请重试。");
				}
			} catch (Exception | Error t) {
				_UI.showError(activity, tvHint,
						"网络异常，请重试。");
			}
		}
	};

	String urlFavAlbums;

	/**
	 * The {uid} and {md5} placeholders in the query are replaced. md5 is the hex MD5 of the uid
	 * followed by KEY_FAVALBUMS. This must run before loadFavAlbums, and onRestart treats a
	 * non-null urlFavAlbums as a sign that it has run.
	 */
	private void setUrlFavAlbums() {
		urlFavAlbums = URLs.urlFavAlbums() + URLs.qryFavAlbums;
		String uid = _BAE.PAY_VIP_UID;
		urlFavAlbums = urlFavAlbums.replace("{uid}", uid);
		String key = Settings.KEY_FAVALBUMS;
		String ukey = HashUtils.md5Hex(uid + key);
		urlFavAlbums = urlFavAlbums.replace("{md5}", ukey);
	}

	private void loadFavAlbums() {
		_UI.showProgDialog(activity, "",
				getString(R.string.waiting_1));
		new Thread() {
			@Override
			public void run() {
				// Inside the anonymous Thread, hashCode() belongs to the worker Thread object, so
				// each load gets its own request tag.
				Bundle data = _UI.setRequest(null, hashCode()
						+ "loadFavAlbums");
				HttpClient hc = new HttpClient();
				String resp = hc.get(urlFavAlbums, "UTF-8");
				// CR and LF are stripped so the marker checks in hdlrloadFavAlbums compare one
				// continuous string.
				resp = resp.replace("\n", "");
				resp = resp.replace("\r", "");
				Message msgResp = new Message();
				msgResp.setData(data);
				data.putString("resp", resp);
				hdlrloadFavAlbums.sendMessage(msgResp);
			}
		}.start();
	}

	private TextView tvClear;
	TextView tvHint;

	/**
	 * Reads the stored footprint string, parses and sorts it by create date, then rebuilds titles
	 * in that order. An empty store gives an empty list, and exceptions are dropped.
	 */
	final void loadFootPrints() {
		try {
			String fname = "footprint";
			SpMan sp = new SpMan(this, fname + ".pref");
			String nameSp = "footprint";
			String resp = sp.getString(nameSp, "");
			favAlbums = new FavAlbums(resp);
			favAlbums.sortByCreateDate(false);
			tvHint.setText(R.string.fav_strHdl2);
			titles.clear();
			for (int i = 0, size = favAlbums.al.size(); i < size; i++) {
				FavAlbum old = favAlbums.al.get(i);
				titles.add("<font color=\"#AE0000\">" + old.name
						+ "</font><br> " + old.createdate);
			}
			la.notifyDataSetChanged();
		} catch (Exception | Error t) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav_albums);
		forFootPrint = getIntent().getBooleanExtra("forFootPrints", false);
		tvHint = (TextView) findViewById(R.id.tvHint);
		tvClear = (TextView) findViewById(R.id.tvClear);
		// The clear control appears only in footprint mode. It wipes the preference file and
		// reloads, which leaves an empty list.
		tvClear.setVisibility(forFootPrint ? View.VISIBLE : View.GONE);
		tvClear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					String fname = "footprint";
					SpMan sp = new SpMan(activity, fname + ".pref");
					sp.clear();
					loadFootPrints();
				} catch (Exception | Error e) {
				}
			}
		});
		initList();
		if (forFootPrint) {
			loadFootPrints();
		} else {
			// For non-VIP users only the warning is shown and urlFavAlbums stays null, so
			// onRestart does not try a remote load.
			if (!UserStat.isVip(this)) {
				_UI.showError(activity, tvHint,
						R.string.favAlbum_warn);
			} else {
				setUrlFavAlbums();
				loadFavAlbums();
			}
		}
	}

	@SuppressWarnings("deprecation")
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			return true;
		} else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			String temp = prefs.getString("key_volkey_func",
					Settings.VOLKEY_FUNC + "");
			// Integer.valueOf throws NumberFormatException if the stored preference is not
			// numeric.
			int temp_int = Integer.valueOf(temp);
			// 音量键设为返回功能时
			if (5 == temp_int) {
				finish();
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		if (null != la) {
			la.notifyDataSetChanged();
			la.setSelectItem(position);
		}
		FavAlbum old = favAlbums.al.get(position);
		// catalog must contain '/', or indexOf returns -1 and substring throws. For example,
		// catalog "life/abc" gives target "life" and parent "weiqi/life/abc/".
		String parent = "weiqi/" + old.catalog + "/";
		String target = old.catalog.substring(0, old.catalog.indexOf('/'));
		Intent intent = new Intent();
		intent.putExtra("target", parent);
		intent.putExtra("type", target);
		intent.putExtra("from", forFootPrint ? getString(R.string.fav_strHdl2)
				: getString(R.string.my_bookmark_1));
		intent.putExtra("albumData", old.toString());
		intent.putExtra("forFootPrint", forFootPrint);
		intent.setClass(activity, GoListActivity.class);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
		super.onListItemClick(l, v, position, id);
	}

	@Override
	protected void onPause() {
		BaiduStatWrap.onPause(this);
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Returning to this screen reloads the same source that onCreate chose.
		if (forFootPrint) {
			loadFootPrints();
		} else if (urlFavAlbums != null) {
			loadFavAlbums();
		}
	}

	@Override
	protected void onResume() {
		BaiduStatWrap.onResume(this);
		super.onResume();
	}
}
