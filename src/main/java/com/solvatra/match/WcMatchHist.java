/*
 * Shows the history table for the one match named by the "match" extra, plus a link to its kifu
 * list. onCreate wires tvKifu and tvBack to WcMatchHistClickEvent, appends the encoded match name
 * to the history URL and calls loadData. A worker thread fills rows from that URL. Then hdlrData,
 * on the main thread, dismisses the progress dialog and either toasts PrintRClient.lastMessage or
 * builds the table. Clicking the first two cells of a row opens that row's web page, and tvKifu
 * opens ListA with the same match string.
 */
package com.solvatra.match;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.URLs;
import com.solvatra.util._UI;
import com.solvatra.weiqi.GoListActivity;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;
import com.solvatra.weiqi.kifu.ListA;
import com.go.board.FileTypes;
import com.go.util.PrintRClient;

import java.net.URLEncoder;
import java.util.ArrayList;

public class WcMatchHist extends Activity {
	TableLayout			table;
	ArrayList<ArrayList<String>>	rows;
	WcMatchHistClickEvent clickListener;
	String 		path;
	String 		match;
	String 		urlMatchHist;
	TextView 	tvKifu;
	TextView 	tvBack;
	TextView 	tvTitle;
	
	/**
	 * Called only from the worker thread started in loadData. A throwable is discarded, and rows
	 * keeps its earlier value.
	 */
	final void _loadData() {
		try {
			rows = PrintRClient.fetchPrintR(urlMatchHist, "UTF-8");
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
	
	/**
	 * The handler is built on the main thread during construction, so the table changes made in
	 * setTableData happen on the UI thread.
	 */
	Handler hdlrData = new Handler() {
		public void handleMessage (Message msg) {
			try {
				_UI.dismissProgDialog(WcMatchHist.this);
				if (true == _UI.isResponse(msg)) {
					if (false == PrintRClient.lastMessage.equals("")) {
						Toast.makeText(WcMatchHist.this, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
					} else {
						setTableData();
					}
				}
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	};
	private void enterGoList(int pos) {
		Intent intent	= new Intent();
		intent.putExtra("target", "weiqi/game/match/com.solvatra.weiqi_" + this.path + "/");
		intent.putExtra("type", "game");
		intent.putExtra("isleaf", FileTypes.sgf);
		intent.putExtra("from", getString(R.string.from_wiki));
		BaiduStatWrap.onEvent(this, "cata_match", "enter");

		intent.setClass(this, GoListActivity.class);
		startActivity(intent);
	}
	/**
	 * ListA receives only the match string read from the intent in onCreate.
	 */
	final void enterKifuBase(int pos) {
		Intent intent =new Intent();
		intent.putExtra("match", match);
		intent.setClass(this,ListA.class);
		startActivity(intent);
	}
	
	/**
	 * The progress dialog goes up before the thread starts, and hdlrData takes it down once the
	 * fetch returns.
	 */
	private void loadData() {
		try {
			_UI.showProgDialog(this, getString(R.string.myline_wait),getString(R.string.my_processing));
			new Thread(){
				public void run() {
					// hashCode() is the worker Thread's, because the call is inside run.
					Bundle b = _UI.setRequest(null, hashCode() + "@WcMatchHist");
					_loadData();
					Message msg = new Message();
					msg.setData(b);
					hdlrData.sendMessage(msg);
				}
			}.start();
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
	
	/**
	 * Each row must hold at least seven strings: columns 0 to 5 are shown and column 6 is the URL
	 * read on click. The first two cells both get id i, so either one opens the same page. If a
	 * row is short, the exception ends the loop and the earlier rows stay.
	 */
	final void setTableData() {
		try {
			for (int i = 0; i < rows.size(); i ++) {
				TableRow tr = new TableRow(this);
				tr.setGravity(Gravity.CENTER);
				tr.setPadding(3,10,3,10);
				
				ArrayList<String> row = rows.get(i);
			
				TextView tv = new TextView(this);
				tv.setId(i);
				tv.setOnClickListener(clickListener);
				tv.setText(row.get(0));
				tv.setTextSize(16);
				tv.setTextColor(Color.rgb(0, 0, 1));
				tv.setGravity(Gravity.CENTER);
				tr.addView(tv);

				tv = new TextView(this);
				tv.setId(i);
				tv.setOnClickListener(clickListener);
				tv.setText(row.get(1));
				tv.setTextSize(16);
				tv.setTextColor(Color.rgb(174, 0, 0));
				tv.setGravity(Gravity.CENTER);
				tr.addView(tv);

				tv = new TextView(this);
				tv.setText(row.get(2));
				tv.setTextSize(16);
				tv.setTextColor(Color.rgb(0, 0, 1));
				tv.setGravity(Gravity.CENTER);
				tr.addView(tv);

				tv = new TextView(this);
				tv.setText(row.get(3));
				tv.setTextSize(16);
				tv.setTextColor(Color.rgb(0, 0, 1));
				tv.setGravity(Gravity.CENTER);
				tr.addView(tv);

				tv = new TextView(this);
				tv.setText(row.get(4));
				tv.setTextSize(16);
				tv.setTextColor(Color.rgb(0, 0, 0));
				tv.setGravity(Gravity.CENTER);
				tr.addView(tv);

				tv = new TextView(this);	
				tv.setText(row.get(5));
				tv.setTextSize(16);
				tv.setTextColor(Color.rgb(0, 0, 1));
				tv.setGravity(Gravity.CENTER);
				tr.addView(tv);
				
				table.addView(tr,
						new TableLayout.LayoutParams(
								TableLayout.LayoutParams.FILL_PARENT, 
								TableLayout.LayoutParams.WRAP_CONTENT
								)
				);
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
		
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wc_match_hist);		
		clickListener =new WcMatchHistClickEvent(this);
		tvTitle = (TextView)findViewById(R.id.title);
		tvKifu = (TextView)findViewById(R.id.tvKifu);
		tvKifu.setOnClickListener(clickListener);		
		tvBack =(TextView)findViewById(R.id.back);
		tvBack.setOnClickListener(clickListener);
		table	= (TableLayout)findViewById(R.id.table);
		table.setStretchAllColumns(true);
		
		// Missing extras become empty strings, so the URL and title built below never contain
		// "null".
		Intent intent = getIntent();
		match = intent.getStringExtra("match");
		if (null == match) {
			match = "";
		}
		path = intent.getStringExtra("path");
		if (null == this.path) {
			this.path = "";
		}
		urlMatchHist = URLs.urlWorldCupMatchHist(); 
		// URLEncoder turns a space into '+', so match "A B" yields "?match=A+B". If encoding
		// throws, the URL is left with no query.
		try {
			this.urlMatchHist += "?match=" + URLEncoder.encode(this.match, "UTF-8");
		} catch (Exception e) {
		} catch (Error e) {
		}		
		tvTitle.setText(this.match + getString(R.string.s_hist_kifu));
		loadData();
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = true;
		// Back always closes the screen with a fade. Volume-up closes it only when the stored
		// "key_volkey_func" preference parses to 5.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			overridePendingTransition (android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			int volKeyFunc = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(this)
					.getString("key_volkey_func", Settings.VOLKEY_FUNC + ""));
			if (5 == volKeyFunc) {
				finish();
				overridePendingTransition (android.R.anim.fade_in, android.R.anim.fade_out);
			} else {
				b = super.onKeyDown(keyCode, event); 
			}
		} else {
			b = super.onKeyDown(keyCode, event); 
		}

		return b; 
	}

	@Override
	protected void onPause() {
		super.onPause();
		BaiduStatWrap.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		BaiduStatWrap.onResume(this);
	}
}
