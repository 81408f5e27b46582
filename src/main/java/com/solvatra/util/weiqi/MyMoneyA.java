/*
 * Screen that shows a user's money balance and wallet energy and converts money to energy.
 * onCreate reads utype and uid from the intent and builds the views, then starts MoneyLoadThread,
 * whose MoneyLoadHandler fills totalMoney. Clicking btn2energy checks the typed amount against
 * totalMoney and starts ConsumeThread; ConsumeResultHandler then lowers totalMoney and adds
 * energy. Both handlers are created as field initializers while the activity is constructed on the
 * main thread, so the workers' messages are handled there.
 */
package com.solvatra.util.weiqi;

import wallet.CoinWallet;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solvatra.util.R;
import com.solvatra.util._UI;

import java.util.ArrayList;

public class MyMoneyA extends Activity {
	String uid;
	String utype;
	TextView tvMoney;
	TextView tvEnergy;
	TextView tv2energy;
	EditText etNum;
	Button btn2energy;
	int totalMoney = 0;
	/**
	 * Holds the rows from _BAE.money; MoneyLoadHandler reads row 0, column 0 as the balance.
	 */
	ArrayList<ArrayList<String>> alal = new ArrayList<ArrayList<String>>();
	Handler hdlrMoney = new MoneyLoadHandler(this);
	Handler hdlrConsume = new ConsumeResultHandler(this);
	/**
	 * Holds the amount from the last accepted click; ConsumeResultHandler reads it after the
	 * consume returns, so it has to stay as set until then.
	 */
	int money;
	/* --------- consume ------------ */
	final void consume(int netmoney, int amout, String type){
		_UI.showProgDialog(MyMoneyA.this,"","Loading...");
		new ConsumeThread(MyMoneyA.this, netmoney,amout,type).start();
	}
	/* --- Events --- */
	protected class ClickEvent implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			if( v == btn2energy ){
				money = getNumberInEt();
				// Accepts only 1 to totalMoney, and unparsable input arrives as 0 and fails here.
				// Each unit of money buys 100 energy, so 5 becomes consume(5, 500, ...).
				if( money < 1 || money > totalMoney ){
					Toast.makeText(MyMoneyA.this, R.string.tipConsume, Toast.LENGTH_LONG).show();
				}else{
					consume(money, money*100,"能量");
				}
			}
		}
	}
	/**
	 * Returns 0 when the text is empty, not an integer, or outside int range.
	 */
	final int getNumberInEt(){
		int iRet = 0;
		try{
			iRet = Integer.parseInt(etNum.getText().toString());
		}catch(Exception e){
		}catch(Error e){
		}
		return iRet;
	}
	/* --- UI ---- */
	private void initUI(){
		setContentView(R.layout.mymoney);
		tvMoney = (TextView)findViewById(R.id.tvMoney);
        tvEnergy = (TextView)findViewById(R.id.tvEnergy);
        tv2energy = (TextView)findViewById(R.id.tv2energy);
        etNum = (EditText)findViewById(R.id.etNum);
        btn2energy = (Button)findViewById(R.id.btn2energy);
        tvEnergy.setText(""+CoinWallet.getEnergy(this));
        tv2energy.setText(Html.fromHtml(getString(R.string.tv2energy)));
        btn2energy.setOnClickListener(new ClickEvent());
	}
	private void loadMoney(){
		_UI.showProgDialog(this,"","Loading...");
		new MoneyLoadThread(this).start();
	}
	private void setUser(){
		Intent it = getIntent();
		utype = it.getStringExtra("utype");
	    uid = it.getStringExtra("uid");
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// setUser and initUI must run before loadMoney, because the worker reads uid and utype and
		// the handler writes tvMoney.
		setUser();
		initUI();
		loadMoney();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRet = true;
		if( KeyEvent.KEYCODE_BACK == keyCode ){
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}else if( KeyEvent.KEYCODE_VOLUME_UP == keyCode ){
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			String sValue = "0";
			if( 5 == Integer.valueOf( prefs.getString("key_volkey_func", sValue) ).intValue() ){
				finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}else{
				bRet = super.onKeyDown(keyCode, event);
			}
		}else{
			bRet = super.onKeyDown(keyCode, event);
		}
		return bRet;
	}
}
