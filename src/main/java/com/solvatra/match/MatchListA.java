/*
 * Shows a list of matches fetched from a server and, when a row is tapped, opens either that
 * match's details or its result list. onResume starts loadMatchList on a worker thread while
 * nothing is loaded, _loadMatchList parses the reply into matchList, and hdlrMatchList refills the
 * shared FileListState.items and ids lists behind the adapter. A tap stores pos and then either
 * runs loadMatch, whose handler starts MatchA with the fetched GameRecord, or runs resultList,
 * which starts MatchResultListA. Each fetch is judged by the static PrintRClient.lastMessage,
 * where an empty string means no error was reported.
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
import android.widget.TextView;
import android.widget.Toast;

import com.b.a.GameRecord;
import com.b.a.GameRecordList;
import com.go.util.LogScrollTask;
import com.go.util.PrintRClient;
import com.go.board.FileListState;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util._UI;
import com.solvatra.util.URLs;
import com.solvatra.weiqi.Settings;

import java.util.ArrayList;

public class MatchListA extends ListActivity {

	/**
	 * Match-list query URL, built in onCreate from type and level.
	 */
	String url;
	ListAdapter adapter;
	ListView listView;
	GameRecordList matchList;
	/**
	 * Index of the last tapped row, used for FileListState.ids, FileListState.items and
	 * matchList.records alike; these line up because hdlrMatchList fills them in the same loop.
	 */
	int pos;
	String from;
	String type;
	/**
	 * Becomes true only once a list has been parsed, so onResume keeps refetching until then but
	 * not when returning from a child screen.
	 */
	boolean isLoaded;
	TextView tvCommentList;
	TextView tvCommentSelf;
	TextView tvCommentSeri;
	GameRecord match;
	String urlMatch;
	int level = 0;
	
	/**
	 * Runs on the worker thread that loadMatch starts. match is cleared first, so a failed or
	 * empty reply leaves it null and hdlrMatch opens nothing; only the first row of the reply
	 * becomes the GameRecord.
	 */
	final void _loadMatch() {
		try {
			match = null;

			ArrayList<ArrayList<String>> arr2d = PrintRClient.fetchPrintR(
					urlMatch + "?match_id=" + FileListState.ids.get(pos),
					"UTF-8");

			if (PrintRClient.lastMessage.equals("") && arr2d.size() != 0)
				match = new GameRecord(arr2d.get(0));

		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * Runs on the worker thread that loadMatchList starts; matchList is replaced only when the
	 * reply has no error message and at least one row.
	 */
	final void _loadMatchList() {
		try {
			ArrayList<ArrayList<String>> arrarr = PrintRClient.fetchPrintR(url,
					"UTF-8");

			if (PrintRClient.lastMessage.equals("") && arrarr.size() != 0)
				matchList = new GameRecordList(arrarr);

		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * Created along with the activity, so its messages are handled on that thread, where views may
	 * be changed. The progress dialog is dismissed in every case; an error message is shown as a
	 * toast, and otherwise MatchA opens when _loadMatch produced a record.
	 */
	Handler hdlrMatch = new Handler() {
		public void handleMessage(Message msg) {
			try {
				_UI.dismissProgDialog(MatchListA.this);
				
				if (_UI.isResponse(msg)) {
					
					if (!PrintRClient.lastMessage.equals("")) {
						Toast.makeText(MatchListA.this,
								PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
					}
					else if (match != null)
						enterMatch();
				}
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	};

	Handler hdlrMatchList = new Handler() {
		public void handleMessage(Message msg) {
			try {
				_UI.dismissProgDialog(MatchListA.this);
				
				if (_UI.isResponse(msg)) {

					if (!PrintRClient.lastMessage.equals("")) {
						Toast.makeText(MatchListA.this,
								PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
					}
					else {
						// Both shared lists are cleared and refilled together, so a row index
						// keeps pointing at the matching id and record.
						FileListState.items.clear();
						FileListState.ids.clear();
						for(int i = 0; matchList != null && i < matchList.records.size(); i++) {
							GameRecord rec = matchList.records.get(i);
							// Each row is HTML: the name in red followed by the click count, so a
							// record with click "30" shows "(" plus the total_clicks text plus
							// "30)".
							String str = "<font color=\"#AE0000\">" + rec.name +"</font>" + 
									"(" + getString(R.string.total_clicks) + rec.click + ")" + "<br>";
							
							// Organizer, signup and competition times are added only when
							// date_signup_begin sorts after a fixed timestamp; string comparison
							// works because both use the same fixed-width date-time layout.
							if (rec.date_signup_begin.compareTo("0002-01-01 00:00:00")>0) 
								str += "<font color=\"#013ADF\">" + 
											getString(R.string.organizer) +
										"</font><br>" + rec.organizer + "<br>" +
										"<font color=\"#013ADF\">" + 
											getString(R.string.signup_time) +
										"</font><br>" + rec.date_signup_begin + "<br>" + rec.date_signup_end + "<br>" +
										"<font color=\"#013ADF\">" + 
											getString(R.string.competition_time) +
										"</font><br>" + rec.date_begin + "<br>" + rec.date_end + "<br>";
							FileListState.items.add(str);
							FileListState.ids.add(rec.id);
						}
						adapter.notifyDataSetChanged();
						// After an error-free but empty reply, matchList keeps its old value and
						// may still be null, in which case isLoaded stays false and the next
						// onResume tries again.
						isLoaded = matchList != null;
					}
				}
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	};
	
	/**
	 * Copies the fields of match into extras for MatchA; from gains " > " and the match name,
	 * which builds a breadcrumb trail.
	 */
	final void enterMatch() {
		try {
			Intent intent = null;		
			 
			intent = new Intent();
			intent.setClass(MatchListA.this, MatchA.class);
			intent.putExtra("id", match.id);
			intent.putExtra("remark", match.remark);
			intent.putExtra("url_live", match.url_live);
			intent.putExtra("msg_live", match.msg_live);
			intent.putExtra("name", match.name);
			intent.putExtra("from", from + " > " + match.name);
			intent.putExtra("organizer", match.organizer);
			intent.putExtra("date_signup_begin", match.date_signup_begin);
			intent.putExtra("date_signup_end", match.date_signup_end);
			intent.putExtra("date_begin", match.date_begin);
			intent.putExtra("date_end", match.date_end);
			intent.putExtra("rule", match.rule);
			intent.putExtra("click", match.click);
			intent.putExtra("ad", match.ad);
			intent.putExtra("ad_url", match.ad_url);
			intent.putExtra("countSign", match.countSign);
			intent.putExtra("countResult", match.countResult);
			intent.putExtra("countHilight", match.countHilight);
			
			startActivity(intent);
	
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
	
	private void initList() {
		try {
			isLoaded = false;
			pos = 0;
			
			// The adapter wraps FileListState.items after this reset, and hdlrMatchList later
			// fills that same list and calls notifyDataSetChanged.
			FileListState.reset();
				
			adapter = new ListAdapter(this, R.layout.match_list_item, FileListState.items,
					"#000000", "#000000", 32);
	
			listView = this.getListView();
			
			listView.setAdapter(adapter);
			
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	private void loadMatch() {
		_UI.showProgDialog(MatchListA.this,
				getString(R.string.status_process), getString(R.string.status_loading));

		// The fetch runs off the UI thread and its result comes back through hdlrMatch with the
		// request bundle. Inside the anonymous Thread, hashCode() is the thread's own, so the tag
		// is specific to this request.
		new Thread() {

			public void run() {
				Bundle b = _UI.setRequest(null, hashCode() + "@loadMatch" );
				
				try{
					_loadMatch();
				} catch (Exception e) {
				} catch (Error e) {
				}
				
				Message msg = new Message();
				msg.setData(b);
				
				hdlrMatch.sendMessage(msg);
			}
		}.start();
	}

	private void loadMatchList() {
		// Cleared before the fetch starts, so a failed load leaves the screen marked as unloaded.
		isLoaded = false;
		
		try {
			_UI.showProgDialog(MatchListA.this,
					getString(R.string.status_process), getString(R.string.status_loading));

			new Thread() {
				public void run() {
					Bundle b = _UI.setRequest(null, hashCode() + "@loadMatchList" );
					
					_loadMatchList();
					
					Message msg = new Message();
					msg.setData(b);
					
					hdlrMatchList.sendMessage(msg);
				}
			}.start();
	
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
	
	private void resultList() {
		Intent intent = new Intent();
		intent.putExtra("match_id", FileListState.ids.get(pos));
		intent.putExtra("count", "yes");
		// the match name is the text before the parenthesis that opens the click count, cut again at
		// a full-width parenthesis: "名人战（历届）(点击：30)" and "名人战(点击：30)" both give "名人战"
		String strTitle = LogScrollTask.stripTags(FileListState.items.get(pos));
		String strFrom = strTitle.substring(0,strTitle.indexOf("(" + getString(R.string.total_clicks)));
		if (strFrom.indexOf("（") >= 0)
			strFrom = strFrom.substring(0,strFrom.indexOf("（"));
		intent.putExtra("from", from + " > " + strFrom);
 
		intent.setClass(MatchListA.this, MatchResultListA.class);
		startActivity(intent);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.match_list);
		
		tvCommentList = (TextView)findViewById(R.id.tvCommentList);
		tvCommentSelf = (TextView)findViewById(R.id.tvCommentSelf);
		tvCommentSeri = (TextView)findViewById(R.id.tvCommentSeri);
		
		Intent intent = getIntent();

		// Example: with no extras, type becomes "seri", level 0 and url ends "?type=seri&level=0";
		// type "match" becomes an empty type, which gives "?type=&level=0" and shows
		// tvCommentList.
		level = intent.getIntExtra("level",0);
		
		type = intent.getStringExtra("type");
		
		if(type == null)
			type = "seri";
		
		if(type.equals("match"))
			type = "";
		
		from = intent.getStringExtra("from");
		if(from == null)
			from = getString(R.string.serialbreakup);

		url = URLs.urlMatches();
		url += "?type=" + type + "&level=" + level;
		urlMatch = URLs.urlMatch();
		
		// Exactly one of the three comment views is made visible, chosen by type.
		if(type.equals("self"))
			tvCommentSelf.setVisibility(View.VISIBLE);
		else if(type.equals("seri"))
			tvCommentSeri.setVisibility(View.VISIBLE);
		else
			tvCommentList.setVisibility(View.VISIBLE);
		
		initList();
	}
	
    public boolean onKeyDown(int KeyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == KeyCode) 
		{
			finish();
			this.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			return true;
		}
		else if (KeyEvent.KEYCODE_VOLUME_UP == KeyCode)
    	{ 
	        // The preference is stored as a string and parsed here; the value 5 makes volume-up
	        // close the screen just like back, and any other value keeps the default key handling.
	        int nVolkeyFunc = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(this)
	            	.getString("key_volkey_func", "" + Settings.VOLKEY_FUNC));
	        if(5 == nVolkeyFunc)    //关闭     
	        {
	        	finish();
				this.overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				return true;
	        }
	        else
	            return super.onKeyDown(KeyCode, event);
    	}
		else 
			return super.onKeyDown(KeyCode, event);
    }

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		// pos must be set before loadMatch or resultList runs, because both read it.
		pos = position;
		adapter.notifyDataSetChanged();
		adapter.setSelectItem(position);

		// Rows whose date_begin is the all-zero timestamp go straight to the result list. All others
		// fetch match details first.
		if (!matchList.records.get(pos).date_begin.equals("0000-00-00 00:00:00")) {
			loadMatch();
		}
		else
		{
			resultList();
		}
	}

	@Override
	protected void onPause(){
		super.onPause();
		BaiduStatWrap.onPause(this);
	}
	@Override
	protected void onResume(){
		super.onResume();
		
		BaiduStatWrap.onResume(this);
		
		// Starts the list fetch on first display and again after any load that did not finish.
		if(!isLoaded)
			loadMatchList();
	}
}
