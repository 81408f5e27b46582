/*
 * Shows the intro screen for daily quizzes: onCreate binds views, wires click handlers, stores
 * today's date and starts an online-parameter task, and onResume restyles the page. A quiz click
 * calls loading, which shows a progress dialog and fetches the quiz on a worker thread into
 * Weiqibar_com's static fields, then posts a message to handler. The handler dismisses the dialog
 * and, for a quiz response, calls enterBoard to open the board screen at that level. The today
 * field and the shared static bundle tie ClickEvent, this activity and Weiqibar_com together.
 */
package com.solvatra.coop;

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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util._UI;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.GetOnlineParamTask;
import com.solvatra.weiqi.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WeiqibarIntroA extends Activity {
	/**
	 * Holds today's date as yyyy-MM-dd once onCreate runs, and is empty before that.
	 */
	String today = "";
	Button weiqibar_btnLogo;
	Button weiqibar_btnTodayQuiz1;
	Button weiqibar_btnTodayQuiz2;
	Button weiqibar_btnTodayQuiz3;
	Button weiqibar_btnQuizAll;
	TextView weiqibar_enter;		
	TextView weiqibar_tvToday;
	TextView weiqibar_tvQQGroup;
	TextView weiqibar_tvName;
	TextView weiqibar_tvWeiqibarDetail;
	TextView weiqibar_tvBBS;
	TextView weiqibar_tvBBSDetail;
	TextView weiqibar_tvBBSGZ;
	TextView weiqibar_tvBBSGZDetail;
	TextView weiqibar_tvBBSRES;
	TextView weiqibar_tvBBSRESDetail;
	TextView weiqibar_tvLevel;
	TextView weiqibar_tvLevelDetail;
	LinearLayout rootLayout;
	private void changStyle(){
		try {
			int _p = Settings.checkStyle(this);		
			rootLayout.setBackgroundResource(Settings.RES_DUIYI_PAGE[_p]);
			weiqibar_enter.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[_p]));
			weiqibar_tvToday.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[_p]));
			weiqibar_tvQQGroup.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[_p]));
			weiqibar_tvName.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[_p]));
			weiqibar_tvWeiqibarDetail.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[_p]));
			weiqibar_tvBBS.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[_p]));
			weiqibar_tvBBSDetail.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[_p]));
			weiqibar_tvBBSGZ.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[_p]));
			weiqibar_tvBBSGZDetail.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[_p]));
			weiqibar_tvBBSRES.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[_p]));
			weiqibar_tvBBSRESDetail.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[_p]));
			weiqibar_tvLevel.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[_p]));
			weiqibar_tvLevelDetail.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[_p]));
			weiqibar_btnTodayQuiz1.setTextColor(Color.parseColor(Settings.DUIYI_TEXT[_p]));
			weiqibar_btnTodayQuiz2.setTextColor(Color.parseColor(Settings.DUIYI_TEXT[_p]));
			weiqibar_btnTodayQuiz3.setTextColor(Color.parseColor(Settings.DUIYI_TEXT[_p]));
			weiqibar_btnQuizAll.setTextColor(Color.parseColor(Settings.DUIYI_TEXT[_p]));
		} catch (Exception e) {
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	
		// Back always closes the screen with a fade, and volume-up closes it only when the stored
		// volume-key function is 5. Other keys, and volume-up with any other setting, get default
		// handling.
		boolean result = true;
		if (KeyEvent.KEYCODE_BACK == keyCode){
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode){
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
			// The preference is stored as a string, so it is parsed here; when it is unset,
			// Settings.VOLKEY_FUNC in string form is used instead.
			final int _volKey = Integer.valueOf( preferences.getString("key_volkey_func", ""+ Settings.VOLKEY_FUNC));
			switch (_volKey) {
			case 5:
				finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;
			default:
				result = super.onKeyDown(keyCode, event);
				break;
			}
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		
		return result;
	}
	/**
	 * Starts the board screen for a fetched quiz, passing the level, its loading text as title,
	 * and the date last stored by initGetQuizBundle as brief.
	 */
	final void enterBoard(int level){
		Intent it = new Intent();
		it.putExtra("type", "netquiz");
		it.putExtra("from", getString(R.string.weiqibar));
		it.putExtra("level", level);
		it.putExtra("title", getString(Weiqibar_com.resLoadingMsg[level]));
		it.putExtra("brief", Weiqibar_com.date);
		it.setClass(this, BoardActivity.class);
		startActivity(it);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		
	}
	
	/**
	 * Shows a progress dialog built from the bundle's title and message, then runs the network
	 * fetch off the UI thread and hands the result back through handler.
	 */
	final void loading(final Bundle bundle) {

		_UI.showProgDialog(this, bundle.getString("title"), bundle
				.getString("message")
				+ getString(R.string.waiting));
		new Thread() {
			public void run() {
				String action = bundle.getString("action");
				String date = bundle.getString("date");
				// _UI.setRequest builds the reply data, tagged with the thread's hash code, the
				// action and the date. That reply, not the input bundle, is what handler later
				// reads.
				Bundle msg = _UI.setRequest(bundle, hashCode() + "::"
						+ action + "," + date);
				if (action.equals("weiqibar get quiz")) {
					// Level defaults to 1 when the bundle has none.
					Weiqibar_com.loadQuiz(date, bundle.getInt("level",1));

				}
				Message m = new Message();				
				m.setData(msg);
				handler.sendMessage(m);
			}
		}.start();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiqibar_intro);
		
		rootLayout  = (LinearLayout) findViewById(R.id.layout_logo);	
		weiqibar_enter = (TextView) findViewById(R.id.weiqibar_enter);
		weiqibar_tvToday = (TextView) findViewById(R.id.weiqibar_tvToday);
		weiqibar_tvQQGroup = (TextView) findViewById(R.id.weiqibar_tvQQGroup);
		weiqibar_tvName = (TextView) findViewById(R.id.weiqibar_tvName);
		weiqibar_tvWeiqibarDetail = (TextView) findViewById(R.id.weiqibar_tvWeiqibarDetail);
		weiqibar_tvBBS = (TextView) findViewById(R.id.weiqibar_tvBBS);
		weiqibar_tvBBSDetail = (TextView) findViewById(R.id.weiqibar_tvBBSDetail);
		weiqibar_tvBBSGZ = (TextView) findViewById(R.id.weiqibar_tvBBSGZ);
		weiqibar_tvBBSGZDetail = (TextView) findViewById(R.id.weiqibar_tvBBSGZDetail);
		weiqibar_tvBBSRES = (TextView) findViewById(R.id.weiqibar_tvBBSRES);
		weiqibar_tvBBSRESDetail = (TextView) findViewById(R.id.weiqibar_tvBBSRESDetail);
		weiqibar_tvLevel = (TextView) findViewById(R.id.weiqibar_tvLevel);
		weiqibar_tvLevelDetail = (TextView) findViewById(R.id.weiqibar_tvLevelDetail);
		
		weiqibar_btnTodayQuiz1 = (Button) findViewById(R.id.weiqibar_btnTodayQuiz1);
		weiqibar_btnTodayQuiz2 = (Button) findViewById(R.id.weiqibar_btnTodayQuiz2);
		weiqibar_btnTodayQuiz3 = (Button) findViewById(R.id.weiqibar_btnTodayQuiz3);
		weiqibar_btnQuizAll = (Button) findViewById(R.id.weiqibar_btnQuizAll);
		weiqibar_btnLogo = (Button) findViewById(R.id.weiqibar_logo);
		weiqibar_btnTodayQuiz1.setOnClickListener(new ClickEvent(this));
		weiqibar_btnTodayQuiz2.setOnClickListener(new ClickEvent(this));
		weiqibar_btnTodayQuiz3.setOnClickListener(new ClickEvent(this));
		weiqibar_btnQuizAll.setOnClickListener(new ClickEvent(this));
		weiqibar_btnLogo.setOnClickListener(new ClickEvent(this));
		
		// The yyyy-MM-dd pattern is what loadQuiz later turns into a yyyy/MM/dd path.
		Date d = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");		
		today = sdf.format(d);
		weiqibar_tvToday.setText(today);
		
		
		Bundle bundle = new Bundle();
		bundle.putString("action", "getdt");
		bundle.putString("message", getString(R.string.msg_getdt));
		// Both exceptions and errors are caught, so a failure to start the task does not abort
		// onCreate.
		try {
			GetOnlineParamTask task = new GetOnlineParamTask();
			task.execute(new String[] { "weiqibar" });
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		BaiduStatWrap.onPause(this);
	}
	@Override
	protected void onRestart() {
		Settings.rebuildMainSm(this);
		Settings.rebuildPhoneSate(this);
		super.onRestart();
	}
	@Override
	protected void onResume() {
		super.onResume();
		com.solvatra.util.BaiduStatWrap.onResume(this);
		// Restyling on every resume lets a style chosen on another screen take effect when this
		// one returns.
		changStyle();
		Settings.setBrightnessByPref(this);		
	}

	/**
	 * Created with the activity on the main thread, so handleMessage runs there and may touch
	 * views and start activities.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				String action;				

				// The dialog is dismissed before the response check, so it closes whether or not
				// the message is a quiz response.
				_UI.dismissProgDialog(WeiqibarIntroA.this);
				if (_UI.isResponse(msg)) {
					Bundle bundle = msg.getData();
					action = bundle.getString("action");
					if (action.equals("weiqibar get quiz")) {
						enterBoard(bundle.getInt("level"));
					}					
				}
			} catch (Exception e) {
			}
		}
	};		
}
