/*
 * Shows a table fetched from the world-cup losers URL and lets the user open each entry's web page
 * or its history screen. onCreate creates the click listener and finds the table, then loadData
 * shows a progress dialog and starts a worker thread that fills rows through _loadData and posts a
 * message to hdlrData. The handler runs on the main thread, dismisses the dialog, and either
 * toasts PrintRClient.lastMessage or builds one table row per entry in setTableData.
 * WcLosersClickEvent turns each clicked cell's id back into a row index using COL_C.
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
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;
import com.go.util.PrintRClient;

import java.util.ArrayList;

public class WcLosers extends Activity {
	TableLayout			table;
	ArrayList<ArrayList<String>>	rows;
	WcLosersClickEvent clickListener;
	String 		urlLosers;
	
	/**
	 * Runs on the worker thread. Any throwable is discarded, and rows keeps whatever value it held
	 * before.
	 */
	final void _loadData() {
		try {
			rows = PrintRClient.fetchPrintR(urlLosers, "UTF-8");
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
	
	/**
	 * The handler is created during field initialization on the main thread, so handleMessage runs
	 * there and may touch views. A non-empty PrintRClient.lastMessage is shown as a toast in place
	 * of the table.
	 */
	Handler hdlrData = new Handler() {
		public void handleMessage (Message msg) {
			try {
				_UI.dismissProgDialog(WcLosers.this);
				if (true == _UI.isResponse(msg)) {
					if (false == PrintRClient.lastMessage.equals("")) {
						Toast.makeText(WcLosers.this, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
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
	 * pos is a row index with COL_C already removed, and column 0 of that row goes to WcLoserHist
	 * as "loser".
	 */
	final void enterWcLoserHist(int pos) {
		Intent intent = new Intent();
		intent.setClass(this, WcLoserHist.class);
		intent.putExtra("loser", rows.get(pos).get(0));
		startActivity(intent);
	}
	private void enterWcMatchs() {
		Intent intent = new Intent();
		intent.setClass(this, WcMatchs.class);
		startActivity(intent);
		finish();
	}
	
	/**
	 * The dialog must be up before the thread starts, because hdlrData dismisses it when the
	 * worker's message arrives. The Bundle from _UI.setRequest travels on that message to
	 * _UI.isResponse.
	 */
	private void loadData() {
		try {
			_UI.showProgDialog(this, 
					getString(R.string.myline_wait),
					getString(R.string.my_processing));
			new Thread(){
				public void run() {
					// hashCode() here is the anonymous Thread's, since the call sits inside its
					// run method.
					Bundle b = _UI.setRequest(null, hashCode() + "@WcLosers");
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
	 * Each row needs at least five strings. Columns 0, 1, 2 and 4 are shown, while column 3 is
	 * read only on click. Column 0 gets id i and column 4 gets id i + COL_C, so row 2 gives ids 2
	 * and 10002. An exception on a short row ends the loop, and the rows added so far stay in the
	 * table.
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
				tv.setTextColor(Color.rgb(174, 0, 0));
				tv.setGravity(Gravity.CENTER);
				tr.addView(tv);

				tv = new TextView(this);
				tv.setText(row.get(1));
				tv.setTextSize(16);
				tv.setTextColor(Color.rgb(0, 0, 1));
				tv.setGravity(Gravity.CENTER);
				tr.addView(tv);

				tv = new TextView(this);
				tv.setText(row.get(2));
				tv.setTextSize(16);
				tv.setTextColor(Color.rgb(0, 0, 1));
				tv.setGravity(Gravity.CENTER);
				tr.addView(tv);

				tv = new TextView(this);
				tv.setId(i + COL_C);
				tv.setOnClickListener(clickListener);
				tv.setText(row.get(4));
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
	 * WcLosersClickEvent reads it to tell history cells from link cells.
	 */
	final int COL_C			= 10000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wc_losers);
		
		this.urlLosers	= URLs.urlWorldCupLosers();
		clickListener 	= new WcLosersClickEvent(this);
		
		table	= (TableLayout)findViewById(R.id.table);
		table.setStretchAllColumns(true);
		loadData();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = true;
		// Back closes the screen with a fade, and the event counts as handled.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			overridePendingTransition (android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			// The preference is stored as a string, so the default is Settings.VOLKEY_FUNC turned
			// into text and parsed back. Only the value 5 makes volume-up close the screen.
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
