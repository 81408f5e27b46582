/*
 * Chat screen that lists GatewayConfig.pendingMessages, scrolled to the newest entry, above an
 * input field and two buttons. Button clicks and row taps go to listener objects that hold this
 * activity. During a game the title shows IgsGame.opponentName, otherwise the "who" extra. The
 * activity's handler is registered with MsgRouter as the invite handler from onCreate until
 * onDestroy.
 */
package com.zalnenia.droid;

import com.solvatra.weiqi.R;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.igs.GatewayConfig;
import app.igs.IgsGame;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.weiqi.Settings;

public class ChatA extends Activity {
	ListView listView;
	EditText inputField;
	Button sendButton, actionButton;
	TextView titleView;

	ListAdapter adapter;
	Handler handler = new ChatHandler(this);

	/**
	 * containsBannedWord lowercases the text and compares these entries as they are, so every
	 * entry must stay lowercase to match.
	 */
	String[] bannedWords = { "fuck", "shit", "damn", "jerk", "ass", "freak", "bastard", "suck", "fool", "idiot", "stupid", "bitch", "whore", "sob", "dick", "pussy", "sb" };

	/**
	 * For example "x To-bob: hi" gives "bob". A null line, or one without a second word, throws
	 * inside the try and returns "".
	 */
	final String extractName(String chat) {
		// the sender's name is the second word of a chat line, without "To-" and ":"
		String result = "";

		try {
			String[] parts = chat.split(" ");
			result = parts[1].replace("To-", "").replace(":", "");
		} catch (Exception e) {
			;
		}

		return result;
	}

	/**
	 * Any exception skips the rest of the setup silently, leaving later fields null.
	 */
	private void initViews() {
		boolean playing = false;
		try {
			inputField = (EditText) findViewById(R.id.etSend);
			sendButton = (Button) findViewById(R.id.btnSend);
			actionButton = (Button) findViewById(R.id.btnClear);
			titleView = (TextView) findViewById(R.id.tvSendTo);

			// While playing, the title shows IgsGame.opponentName and the "who" extra is
			// ignored.
			if ( IgsGame.isPlaying() ) {
				playing = true;
				titleView.setText(IgsGame.opponentName);
			} 
			
			if ( !playing ) {
				final String who = getIntent().getStringExtra("who");
				if (who != null) {
					titleView.setText(who);
				}
			}

			sendButton.setOnClickListener(new ChatClickListener(this));
			actionButton.setOnClickListener(new ChatClickListener(this));
			// The adapter wraps the same shared list that scrollToBottom counts.
			adapter = new ListAdapter(this, R.layout.igs_chat_list_item, GatewayConfig.pendingMessages, "#000001", "#FF9224",
					64);
			listView = (ListView) findViewById(android.R.id.list);
			listView.setAdapter(adapter);
			scrollToBottom();
			listView.setOnItemClickListener(new ChatItemClickListener(this));
		} catch (Exception e) {
			;
		}
	}

	/**
	 * With 5 messages both calls get index 4. An empty list returns first, since count - 1 would
	 * be -1.
	 */
	final void scrollToBottom() {
		try {
			int count = GatewayConfig.pendingMessages.size();
			if (0 == count) {
				return;
			}
			adapter.setSelectItem(count - 1);
			listView.setSelection(count - 1);
		} catch (Exception e) {
			;
		}
	}

	/**
	 * Any entry found as a substring counts, so "You SB" lowercases to "you sb" and matches "sb".
	 * Null text gives false.
	 */
	final boolean containsBannedWord(String text) {
		try {
			String lowerText = text.toLowerCase();
			for (String bw : bannedWords) {
				if (lowerText.contains(bw)) {
					return true;
				}
			}
		} catch (Exception e) {
			;
		}
		
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.igs_chat);

		initViews();
		MsgRouter.setInviteHandler(handler);
	}

	@Override
	protected void onDestroy() {
		// Passing null undoes the registration made in onCreate.
		MsgRouter.setInviteHandler(null);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;

		if (KeyEvent.KEYCODE_BACK == keyCode) {
			this.finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			consumed = true;
		} else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
			// The setting is stored as a string, with Settings.VOLKEY_FUNC as the default. Only 5
			// makes volume-up close the screen like back; any other value gets default key
			// handling.
			int volumeKeyFunc = Integer.valueOf(p.getString("key_volkey_func", "" + Settings.VOLKEY_FUNC));
			if (5 == volumeKeyFunc) {
				this.finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				consumed = true;
			} else {
				consumed = super.onKeyDown(keyCode, event);
			}
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}

		return consumed;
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
