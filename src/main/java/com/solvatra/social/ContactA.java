/*
 * Displays one message passed in by the starting Intent. onCreate copies the "author", "date",
 * "title" and "content" extras into fields and finds the three TextViews; each onResume then
 * writes the fields out through showUI.
 */
package com.solvatra.social;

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

public class ContactA extends Activity {
	TextView tvAuthor;
	TextView tvTitle;
	TextView tvContent;

	String author;
	String date;
	String title;
	String content;

	private void showUI() {
		try {
			// A missing extra is null, and string concatenation turns it into the text "null";
			// author "a" with date "d" shows "a d" followed by a newline.
			tvAuthor.setText(author + " " + date + "\n");
			tvTitle.setText(title + "\n");
			tvContent.setText(content + '\n');

		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social_contact);

		Intent intent = getIntent();

		author = intent.getStringExtra("author");
		date = intent.getStringExtra("date");
		title = intent.getStringExtra("title");
		content = intent.getStringExtra("content");

		tvAuthor = (TextView) findViewById(R.id.tv_author);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvContent = (TextView) findViewById(R.id.tv_content);
	}

	@Override
	public boolean onKeyDown(int iKeyCode, KeyEvent event) {
		boolean isProcessed = false;
		if (KeyEvent.KEYCODE_BACK == iKeyCode) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			isProcessed = true;
		} else if (KeyEvent.KEYCODE_VOLUME_UP == iKeyCode) {
			SharedPreferences sharedPref = PreferenceManager
					.getDefaultSharedPreferences(this);
			String userSetting = sharedPref.getString("key_volkey_func", ""
					+ Settings.VOLKEY_FUNC);
			// Integer.valueOf throws NumberFormatException for a non-numeric stored value; the
			// value 5 makes volume-up close the screen like Back.
			int iFunc = Integer.valueOf(userSetting);
			if (5 == iFunc) {
				finish();
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				isProcessed = true;
			} else {
				isProcessed = super.onKeyDown(iKeyCode, event);
			}
		} else {
			isProcessed = super.onKeyDown(iKeyCode, event);
		}

		return isProcessed;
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
		// Filling the views here rather than in onCreate rewrites them each time the screen
		// returns to the foreground.
		showUI();
	}

}
