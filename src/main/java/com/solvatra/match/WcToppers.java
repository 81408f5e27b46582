/*
 * Shows a four-column table of rows fetched from a server, filtered by the "nation" intent extra.
 * onCreate sets the banner text and the request URL, then loadData shows a progress dialog and
 * starts a worker thread that fills al through PrintRClient. When the fetch returns, the worker
 * posts a message to hdlrData on the UI thread. The handler closes the dialog and either toasts
 * PrintRClient.lastMessage or builds the rows with setTableData.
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
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.URLs;
import com.solvatra.util._UI;
import com.solvatra.weiqi.Settings;
import com.go.util.PrintRClient;

import java.util.ArrayList;

public class WcToppers extends Activity {
	/**
	 * 0, 1 and 2 pick a banner text; any other value keeps the layout's banner but is still sent
	 * as the query parameter.
	 */
	int nation = 0;
	/**
	 * Built with the activity on the main thread, so handleMessage runs there and may touch views,
	 * while the worker thread only sends it a message. A non-empty PrintRClient.lastMessage is
	 * shown instead of the table.
	 */
	Handler hdlrData = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				_UI.dismissProgDialog(WcToppers.this);
				if (_UI.isResponse(msg) == false)
					return;
				if (!PrintRClient.lastMessage.equals(""))
					Toast.makeText(WcToppers.this, PrintRClient.lastMessage,
							Toast.LENGTH_LONG).show();
				else
					setTableData();
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	};
	TextView tv;
	TableLayout tl;
	String urlToppers;
	ArrayList<ArrayList<String>> al;
	/**
	 * Offset for the fourth cell's id so it differs from the second cell's id i while there are
	 * fewer than 10000 rows.
	 */
	private final int COL_C = 10000;
	final void _loadData() {
		try {
			// Runs on the worker thread; a thrown failure is swallowed and al keeps its previous
			// value, which is null before the first load.
			al = PrintRClient.fetchPrintR(urlToppers + "?nation=" + nation, "UTF-8");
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
					// hashCode() here is the worker Thread's, so the tag joins that value with the
					// class name; the Bundle rides in the message to the handler, where
					// _UI.isResponse checks it.
					Bundle bdl = _UI.setRequest(null, hashCode()
							+ "@WcToppers");
					// The fetch finishes before the message is sent, so the handler sees the
					// filled al.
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
			// Each row of al needs at least four strings, and indices 0 to 3 fill the cells in
			// order. A shorter row throws into the catch, so earlier rows stay on screen and that
			// row and later ones are dropped.
			for (int i = 0; i < al.size(); i++) {
				TableRow tr = new TableRow(this);
				tr.setGravity(Gravity.CENTER);
				tr.setPadding(3, 10, 3, 10);
				ArrayList<String> all = al.get(i);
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
					textView.setId(i);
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
					textView.setId(i + COL_C);
					// Commas become line breaks, so "x,y" shows as two lines in one cell.
					textView.setText(all.get(c++).replace(',', '\n'));
					textView.setTextSize(16);
					textView.setTextColor(Color.rgb(0, 0, 1));
					textView.setGravity(Gravity.CENTER);
					tr.addView(textView);
				}
				// Reset so the next row reads from index 0 again.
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
		setContentView(R.layout.wc_toppers);
		urlToppers = URLs.urlWorldCupToppers();
		tv = (TextView) findViewById(R.id.banner);
		tl = (TableLayout) findViewById(R.id.tbl);
		tl.setStretchAllColumns(true);
		nation = getIntent().getIntExtra("nation", 0);
		if (0 == nation)
			tv.setText(R.string.wc_toppers1);
		else if (1 == nation)
			tv.setText(R.string.wc_toppers2);
		else if (2 == nation)
			tv.setText(R.string.wc_toppers3);
		loadData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		// Back returns true, which consumes the key so the default handling does not also run.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(this);
			// The preference is stored as a string, so the default is turned into one and the
			// value is parsed before the check for 5; other values fall through to the default key
			// handling.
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
}
