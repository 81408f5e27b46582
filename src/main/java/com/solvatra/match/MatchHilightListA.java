/*
 * Lists a match's highlights and opens one on tap. On resume, loadMatchHilightList runs until
 * isLoaded is true. A worker thread builds hilightList from the server rows, and hdlrHL on the UI
 * thread copies them into titles and paths in the same order. A tap stores pos, author and title,
 * and loadHilightContent then fetches the content for paths.get(pos) on another thread.
 * hdlrHilightContent opens MatchHilightA if content arrived. Both fetches read the shared
 * PrintRClient.lastMessage, where empty means no server error.
 */
package com.solvatra.match;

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

//精彩片段汇总列表。
public class MatchHilightListA extends ListActivity {

	String match_id;//赛事id。
	HilightList hilightList;
	/**
	 * List endpoint; the match_id query is appended at fetch time.
	 */
	String urlHL;
	/**
	 * Content endpoint; the highlight id query is appended at fetch time.
	 */
	String urlContent;//精彩片段内容链接。
	
	ListView listView;
	ListAdapter listAdapter;
	/**
	 * Kept parallel: index i in titles and in paths describes the same highlight.
	 */
	ArrayList<String> titles;
	ArrayList<String> paths;//每一项相应的精彩片段id。
	
	/**
	 * Index of the last tapped row, read by the worker thread in _loadHilightContent.
	 */
	int pos;
	/**
	 * Set to true only after a successful fill, so a failed or empty load is retried on the next
	 * resume.
	 */
	boolean isLoaded;
	
	String author;//棋手
	String title;//赛事精彩实况名
	String content;//精彩片段内容
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.match_hilight_list);
	    
		urlHL = URLs.urlMatchHilights();
		urlContent = URLs.urlMatchHilightContent();
		
	    Intent it = getIntent();
	    match_id = it.getStringExtra("match_id");
	    
		initList();
	}
	
	/**接收网络线程分析精彩片段的列表内容*/
	Handler hdlrHL = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			try{
				// The dialog is dismissed before any toast appears or any list change is made.
				_UI.dismissProgDialog(MatchHilightListA.this);//Attention the order.

				if( _UI.isResponse(msg) ){
					if( PrintRClient.lastMessage.equals("") ){//Has no server error.

						//clean first.
						titles.clear();
						// Both lists are cleared so that a reload does not append duplicates.
						paths.clear();
						
						// When the server returned no rows, hilightList is null and this line
						// throws after the clear. The list then shows empty and isLoaded stays
						// false.
						int size = hilightList.al.size();
						for( int i=0;i<size;i++ ){
							Hilight hl = hilightList.al.get(i);
							
							// Numbering counts down: with 3 highlights, the first row reads "#3"
							// and the last "#1". The title is set in dark red and the author on
							// the next line.
							String detail = "#" + (size - i) + " " + "<font color=\"#AE0000\">" + hl.title + "</font><br> " + hl.author + "<br>";
                            
							titles.add(detail);
							paths.add(hl.id);
						}
						
						listAdapter.notifyDataSetInvalidated();
						isLoaded = true;
					}else{
						
						Toast.makeText(MatchHilightListA.this, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
					}
				}
			}catch( Exception e ){}catch(Error e){} finally{}
		}
	};
	
	/**
	 * 加载网络上的精彩片段列表。
	 */
	final void _loadMatchHilightList(){
		try{
			// Cleared first so that hdlrHL never shows a stale list after a failed fetch.
			hilightList = null;

			// For match_id 12 this requests urlHL followed by "?match_id=12".
			ArrayList<ArrayList<String>> rows = PrintRClient.fetchPrintR(urlHL + "?match_id=" + match_id, "UTF-8");
			if( PrintRClient.lastMessage.equals("") && rows.size() != 0 ){
				hilightList = new HilightList(MatchHilightListA.this ,rows );
			}
		}catch( Exception e ){}catch(Error e){} finally{}
	}
	
	/**
	 * 加载网络上的精彩片段列表。
	 */
	private void loadMatchHilightList(final String title, final String message){
		// Cleared before the thread starts so that onResume keeps retrying until hdlrHL succeeds.
		isLoaded = false;
		try{
			_UI.showProgDialog(this, title, message);

			new Thread(){
				public void run() {
					Bundle opts = _UI.setRequest(null, hashCode() + "@loadMatchHilightList");
					
					_loadMatchHilightList();
					
					Message msg = new Message();
					msg.setData(opts);
					MatchHilightListA.this.hdlrHL.sendMessage(msg);
				}
			}.start();
		}catch( Exception e ){}catch(Error e){} finally{}
	}
	
	/**初始化列表*/
	private void initList(){
		try{
			isLoaded = false;
			pos = 0;
			titles = new ArrayList<String>();
			paths = new ArrayList<String>();
			// titles is refilled in place by hdlrHL and then announced through
			// notifyDataSetInvalidated.
			listAdapter = new ListAdapter(MatchHilightListA.this, R.layout.match_hilight_list_item, titles, "#000000", "#000000", 32);
			listView = super.getListView();
			listView.setAdapter(listAdapter);
		}catch( Exception e ){}catch(Error e){} finally{}	
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// Must be set before loadHilightContent, because the worker reads it to choose the id.
		pos = position;
		listAdapter.notifyDataSetChanged();
		listAdapter.setSelectItem(position);
		
		// Author and title come from hilightList while the id comes from paths; both share the
		// same order, so pos selects the same highlight in each.
		author = hilightList.al.get(pos).author;
		title = hilightList.al.get(pos).title;
		
		loadHilightContent();//加载服务器上的精彩片段内容。
	}
	
	/** 接收网络线程下载的精彩片段内容。*/
	Handler hdlrHilightContent = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			try {
				_UI.dismissProgDialog(MatchHilightListA.this);
				if (_UI.isResponse(msg)) {
					if (!PrintRClient.lastMessage.equals("")) {
						Toast.makeText(MatchHilightListA.this, PrintRClient.lastMessage,
								Toast.LENGTH_LONG).show();
					} else {
						// content stays null when the server returned no rows, and in that case
						// nothing opens.
						if (content != null) enterContent();
					}
				}
			} catch( Exception e ){}catch(Error e){} finally{}
		}
	};
	
	/**
	 * 进入精彩片段。
	 */
	final void enterContent(){
		try{
			Intent it = new Intent();
			it.putExtra("author", author);
			it.putExtra("title", title);
			it.putExtra("content", content);
			it.setClass(MatchHilightListA.this, MatchHilightA.class);
			startActivity(it);
		}catch( Exception e ){}catch(Error e){} finally{}
	}
	
	/**
	 * 加载精彩片段。
	 */
	private void loadHilightContent(){
		_UI.showProgDialog(this, getString(R.string.progressTitle), getString(R.string.loading));

		new Thread(){
			public void run() {
				Bundle opts = _UI.setRequest(null, hashCode() + "@loadHilightContent");
				try{
					
					_loadHilightContent();
				}catch( Exception e ){}catch(Error e){} finally{}
				
				Message msg = new Message();
				msg.setData(opts);
				hdlrHilightContent.sendMessage(msg);
			}
		}.start();
	}

	/** 进入网络&下载块。 */
	final void _loadHilightContent(){
		try{
			// Cleared first so that an earlier highlight's text cannot be shown after a failed
			// fetch.
			content = null;
			
			// The id comes from paths at the tapped position.
			ArrayList<ArrayList<String>> rows = PrintRClient.fetchPrintR(urlContent + "?id=" + paths.get(pos), "UTF-8");
			if( PrintRClient.lastMessage.equals("") && rows.size() != 0 ){
				content = rows.get(0).get(0);
			}
		}catch( Exception e ){}catch(Error e){} finally{}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean yn = true;
		
		if( KeyEvent.KEYCODE_BACK == keyCode ){
			finish();//退出当前
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}else if( KeyEvent.KEYCODE_VOLUME_UP == keyCode ){
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			String sLastFunc = sp.getString("key_volkey_func", "" + Settings.VOLKEY_FUNC);
			int lastFunc = Integer.valueOf(sLastFunc).intValue();
			if( 5 == lastFunc ){
				// Volume-up closes the screen only when the stored preference is 5.
				finish();//退出当前
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}else{
				yn = super.onKeyDown(keyCode, event);
			}
		}else{
			yn = super.onKeyDown(keyCode, event);
		}
		
		return yn;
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
		
		// Returning from MatchHilightA keeps the loaded list instead of fetching it again.
		if( !isLoaded ){
			loadMatchHilightList(getString(R.string.progressTitle), getString(R.string.loading));
		}
	}	
}
