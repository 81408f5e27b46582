/*
 * Lists entries fetched from a server for the contribution type given in the "type" extra.
 * onResume starts a worker thread that fetches rows through PrintRClient and parses them into a
 * ContriList. A Handler on the main thread then turns each Contri into an HTML string in the
 * shared FileListState.items list, which the ListAdapter shows. initList in onCreate must run
 * first, because it creates the adapter that the handler notifies.
 */
package com.solvatra.social;

import com.solvatra.weiqi.R;
import android.app.ListActivity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.go.board.FileListState;
import com.go.util.PrintRClient;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.URLs;
import com.solvatra.util._UI;
import com.solvatra.weiqi.Settings;

import java.util.ArrayList;

public class ContriA extends ListActivity {	
	String url;
	TextView tvCommentContri;
	String type;
	
	/**
	 * Set only after the handler has filled the list, so a load that ends with a message is
	 * retried on the next onResume.
	 */
	boolean isLoaded;
	ContriList contriList;
	ListAdapter listAdapter;
	
	ListView listView;
	int pos;
	Contri currentContri;

	/**
	 * Runs on the main thread after the fetch. A non-empty PrintRClient.lastMessage is
	 * only shown as a toast, and the list is left as it was.
	 */
	Handler hdlrContriList = new Handler() {
		public void handleMessage(Message msg) {
			try {
				_UI.dismissProgDialog(ContriA.this);

				if(!_UI.isResponse(msg)){
					return;
				}
				if (!PrintRClient.lastMessage.equals("")) {
					Toast.makeText(ContriA.this, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
				} else {
					// Process data
					FileListState.items.clear();
					FileListState.dates.clear();
					for(int i=0;i<contriList.contris.size();i++){
						Contri contri = contriList.contris.get(i);
						// Example: who "x", date "d" and remark "r" become a blue "x", a bold "d"
						// and "r", each followed by a line break.
						String item = "<font color=\"#013ADF\">" + contri.who + "</font><br><b>" + contri.date +  "</b><br>" + contri.remark + "<br>";
						FileListState.items.add(item);
						// dates is kept parallel to items, with one entry per row at the same
						// index.
						FileListState.dates.add(contri.date);
					}
					listAdapter.notifyDataSetChanged();
					isLoaded = true;
				}
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	};

	final void _loadContriList() {
		try {
			ArrayList<ArrayList<String>> items = PrintRClient.fetchPrintR(url, "UTF-8");			
			if (PrintRClient.lastMessage.equals("")) {
				// With an empty reply contriList is not replaced, so the handler rebuilds from
				// whatever it held before.
				if (items.size() != 0)
					contriList = new ContriList(this, items);
			}

		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	private void initList() {
		try {
			isLoaded = false;
			pos = 0;
			FileListState.init();
			listAdapter = new ListAdapter(this,R.layout.social_contri_list_item,FileListState.items,"#000000","#000000",32);
			listView = getListView();
			listView.setAdapter(listAdapter);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	private void loadContriList() {		
		isLoaded = false;
		try {			
			_UI.showProgDialog(this,getString(R.string.loading),getString(R.string.go_back));
		
			Thread thread = new Thread() {
				public void run() {
					// Here this is the Thread, so the request tag is that thread's hash code plus
					// "@loadContriList"; the handler passes the message carrying this bundle to
					// _UI.isResponse before using it.
					Bundle bundle = _UI.setRequest(null,this.hashCode() + "@loadContriList");
					_loadContriList();
					Message msg = new Message();
					msg.setData(bundle);

					hdlrContriList.sendMessage(msg);
				}
			};
			thread.start();
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social_contri_list);
		tvCommentContri = (TextView)findViewById(R.id.tvCommentContri);
		type = getIntent().getStringExtra("type");
		// A missing extra becomes an empty string, so the equals tests and the URL get no null;
		// values other than "0" to "3" keep the layout's default text and title.
		if(type==null) type = "";
		
		if(type.equals("0")){
			tvCommentContri.setText(R.string.comment_contri0);
			setTitle(R.string.title_contri0);
		}else if(type.equals("1")){
			tvCommentContri.setText(R.string.comment_contri1);
			setTitle(R.string.title_contri1);
		}else if(type.equals("2")){
			tvCommentContri.setText(R.string.comment_contri2);
			setTitle(R.string.title_contri2);
		}else if(type.equals("3")){
			tvCommentContri.setText(R.string.comment_contri3);
			setTitle(R.string.title_contri3);
		}
		
		url = URLs.urlContri();
		// For type "2" the request goes to URLs.urlContri() followed by "?type=2".
		url += "?type=" + type;
		
		this.initList();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			this.finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			// The stored volume-key setting is parsed from a string; when it equals 5, volume-up
			// closes the screen like Back, otherwise default handling runs.
			String strFunc = PreferenceManager.getDefaultSharedPreferences(this).getString("key_volkey_func", Settings.VOLKEY_FUNC+"");
			if(Integer.valueOf(strFunc)==5) {
				this.finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
			else {			
				flag = super.onKeyDown(keyCode, event);
			}	
		}
		else {
			flag = super.onKeyDown(keyCode, event);
		}
		
		return flag;
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Records the tapped row and passes its index to the adapter as the selected item.
		pos = position;
		listAdapter.notifyDataSetChanged();
		listAdapter.setSelectItem(position);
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

		// The fetch repeats on each resume until one load has succeeded.
		if (!isLoaded)
			this.loadContriList();
	}
}
