/*
 * Lists game records from whichever of three live sources the static urlLive selects, pages
 * through them, searches them and opens a chosen game on the board screen. Nearly every helper
 * branches on urlLive and forwards to static page state in one site class and to parsed lists in a
 * matching parser class, so the activity keeps only display copies of the rows. Fetches run on a
 * plain background thread (loading or finding) that posts a Message to one of two Handlers, which
 * dismiss the progress dialog and then either rebuild the list or start the board activity.
 * urlLive must be set before the activity is created, because onCreate reads it to pick the
 * visible controls and to reset the page indexes.
 */
package com.solvatra.coop;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvatra.social.Bulletin;
import com.solvatra.util.SimpleDialog;
import com.solvatra.util.WebGet;
import com.solvatra.util._Toast;
import com.solvatra.util._UI;
import com.solvatra.weiqi.GetOnlineParamTask;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;

import java.net.URLEncoder;
import java.util.ArrayList;

public class OnlineGameListA extends ListActivity {
	/**
	 * Shared by every instance and read on each dispatch; it is compared with the string form of
	 * the Settings.LIVE_* constants, and a value that matches none makes the helpers below do
	 * nothing and return "" or null.
	 */
	public static String urlLive = "";
	
	/**
	 * Display copy of the list rows: m_url, m_status, m_title and m_detail are parallel, filled
	 * together in setListData, so one list position indexes the same game in all four.
	 */
	private ListView m_listView;
	private ArrayList<String> m_url = new ArrayList<String>();
	private ArrayList<String> m_status = new ArrayList<String>();
	private ArrayList<String> m_title = new ArrayList<String>();
	private ArrayList<String> m_detail = new ArrayList<String>();
	/**
	 * Replaced on every non-empty fetch; onResume reattaches it, so it may still be null if no
	 * list has loaded yet.
	 */
	private OnlineGameListAdapter adap;
	
	RelativeLayout rl;
	LinearLayout online_llFind;
	TextView tvFindType;
	String[] strFindTypes;
	EditText etFind;
	Button btnFind;
	Button btnSite;
	TextView tvSlogan;
	Button online_btnPrev;
	Button online_btnNext;
	Button online_btnRefresh;
	
	/**
	 * Query suffix built by the find button and handed to the parsers for two of the sources; it
	 * is never cleared, so after a search it goes with every later page fetch as well.
	 */
	String extra;
	/**
	 * Set only by Next, so that an empty result can step the page back; cleared once a fetch
	 * returns rows.
	 */
	boolean isLastActionNext = false;
	/**
	 * Last tapped row, used by onResume to restore the highlight and the scroll position.
	 */
	int curPos = 0;
	
	final String findtype_key = "online_findtype";
	final String keyword_key = "online_keyword";
	
	/**
	 * Steps the current source's page back; does nothing for an unknown source.
	 */
	final void _decPage(){
		if( urlLive.equals(""+ Settings.LIVE_TOM)){
			Weiqi_tom_com.decPage();
		}else if( urlLive.equals(""+ Settings.LIVE_SINA)){
			Duiyi_sina_com_cn.decPage();
		}else if( urlLive.equals(""+ Settings.LIVE_EWEIQI)){
			Www_eweiqi_com.decPage();
		}
	}
	
	/**
	 * An empty string marks the first page, which is how setPrevNextButton decides to disable
	 * Prev; an unknown source also yields "".
	 */
	final String _getPageIndex(){
		if( urlLive.equals(""+ Settings.LIVE_TOM)){
			return Weiqi_tom_com.page_index;
		}else if( urlLive.equals(""+ Settings.LIVE_SINA)){
			return Duiyi_sina_com_cn.page_index;
		}else if( urlLive.equals(""+ Settings.LIVE_EWEIQI)){
			return Www_eweiqi_com.page_index;
		}
		return "";
	}
	
	/**
	 * Any Exception or Error raised while reading the list, such as a null list, is swallowed and
	 * reported as no list; an unknown source is logged and also gives false.
	 */
	private boolean _hasSgfList(){
		boolean bRet = false;
		try{if( urlLive.equals(""+ Settings.LIVE_TOM)){
			if( ParseTomSgfList.matchName.size() != 0 ){
				bRet = true;
			}
		}else if( urlLive.equals(""+ Settings.LIVE_SINA)){
			if( ParseSinaSgfList.matchName.size() != 0 ){
				bRet = true;
			}
		}else if( urlLive.equals(""+ Settings.LIVE_EWEIQI)){
			if( ParseEweiqiSgfList.matchName.size() != 0 ){
				bRet = true;
			}
		}else{
			Log.e("WQBD","_hasSgfList: "+ urlLive );
		}}catch(Exception|Error e ){}
		
		return bRet;
	}
	
	final void _incPage(){
		if( urlLive.equals(""+ Settings.LIVE_TOM)){
			Weiqi_tom_com.incPage();
		}else if( urlLive.equals(""+ Settings.LIVE_SINA)){
			Duiyi_sina_com_cn.incPage();
		}else if( urlLive.equals(""+ Settings.LIVE_EWEIQI)){
			Www_eweiqi_com.incPage();
		}
	}
	/**
	 * Resets all three sources, not just the current one, so each opening of the screen starts
	 * from the first page.
	 */
	private void _initPageIndex(){
		Weiqi_tom_com.page_index = "";
		Duiyi_sina_com_cn.page_index = "";
		Www_eweiqi_com.page_index = "";
	}
	/**
	 * Runs on the worker thread and reads the URL that _prepareBundle stored, so it must come
	 * after that call; returns null for an unknown source, which enterBoard answers with a toast.
	 */
	final String _loadSgf(){
		if( urlLive.equals(""+ Settings.LIVE_TOM)){
			return
				Weiqi_tom_com.loadSgf( Weiqi_tom_com.bdlGetSgf.getString( "sgf url" ) );
		}else if( urlLive.equals(""+ Settings.LIVE_SINA)){
			return
				Duiyi_sina_com_cn.loadSgf( Duiyi_sina_com_cn.bdlGetSgf.getString( "sgf url" ) );
		}else if( urlLive.equals(""+ Settings.LIVE_EWEIQI)){
			return
				Www_eweiqi_com.loadSgf( Www_eweiqi_com.bdlGetSgf.getString( "sgf url" ) );
		}
		return null;
	}
	/**
	 * Page number text appended to the refresh button label.
	 */
	private String _pageNo(){
		if( urlLive.equals(""+ Settings.LIVE_TOM)){
			return
				Weiqi_tom_com.page();
		}else if( urlLive.equals(""+ Settings.LIVE_SINA)){
			return
				Duiyi_sina_com_cn.page();
		}else if( urlLive.equals(""+ Settings.LIVE_EWEIQI)){
			return
				Www_eweiqi_com.page();
		}
		return "";
	}
	/**
	 * Fills the parser's static lists; the first source receives only the page index, the other
	 * two also receive extra.
	 */
	final void _parseSgfList( Bundle b ){
		if( urlLive.equals(""+ Settings.LIVE_TOM)){
			ParseTomSgfList.get( b.getString("page index") );
		}else if( urlLive.equals(""+ Settings.LIVE_SINA)){
			ParseSinaSgfList.get( b.getString("page index"), extra );
		}else if( urlLive.equals(""+ Settings.LIVE_EWEIQI)){
			ParseEweiqiSgfList.get( b.getString("page index"), extra );
		}
	}
	/**
	 * Rebuilds the source's shared bdlGetSgf and stores the row's URL and position in it; pos must
	 * be a valid index into m_url, which holds when it comes from the adapter built over the
	 * parallel lists.
	 */
	private void _prepareBundle( int pos ){
		if( urlLive.equals(""+ Settings.LIVE_TOM)){
			Weiqi_tom_com.initGetSgfBundle(
					getString(R.string.uf_from_coop),
					getString(R.string.bookmark_notready) );
			Weiqi_tom_com.bdlGetSgf.putString( "sgf url", m_url.get(pos) );
			Weiqi_tom_com.bdlGetSgf.putInt("pos", pos);
		}else if( urlLive.equals(""+ Settings.LIVE_SINA) ){
			Duiyi_sina_com_cn.initGetSgfBundle(
					getString(R.string.uf_from_coop),
					getString(R.string.bookmark_notready) );
			Duiyi_sina_com_cn.bdlGetSgf.putString( "sgf url", m_url.get(pos) );
			Duiyi_sina_com_cn.bdlGetSgf.putInt("pos", pos );
		}else if( urlLive.equals(""+ Settings.LIVE_EWEIQI) ) {
			Www_eweiqi_com.initGetSgfBundle(
					getString(R.string.uf_from_coop),
					getString(R.string.bookmark_notready) );
			Www_eweiqi_com.bdlGetSgf.putString( "sgf url", m_url.get(pos));
			Www_eweiqi_com.bdlGetSgf.putInt("pos", pos);
		}
	}
	/**
	 * Falls back to 0 on any failure or for an unknown source.
	 */
	private int _sgfListLength(){
		int iRet = 0;
		try{
		if( urlLive.equals(""+ Settings.LIVE_TOM)){
			iRet = ParseTomSgfList.matchName.size();
		}else if( urlLive.equals(""+ Settings.LIVE_SINA) ){
			iRet = ParseSinaSgfList.matchName.size();
		}else if( urlLive.equals(""+ Settings.LIVE_EWEIQI) ) {
			iRet = ParseEweiqiSgfList.matchName.size();
		}}catch(Exception|Error e ){}
		return iRet;
	}
	/**
	 * The style index from Settings picks the background and colors; if adap is still null the
	 * exception is swallowed and the button colors below it are skipped.
	 */
	private void changeStyle() {
		try{
			int style = Settings.checkStyle( this );
			rl.setBackgroundResource( Settings.RES_DUIYI_PAGE[style] );
			adap.setColorText( Settings.GOLIST_TEXT[ style ] );
			adap.setColorBookmark( Settings.GOLIST_BOOKMARK[ style ] );
			online_btnPrev.setTextColor( Color.parseColor( Settings.GOLIST_TEXT[style] ) );
			online_btnNext.setTextColor( Color.parseColor( Settings.GOLIST_TEXT[style] ) );
			online_btnRefresh.setTextColor( Color.parseColor( Settings.GOLIST_TEXT[style] ) );
		}catch(Exception e){}
	}
	/**
	 * Search fetch: the bundle b is the empty one from the find button, so the "page index" passed
	 * to the parser is null and the query travels in extra; the request bundle from _UI.setRequest
	 * is what handlerFinding later checks with _UI.isResponse.
	 */
	final void finding( final Bundle b ){
		_UI.showProgDialog( this, "", getString( R.string.loading ) );
		new Thread(){
			public void run(){
				Bundle bdl = _UI.setRequest( b, hashCode()+"" );
				_parseSgfList(b);
				
				Message msg = new Message();
				msg.setData( bdl );
				handlerFinding.sendMessage(msg);									
			}
		}.start();
	}
	
	/**
	 * Worker for two actions: "get sgf" loads one game's text through _loadSgf, and "online get
	 * gibo" refetches a list page; "url" is put in the reply either way, holding null for a list
	 * fetch.
	 */
	final void loading( final Bundle b ){
		_UI.showProgDialog( this, "", getString( R.string.loading ) );
		new Thread(){
			public void run(){
				String action = b.getString("action");
				Bundle bdl = _UI.setRequest( b, hashCode() +"::"+ action );
				String sgf = null;
				if( action.equals("get sgf") ){
					sgf = _loadSgf();
				}else if( action.equals("online get gibo") ){
					_parseSgfList(b);
				}
				Message msg = new Message();
				bdl.putString( "url", sgf );
				msg.setData( bdl );
				handler.sendMessage(msg);									
			}
		}.start();
	}
	
	/**
	 * Restores the saved search type and keyword; the -1 default leaves the label as the layout
	 * set it, and an index outside strFindTypes throws, which is swallowed and also skips the
	 * keyword restore.
	 */
	private void setFindDefaultValue(){
		try{
			int index = Settings.sm_droidweiqi.getInt("online_findtype", -1);
			if( index >=0 ){
				tvFindType.setText( strFindTypes[index] );
			}
			etFind.setText( Settings.sm_droidweiqi.getString("online_keyword", "") );
		}catch(Exception|Error e ){}
	}
	/**
	 * Back first saves the search state and then closes the screen with a fade; the volume-up key
	 * closes it only when the stored preference parses to 5, and any other key goes to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRet = true;
		if (KeyEvent.KEYCODE_BACK == keyCode ){
			try{
				//save setFindDefaultValue data
				String type = tvFindType.getText().toString();
				int
				index = -1;
				// Indexes 0 and 1 follow the order of strFindTypes, so setFindDefaultValue maps
				// them back to the same labels.
				if( type.equals( getString(R.string.keyword) ) ){
					index = 0;
				}else if( type.equals( getString(R.string.file_name) ) ){
					index = 1;
				}
				if( index >= 0 ){
					Settings.sm_droidweiqi.putInt("online_findtype", index);
				}
				String
				find = etFind.getText().toString();
				// An empty keyword is not saved, so the previously stored one stays.
				if( ! find.equals("") ){
					Settings.sm_droidweiqi.putString("online_keyword", find);
				}
			}catch(Exception|Error e ){}
			finish();
			overridePendingTransition( android.R.anim.fade_in, android.R.anim.fade_out );
		}else if( KeyEvent.KEYCODE_VOLUME_UP == keyCode ){
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			int iFunc = Integer.valueOf( sp.getString(  "key_volkey_func", ""+Settings.VOLKEY_FUNC )).intValue();
			if( 5 == iFunc ){
				finish();
				overridePendingTransition( android.R.anim.fade_in, android.R.anim.fade_out );
			}else{
				bRet = super.onKeyDown(keyCode, event);
			}
		}else{
			bRet = super.onKeyDown(keyCode, event);
		}
		return bRet;
	}
	/**
	 * Records and highlights the row, stores its URL in the current source's bundle and then loads
	 * the game in the background; any exception leaves the screen unchanged.
	 */
	@Override
	protected void onListItemClick(
			ListView l, View v, int position, long id ) {
		try{
			super.onListItemClick(l, v, position, id);
			curPos = position;
			adap.notifyDataSetChanged();
			adap.setSelectItem( position );
			_prepareBundle(position);
			if( urlLive.equals(""+ Settings.LIVE_TOM)){
				loading(Weiqi_tom_com.bdlGetSgf);
			}else if( urlLive.equals(""+ Settings.LIVE_SINA) ){
				loading(Duiyi_sina_com_cn.bdlGetSgf);
			}else if( urlLive.equals(""+ Settings.LIVE_EWEIQI) ) {
				loading(Www_eweiqi_com.bdlGetSgf);
			}
		}catch(Exception e){}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.solvatra.util.BaiduStatWrap.onPause(this);
    }
	
	/**
	 * Settings state is rebuilt before super.onRestart so it is ready when onResume applies the
	 * style and brightness.
	 */
	@Override
	protected void onRestart() {
		Settings.rebuildMainSm(this);
		Settings.rebuildPhoneSate(this);
		super.onRestart();
	}
	/**
	 * Reapplies the style, which may have changed on another screen, then reattaches the adapter
	 * and scrolls back to curPos.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		com.solvatra.util.BaiduStatWrap.onResume(this);
		
		try{
			changeStyle();
			adap.setSelectItem( curPos );
			m_listView.setAdapter(adap);
			m_listView.setSelection( curPos );
			Settings.setBrightnessByPref( this );
			
			setPrevNextButton();
		}catch(Exception e){}
	}

	/**
	 * Created on the main thread, so its handleMessage runs there; after a search it rebuilds the
	 * list and hides the keyboard the user typed into.
	 */
	final Handler handlerFinding = new Handler() {
		public void handleMessage(Message msg) {
			try{
				_UI.dismissProgDialog( OnlineGameListA.this );
				if( _UI.isResponse( msg ) ){
					setListData();
					setPrevNextButton();
					InputMethodManager imm = (InputMethodManager) getSystemService( Context.INPUT_METHOD_SERVICE );
					imm.hideSoftInputFromWindow(etFind.getWindowToken(), 0);
				}
			}catch(Exception e){}
		}
	};
	/**
	 * Chooses by the action in the reply: a loaded game opens the board at the row stored as
	 * "pos", and a list page rebuilds the rows and the paging buttons.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			try{
				_UI.dismissProgDialog( OnlineGameListA.this );
				if( _UI.isResponse( msg )){
					Bundle b = msg.getData();
					String action = b.getString("action");
					if( action.equals( "get sgf" ) ){
						enterBoard( b.getInt("pos"), b.getString("url") );
					}else if( action.equals( "online get gibo" )){
						setListData();
						setPrevNextButton();
					}
				}
			}catch(Exception e){}
		}
	};
	/**
	 * This and the five accessors after it return the current parser's static column lists, which
	 * setListData reads by the same row index; each returns null for an unknown source.
	 */
	ArrayList<String> _matchName(){
		if( urlLive.equals(""+ Settings.LIVE_TOM)){
			return ParseTomSgfList.matchName;
		}else if( urlLive.equals(""+ Settings.LIVE_SINA) ){
			return ParseSinaSgfList.matchName;
		}else if( urlLive.equals(""+ Settings.LIVE_EWEIQI) ) {
			return ParseEweiqiSgfList.matchName;
		}
		return null;
	}
	ArrayList<String> _black(){
		if( urlLive.equals(""+ Settings.LIVE_TOM)){
			return ParseTomSgfList.black;
		}else if( urlLive.equals(""+ Settings.LIVE_SINA) ){
			return ParseSinaSgfList.black;
		}else if( urlLive.equals(""+ Settings.LIVE_EWEIQI) ) {
			return ParseEweiqiSgfList.black;
		}
		return null;
	}
	ArrayList<String> _white(){
		if( urlLive.equals(""+ Settings.LIVE_TOM)){
			return ParseTomSgfList.white;
		}else if( urlLive.equals(""+ Settings.LIVE_SINA) ){
			return ParseSinaSgfList.white;
		}else if( urlLive.equals(""+ Settings.LIVE_EWEIQI) ) {
			return ParseEweiqiSgfList.white;
		}
		return null;
	}
	ArrayList<String> _date(){
		if( urlLive.equals(""+ Settings.LIVE_TOM)){
			return ParseTomSgfList.date;
		}else if( urlLive.equals(""+ Settings.LIVE_SINA) ){
			return ParseSinaSgfList.date;
		}else if( urlLive.equals(""+ Settings.LIVE_EWEIQI) ) {
			return ParseEweiqiSgfList.date;
		}
		return null;
	}
	ArrayList<String> _result(){
		if( urlLive.equals(""+ Settings.LIVE_TOM)){
			return ParseTomSgfList.result;
		}else if( urlLive.equals(""+ Settings.LIVE_SINA) ){
			return ParseSinaSgfList.result;
		}else if( urlLive.equals(""+ Settings.LIVE_EWEIQI) ) {
			return ParseEweiqiSgfList.result;
		}
		return null;
	}
	ArrayList<String> _sgfUrl(){
		if( urlLive.equals(""+ Settings.LIVE_TOM)){
			return ParseTomSgfList.sgfUrl;
		}else if( urlLive.equals(""+ Settings.LIVE_SINA) ){
			return ParseSinaSgfList.sgfUrl;
		}else if( urlLive.equals(""+ Settings.LIVE_EWEIQI) ) {
			return ParseEweiqiSgfList.sgfUrl;
		}
		return null;
	}
	/**
	 * An empty result shows a toast and, if Next caused it, steps the page back so the index still
	 * matches the rows on screen; the old rows stay.
	 */
	public void setListData()  {
		if( ! _hasSgfList() ){
			new _Toast( this, R.string.find_empty, Toast.LENGTH_SHORT, true );
			if( isLastActionNext ){
				_decPage();
			}
		}else{
			isLastActionNext = false;
			
			try{
				adap = null;
				m_url.clear();
				m_status.clear();
				m_title.clear();
				m_detail.clear();
	
				// Rows with an empty black or white name are skipped, so list positions can trail
				// parser indexes: with three parsed rows where the second lacks a white name, list
				// row 1 is parsed row 2.
				for( int counter=0; counter <_sgfListLength(); counter++ ){
					String black = _black().get( counter );
					String white = _white().get( counter );
					if( !black.equals("") && !white.equals("") ){
						m_url.add( _sgfUrl().get( counter ) );
						m_status.add( _matchName().get( counter ) );
						// With a result present, the title gets colored dot markers before each
						// player's name.
						if( _result().get( counter ).equals("") ){
							m_title.add( black +" vs "+ white );
						}else{
							m_title.add( "<font color=\"#4F4F4F\">●</font>" + black +" vs "+ "<font color=\"#e8e8e8\">● </font>"+ white );
						}
						m_detail.add( _result().get( counter ) +" "+ _date().get( counter ) );
					}
				}
				int style = Settings.checkStyle( this );
				adap = new OnlineGameListAdapter(
						this, R.layout.online_gamelist_item, m_status, m_title, m_detail,
						Settings.GOLIST_TEXT[ style ], Settings.GOLIST_BOOKMARK[ style ],
						Settings.GOLIST_BOOKMARK_ALPHA[ style ] );
				m_listView.setAdapter(adap);
			}catch(Exception e){}
		}
	}
	/**
	 * Prev is enabled only away from the first page (a non-empty page index), while Next is always
	 * enabled.
	 */
	public void setPrevNextButton() {
		try{
		int style = Settings.checkStyle( this );
		if( _getPageIndex().equals("") ){
			online_btnPrev.setEnabled(false);
			online_btnPrev.setTextColor( android.graphics.Color.GRAY );
		}else{
			online_btnPrev.setEnabled(true);
			online_btnPrev.setTextColor( Color.parseColor( Settings.GOLIST_TEXT[style] ) );
		}
		online_btnNext.setEnabled(true);
		online_btnNext.setTextColor( Color.parseColor( Settings.GOLIST_TEXT[style] ) );
		
		online_btnRefresh.setText(
				getString(R.string.cmd_refresh)+" "+
				getString(R.string.gameresult)+_pageNo() );
		}catch(Exception e){}
	}
	/**
	 * Opens the board with the loaded game's path (given a trailing "/") and the tapped row's
	 * title and detail; pos arrives through the reply bundle and indexes the parallel lists.
	 */
	public void enterBoard( int pos, String loadUrl ){
		if( null != loadUrl ){
			Intent myIntent = new Intent();
			myIntent.putExtra( "gotobookmark", true );
			myIntent.putExtra( "path", loadUrl+"/" );
			myIntent.putExtra( "type", "online" );
			myIntent.putExtra( "subtype", urlLive );
			myIntent.putExtra( "from", getString(R.string.uf_from_coop) );
			myIntent.putExtra( "title", m_title.get(pos) );
			myIntent.putExtra( "brief", m_detail.get(pos) );
			myIntent.setClass( this, com.solvatra.weiqi.BoardActivity.class );
			startActivity(myIntent);
			overridePendingTransition( android.R.anim.fade_in, android.R.anim.fade_out );
		}else{
			Toast.makeText( this, "Null url!", Toast.LENGTH_SHORT ).show();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.online_gamelist);
		
		// The order fixes the indexes 0 and 1 that onKeyDown saves and setFindDefaultValue
		// restores.
		strFindTypes = new String[]{
				getString(R.string.keyword),
				getString(R.string.file_name),
			};

		// find
		rl = (RelativeLayout) findViewById( R.id.rl );
		online_llFind = (LinearLayout) findViewById( R.id.online_llFind );
		tvFindType = (TextView) findViewById( R.id.tvFindType );
		// Passes tvFindType to SimpleDialog together with the two search type labels.
		tvFindType.setOnClickListener(
				new OnClickListener(){
					public void onClick(View v) {
						try{
						new SimpleDialog(
								OnlineGameListA.this,
								tvFindType,
								Settings.icon,
								R.string.uni_find_in_file,
								strFindTypes,
								R.string.uni_cancel, 0.8f );
						}catch(Exception e){}
					}
				});
		etFind = (EditText) findViewById( R.id.etFind );
		btnFind = (Button) findViewById( R.id.btnFind );
		btnFind.setOnClickListener(
				new OnClickListener(){
					public void onClick(View v) {
						try{
						String 
						find = etFind.getText().toString();
						// An empty keyword is rejected with a toast and no fetch starts.
						if( find.equals( "" ) ){
							Toast.makeText( OnlineGameListA.this, "keyword can't be empty.", Toast.LENGTH_SHORT ).show();
						}else{
							// For one source the query has a type code, "1" for keyword and "2"
							// for file name, taken from the label text; for another it has only a
							// keys field.
							if( urlLive.equals( Settings.LIVE_SINA )){
								String type = tvFindType.getText().toString();
								String p = "";
								if( type.equals( getString(R.string.keyword) ) ){
									p = "1";
								}else if( type.equals( getString(R.string.file_name) ) ){
									p = "2";
								}
								extra = "key="+p+"&keyword=";
							}else if( urlLive.equals( Settings.LIVE_EWEIQI )){
								extra = "keys=";
							}
							// The keyword is URL-encoded in the GBK charset and appended to the
							// prefix set just above.
							extra += URLEncoder.encode( find, "gbk" );
							
							finding( new Bundle() );
						}
						}catch(Exception|Error e ){}
					}
				});
		setFindDefaultValue();
		        
		// site
		btnSite = (Button) findViewById( R.id.btnSite );
		// Only the source matched by Settings.LIVE_SINA opens a browser; for the others the tap
		// does nothing.
		btnSite.setOnClickListener(
				new OnClickListener(){
					public void onClick(View v) {
						try{
						if( urlLive.equals( Settings.LIVE_SINA )){
							WebGet.openWithBrowsers( OnlineGameListA.this, GetOnlineParamTask.ui.getSinaUrl() );
						}
						}catch(Exception|Error e ){}
					}
				});
		tvSlogan = (TextView) findViewById( R.id.tvSlogan );
		
		// prev next
		online_btnPrev = (Button) findViewById( R.id.online_btnPrev );
		online_btnNext = (Button) findViewById( R.id.online_btnNext );
		online_btnRefresh = (Button) findViewById( R.id.online_btnRefresh );
		
		// The page is stepped back before the index is read, so the request carries the new page.
		online_btnPrev.setOnClickListener(
				new OnClickListener(){
					public void onClick(View v) {
						try{
						_decPage();
						Bundle b = new Bundle();
						b.putString("action", "online get gibo");
						b.putString("page index", _getPageIndex() );
						loading( b );
						}catch(Exception e){}
					}
				});
		// The flag lets setListData undo this step if the next page comes back empty.
		online_btnNext.setOnClickListener(
				new OnClickListener(){
					public void onClick(View v) {
						try{
						_incPage();
						isLastActionNext = true;
						Bundle b = new Bundle();
						b.putString("action", "online get gibo");
						b.putString("page index", _getPageIndex() );
						loading( b );
						}catch(Exception e){}
					}
				});
		// Refetches the current page without moving the index.
		online_btnRefresh.setOnClickListener(
				new OnClickListener(){
					public void onClick(View v) {
						try{
						Bundle b = new Bundle();
						b.putString("action", "online get gibo");
						b.putString("page index", _getPageIndex() );
						loading( b );
						}catch(Exception e){}
					}
				});
		
		// With no source set, a bulletin is published and the rest of the setup is skipped, so no
		// list is shown.
		if(null == urlLive ) {
			Bulletin.publish( this, "出现异常", "请退出宝典重试", null );
		}else{
			// The search row is shown for two sources, and the type chooser and site button only
			// for the one matched by Settings.LIVE_SINA.
			if( urlLive.equals( Settings.LIVE_SINA ) || urlLive.equals( Settings.LIVE_EWEIQI ) ){
				online_llFind.setVisibility( View.VISIBLE );
				if( urlLive.equals( Settings.LIVE_SINA ) ){
					btnSite.setVisibility( View.VISIBLE );
					// The slogan is filled only if the parameter task has already produced its
					// object by this point.
					if( GetOnlineParamTask.ui != null ){
						tvSlogan.setText(
								GetOnlineParamTask.ui.getSinaSlogan() +
								" (新谱更及时)" );
					}
				}else{
					btnSite.setVisibility( View.INVISIBLE );
				}
				
				if( urlLive.equals( Settings.LIVE_SINA ) ){
					tvFindType.setVisibility( View.VISIBLE );
					etFind.setHint(R.string.find_hint_with_type);
				}else{
					tvFindType.setVisibility( View.GONE );
					etFind.setHint(R.string.find_hint_without_type);
				}
			}else{
				online_llFind.setVisibility( View.GONE );
			}
			
			// Page indexes are reset before the first listing; setListData here starts no fetch
			// and shows whatever the static parser lists already hold, or the empty-list toast.
			_initPageIndex();
			// 列出最新列表
			m_listView = getListView();
			setListData();
		
			//start fetch online param task.
			try{
				// Fetches the online parameters whose object is later read for the slogan and the
				// site URL; any failure to start it is ignored.
				new GetOnlineParamTask().execute("onlinegame");
			}catch(Exception|Error e){}
		}
		
	}
	
}
