/*
 * Shows a grid of partner sites fetched from a remote list and sends each tap to a browser or to
 * an intro screen. onCreate wires the grid's click listener and calls getSites, which shows a
 * progress dialog, fetches rows into alal on a worker thread, then posts a message to handler. On
 * the main thread, handler closes the dialog. If the response passes _UI.isResponse and
 * PrintRClient.lastMessage is empty, it fills domains and texts from each row, maps domains to
 * drawables in setImages and builds the adapter in setGridView; otherwise it shows lastMessage as
 * a toast. The images array is also the key the click listener switches on.
 */
package com.solvatra.coop;

import com.solvatra.weiqi.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.URLs;
import com.solvatra.util.WebGet;
import com.solvatra.util._UI;
import com.solvatra.weiqi.Settings;
import com.solvatra.weiqi.duiyi.IntroActivity;
import com.go.util.PrintRClient;

import java.util.ArrayList;
import java.util.HashMap;

public class AllA extends Activity {
	GridView gridview;
	ArrayList<HashMap<String, Object>> alImageItem;

	/**
	 * Rows from the fetched list: handler reads column 1 as the site domain and column 2 as the
	 * grid label, so each row needs at least three entries.
	 */
	ArrayList<ArrayList<String>> alal;
	String[] texts = null;
	/**
	 * Drawable ids that line up with texts and domains by index. An entry stays 0 when its domain
	 * matches no known site, and a tap on it does nothing.
	 */
	int[] images = null;
	String[] domains = null;

	/**
	 * Created with no looper argument while the activity is being built, so messages run on the
	 * main thread, where views may be touched.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				_UI.dismissProgDialog(AllA.this);
				if (_UI.isResponse(msg)) {
					if (PrintRClient.lastMessage.equals("")) {
						// The three arrays are sized from alal so their indices line up: row i
						// gives domains[i], texts[i] and, after setImages, images[i].
						images = new int[alal.size()];
						texts = new String[alal.size()];
						domains = new String[alal.size()];
						for (int i = 0; i < alal.size(); i++) {
							domains[i] = alal.get(i).get(1);
							texts[i] = alal.get(i).get(2);
						}
						setImages();
						setGridView();
					} else {
						Toast.makeText(AllA.this, PrintRClient.lastMessage,
								Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception | Error e) {

			}
		}
	};

	private void getSites() {
		_UI.showProgDialog(this, "", "Loading...");
		new Thread() {
			public void run() {
				String url = URLs.urlCoop();
				// The request bundle travels in the message so handler can pass it to
				// _UI.isResponse.
				Bundle bundle = _UI.setRequest(null, url);
				// alal is assigned before the message is sent, so the rows are in place when
				// handler runs.
				alal = PrintRClient.fetchPrintR(url, "UTF-8");
				Message message = new Message();
				message.setData(bundle);
				handler.sendMessage(message);
			}
		}.start();
	}

	final void setGridView() {
		try {
			alImageItem = new ArrayList<HashMap<String, Object>>();
			for (int i = 0; i < images.length; i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("itemImage", images[i]);
				map.put("itemText", texts[i]);
				alImageItem.add(map);
			}

			// Keys and view ids pair by position: itemImage fills R.id.itemImage and itemText
			// fills R.id.itemText.
			SimpleAdapter adapter = new SimpleAdapter(this, alImageItem,
					R.layout.social_home_item,
					new String[] { "itemImage", "itemText" }, new int[] {
							R.id.itemImage, R.id.itemText });
			gridview.setAdapter(adapter);
		} catch (Exception | Error e) {

		}
	}

	/**
	 * Matches each domain exactly, with no case folding. For example, a row whose domain is
	 * weiqi.cn gets R.drawable.weiqi_cn.
	 */
	final void setImages() {
		try {
			for (int i = 0; i < this.alal.size(); i++) {
				if (domains[i].equals("weiqitv.com")) {
					images[i] = R.drawable.weiqitv;
				} else if (domains[i].equals("weiqi.cn")) {
					images[i] = R.drawable.weiqi_cn;
				} else if (domains[i].equals("topweiqi.com")) {
					images[i] = R.drawable.topweiqi_logo;
				} else if (domains[i].equals("weiqibar.com")) {
					images[i] = R.drawable.weiqibar_com;
				} else if (domains[i].equals("5176weiqi.com")) {
					images[i] = R.drawable.weiqi5176;
				} else if (domains[i].equals("jqno1.com")) {
					images[i] = R.drawable.coop_logo_jqno1_com;
				} else if (domains[i].equals("iqidao.com")) {
					images[i] = R.drawable.coop_logo_iqidao_com;
				} else if (domains[i].equals("yike.com")) {
					images[i] = R.drawable.coop_logo_yike_com;
				} else if (domains[i].equals("tianrang.com")) {
					images[i] = R.drawable.coop_logo_tianrang_com;
				}
			}
		} catch (Exception | Error e) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coop_home);
		gridview = (GridView) findViewById(R.id.gridview);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				Intent intent = new Intent();
				// Dispatch keys on the drawable id. The first three sites open in a browser and
				// return. The next four set an intro activity and break to startActivity. An id of
				// 0 hits default and returns.
				switch (images[position]) {
				case R.drawable.coop_logo_yike_com:
					WebGet.openWithBrowsers(AllA.this, Settings.URL_YIKE_COM);
					return;
				case R.drawable.coop_logo_iqidao_com:
					WebGet.openWithBrowsers(AllA.this, Settings.URL_IQIDAO_COM);
					return;
				case R.drawable.coop_logo_tianrang_com:
					WebGet.openWithBrowsers(AllA.this, Settings.URL_TIANRANG_COM);
					return;
				case R.drawable.weiqibar_com:
					intent.setClass(AllA.this, WeiqibarIntroA.class);
					break;
				case R.drawable.weiqi_cn:
					intent.setClass(AllA.this, IntroActivity.class);
					break;
				case R.drawable.weiqitv:
					intent.setClass(AllA.this, WeiqitvIntroA.class);
					break;
				case R.drawable.topweiqi_logo:
					intent.setClass(AllA.this, TopweiqiIntroA.class);
					break;
				case R.drawable.coop_logo_jqno1_com:
					intent.setClass(AllA.this, JieqihudongIntroA.class);
					break;
				default:
					return;
				}
				startActivity(intent);
			}
		});
		// Until the fetch completes the grid has no adapter, so no item can be tapped while images
		// is still null.
		getSites();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			this.finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			// Volume up closes the screen only when the key_volkey_func preference equals 5 once
			// parsed as an integer, with Settings.VOLKEY_FUNC as the default. Other values get the
			// default key handling.
			if (5 == Integer.valueOf(PreferenceManager
					.getDefaultSharedPreferences(this).getString(
							"key_volkey_func",
							Settings.VOLKEY_FUNC + ""))) {
				this.finish();
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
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
		// Pause and resume are passed to BaiduStatWrap after the super calls.
		BaiduStatWrap.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BaiduStatWrap.onResume(this);
	}
}
