/*
 * Shows a list of bulletins fetched from a remote URL. onCreate binds a ListAdapter to the shared
 * FileListState.contents list and requests the latest-bulletin dialog. Each onResume with isLoaded
 * false starts a worker thread that fetches rows through PrintRClient into bl, then posts to
 * hdlrBulletinList. On the UI thread, that handler turns bl into formatted entries in
 * FileListState and refreshes the list. PrintRClient.lastMessage serves as the shared status:
 * empty means the fetch raised no error.
 */
package com.solvatra.social;

import com.solvatra.weiqi.R;
import android.app.ListActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.go.board.FileListState;
import com.go.util.PrintRClient;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.URLs;
import com.solvatra.util._UI;
import com.solvatra.weiqi.Settings;

import java.util.ArrayList;

public class BulletinA extends ListActivity {
	ListAdapter adapter;
	BulletinList bl;
	BulletinItem bi;
	int pos;
	ListView listView;
	boolean isLoaded;

	// fetch bulletin list
	String url;

	/**
	 * Wraps each fetched row in a BulletinItem, keeping row order.
	 */
	static class BulletinList {
		public BulletinList(BulletinA p, ArrayList<ArrayList<String>> list) {
			mParent = p;
			try {
				al = new ArrayList<BulletinItem>();
				for (int i = 0; i < list.size(); i++) {
					BulletinItem bi = new BulletinItem(p, list.get(i));
					al.add(bi);
				}
			} catch (Exception e) {
			} catch (Error e) {
			}
		}

		public ArrayList<BulletinItem> al;

		final BulletinA mParent;
	}

	static class BulletinItem {
		public BulletinItem(BulletinA p, ArrayList<String> list) {
			mParent = p;
			try {
				// Cell 0 is the date and cell 1 the body; a row with fewer than two cells leaves
				// content, or both fields, null.
				date = list.get(0);
				// Keeps the text before the first space: "A B" gives "A". With no space, date keeps
				// the full cell.
				int sp = date.indexOf(" ");
				if (sp >= 0) {
					date = date.substring(0, sp);
				}
				content = list.get(1);

			} catch (Exception e) {
			} catch (Error e) {
			}
		}

		String date;
		String content;

		final BulletinA mParent;
	}

	/**
	 * Built as a field while the activity is constructed, so it binds to the main thread and may
	 * touch the adapter.
	 */
	Handler hdlrBulletinList = new Handler() {
		public void handleMessage(Message msg) {
			try {
				_UI.dismissProgDialog(BulletinA.this);

				if (_UI.isResponse(msg)) {
					// bl can still be null after a clean fetch with no rows, because
					// _loadBulletinList assigns it only for a non-empty list; that case shows
					// str_info_empty.
					if (PrintRClient.lastMessage.equals("") && bl != null) { // No exception
						// The adapter was given FileListState.contents in initList, so refilling
						// that list in place and calling notifyDataSetChanged is what updates the
						// screen; dates is kept at one entry per item.
						FileListState.contents.clear();
						FileListState.dates.clear();
						for (int i = 0; i < bl.al.size(); i++) {
							BulletinItem bi = bl.al.get(i);

							// Example: date "d1" and body "hi" give "<font
							// color=...><b>d1</b></font><br>hi<br>".
							String strBi = "<font color=\"#013ADF\"><b>"
									+ bi.date + "</b></font><br>" + bi.content
									+ "<br>";
							FileListState.contents.add(strBi);
							FileListState.dates.add(bi.date);
						}
						adapter.notifyDataSetChanged();
						// Set only after a successful render, so a failed or empty load makes the
						// next onResume fetch again.
						isLoaded = true;
					} else { // Exception occurs
						Toast.makeText(BulletinA.this,
								PrintRClient.lastMessage.equals("") ? getString(R.string.str_info_empty) : PrintRClient.lastMessage, Toast.LENGTH_LONG)
								.show();
						return;
					}
				}
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	};

	/**
	 * Runs on the worker thread and blocks on the fetch; bl is replaced only when no error is
	 * reported and at least one row came back.
	 */
	final void _loadBulletinList() {
		try {
			ArrayList<ArrayList<String>> list = PrintRClient.fetchPrintR(url,
					"UTF-8");
			if (PrintRClient.lastMessage.equals("")) { // No exception
				if (list.size() != 0) {
					bl = new BulletinList(BulletinA.this, list);
				}
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	private void initList() {
		try {
			isLoaded = false;
			pos = 0;

			FileListState.reset();

			adapter = new ListAdapter(this, R.layout.social_bulletin_list_item,
					FileListState.contents, "#000000", "#000000", 32);

			listView = (ListView) getListView();
			listView.setAdapter(adapter);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	private void loadBulletinList() {
		isLoaded = false;

		try {
			_UI.showProgDialog(this, getString(R.string.loading),
					getString(R.string.please_wait));
			new Thread() {

				public void run() {
					// hashCode() here is the Thread subclass's own; the bundle rides on the result
					// message for _UI.isResponse to check in the handler.
					Bundle b = _UI.setRequest(null, hashCode()
							+ "@loadBulletinList");

					_loadBulletinList();

					Message msg = new Message();
					msg.setData(b);
					hdlrBulletinList.sendMessage(msg);
				}
			}.start();
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social_bulletin_list);
		url = URLs.urlBulletin();
		initList();
		Bulletin.publishBB(this);
	}

	@Override
	public boolean onKeyDown(int iKeyCode, KeyEvent event) {
		boolean isProcessed = false;
		if (KeyEvent.KEYCODE_BACK == iKeyCode) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			isProcessed = true;
		} else if (KeyEvent.KEYCODE_VOLUME_UP == iKeyCode) {
			SharedPreferences sharedPref = PreferenceManager
					.getDefaultSharedPreferences(this);
			String userSetting = sharedPref.getString("key_volkey_func", ""
					+ Settings.VOLKEY_FUNC);
			// Integer.valueOf throws NumberFormatException for a non-numeric stored value. The
			// value 5 makes volume-up close the screen like Back.
			int iFunc = Integer.valueOf(userSetting);
			if (5 == iFunc) {
				finish();
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				isProcessed = true;
			} else {
				isProcessed = super.onKeyDown(iKeyCode, event);
			}
		} else {
			isProcessed = super.onKeyDown(iKeyCode, event);
		}

		return isProcessed;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		pos = position;
		adapter.notifyDataSetChanged();
		adapter.setSelectItem(position);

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
		// The list loads on the first resume and again on later ones only until a load succeeds.
		if (!isLoaded) {
			loadBulletinList();
		}
	}

}
