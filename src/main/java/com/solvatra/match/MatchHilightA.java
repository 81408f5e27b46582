/*
 * Displays one highlight's author, title and content, all received as intent extras. onCreate only
 * reads the extras and binds the views; onResume fills them through showUI each time the screen
 * returns. Back, or volume-up when the key_volkey_func preference is 5, closes the screen with a
 * fade.
 */
package com.solvatra.match;

import com.solvatra.weiqi.R;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.solvatra.util.BaiduStatWrap;
import com.solvatra.weiqi.Settings;

//精彩片段详情
public class MatchHilightA extends Activity {

	String author;
	String title;
	String content;
	
	TextView tvTitle, tvAuthor, tvContent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.match_hilight);
		
		Intent it = getIntent();
		
		author = it.getStringExtra("author");
		title = it.getStringExtra("title");
		content = it.getStringExtra("content");
		
		tvAuthor = (TextView) findViewById(R.id.match_hilight_author);
		tvTitle = (TextView) findViewById(R.id.match_hilight_title);
		tvContent = (TextView) findViewById(R.id.match_hilight_content);
	}

	/**
	 * 重绘精彩片段信息。
	 */
	private void showUI(){
		try{
			// A missing extra is null, and the concatenation displays it as the text "null".
			tvAuthor.setText(author + "\n");
			tvTitle.setText(title + "\n");
			tvContent.setText(content + "\n");
		}catch( Exception e ){}catch(Error e){} finally{}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// True marks the key as handled; only keys left to super.onKeyDown can return anything
		// else.
		boolean yn = true;
		
		if( KeyEvent.KEYCODE_BACK == keyCode ){
			finish();//退出当前
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}else if( KeyEvent.KEYCODE_VOLUME_UP == keyCode ){
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			String sLastFunc = sp.getString("key_volkey_func", "" + Settings.VOLKEY_FUNC);
			// The preference is stored as text; its default comes from Settings.VOLKEY_FUNC.
			int lastFunc = Integer.valueOf(sLastFunc).intValue();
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
		// Pairs with BaiduStatWrap.onResume below.
		BaiduStatWrap.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		BaiduStatWrap.onResume(this);
		
		// Text is set here rather than in onCreate, so it is applied on every resume.
		showUI();
	}

}
