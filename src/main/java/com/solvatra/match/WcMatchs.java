/*
 * Lists world-cup matches in a table and leads to the history, news, winners and top-player
 * screens. onCreate wires the view with id back (held as tvWinners) and tvToppers to
 * WcMatchsClickEvent. loadData then fetches rows on a worker thread and posts to hdlrData, which
 * dismisses the progress dialog and either toasts PrintRClient.lastMessage or calls setTableData.
 * Cell ids carry the row index plus an offset, COL_HIST or COL_NEWS. The click listener strips the
 * offset to find the row for enterWcMatchHist, showNews or the browser link.
 */
package com.solvatra.match;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

import com.solvatra.social.Bulletin;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.URLs;
import com.solvatra.util.WebGet;
import com.solvatra.util._UI;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;
import com.go.util.PrintRClient;

import java.util.ArrayList;

public class WcMatchs extends Activity {
	TableLayout			table;
	ArrayList<ArrayList<String>>	rows;
	WcMatchsClickEvent clickListener;
	String 		urlMatchs;
	TextView tvWinners, tvToppers; 
	
	
	/**
	 * Runs on the worker thread only. A throwable is discarded, and rows keeps its earlier value.
	 */
	final void _loadData() {
		try {
			rows = PrintRClient.fetchPrintR(urlMatchs, "UTF-8");
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
	
	/**
	 * The handler is created on the main thread during construction, so setTableData runs on the
	 * UI thread.
	 */
	Handler hdlrData = new Handler() {
		public void handleMessage (Message msg) {
			try {
				_UI.dismissProgDialog(WcMatchs.this);
				if (true == _UI.isResponse(msg)) {
					if (false == PrintRClient.lastMessage.equals("")) {
						Toast.makeText(WcMatchs.this, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
					} else {
						setTableData();
					}
				}
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	};

	/**
	 * WcMatchHist receives column 1 as "match" and column 7 as "path", so each row needs at least
	 * eight strings for this link.
	 */
	final void enterWcMatchHist(int pos) {
		Intent intent = new Intent();
		intent.setClass(this, WcMatchHist.class);
		intent.putExtra("match", rows.get(pos).get(1));
		intent.putExtra("path", rows.get(pos).get(7));
		startActivity(intent);
	}
	final void enterWcToppers(int pos) {
		// Position 3 of R.array.nation_list opens an outside ratings page. Other positions go to
		// WcToppers as "nation", so reordering that array changes what each item does.
		if (3 == pos) {
			String url = "https://www.goratings.org/zh/";
			WebGet.openWithBrowsers(this, url);
		} else {
			Intent intent = new Intent();
			intent.setClass(this, WcToppers.class);
			intent.putExtra("nation", pos);
			startActivity(intent);
		}
	}
	final void enterWcWinners() {
		Intent intent = new Intent();
		intent.setClass(this, WcWinners.class);
		startActivity(intent);
	}
	
	/**
	 * The dialog is shown first, and hdlrData dismisses it when the worker's message arrives.
	 */
	private void loadData() {
		try {
			_UI.showProgDialog(this, 
					getString(R.string.myline_wait),
					getString(R.string.my_processing));
			new Thread(){
				public void run() {
					// hashCode() here is the worker Thread's, since it is called inside run.
					Bundle b = _UI.setRequest(null, hashCode() + "@WcMatchs");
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
	 * Each row gets six cells. Column 1 is the clickable title with id i, columns 2 and 3 are
	 * plain text, column 4 is grey, and the last two are a news cell and a history cell. Shown
	 * text ends at column 5; column 6 is read on click and column 7 by enterWcMatchHist.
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
				// A value of "0000" leaves this grey cell blank.
				if (!row.get(4).equals("0000")) {
					tv.setText(row.get(4));
				}
				tv.setTextSize(16);
				tv.setTextColor(Color.GRAY);
				tv.setGravity(Gravity.CENTER);
				tr.addView(tv);

				tv = new TextView(this);
				// With no news text the cell stays empty and gets no id offset and no listener, so
				// it cannot be clicked. A row 4 that has news gets id 20004.
				if (!row.get(5).equals("")) {
					tv.setText(R.string.s_news_link);
					tv.setId(i + COL_NEWS);
					tv.setOnClickListener(clickListener);
				}
				tv.setTextSize(16);
				tv.setTextColor(Color.rgb(174, 0, 0));
				tv.setGravity(Gravity.CENTER);
				tr.addView(tv);

				// Every row gets a history link, so row 4 gets id 10004.
				tv = new TextView(this);
				tv.setId(i + COL_HIST);
				tv.setOnClickListener(clickListener);
				tv.setText(R.string.s_his_link);
				tv.setTextSize(16);
				tv.setTextColor(Color.rgb(174, 0, 0));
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

	/**
	 * Publishes column 1 as the title and column 5 as the body through Bulletin.publish.
	 */
	final void showNews(int pos) {
		String teams = rows.get(pos).get(1);
		String desc = rows.get(pos).get(5);
		Bulletin.publish(this, teams, desc, null);
	}

	/**
	 * The dialog items come from R.array.nation_list, and the tapped index goes straight to
	 * enterWcToppers.
	 */
	final void showToppersNations() {
		try {
			new AlertDialog.Builder(this)
			.setItems(getResources().getStringArray(R.array.nation_list), 
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int pos) {
					enterWcToppers(pos);
				}
			})
			.show();
		} catch (Exception e) {
			
		} catch (Error e) {
			
		}
	}
	/**
	 * WcMatchsClickEvent reads these too. The id ranges stay apart only while
	 * there are fewer than 10000 rows.
	 */
	final int COL_HIST		= 10000;
	final int COL_NEWS		= 20000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wc_matchs);
		
		this.urlMatchs	= URLs.urlWorldCupMatches();
		clickListener 	= new WcMatchsClickEvent(this);

		tvWinners = (TextView)findViewById(R.id.back);
		tvWinners.setOnClickListener(clickListener);
		tvToppers = (TextView)findViewById(R.id.tvToppers);
		tvToppers.setOnClickListener(clickListener);

		table	= (TableLayout)findViewById(R.id.table);
		table.setStretchAllColumns(true);
		loadData();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = true;
		// Back closes the screen with a fade. Volume-up closes it only when the stored
		// "key_volkey_func" preference, which defaults to Settings.VOLKEY_FUNC, parses to 5.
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
