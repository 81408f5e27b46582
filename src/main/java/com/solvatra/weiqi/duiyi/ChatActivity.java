/*
 * Shows the in-game chat screen for the game whose id and move number arrive as intent extras. It
 * exposes its views and those two values as package fields, which ChatClickEvent reads when the
 * send button is pressed. Pause and resume are reported to BaiduStatWrap.
 */
package com.solvatra.weiqi.duiyi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.solvatra.util.BaiduStatWrap;
import com.solvatra.weiqi.R;

/**
 * 对局聊天页
 */
public class ChatActivity extends Activity {

	String gameid = "";//对局ID
	String step = "";
	TextView tvChatObj,
	         et;
	Button   btnChat;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.duiyi_chat);
		
		Intent intent = getIntent();
		// getStringExtra returns null for a missing extra, so these two fields can hold null
		// instead of their "" defaults.
		gameid = intent.getStringExtra("gameid");
		step = intent.getStringExtra("step");
		
		tvChatObj = (TextView) findViewById(R.id.nrt_tvChatObj);
		// The chat input is held as a TextView; only its text is read.
		et = (TextView) findViewById(R.id.nrt_edChat);
		btnChat = (Button) findViewById(R.id.nrt_btnChat);
		
		btnChat.setOnClickListener(new ChatClickEvent(this));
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
	}

}
