/*
 * Shows the history rows of one name given by the "winner" intent extra, which WcWinners fills
 * from its first column. onCreate builds a URL-encoded query, puts the name into the title and
 * calls loadData. loadData fetches on a worker thread and hands back to hdlrData on the UI thread.
 * setTableData shows five fields from each row. The banner and every first-column cell share one
 * ClickEvent, which either closes the screen or opens that row's link in a browser.
 */
package com.solvatra.match;

import com.solvatra.weiqi.R;
import android.app.Activity;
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

import java.net.URLEncoder;
import java.util.ArrayList;

public class WcWinnerHist extends Activity {
	/**
	 * Created during construction on the main thread, so table building happens there; a non-empty
	 * PrintRClient.lastMessage is toasted instead of showing rows.
	 */
	Handler hdlrData = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				_UI.dismissProgDialog(WcWinnerHist.this);
				if (_UI.isResponse(msg) == false)
					return;
				if (!PrintRClient.lastMessage.equals(""))
					Toast.makeText(WcWinnerHist.this, PrintRClient.lastMessage,
							Toast.LENGTH_LONG).show();
				else
					setTableData();
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	};

	/**
	 * One listener instance serves the banner and every first-column cell, telling them apart by
	 * view identity and id.
	 */
	ClickEvent ce;
	TextView tvTitle;
	TextView tv;
	TableLayout tl;
	String urlWinnerHist;
	ArrayList<ArrayList<String>> al;

	/**
	 * Called on the worker thread; a thrown failure is swallowed here and al keeps its previous
	 * value.
	 */
	final void _loadData() {
		try {
			al = PrintRClient.fetchPrintR(urlWinnerHist, "UTF-8");
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	private void loadData() {
		try {
			_UI.showProgDialog(this, getString(R.string.msg_wait_server),
					getString(R.string.msg_fetch_data));
			Thread th = new Thread() {
				@Override
				public void run() {
					// The tag combines the worker Thread's hashCode with the class name and
					// travels in the message for _UI.isResponse to check.
					Bundle bdl = _UI.setRequest(null, hashCode()
							+ "@WcWinnerHist");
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
			// Display needs at least six entries per row: indices 0 to 3 and 5 become cells and 4
			// is skipped. A short row throws, so the rows already added remain and the rest are
			// dropped.
			for (int i = 0; i < al.size(); i++) {
				TableRow tr = new TableRow(this);
				tr.setGravity(Gravity.CENTER);
				tr.setPadding(3, 10, 3, 10);
				ArrayList<String> all = al.get(i);
				{
					TextView textView = new TextView(this);
					// The row index as id lets ClickEvent find this row in al again; for example,
					// a click on row 2's first cell reads al.get(2).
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
				{
					TextView textView = new TextView(this);
					textView.setText(all.get(c++));
					textView.setTextSize(16);
					textView.setTextColor(Color.rgb(0, 0, 0));
					textView.setGravity(Gravity.CENTER);
					tr.addView(textView);
				}
				// column 4 is not shown
				c++;
				{
					TextView textView = new TextView(this);
					textView.setText(all.get(c++));
					textView.setTextSize(16);
					textView.setTextColor(Color.rgb(0, 0, 0));
					textView.setGravity(Gravity.CENTER);
					tr.addView(textView);
				}
				// Reset so each row starts reading at index 0.
				c = 0;
				tl.addView(tr, new TableLayout.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wc_winner_hist);
		ce = new ClickEvent(this);
		tvTitle = (TextView) findViewById(R.id.title);
		tv = (TextView) findViewById(R.id.banner);
		tv.setOnClickListener(ce);
		tl = (TableLayout) findViewById(R.id.tbl);
		tl.setStretchAllColumns(true);
		// A missing extra becomes an empty name, so the title and query are still built.
		String winner = getIntent().getStringExtra("winner");
		if (winner == null)
			winner = "";

		urlWinnerHist = URLs.urlWorldCupWinnerHist();
		try {
			// Form encoding keeps spaces and non-ASCII names valid in the query; for example, "A
			// B" is sent as winner=A+B. If encoding throws, the URL stays without the parameter.
			urlWinnerHist = urlWinnerHist + "?winner="
					+ URLEncoder.encode(winner, "UTF-8");
		} catch (Exception e) {
		} catch (Error e) {
		}
		// The title is the name followed by a fixed suffix string, so an empty name leaves only
		// the suffix.
		tvTitle.setText(winner + getString(R.string.wc_winner_hist));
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
	 * Static nested listener with an explicit reference to the activity, through which it reads
	 * the package-private tv and al.
	 */
	static class ClickEvent implements View.OnClickListener
	{
		private final WcWinnerHist activity;

		ClickEvent(WcWinnerHist wcwinnerhist) 
		{
			activity = wcwinnerhist;
		}

		public void onClick(View view)
		{
			// The banner closes the screen; any other view is taken to be a table cell whose id is
			// a row index.
			if(view == activity.tv)
			{
				activity.finish();
				return;
			}
			try
			{
				// An id beyond al or a row shorter than seven entries throws and is swallowed, so
				// the click then does nothing.
				int i = view.getId();
				// The link is read from index 6.
				Toast.makeText(activity, "loading " + activity.al.get(i).get(0) + " ...", Toast.LENGTH_SHORT).show();
				WebGet.openWithBrowsers(activity, activity.al.get(i).get(6));
			}
			catch(Exception exception){ }
			catch(Error error) { }
		}
	}

}
