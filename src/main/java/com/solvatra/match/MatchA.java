/*
 * Shows one match's details, all received as intent extras, and opens sign-up, the sign-up list,
 * results, highlights, the live game record or an ad link. onCreate reads the extras and binds the
 * views. onResume calls showUI, so visibility, enabled state and text are set again each time the
 * screen returns. Tapping the live text runs loadCloudSgf: a worker thread fills strSgf, then
 * hdlrCloudSgf on the UI thread closes the progress dialog. It opens the board only when no server
 * message was set and a record arrived.
 */
package com.solvatra.match;

import com.solvatra.weiqi.R;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.go.util.PrintRClient;
import com.go.util.ServerDateTime;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util._UI;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.Settings;

import java.util.ArrayList;

//赛事详情
public class MatchA extends Activity{

	String id;//赛事id。
	String remark;//赛事备注。
	String url_live;//cloudsgf的url。
	String msg_live;//cloudsgf的名称。
	String name;//赛事名称。
	String organizer;//主办单位，用逗号隔开。
	/**
	 * Compared as plain strings with ServerDateTime.now(), so they must use a format whose text
	 * order follows time order.
	 */
	String date_signup_begin, date_signup_end;//报名的起~止日期&时间。
	String date_begin, date_end;//比赛的起~止日期&时间。
	String rule;//赛制规则，纯文本格式。
	/**
	 * Written by the worker thread and read by hdlrCloudSgf; null means no record was fetched.
	 */
	String strSgf;//临时保存下载下来的棋谱字符串。
	String click;//点击数。
	String ad;//推广文字。
	String ad_url;//推广文字的链接。
	/**
	 * Shown only as text inside the button labels.
	 */
	String countSign, countResult, countHilight;//报名人数，成绩公排人数，精彩片段数。
	/**
	 * Passed on unchanged to the board and result screens.
	 */
	String from;
	
	TextView tvRemark;//赛事备注。
	TextView tvLive;//赛事直播。
	TextView tvName;//赛事名称。
	TextView tvOrganizer;//主办单位，用逗号隔开。
	TextView tvSignSpan, tvSpan;//报名&比赛的起~止日期 & 时间。
	TextView tvRule;//赛事规则，纯文本格式。
	TextView tvAd;//推广文字。
	
	Button btnToSign;//报名
	Button btnSignList;//名单
	Button btnResultList;//成绩
	Button btnHilightList;//片段
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.match);
		
		Intent it = getIntent();
		id = it.getStringExtra("id");
		remark = it.getStringExtra("remark");
		url_live = it.getStringExtra("url_live");
		msg_live = it.getStringExtra("msg_live");
		name = it.getStringExtra("name");
		organizer = it.getStringExtra("organizer");
		date_signup_begin = it.getStringExtra("date_signup_begin");
		date_signup_end = it.getStringExtra("date_signup_end");
		date_begin = it.getStringExtra("date_begin");
		date_end = it.getStringExtra("date_end");
		rule = it.getStringExtra("rule");
		click = it.getStringExtra("click");
		ad = it.getStringExtra("ad");
		ad_url = it.getStringExtra("ad_url");
		countSign = it.getStringExtra("countSign");
		countResult = it.getStringExtra("countResult");
		countHilight = it.getStringExtra("countHilight");
		from = it.getStringExtra("from");
		
		tvAd = (TextView) findViewById(R.id.match_ad);
		// Every clickable view gets its own ClickEvent, and all of them dispatch to this activity.
		tvAd.setOnClickListener(new ClickEvent(MatchA.this));
		
		tvRemark = (TextView) findViewById(R.id.match_remark);
		tvLive = (TextView) findViewById(R.id.match_live);
		tvLive.setOnClickListener(new ClickEvent(MatchA.this));
		
		tvName = (TextView) findViewById(R.id.match_name);
		tvOrganizer = (TextView) findViewById(R.id.match_organizer);
		tvSignSpan = (TextView) findViewById(R.id.match_sign_span);
		tvSpan = (TextView) findViewById(R.id.match_span);
		tvRule = (TextView) findViewById(R.id.match_rule);
		
		btnToSign = (Button) findViewById(R.id.match_btnToSign);
		btnSignList = (Button) findViewById(R.id.match_btnSignList);
		btnResultList = (Button) findViewById(R.id.match_btnResultList);
		btnHilightList = (Button) findViewById(R.id.match_btnHilights);
		
		btnToSign.setOnClickListener(new ClickEvent(MatchA.this));
		btnSignList.setOnClickListener(new ClickEvent(MatchA.this));
		btnResultList.setOnClickListener(new ClickEvent(MatchA.this));
		btnHilightList.setOnClickListener(new ClickEvent(MatchA.this));
	}
	
	/**
	 * 检测当前时间是否在可报名的时间段内。
	 * @return true | false，即是否可以报名（批次）
	 */
	private boolean canToSign(){
		boolean yn = false;
		try{
			String from = ServerDateTime.now();
			// Sign-up is open only when now sorts strictly after the begin string and strictly
			// before the end string. If now equals the begin string, iFrom is 0 and the result is
			// false.
			int iFrom = date_signup_begin.compareTo(from);
			int iTo = date_signup_end.compareTo(from);

			if( iFrom < 0 && iTo > 0 ){
				yn = true;
			}
		}catch(Exception e){}catch(Error e){} finally{}
		return yn;
	}

	/**
	 * 进入现场的棋谱。
	 */
	final void enterBoard(){
		try{
			Intent it = new Intent();
			// The board is opened in cloud mode with both the downloaded record and its URL.
			it.putExtra("type", "cloud");
			it.putExtra("from", from);
			it.putExtra("title", msg_live);
			it.putExtra("brief", "");
			it.putExtra("strCloudSgf", strSgf);
			it.putExtra("urlCloudSgf", url_live);
			it.putExtra("isAlive", true);
			it.setClass(MatchA.this, BoardActivity.class);
			startActivity(it);
		}catch( Exception e ){}catch(Error e){} finally{}
	}
	
	/**
	 * 精彩片段列表。
	 */
	final void hilightList(){
		Intent it = new Intent();
		it.putExtra("match_id", id);
		it.setClass(this, MatchHilightListA.class);
		startActivity(it);
	}
	
	/**
	 * 检测当前时间，是否比赛已经结束。
	 * @return true | false，即是否已经结束（比赛）。
	 */
	private boolean isMatchOver(){
		boolean yn = false;
		try{
			String from = ServerDateTime.now();
			// The match counts as over only when date_end sorts strictly before now. A null
			// date_end leaves the result false.
			int iTo = date_end.compareTo(from);

			if( iTo < 0 ){
				yn = true;
			}
		}catch(Exception e){}catch(Error e){} finally{}
		return yn;
	}
	
	/**
	 * 加载实时现场的棋谱。
	 */
	final void loadCloudSgf(){
		// The dialog is shown here on the UI thread and dismissed by hdlrCloudSgf once the worker
		// posts its message.
		_UI.showProgDialog(this, getString(R.string.progressTitle), getString(R.string.loading));

		new Thread(){
			public void run() {
				// The request bundle is created before the fetch and travels in the message, where
				// _UI.isResponse checks it.
				Bundle opts = _UI.setRequest(null, hashCode() + "@loadCloudSgf-live");
				try{
					
					// Failures are swallowed so that the message is still sent and the dialog is
					// still dismissed.
					_loadCloudSgf();
				}catch( Exception e ){}catch(Error e){} finally{}
				
				Message msg = new Message();
				msg.setData(opts);
				hdlrCloudSgf.sendMessage(msg);
			}
		}.start();
	}

	/** 接收网络线程下载的棋谱。 */
	Handler hdlrCloudSgf = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			try {
				_UI.dismissProgDialog(MatchA.this);
				if (_UI.isResponse(msg)) {
					// PrintRClient.lastMessage is shared static state. Non-empty means the server
					// reported an error, which is shown instead of opening the board.
					if (!PrintRClient.lastMessage.equals("")) {
						Toast.makeText(MatchA.this, PrintRClient.lastMessage,
								Toast.LENGTH_LONG).show();
					} else {
						// strSgf stays null when the server returned no rows.
						if (strSgf != null) enterBoard();
					}
				}
			} catch( Exception e ){}
		}
	};
	
	/** 进入网络&下载块。 */
	final void _loadCloudSgf(){
		try{
			// Cleared first so that a failed fetch cannot reopen an earlier record.
			strSgf = null;
			
			ArrayList<ArrayList<String>> rows = PrintRClient.fetchPrintR(url_live, "UTF-8");
			if( PrintRClient.lastMessage.equals("") && rows.size() != 0 ){
				// The record is the first cell of the first row.
				strSgf = rows.get(0).get(0);
			}
		}catch( Exception e ){}catch(Error e){} finally{}
	}
	
	/**
	 * 重绘赛事信息。
	 */
	private void showUI(){
		try{
			// These checks only ever make views visible, never hide them. A null extra throws
			// here, which skips the rest of showUI.
			if( !remark.equals("") ) tvRemark.setVisibility(View.VISIBLE);
			
			if( !url_live.equals("") && !msg_live.equals("") ){
				tvLive.setVisibility(View.VISIBLE);
			}
			if( !ad_url.equals("") && !ad.equals("") ){
				tvAd.setVisibility(View.VISIBLE);
			}
			
			//不在可报名时间段内，就不能点报名按钮了。
			if( !canToSign() ){
				btnToSign.setEnabled(false);
				btnToSign.setTextColor(Color.GRAY);
				btnToSign.setText(R.string.signEnd);
			}
			
			//比赛已经结束，灰了。
			if( isMatchOver() ){
				tvSpan.setTextColor(Color.GRAY);
			}
			
			tvAd.setText(ad + "\n");
			tvRemark.setText(remark + "\n");
			tvLive.setText(msg_live + "\n");
			// The click count is appended to the name label.
			tvName.setText(name + "(" + getString(R.string.clickTimes) + click + ")" + "\n");
			tvOrganizer.setText(organizer + "\n");
			
			// Begin and end are shown on separate lines.
			String sSignSpan = date_signup_begin + "\n" + date_signup_end;
			String sSpan = date_begin + "\n" + date_end;
			
			tvSignSpan.setText(sSignSpan);
			tvSpan.setText(sSpan);
			
			btnSignList.setText(getString(R.string.signList) + "(" + countSign + ")");
			btnResultList.setText(getString(R.string.resultList) + "(" + countResult + ")");
			btnHilightList.setText(getString(R.string.hilightList) + "(" + countHilight + ")");
			
			tvRule.setText(rule);
		}catch( Exception e ){}catch(Error e){} finally{}
	}

	/**
	 * 报名名单
	 */
	final void signList(){
		Intent it = new Intent();
		it.putExtra("match_id", id);
		it.setClass(MatchA.this, MatchSignListA.class);
		startActivity(it);
	}
	/**
	 * 成绩公排名单列表。
	 */
	final void resultList(){
		Intent it = new Intent();
		it.putExtra("match_id", id);
		it.putExtra("from", from);
		it.setClass(MatchA.this, MatchResultListA.class);
		startActivity(it);
	}
	
	/**
	 * 去报名
	 */
	final void toSign(){
		Intent it = new Intent();
		it.putExtra("match_id", id);
		it.setClass(MatchA.this, MatchSignA.class);
		startActivity(it);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for handled keys; other keys fall through to the default handling.
		boolean yn = true;
		
		if( KeyEvent.KEYCODE_BACK == keyCode ){
			finish();//退出当前
			// Called right after finish so that the closing transition fades.
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}else if( KeyEvent.KEYCODE_VOLUME_UP == keyCode ){
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			// The preference is stored as text and defaults to Settings.VOLKEY_FUNC.
			String sLastFunc = sp.getString("key_volkey_func", "" + Settings.VOLKEY_FUNC);
			int lastFunc = Integer.valueOf(sLastFunc).intValue();
			// Only the value 5 makes volume-up close the screen; any other value keeps the default
			// volume behaviour.
			if( 5 == lastFunc ){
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
		// Pairs with BaiduStatWrap.onResume in onResume.
		BaiduStatWrap.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		BaiduStatWrap.onResume(this); 
		
		// Redraws on every resume, so sign-up and match-over states follow the current server
		// time.
		showUI();
	}
}
