/*
 * Lists the results of one match, fetched for the match_id passed in the intent, and opens a
 * game's SGF record on a board when a row that has one is tapped. onResume runs
 * loadMatchResultList on a worker thread until a load completes; _loadMatchResultList parses the
 * reply into matchResultList, and hdlrMRL fills the parallel titles and paths lists, where titles
 * backs the adapter and paths holds each record id. Tapping a row with an SGF runs loadCloudSgf,
 * whose handler calls enterBoard to start BoardActivity with the fetched text. Errors are read
 * from the static PrintRClient.lastMessage after each fetch.
 */
package com.solvatra.match;

import com.solvatra.weiqi.R;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.b.a.PlayerRecord;
import com.b.a.PlayerRecordList;
import com.go.util.LogScrollTask;
import com.go.util.MiscUtils;
import com.go.util.PrintRClient;
import com.solvatra.social.Bulletin;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util._UI;
import com.solvatra.util.URLs;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.Settings;

import java.util.ArrayList;

public class MatchResultListA extends ListActivity {

	String urlMRL;
	ListAdapter adapter;
	ListView listView;
	PlayerRecordList matchResultList;
	int pos;
	boolean isLoaded;
	String match_id;
	String from;
	boolean count;
	String urlCloudSgf;
	String strSgf;
	/**
	 * Row HTML shown by the adapter, kept index-aligned with paths and matchResultList.records.
	 */
	ArrayList<String> titles;
	/**
	 * Record ids used to build the SGF request URL for a row.
	 */
	ArrayList<String> paths;
	String id;
	String date;
	String status;
	String click;
	String part;
	String result;
	String score;
	String winner;
	String user_black;
	String user_white;
	String sgf;
	String stage;

	/**
	 * Runs on the worker thread that loadCloudSgf starts. strSgf is cleared first, so a failed
	 * fetch leaves it null and hdlrCloudSgf opens nothing; the SGF text is the first cell of the
	 * first row.
	 */
	final void _loadCloudSgf() {
		try {
			strSgf = null;

			ArrayList<ArrayList<String>> arr2d = PrintRClient.fetchPrintR(
					urlCloudSgf + "?id=" + paths.get(pos), "UTF-8");

			if (PrintRClient.lastMessage.equals("") && arr2d.size() != 0)
				strSgf = arr2d.get(0).get(0);

		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	final void _loadMatchResultList() {
		try {
			matchResultList = null;

			// Example: match_id "12" with count set gives the results URL followed by
			// "?match_id=12&count=yes".
			String url = urlMRL + "?match_id=" + match_id;
			if (count)
				url += "&count=yes";
			ArrayList<ArrayList<String>> arrarr = PrintRClient.fetchPrintR(
					url, "UTF-8");

			if (PrintRClient.lastMessage.equals("") && arrarr.size() != 0) {
				matchResultList = new PlayerRecordList(arrarr);
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	private void initList() {
		try {
			isLoaded = false;
			pos = 0;

			titles = new ArrayList<String>();
			paths = new ArrayList<String>();
			adapter = new ListAdapter(this, R.layout.match_result_list_item, titles,
					"#000000", "#000000", 32);

			listView = this.getListView();

			listView.setAdapter(adapter);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * The dialog is dismissed in every case; an error message becomes a toast, and otherwise the
	 * board opens when an SGF string arrived.
	 */
	Handler hdlrCloudSgf = new Handler() {
		public void handleMessage(Message msg) {
			try {
				_UI.dismissProgDialog(MatchResultListA.this);

				if (_UI.isResponse(msg)) {

					if (!PrintRClient.lastMessage.equals("")) {
						Toast.makeText(MatchResultListA.this,
								PrintRClient.lastMessage, Toast.LENGTH_LONG)
								.show();
					} else if (strSgf != null)
						enterBoard();
				}

			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	};

	Handler hdlrMRL = new Handler() {
		public void handleMessage(Message msg) {
			try {
				_UI.dismissProgDialog(MatchResultListA.this);

				if (_UI.isResponse(msg)) {

					if (!PrintRClient.lastMessage.equals("")) {
						Toast.makeText(MatchResultListA.this,
								PrintRClient.lastMessage, Toast.LENGTH_LONG)
								.show();
					} else {
						titles.clear();
						paths.clear();
						// A null list, which comes from an empty or failed parse, gives size 0, so
						// the rows empty and isLoaded still becomes true.
						int size = (matchResultList != null) ? matchResultList.records.size() : 0;
						for (int i = 0; i < size; i++) {
							PlayerRecord rec = matchResultList.records.get(i);

							// Rows are numbered in reverse: with 3 records the first row shows
							// "#3" and the last shows "#1". column10 is cut before its first
							// space.
							titles.add("#"
									+ (size - i)
									+ " <font color=\"#013ADF\">"
									+ rec.column2
									+ " vs "
									+ rec.column3
									+ "</font><br> "
									+ "("
									+ getString(R.string.total_clicks)
									+ rec.click
									+ ")"
									+ getString(R.string.half_transparent)
									+ "<font color=\"#A4A4A4\">"
									+ rec.column14
									+ "</font><br> "
									+ rec.column10.substring(0,
											rec.column10.indexOf(" ")) + "<br> "
									+ rec.column4 + " " + rec.column5
									+ "<br> " + rec.column8 + " " + rec.column9
									+ " "
									+ "<font color=\"#AE0000\">"
									+ ((rec.hasSgf.equals("1")) ? getString(R.string.has_sgf) : "")
									+ "</font>"
									+ " "
									+ "<font color=\"#AE0000\">"
									+ ((rec.star.equals("1")) ? getString(R.string.star_mark)
											: "") 
									+ "</font>"
									+ "<br>");

							// Added in the same iteration as the title, so titles and paths stay
							// aligned by index.
							paths.add(rec.id);
						}

						adapter.notifyDataSetChanged();
						isLoaded = true;
					}
				}
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	};

	final void enterBoard() {
		try {
			// The same full URL is passed both as path, with a trailing "/", and as urlCloudSgf,
			// without one.
			String urlCloudSgfFull = urlCloudSgf + "?id=" + paths.get(pos);

			Intent intent = new Intent();
			intent.putExtra("gotobookmark", true);
			intent.putExtra("path", urlCloudSgfFull + "/");
			intent.putExtra("type", "cloud");
			// The isAlive extra is set only when the record's isAlive is "1"; otherwise it is absent.
			if (matchResultList.records.get(pos).isAlive.equals("1")) {
				intent.putExtra("isAlive", true);
			}
			// The title is the row's HTML with its tags stripped.
			intent.putExtra("title",
					LogScrollTask.stripTags(titles.get(pos)));
			intent.putExtra("brief", "");
			intent.putExtra("from", from);
			intent.putExtra("strCloudSgf", strSgf);
			intent.putExtra("urlCloudSgf", urlCloudSgfFull);

			intent.setClass(MatchResultListA.this, BoardActivity.class);
			startActivity(intent);

		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	private void loadCloudSgf() {
		_UI.showProgDialog(MatchResultListA.this,
				getString(R.string.status_process), getString(R.string.status_loading));
		new Thread() {
			public void run() {
				Bundle b = _UI.setRequest(null, hashCode()
						+ "@loadCloudSgf");

				try {
					_loadCloudSgf();
				} catch (Exception e) {
				} catch (Error e) {
				}

				Message msg = new Message();
				msg.setData(b);

				hdlrCloudSgf.sendMessage(msg);
			}
		}.start();
	}

	/**
	 * inStatus and inProgress are the title and message of the progress dialog; isLoaded is
	 * cleared before the thread starts.
	 */
	private void loadMatchResultList(String inStatus, String inProgress) {
		isLoaded = false;

		try {
			_UI.showProgDialog(MatchResultListA.this, inStatus,
					inProgress);

			new Thread() {
				public void run() {
					Bundle b = _UI.setRequest(null, hashCode()
							+ "@loadMatchResultList");

					_loadMatchResultList();

					Message msg = new Message();
					msg.setData(b);

					hdlrMRL.sendMessage(msg);
				}
			}.start();

		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.match_result_list);

		Intent intent = getIntent();

		match_id = intent.getStringExtra("match_id");
		// Any non-null count extra turns counting on; MatchListA sends "yes".
		if (null != intent.getStringExtra("count"))
			count = true;
		else
			count = false;
		from = intent.getStringExtra("from");

		urlMRL = URLs.urlMatchResults();
		urlCloudSgf = URLs.urlMatchGetSgf();

		initList();
	}

	public boolean onKeyDown(int KeyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == KeyCode) {
			finish();
			this.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			return true;
		} else if (KeyEvent.KEYCODE_VOLUME_UP == KeyCode) {
			int nVolkeyFunc = Integer.valueOf(PreferenceManager
					.getDefaultSharedPreferences(this).getString(
							"key_volkey_func", "" + Settings.VOLKEY_FUNC));
			// The value 5 makes volume-up close the screen like back; other values fall through to
			// the default handling.
			if (5 == nVolkeyFunc) // 关闭
			{
				finish();
				this.overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				return true;
			} else
				return super.onKeyDown(KeyCode, event);
		} else
			return super.onKeyDown(KeyCode, event);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		try {
			// pos is set before loadCloudSgf because _loadCloudSgf and enterBoard both read
			// paths.get(pos).
			pos = position;
			adapter.notifyDataSetChanged();
			adapter.setSelectItem(position);

			// Only rows whose hasSgf is "1", the ones marked as having an SGF, fetch it.
			// Other clicks only move the selection.
			if (matchResultList.records.get(pos).hasSgf.equals("1"))
				loadCloudSgf();

		} catch (Exception e) {
			// Failures here are reported to the user through Bulletin with the stack trace
			// appended to the program_error text.
			Bulletin.publish(
					MatchResultListA.this,
					"MatchResultListA.onListItemClick",
					getString(R.string.program_error) + MiscUtils.stackTraceToString(e),
					null);
		} catch (Error e) {
			Bulletin.publish(
					MatchResultListA.this,
					"MatchResultListA.onListItemClick",
					getString(R.string.program_error) + MiscUtils.stackTraceToString(e),
					null);
		}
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
		
		// Loads on first display and again after any attempt whose handler did not mark the list
		// loaded.
		if (!isLoaded)
			loadMatchResultList(getString(R.string.status_process),
					getString(R.string.status_loading));
	}
}
