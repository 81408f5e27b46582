/*
 * Donation order screen. onCreate reads the user from the intent, builds the form with both pay
 * buttons disabled, and starts VipPriceThread; VipPriceHandler then fills in the price and enables
 * the buttons. A click checks the agreement box and the amount, creates a fresh UUID as
 * trPayOrderId and starts TrPayOrderThread. Its OrderResultHandler then calls enterPay with the
 * pay method carried in the message, and enterPay hands the order to PayHelper. Fields such as
 * amount and trPayOrderId are written here on the main thread and read by the worker threads.
 */
package com.solvatra.util.weiqi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.go.util.ServerDateTime;
import com.solvatra.publicdata.PublicData;
import com.solvatra.util.R;
import com.solvatra.util.SimpleDialog;
import com.solvatra.util._UI;

import java.util.UUID;

import payment.PayHelper;

public class OrderA extends Activity{
	EditText etAmount;
	Button btnOrder;
	Button btnOrderWeixin;
	CheckBox cbAgree;
    TextView tvWarn0;
    TextView tvWarn;
    TextView tvVipHelp;
	String uid;
	String utype;
	String order_suffix;
	/**
	 * Set by VipPriceThread from the server config; it stays 0 if the fetch or parse fails.
	 */
	int price = 0;
	Handler hdlrGetVipPrice = new VipPriceHandler(this);
	Handler hdlrOrder = new OrderResultHandler(this);
	String trPayOrderId;
	float amount;
	/* --- Events --- */
	protected class ClickEvent implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			if( v == btnOrder || v==btnOrderWeixin ){
				if( !cbAgree.isChecked() ){
					Toast.makeText(OrderA.this, R.string.tipAgree, Toast.LENGTH_LONG).show();
					return;
				}
				amount = getAmount();
				// getAmount returns 0 for empty or non-numeric input, so this check also rejects
				// bad text.
				if( amount < 1 ){
					Toast.makeText(OrderA.this, R.string.tipAmount, Toast.LENGTH_LONG).show();
					return;
				}
				
				// A new id is made on each click; TrPayOrderThread sends it to _BAE.order, and
				// enterPay passes the same value to PayHelper as the order id.
				trPayOrderId = ""+UUID.randomUUID();
				// btnOrder maps to method 1 and btnOrderWeixin to 2; the number comes back as
				// msg.what.
				trPayOrder( v == btnOrder ? 1 : 2 );
			}
		}
	}
	/*--- BaeOrder ---*/
	private void baeOrder(){
		_UI.showProgDialog(this,"","Loading...");
		new BaeOrderThread(this).start();
	}
	
	final float getAmount(){
		int iRet = 0;
		try{
			iRet = Integer.parseInt(etAmount.getText().toString());
		}catch(Exception e){
		}catch(Error e){
		}
		return iRet;
	}
	final void trPayOrder(int payMethod){
		_UI.showProgDialog(this,"","Loading...");
		new TrPayOrderThread(this, payMethod).start();
	}
	final void enterPay(int payMethod){
		try{
		String order_name = uid+order_suffix;
		String order_desc = ServerDateTime.timestamp()+"-"+order_name;
		String gid_in_order = trPayOrderId;
		String goods = PublicData.GOODS_DONATE();
		String plaintTextPubKeyId = PayHelper.createOrderSign();
		// Scales by 100 and truncates; for example, 30 gives 3000.
		Long amount_fen = (long) (amount*100.0f);
		// Method 1 goes to payAlipay; any other value, including 0, goes to payWeixin.
		if( 1 == payMethod ){
			PayHelper.payAlipay(this, goods,gid_in_order,amount_fen,order_name,plaintTextPubKeyId,order_name);
		}else{
			PayHelper.payWeixin(this, goods,gid_in_order,amount_fen,order_name,plaintTextPubKeyId,order_name);
		}
		}catch(Exception e){
		}catch(Error e){
		}
	}
	
	private void setUser(){
		Intent it = getIntent();
		utype = it.getStringExtra("utype");
	    uid = it.getStringExtra("uid");
	    order_suffix = it.getStringExtra("order_suffix");
	    // The alert only offers to leave, and onCreate still goes on to build the UI and fetch the
	    // price.
	    if( uid == null ){
	    	new AlertDialog.Builder(this).setMessage(R.string.error_uid)
   			.setPositiveButton(R.string.btnReturn, new ExitDialogListener(this) ).create().show();
	    }
	}
	/* --- Vip Price --- */
	private void getVipPrice(){
		_UI.showProgDialog(this,"","");
		new VipPriceThread(this).start();
	}
	private void initUI(){
		setContentView(R.layout.order);
    	etAmount = (EditText)findViewById(R.id.etAmount);
    	btnOrder = (Button)findViewById(R.id.btnOrder);
    	btnOrderWeixin = (Button)findViewById(R.id.btnOrderWeixin);
    	cbAgree = (CheckBox)findViewById(R.id.cbAgree);
    	tvWarn0 = (TextView)findViewById(R.id.tvWarn0);
    	tvWarn = (TextView)findViewById(R.id.tvWarn);
    	tvVipHelp = (TextView)findViewById(R.id.tvVipHelp);
    	btnOrder.setOnClickListener(new ClickEvent());
    	// Both buttons stay disabled until VipPriceHandler runs after the price fetch.
    	btnOrder.setEnabled(false);
    	btnOrderWeixin.setOnClickListener(new ClickEvent());
    	btnOrderWeixin.setEnabled(false);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setUser();
		initUI();
		getVipPrice();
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
			// Volume up closes the screen only when the stored preference key_volkey_func is 5;
			// otherwise the key gets default handling.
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
	@Override
	protected void onRestart() {
		new SimpleDialog(this, R.drawable.ic_launcher,R.string.tipRelogin,getString(R.string.tipRelogin),R.string.tipReloginOk,0.8F);
		super.onRestart();
	}
}
