/*
 * Shows the coin balance kept by CoinWallet, with buttons for reporting, offers, help texts, a
 * board screen, an exam list and a donation screen; every click goes through a ClickEvent.
 * Reporting runs a request on a worker thread and hands back to a Handler on the main thread. When
 * PrintRClient.lastMessage is empty, that Handler credits one coin and redraws the balance.
 * onCreate publishes a notice through Bulletin and calls finish() before it builds the views.
 */
package com.solvatra.social;

import com.solvatra.weiqi.R;
import reporter.SessionReporter;
import wallet.CoinWallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.go.util.HashUtils;
import com.go.util.PrintRClient;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.URLs;
import com.solvatra.util._PhoneState;
import com.solvatra.util._UI;
import com.solvatra.weiqi.GoListActivity;
import com.solvatra.weiqi.Settings;

public class EnergyA extends Activity {
	/**
	 * Shows CoinWallet's balance; only showUI writes it.
	 */
	TextView tvEnergyleft;

	/**
	 * ClickEvent matches clicked views against these fields by identity, so each field must hold
	 * the view that got the listener.
	 */
	Button btnRefresh;
	Button btnDonate;
	Button btnReport;
	Button btnVideo;
	Button btnYoumi;
	Button btnWaps;
	TextView tvHelp;
	TextView tvGetBoard;
	TextView tvHelp2;
	TextView tvBoards;
	
	ImageView ivExam;
	
	/**
	 * Handles the reply to report() on the main thread. With no message from PrintRClient
	 * it shows notfound_message, adds one coin and redraws the balance. Otherwise it only shows
	 * that message.
	 */
	Handler hdlr = new Handler() {
		public void handleMessage(Message msg) {
			try {
				_UI.dismissProgDialog(EnergyA.this);

				if(!_UI.isResponse(msg)){
					return;
				}
				
				if(!PrintRClient.lastMessage.equals("")){
					Toast.makeText(EnergyA.this, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
				}
				else{
					Toast.makeText(EnergyA.this, getString(R.string.notfound_message), Toast.LENGTH_LONG).show();
					
					CoinWallet.add(EnergyA.this,1);
					showUI();
				}			
			} catch (Exception e) {
			} catch (Error e) {
			}

		}
	};
	
	/**
	 * Runs on the worker thread. The response is ignored; only PrintRClient.lastMessage
	 * reaches the handler.
	 */
	final void _report(){
		try{
			String url = URLs.siteOthers();
			url += "/report.php";
			
			// md5 is the hex MD5 of the IMEI, the Wi-Fi MAC and Settings.KEY joined in that order;
			// the same IMEI and MAC are also sent as plain query parameters.
			String md5 = HashUtils.md5Hex(_PhoneState.imei + _PhoneState.wifimac + Settings.KEY);
			url += "?id_phone=" + _PhoneState.imei;
			url += "&id_wifimac=" + _PhoneState.wifimac;
			url += "&md5=" + md5;
			
			PrintRClient.fetchPrintR(url, "UTF-8");
		}
		catch(Exception e){
		}catch(Error e){
		}
	}
	
	final void report() {		
		// hdlr dismisses this dialog once the worker posts its message.
		_UI.showProgDialog(this,getString(R.string.loading),getString(R.string.go_back));
	
		Thread thread = new Thread() {
			public void run() {
				// Here this is the Thread, so the tag is that thread's hash code plus "@report";
				// hdlr checks the message with _UI.isResponse before acting.
				Bundle bundle = _UI.setRequest(null,this.hashCode() + "@report");
				_report();
				Message msg = new Message();
				msg.setData(bundle);

				hdlr.sendMessage(msg);
			}
		};
		thread.start();
	}
	
	final void showUI(){
		try{
			// The balance is shown as a plain decimal number, for example 12 as "12".
			tvEnergyleft.setText(Integer.toString(CoinWallet.getBalance(this)));
		}catch(Exception e){
		}catch(Error e){
		}
	}
	
	void enternExam(){
		// Any failure to start the exam list is caught, and the user stays on this screen.
		try{
			Intent intent = new Intent();
			intent.putExtra("target", "weiqi/misc/exam/");
			intent.putExtra("type", "exam");
			intent.putExtra("from", getString(R.string.korean));
			
			intent.setClass(EnergyA.this, GoListActivity.class);
			startActivity(intent);
		}catch(Exception e){
		}catch(Error e){
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bulletin.publish(this, "", getString(R.string.contri_off), null);
		// finish() only schedules the close; the rest of onCreate still runs in this call and
		// builds the views.
		finish();
		
		setContentView(R.layout.social_energy);

		btnDonate = (Button) findViewById(R.id.btnDonate);
		// Each view gets its own ClickEvent, but all of them point at this activity, so the action
		// depends only on which field the view matches.
		btnDonate.setOnClickListener(new ClickEvent(this));

		btnVideo = (Button) findViewById(R.id.btnVideo);
		btnVideo.setOnClickListener(new ClickEvent(this));

		tvEnergyleft = (TextView) findViewById(R.id.home_energy_left);

		tvGetBoard = (TextView) findViewById(R.id.tvGetBoard);
		tvGetBoard.setOnClickListener(new ClickEvent(this));

		btnRefresh = (Button) findViewById(R.id.home_btnRefresh);
		btnReport = (Button) findViewById(R.id.home_btnReport);
		
		btnYoumi = (Button) findViewById(R.id.home_btnYoumi);
		btnWaps = (Button) findViewById(R.id.home_btnWaps);
		
		ivExam = (ImageView)findViewById(R.id.ivExam);
		
		btnRefresh.setOnClickListener(new ClickEvent(this));
		btnReport.setOnClickListener(new ClickEvent(this));
		btnYoumi.setOnClickListener(new ClickEvent(this));
		btnWaps.setOnClickListener(new ClickEvent(this));

		// for video
		tvHelp = (TextView) findViewById(R.id.tvHelp);
		tvHelp.setOnClickListener(new ClickEvent(this));
		tvHelp2 = (TextView) findViewById(R.id.tvHelp2);
		tvHelp2.setOnClickListener(new ClickEvent(this));
		
		// for board
		tvBoards = (TextView)findViewById(R.id.tvBoards);
		tvBoards.setOnClickListener(new ClickEvent(this));
		
		ivExam.setOnClickListener(new ClickEvent(this));
		
		if(!_PhoneState.isValidPhone()){
			// The phone check runs after the views are wired; when it fails, the IMEI is shown in
			// quotes ahead of the invald_phone text.
			Bulletin.publish(this, null, "\"" + _PhoneState.imei + "\"" + getString(R.string.invald_phone), null);
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			this.finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			// Same rule as the other screens: a stored value of 5 makes volume-up close the
			// activity, and any other value falls through to default handling.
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
	protected void onPause() {
		super.onPause();
		BaiduStatWrap.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();	
		BaiduStatWrap.onResume(this);
		// Redrawing on every resume picks up balance changes made while another screen was in
		// front.
		SessionReporter.refresh(this);
		showUI();
	}
}
