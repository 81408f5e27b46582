package com.iflytek.voicedemo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the iFlytek speech SDK's text-to-speech screen (opened from social.HomeA): there is
 * no speech engine, so it only says so.
 */
public class TtsDemo extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tv = new TextView(this);
		tv.setText("\u8bed\u97f3\u4e0d\u53ef\u7528"); // 语音不可用
		setContentView(tv);
	}
}
