/*
 * Form for editing ten SGF root properties: GN, AN, DT, KM, HA, PB, PW, BR, WR and RE. onCreate
 * fills each field from the intent extra of the same key. The modify button calls reportToCaller,
 * which returns the edited values under those keys with RESULT_OK and closes the screen. Leaving
 * by the back or volume key finishes without setting a result, so the caller receives
 * RESULT_CANCELED.
 */
package com.solvatra.weiqi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solvatra.util.BaiduStatWrap;

public class LocalSgfInfoActivity extends Activity
{
	BoardActivity	act;
	TextView etGN, etAN, etDT, etKM, etHA, etPB, etPW, etBR, etWR, etRE;
	Button btnModi;
	
	/**
	 * Each value has ';', '(', ')', '[' and ']' swapped for full-width look-alikes, e.g. "Cup
	 * [final]" becomes "Cup 【final】". These characters delimit nodes and property values in SGF,
	 * so the value can be written back into a property without changing the file's structure. Any
	 * exception leaves the screen open with no result set.
	 */
	final     void  reportToCaller() {
		try {
			Intent i= new Intent();
			i.putExtra("GN", etGN.getText().toString().
					replace(';', '；') .replace('(', '（')
					  .replace(')', '）') .replace('[', '【')
					    .replace(']', '】'));
			i.putExtra("AN", etAN.getText().toString().
					replace(';', '；') .replace('(', '（')
					  .replace(')', '）') .replace('[', '【')
					    .replace(']', '】'));
			i.putExtra("DT", etDT.getText().toString().
					replace(';', '；') .replace('(', '（')
					  .replace(')', '）') .replace('[', '【')
					    .replace(']', '】'));
			i.putExtra("KM", etKM.getText().toString().
					replace(';', '；') .replace('(', '（')
					  .replace(')', '）') .replace('[', '【')
					    .replace(']', '】'));
			i.putExtra("HA", etHA.getText().toString().
					replace(';', '；') .replace('(', '（')
					  .replace(')', '）') .replace('[', '【')
					    .replace(']', '】'));
			i.putExtra("PB", etPB.getText().toString().
					replace(';', '；') .replace('(', '（')
					  .replace(')', '）') .replace('[', '【')
					    .replace(']', '】'));
			i.putExtra("PW", etPW.getText().toString().
					replace(';', '；') .replace('(', '（')
					  .replace(')', '）') .replace('[', '【')
					    .replace(']', '】'));
			i.putExtra("BR", etBR.getText().toString().
					replace(';', '；') .replace('(', '（')
					  .replace(')', '）') .replace('[', '【')
					    .replace(']', '】'));
			i.putExtra("WR", etWR.getText().toString().
					replace(';', '；') .replace('(', '（')
					  .replace(')', '）') .replace('[', '【')
					    .replace(']', '】'));
			i.putExtra("RE", etRE.getText().toString().
					replace(';', '；') .replace('(', '（')
					  .replace(')', '）') .replace('[', '【')
					    .replace(']', '】'));
			
			      setResult(Activity.RESULT_OK, i);
			      finish();
		}catch(Exception e) {
	    }
	}
	  
	      @Override
       protected void onCreate(Bundle icicle) {super.onCreate(icicle);
        setContentView(R.layout.a_local_sgf_info);    
        etGN= (TextView) findViewById(R.id.et_GN);    etAN= (TextView) findViewById(R.id.et_AN);    etDT= (TextView) findViewById(R.id.et_DT);    etKM= (TextView) findViewById(R.id.et_KM);    etHA= (TextView) findViewById(R.id.et_HA);    etPB= (TextView) findViewById(R.id.et_PB);    etPW= (TextView) findViewById(R.id.et_PW);    etBR= (TextView) findViewById(R.id.et_BR);    etWR= (TextView) findViewById(R.id.et_WR);    etRE= (TextView) findViewById(R.id.et_RE);
        Intent intent= getIntent();
        // Absent extras show as empty text, except the player names: a missing or empty PB becomes
        // "b" and PW becomes "w". Only a click whose view is btnModi reports back.
        etGN.setText(intent.getStringExtra("GN"));    etAN.setText(intent.getStringExtra("AN"));    etDT.setText(intent.getStringExtra("DT"));    etKM.setText(intent.getStringExtra("KM"));    etHA.setText(intent.getStringExtra("HA"));    String  PB= intent.getStringExtra("PB");    if((PB==null)|| PB.equals(""))
        	PB= "b";    etPB.setText(PB);    		String  PW= intent.getStringExtra("PW");    if((PW==null)|| PW.equals(""))
    		PW= "w";    etPW.setText(PW);    etBR.setText(intent.getStringExtra("BR"));    etWR.setText(intent.getStringExtra("WR"));    etRE.setText(intent.getStringExtra("RE"));btnModi= (Button) findViewById(R.id.btn_modi);btnModi.setOnClickListener(new View.OnClickListener() { 	public void onClick(View v) {    	if(v== btnModi)    		reportToCaller();}});        }

	/**
	 * Back closes the screen with a fade. Volume up does the same only when key_volkey_func parses
	 * to 5; otherwise the framework handles the key.
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {boolean ret= true;
	    if (KeyEvent.KEYCODE_BACK== keyCode)
	    {
			finish();
			overridePendingTransition(android.R.anim.fade_in, 
										android.R.anim.fade_out);
	    }
	    else if (KeyEvent.KEYCODE_VOLUME_UP== keyCode)
	    {
			SharedPreferences  sp= PreferenceManager
					.getDefaultSharedPreferences(this);
			if(5== Integer.valueOf(sp.getString("key_volkey_func",
					"" + Settings.VOLKEY_FUNC)))
			{
				finish();
				overridePendingTransition(android.R.anim.fade_in, 
											android.R.anim.fade_out);
			}
			else
				ret= super.onKeyDown(keyCode, event);
	    }
	    else ret= super.onKeyDown(keyCode, event);

    return ret;}

  /**
   * Each pause and resume is reported to BaiduStatWrap after the framework call.
   */
  @Override protected void onPause() {
    	super.onPause();
	    BaiduStatWrap.onPause(this);
    }
     
    @Override protected void onResume() {
    super.onResume();
	    BaiduStatWrap.onResume(this);
    
    }}
