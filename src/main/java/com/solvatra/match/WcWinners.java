/*
 * Shows a table of rows fetched from a server and routes taps on it to three places. loadData
 * fetches on a worker thread, and hdlrData, on the UI thread, either toasts
 * PrintRClient.lastMessage or builds rows with setTableData. One ClickEvent serves the tvLosers
 * label, the first cell of each row and the last cell of each row. Depending on what was tapped,
 * it opens WcLosers, opens the row's link in a browser, or opens WcWinnerHist for that row. It
 * tells the two cell kinds apart by the COL_C id offset.
 */
package com.solvatra.match;

import com.solvatra.weiqi.R;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.URLs;
import com.solvatra.util.WebGet;
import com.solvatra.util._UI;
import com.solvatra.weiqi.Settings;
import com.go.util.PrintRClient;

import java.util.ArrayList;

public class WcWinners extends Activity {

	/**
	 * Runs on the worker thread; a thrown failure is swallowed and al keeps its previous value.
	 */
	final void _loadData() {
		try {
			al = PrintRClient.fetchPrintR(urlWinners, "UTF-8");
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * Reached from a tap on the tvLosers label.
	 */
	final void enterWcLosers() {
		Intent i = new Intent();
		i.setClass(this, WcLosers.class);
		startActivity(i);
	}

	private void enterWcMatchs() {
		Intent i = new Intent();
		i.setClass(this, WcMatchs.class);
		startActivity(i);
	}

	/**
	 * Passes the row's first field as the "winner" extra, which WcWinnerHist reads to build its
	 * query and title; id must already be a plain row index, with COL_C removed by ClickEvent.
	 */
	final void enterWcWinnerHist(int id) {
		Intent i = new Intent();
		i.setClass(this, WcWinnerHist.class);
		i.putExtra("winner", al.get(id).get(0));
		startActivity(i);
	}

	private void loadData() {
		try {
			_UI.showProgDialog(this, getString(R.string.msg_wait_server),
					getString(R.string.msg_fetch_data));
			Thread th = new Thread() {
				@Override
				public void run() {
					// The tag joins the worker Thread's hashCode with the class name and goes with
					// the message for _UI.isResponse to check in the handler.
					Bundle bdl = _UI.setRequest(null, hashCode()
							+ "@WcWinners");
					_loadData();
					Message msg = new Message();
					msg.setData(bdl);
					hdlrData.sendMessage(msg);
				}
			};
			th.start();
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	final void setTableData() {
		try {
			int c = 0;
			// Each row needs at least five entries: 0 to 2 and 4 become cells, and 3 is skipped
			// here but read on a click. A short row throws, so earlier rows stay and the rest are
			// dropped.
			for (int i = 0; i < al.size(); i++) {
				TableRow tr = new TableRow(this);
				tr.setGravity(Gravity.CENTER);
				tr.setPadding(3, 10, 3, 10);
				ArrayList<String> all = al.get(i);
				{
					TextView textView = new TextView(this);
					// A plain row index marks this as a link cell for ClickEvent.
					textView.setId(i);
					textView.setOnClickListener(ce);
					textView.setText(all.get(c++));
					textView.setTextSize(16);
					textView.setTextColor(Color.rgb(174, 0, 0));
					textView.setGravity(Gravity.CENTER);
					tr.addView(textView);
				}
				{
					TextView textView = new TextView(this);
					textView.setText(all.get(c++));
					textView.setTextSize(16);
					textView.setTextColor(Color.rgb(0, 0, 1));
					textView.setGravity(Gravity.CENTER);
					tr.addView(textView);
				}
				{
					TextView textView = new TextView(this);
					textView.setText(all.get(c++));
					textView.setTextSize(16);
					textView.setTextColor(Color.rgb(0, 0, 1));
					textView.setGravity(Gravity.CENTER);
					tr.addView(textView);
				}
				// column 3 holds the link opened on click, it is not shown
				c++;
				{
					TextView textView = new TextView(this);
					// The 10000 offset lets the listener tell history cells from link cells. This
					// needs fewer than 10000 rows, and ClickEvent reads the same COL_C.
					textView.setId(i + COL_C);
					textView.setOnClickListener(ce);
					textView.setText(all.get(c++));
					textView.setTextSize(16);
					textView.setTextColor(Color.rgb(174, 0, 0));
					textView.setGravity(Gravity.CENTER);
					tr.addView(textView);
				}
				// Reset so the next row reads from index 0.
				c = 0;
				tl.addView(tr, new TableLayout.LayoutParams
						(ViewGroup.LayoutParams.FILL_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wc_winners);
		urlWinners = URLs.urlWorldCupWinners();
		// The listener is created before loadData starts the fetch, so ce is set by the time
		// setTableData gives it to each cell.
		ce = new ClickEvent(this);
		tvLosers = (TextView) findViewById(R.id.tvLosers);
		tvLosers.setOnClickListener(ce);
		tl = (TableLayout) findViewById(R.id.tbl);
		tl.setStretchAllColumns(true);
		loadData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(this);
			String s = sp.getString("key_volkey_func", Settings.VOLKEY_FUNC + "");
			int k = Integer.valueOf(s);
			if (5 == k) {
				finish();
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
			} else
				ret = super.onKeyDown(keyCode, event);
		} else
			ret = super.onKeyDown(keyCode, event);

		return ret;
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

	/**
	 * As a field initializer it is built during construction on the main thread, so messages from
	 * the worker are handled there and may touch views.
	 */
	Handler hdlrData = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				_UI.dismissProgDialog(WcWinners.this);
				if (_UI.isResponse(msg) == false) {
					return;
				}
				if (!PrintRClient.lastMessage.equals("")) {
					Toast.makeText(WcWinners.this, PrintRClient.lastMessage,
							Toast.LENGTH_LONG).show();
				} else
					setTableData();
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	};
	TextView tvLosers;
	TableLayout tl;
	String urlWinners;
	ArrayList<ArrayList<String>> al;
	/**
	 * Shared with ClickEvent, which as a nested class can read this private field through its
	 * activity reference.
	 */
	private final int COL_C = 10000;
	ClickEvent ce;

	/**
	 * Static nested listener that reaches the activity only through the explicit reference held
	 * below.
	 */
	static class ClickEvent implements View.OnClickListener
	{
		private final WcWinners activity;

		ClickEvent(WcWinners wcwinners)
	   {
	       activity = wcwinners;
	   }
		public void onClick(View view)
	   {
	       // The label is checked by identity first because its id is not a row index.
	       if(view == activity.tvLosers)
	       {
	           activity.enterWcLosers();
	           return;
	       }		
	       try
	       {
	           try
	           {
	               // Ids below COL_C are row indices; for example, id 2 toasts row 2's first field
	               // and opens al.get(2).get(3). An id past the end of al throws and is swallowed.
	               int i = view.getId();
	               // ids from 10000 on belong to the winner history column
	               if(i >= activity.COL_C)
	               {
	                   // For example, id 10003 opens the history of row 3.
	                   activity.enterWcWinnerHist(i - activity.COL_C);
	                   return;
	               }
	               Toast.makeText(activity, "loading " + activity.al.get(i).get(0) + " ...", Toast.LENGTH_SHORT).show();
	               WebGet.openWithBrowsers(activity, activity.al.get(i).get(3));
	           }
	           catch(Exception exception)
	           {
	           }
	       }
	       catch(Error error)
	       {
	       }
	   }
	}

}
