/*
 * Lists contact messages from a remote URL and opens one in ContactA when it is tapped. When
 * isLoaded is false, onResume starts a worker that fetches rows through PrintRClient into
 * contactList and posts to contactListHandler, which fills the adapter's titles list and the
 * parallel paths list of ids. A tap copies the chosen Contact's fields into this activity's
 * fields. A second worker then fetches that message's body by id into content and posts to
 * hdlrContactContent, which starts ContactA with all of them as extras.
 */
package com.solvatra.social;

import com.solvatra.weiqi.R;
import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.go.util.PrintRClient;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.URLs;
import com.solvatra.util._UI;
import com.solvatra.weiqi.Settings;

import java.util.ArrayList;

public class ContactListA extends ListActivity {
	ListAdapter adapter;
	ArrayList<String> paths;
	ArrayList<String> titles;
	int pos;
	ListView listView;
	boolean isLoaded;

	// fetch contact list
	String urlCL;
	/**
	 * Maps one row by position: cells 0 to 5 are id, type, author, title, date and url; a short
	 * row stops at the first missing cell, leaving that field and the later ones null.
	 */
	static class Contact {
		public Contact(ContactListA p, ArrayList<String> clist) {
			mParent = p;
			try {
				id = clist.get(0);
				type = clist.get(1);
				author = clist.get(2);
				title = clist.get(3);
				date = clist.get(4);
				url = clist.get(5);
			} catch (Exception e) {
			} catch (Error e) {
			}
		}

		String id;
		String type;
		String url;

		String author;
		String title;
		String date;

		final ContactListA mParent;
	}

	static class ContactList {
		public ContactList(ContactListA p, ArrayList<ArrayList<String>> list) {
			mParent = p;
			try {
				al = new ArrayList<Contact>();
				for (int i = 0; i < list.size(); i++) {
					Contact bi = new Contact(p, list.get(i));
					al.add(bi);
				}
			} catch (Exception e) {
			} catch (Error e) {
			}
		}

		public ArrayList<Contact> al;

		final ContactListA mParent;
	}

	ContactList contactList;
	Handler contactListHandler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				_UI.dismissProgDialog(ContactListA.this);

				if (_UI.isResponse(msg)) {
					if (PrintRClient.lastMessage.equals("")) { // No exception
						titles.clear();
						paths.clear();
						int total = contactList.al.size();
						for (int i = 0; i < total; i++) {
							Contact ci = contactList.al.get(i);
							// Entries are numbered downward: with total 3, the rows read "#3",
							// "#2", "#1", each followed by the title in a colored font, then the
							// author and the bold date.
							String strCi = "#" + (total - i) + " <font color=\"#AE0000\">"+ci.title
									+ "</font><br> " + ci.author + " <b>"
									+ ci.date + "</b><br>";
							titles.add(strCi);
							// paths holds each id at the same index as its title, which
							// _loadContactContent reads through pos.
							paths.add(ci.id);
						}
						adapter.notifyDataSetChanged();
						isLoaded = true;
					} else { // Exception occurs
						Toast.makeText(ContactListA.this,
								PrintRClient.lastMessage, Toast.LENGTH_LONG)
								.show();
					}
				}
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	};

	final void _loadContactList() {
		try {
			// Cleared first so a failed or empty fetch leaves no earlier list in place.
			contactList = null;

			ArrayList<ArrayList<String>> list = PrintRClient.fetchPrintR(urlCL,
					"UTF-8");
			if (PrintRClient.lastMessage.equals("")) { // No exception
				if (list.size() != 0) {
					contactList = new ContactList(ContactListA.this, list);
				}
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	// fetch contact content

	String urlContent;
	Handler hdlrContactContent = new Handler() {
		public void handleMessage(Message msg) {
			try {
				_UI.dismissProgDialog(ContactListA.this);
				if (_UI.isResponse(msg)) {
					// A non-empty lastMessage means the body fetch failed, so that text is shown
					// instead of opening the message.
					if (!PrintRClient.lastMessage.equals("")) {
						Toast.makeText(ContactListA.this,
								PrintRClient.lastMessage, Toast.LENGTH_LONG)
								.show();
					} else { // no exception
						// content stays null when the fetch returned no rows, and then nothing
						// opens.
						if (content != null) {
							enterContent();
						}
					}
				}
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	};

	final void _loadContactContent() {
		try {
			// Reset before fetching so a body from an earlier tap is not passed to ContactA when
			// this fetch fails.
			content = null;

			// Runs on the worker thread and reads pos and paths, which are set on the UI thread;
			// the id goes in as a query parameter, and the body is the first cell of the first
			// row.
			ArrayList<ArrayList<String>> list = PrintRClient.fetchPrintR(
					urlContent + "?id=" + paths.get(pos), "UTF-8");
			if (PrintRClient.lastMessage.equals("")) { // No exception
				if (list.size() != 0) {
					content = list.get(0).get(0);
				}
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	// ///// 留言显示 /////
	private String id;
	private String type;
	private String url;
	private String author;
	private String title;
	private String date;
	String content;

	final void enterContent() {
		try {
			Intent intent = new Intent();

			// These extras come from the fields copied in onListItemClick plus the fetched
			// content; ContactA reads author, date, title and content.
			intent.putExtra("author", author);
			intent.putExtra("title", title);
			intent.putExtra("content", content);
			intent.putExtra("id", id);
			intent.putExtra("type", type);
			intent.putExtra("url", url);
			intent.putExtra("date", date);

			intent.setClass(ContactListA.this, ContactA.class);
			startActivity(intent);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	///// 留言列表函数 /////
	private void initList() {
		try {
			isLoaded = false;

			pos = 0;

			titles = new ArrayList<String>();
			paths = new ArrayList<String>();
			adapter = new ListAdapter(this, R.layout.social_contact_list_item, titles,
					"#000000", "#000000", 32);

			listView = (ListView) getListView();
			listView.setAdapter(adapter);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	private void loadContactContent() {
		_UI.showProgDialog(this, getString(R.string.loading),
				getString(R.string.please_wait));
		new Thread() {

			public void run() {
				Bundle b = _UI.setRequest(null, hashCode()
						+ "@loadContactContent");

				// Wrapped so the result message is still sent and the handler can dismiss the
				// progress dialog even if the load throws.
				try {
					_loadContactContent();
				} catch (Exception e) {
				} catch (Error e) {
				}

				Message msg = new Message();
				msg.setData(b);
				hdlrContactContent.sendMessage(msg);
			}
		}.start();
	}

	private void loadContactList(String title, String msg) {
		isLoaded = false;

		try {
			_UI.showProgDialog(this, title, msg);
			new Thread() {

				public void run() {
					Bundle b = _UI.setRequest(null, hashCode()
							+ "@loadContactList");

					_loadContactList();

					Message msg = new Message();
					msg.setData(b);
					contactListHandler.sendMessage(msg);
				}
			}.start();
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social_contact_list);

		// Both URLs are set before any load, since the workers read them.
		urlCL = URLs.urlContacts();
		urlContent = URLs.urlContactContent();

		initList();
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

		// contactList.al shares its order with titles and paths, so the tapped position picks the
		// same message listed there.
		this.id = this.contactList.al.get(pos).id;
		this.type = this.contactList.al.get(pos).type;
		
		author = contactList.al.get(pos).author;
		title = contactList.al.get(pos).title;
		date = contactList.al.get(pos).date;
		url = contactList.al.get(pos).url;
		
		// Starts the body fetch only after the fields are copied, because enterContent reads them
		// when the result arrives.
		loadContactContent();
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
		// A successful load is kept on later resumes; only a screen with no successful load yet
		// fetches again.
		if (!isLoaded) {
			loadContactList(getString(R.string.loading),
					getString(R.string.please_wait));
		}
	}
}
