/*
 * Shows the videos of one album in a list and opens the one the user taps. onCreate builds the
 * list URL from the "album" extra, and onResume starts a background load while nothing has been
 * loaded yet. The worker thread fills videoList from the parsed response and then posts a message;
 * the handler turns each Video into one HTML row in titles. A tap sends a background count
 * request, then opens the video in WebViewA or an external browser, depending on the shared
 * Weiqitv.playWay. The worker thread and the UI handler share videoList, titles and isLoaded, and
 * the handler reads videoList only after the worker has posted.
 */
package com.solvatra.coop;

import com.solvatra.weiqi.R;
import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvatra.util.BaeGetInBackground;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.URLs;
import com.solvatra.util.WebGet;
import com.solvatra.util._UI;
import com.solvatra.util.weiqi.WebViewA;
import com.solvatra.weiqi.Settings;
import com.solvatra.social.Bulletin;
import com.go.util.PrintRClient;

import java.util.ArrayList;

public class WeiqitvVideoListA extends ListActivity {
	
	/**
	 * urlVL_ already has the album filled in, while urlVLCount_ keeps its "{id}" placeholder,
	 * which is replaced for each video that is tapped.
	 */
	private String urlVL_, urlVLCount_;
	private String album, subtitle;
	
	VideoList videoList;
	
	private Button btnHelp;
	Button btnWay;
	TextView tvNotice;
	
	ListAdapter listAdapter;
	private ListView listView;
	/**
	 * Stays false until the handler has built the rows, so onResume loads again after a failed or
	 * empty load.
	 */
	boolean isLoaded;
	private int pos;//the current position
	/**
	 * The adapter holds this same list, and the handler clears and refills it in place, so the
	 * adapter never needs to be replaced.
	 */
	ArrayList<String> titles;
	
	final Activity activity = this;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}	
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.videolista);
		
		Intent it = getIntent();
		album = it.getStringExtra("album");
		// A missing extra falls back to "0", so "{album}" is always replaced in the list URL.
		if (album==null)
			album = "0";
		subtitle = it.getStringExtra("subtitle");
		if (subtitle==null)
			subtitle = "";
		
		urlVL_ = URLs.urlVideos() + URLs.qryVideos;
		urlVL_ = urlVL_.replace("{album}", album);
		
		urlVLCount_ = URLs.urlVideoCount() + URLs.qryVideoCount;
		
		initList();
		
		btnWay = (Button)findViewById(R.id.Button05);
		btnWay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Weiqitv.showPlayWays(activity, btnWay);
			}
		});
		
		btnHelp = (Button)findViewById(R.id.Buttonwuyi);
		btnHelp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Bulletin.publish(activity, 
						"", 
						getString(R.string.msg_weiqitv_ways), 
						null);
			}
		});
		
		tvNotice = (TextView)findViewById(R.id.TextView_albums_subtitle);
		tvNotice.setText(subtitle);
	}
		
	/**
	 * Resets the paging state and attaches an empty adapter; the rows appear later, when the
	 * handler fills titles.
	 */
	private void initList() {

		try {
			
			isLoaded = false;
			pos = 0;
			titles = new ArrayList<String>();
			listAdapter = new ListAdapter(this, R.layout.list_item,
					titles, "#000000", "#000000", 32);

			listView = getListView();
			listView.setAdapter(listAdapter);

		} catch (Exception ex) {
		} catch (Error er) {
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		try {
			
			super.onListItemClick(l, v, position, id);
			
			pos = position;
			listAdapter.notifyDataSetChanged();
			listAdapter.setSelectItem(position);
	
			Toast.makeText(this, R.string.weiqitv_opening_video, Toast.LENGTH_SHORT).show();
			// The row position indexes videoList.al directly, which works because the handler
			// builds rows in the same order; if videoList is null the exception is swallowed and
			// nothing opens.
			String url = urlVLCount_.replace("{id}", videoList.al.get(position).id);
			// The count request runs without waiting, so enterVideo starts at once whatever that
			// request returns.
			new BaeGetInBackground().execute(new String[]{url, "UTF-8", ""});
			enterVideo();
	
		} catch (Exception ex) {
		} catch (Error er) {
		}
	}

	private void enterVideo() {

		Toast.makeText(activity, R.string.msg_videolist_entering, Toast.LENGTH_LONG).show();
		String url = videoList.al.get(pos).url;
		String quality = videoList.al.get(pos).quality;
		int way = Weiqitv.playWay;
		// A URL containing this host string always goes to an external browser, overriding the
		// user's play way.
		if (url.contains(".toutiao.com"))
			way = 2;
		// Ways 0 and 1 both open WebViewA, passing url and quality inside a Bundle stored under
		// "bdl"; any other value does nothing.
		switch (way) {
		case 0:
		case 1:
			Intent it = new Intent();
			it.setClass(this, WebViewA.class);
			Bundle bundle = new Bundle();
			bundle.putString("url", url);
			bundle.putString("quality", quality);
			it.putExtra("bdl", bundle);
			startActivity(it);
			break;
		case 2:
			WebGet.openWithBrowsers(activity, url);			
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		
		// Refreshes the button to show the current play way, which may have changed on another
		// screen.
		Weiqitv.setBtnWay(this, btnWay);
		
		BaiduStatWrap.onResume(this);
		
		if (!isLoaded)
			loadVideoList(getString(R.string.enter_weiqitv), getString(R.string.wait_weiqitv));
	}
	
	@Override
	protected void onPause() {

		super.onPause();

		BaiduStatWrap.onPause(this);
	}
	
	private void loadVideoList(final String title, final String msg) {

		isLoaded = false;
		try {
			_UI.showProgDialog(this, title, msg);
			// The network fetch runs off the UI thread, and the result comes back as a message to
			// handlerVideoList.
			new Thread() {
				public void run() {

					Bundle bdl = _UI.setRequest(null, hashCode()
							+ "@loadVideoList");
					_loadVideoList();
					Message m = new Message();
					m.setData(bdl);
					handlerVideoList.sendMessage(m);
				}
			}.start();
		} catch (Exception ex) {} 
		catch (Error e) {}
	}
	
	Handler handlerVideoList = new Handler() {

		@Override
		public void handleMessage(Message m) {

			try {
				_UI.dismissProgDialog(WeiqitvVideoListA.this);
	            // The progress dialog is dismissed before anything else, so it closes on errors as
	            // well; rows are built only when PrintRClient.lastMessage is empty, and otherwise
	            // that message is shown.
	            if (_UI.isResponse(m)) {
	                if (PrintRClient.lastMessage.equals("")) {
						titles.clear();
						// If the fetch gave no rows, videoList is null here, the exception is
						// swallowed, and isLoaded stays false.
						int count = videoList.al.size();
						Video v;
						String line;
						for (int i=0; i<count; i++) {
							v = videoList.al.get(i);
							// For example, a video titled "A", dated "D", counted 12, lasting 30
							// gives a red "A", then a line with bold "D", "12↑" and bold "30"
							// followed by the minutes label.
							line = "<font color=\"#AE0000\">" + v.title + "</font>"
									+ "<br>"
									+ " <b>" + v.date + "</b>"
									+ " " + v.count + "↑"
									+ " <b>" + v.duration + "</b>分钟"
									+ "<br>";
							titles.add(line);
						}
						listAdapter.notifyDataSetChanged();
						isLoaded = true;
	                } else {
	                	Toast.makeText(WeiqitvVideoListA.this, PrintRClient.lastMessage, 
	                			Toast.LENGTH_LONG).show();
	                }
	            }
	        } catch (Exception ex) {
			} catch (Error e) {
			}
		}
	};
	/**
	 * Runs on the worker thread; it nulls videoList first so that old data is never shown, and
	 * builds a new one only when there was no error message and at least one row.
	 */
	final void _loadVideoList() {
		
		try {
			videoList = null;
			ArrayList<ArrayList<String>> lists = PrintRClient.fetchPrintR(urlVL_, "UTF-8");
			if (PrintRClient.lastMessage.equals("")) {
				if (lists.size()!=0)
					videoList = new VideoList(lists);
			}
		} catch (Exception ex) {
		} catch (Error er) {
		}
	}
	
	class VideoList {
		
		public ArrayList<Video> al;

		/**
		 * Each inner list becomes one Video, in order, so indexes in al match the rows of the
		 * response.
		 */
		public VideoList (ArrayList<ArrayList<String>> lists) {
			
			try {
				al = new ArrayList<Video>();
				Video v;
				for (int i=0; i<lists.size(); i++) {
					v = new Video(lists.get(i));
					al.add(v);
				}
				
			} catch (Exception ex) {
			} catch (Error er) {
			}
		}
	}
	
	class Video {

		String id;
		String date;
		String url;
		String url_img;
		String title;
		String count;
		String duration;
		String quality;
		
		/**
		 * Fields are read by position 0 to 7; a shorter row throws at the first missing index, and
		 * that exception is swallowed, leaving that field and all later ones null.
		 */
		public Video(ArrayList<String> list) {
			
			try {
				id = list.get(0);
				date = list.get(1);
				url = list.get(2);
				url_img = list.get(3);
				title = list.get(4);
				count = list.get(5);
				duration = list.get(6);
				quality = list.get(7);
			} catch (Exception ex) {
			} catch (Error er) {
			}
		}
	}
	
	/**
	 * Back finishes the screen with a fade; volume-up does the same only when the stored
	 * "key_volkey_func" preference (default Settings.VOLKEY_FUNC) parses to 5; every other key
	 * gets the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean done = true;
		
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			String f = sp.getString("key_volkey_func", 
					Settings.VOLKEY_FUNC+"");
			int f_ = Integer.valueOf(f);
			if (5 == f_) {
				finish();
				this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			} else
				done = super.onKeyDown(keyCode, event);
		} else {
			done = super.onKeyDown(keyCode, event);
		}
		
		return done;
	}
}
