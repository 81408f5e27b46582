/*
 * Lists the videos of the special held in Weiqitv.curSpecial and opens the one the user taps. A
 * row position indexes Weiqitv.urlsVideos to build the play-page URL. Play way 0 resolves that
 * page on a worker thread through Weiqitv._loadVideo and, on success, opens Weiqitv.urlVideo in
 * WebViewA; way 1 opens the play page itself in WebViewA; way 2 opens it in an external browser.
 * curPos is kept across resumes so that jumpToPos can restore the highlighted row.
 */
package com.solvatra.coop;

import com.solvatra.weiqi.R;
import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.solvatra.social.Bulletin;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util._UI;
import com.solvatra.util.WebGet;
import com.solvatra.util.weiqi.WebViewA;
import com.solvatra.weiqi.Settings;

import java.util.ArrayList;

public class WeiqitvVideosA extends ListActivity {

	final Activity activity = this;

	/**
	 * Index of the last tapped row, used both to pick the URL and to restore the selection.
	 */
	private int curPos 	= 0;				//当前条目位置
	private ListAdapter m_adapter;		//适配器
	private ListView m_listView;
	
	Button btnHelp, btnWay;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setContentView(R.layout.weiqitv_video_list);
		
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

		m_listView = getListView();

		// Without a current special no adapter is set, so m_adapter stays null and jumpToPos does
		// nothing.
		if (Weiqitv.curSpecial == null)
			Toast.makeText(this, "Quit and try again please.", Toast.LENGTH_SHORT).show();
		else
			setListData(Weiqitv.curSpecial.getVideoTitles());
		
		super.onCreate(savedInstanceState);
	}

	private void setListData(ArrayList<String> titles) {
		
		try {
			// The style index picks matching entries from the parallel Settings.GOLIST_* arrays
			// for text color, bookmark color and bookmark alpha.
			int style = Settings.checkStyle(this);
			m_adapter = new ListAdapter(this, R.layout.weiqitv_video_list_item,
				titles, Settings.GOLIST_TEXT[style], 
				Settings.GOLIST_BOOKMARK[style], Settings.GOLIST_BOOKMARK_ALPHA[style]);
		
			m_listView.setAdapter(m_adapter);
			
			jumpToPos();
		} catch (Exception ex) {
		} catch (Error er) {
		}
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		
		curPos = position; 
		m_adapter.notifyDataSetChanged();
		m_adapter.setSelectItem(position);
		
		enterVideo();
		
		super.onListItemClick(l, v, position, id);
	}
	
	private void enterVideo() {

		Toast.makeText(activity, R.string.msg_videolist_entering, Toast.LENGTH_LONG).show();
		// The current time in milliseconds is appended after "&", so every request URL is
		// different, even for the same video.
		String url = Weiqitv.urlVideoPlayPage + Weiqitv.urlsVideos.get(curPos) 
				+ "&" + System.currentTimeMillis();
		switch (Weiqitv.playWay) {
		case 0:
			loadVideo(url);
			break;
		case 1:
			Intent it = new Intent();
			it.setClass(this, WebViewA.class);
			Bundle bundle = new Bundle();
			bundle.putString("url", url);		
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
	
	Handler hdlrLoadVideo = new Handler() {

		@Override
		public void handleMessage(Message m) {
			
			try {
	            if (_UI.isResponse(m)) {
	            	// Reads the "result" flag that the worker thread stored from
	            	// Weiqitv._loadVideo.
	            	boolean ok = m.getData().getBoolean("result");
					if (ok)
						playDirect();
					else
						Toast.makeText(activity, R.string.msg_videolist_failed, Toast.LENGTH_SHORT).show();
	            }
	        } catch (Exception ex) {
			} catch (Error er) {
			}
		}
	};
	private void loadVideo(final String urlPlayPage) {
		
		try {
			new Thread() {
				public void run() {

					// The request bundle travels with the message so that _UI.isResponse can
					// recognise it in hdlrLoadVideo.
					Bundle bdl = _UI.setRequest(null, hashCode()
							+ "loadVideo");
					bdl.putBoolean("result", Weiqitv._loadVideo(urlPlayPage));
					Message m = new Message();
					m.setData(bdl);
					hdlrLoadVideo.sendMessage(m);
				}
			}.start();
		} catch (Exception ex) {} 
		catch (Error e){}
	}
	/**
	 * Opens Weiqitv.urlVideo, which this screen reads only after _loadVideo has reported success.
	 */
	final void playDirect() {

		Intent it = new Intent();
		it.setClass(this, WebViewA.class);
		Bundle b = new Bundle();
		b.putString("url", Weiqitv.urlVideo);
		it.putExtra("bdl", b);
		startActivity(it);
	}
	
	@Override
	protected void onResume() {
		
		Weiqitv.setBtnWay(this, btnWay);
		
		jumpToPos();
		
		BaiduStatWrap.onResume(this);
		
		super.onResume();
	}
	
	@Override
	protected void onPause() {

		BaiduStatWrap.onPause(this);
		
		super.onPause();		
	}
	
	@Override
	protected void onDestroy() {
		
		m_adapter = null;
		super.onDestroy();
	}
	
	//jump to current position
	private void jumpToPos() {
		
		if (m_adapter!=null && m_listView!=null){			
			m_adapter.setSelectItem(curPos);
			m_listView.setSelection(curPos);
		}
	}
}
