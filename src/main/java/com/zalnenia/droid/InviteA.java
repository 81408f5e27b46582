/*
 * Game-invitation screen. The opponent name, rank and play and observe entries come from intent
 * extras, and the colour, time and byo-yomi fields are filled from saved preferences. Taps on the
 * two buttons and on both entries go to InviteClickListener objects that hold this activity.
 * validateInput checks the form and leaves its strings in color, size, freeTime and byoYomi.
 * IgsGame.phase is 1 after onCreate or onResume and 0 after onPause or onDestroy, while inHandler
 * stays registered with MsgRouter as the chat handler until destroy.
 */
package com.zalnenia.droid;

import com.solvatra.weiqi.R;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.igs.IgsGame;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.weiqi.Settings;

public class InviteA extends Activity {
	TextView opView, rankView, playView, observeView;
	EditText sizeInput, colorInput, timeInput, byoInput;
	Button acceptButton, declineButton; 

	String op = "", rank = "", observe = "", play = "";
	String color, size, freeTime, byoYomi;
	Handler inHandler = new InviteHandler(this);
	
	// builds a summary of a request whose first word is the opponent's name
	final String formatInvite(String invite) {
		String result = "";
		try {
			// Needs at least five words. For "bob 10 19 5 japan" with op "bob", the result is the
			// time prefix plus "10,", the size prefix plus "19/5," and the country prefix plus
			// "japan". Fewer words throw inside the try and give "", and a first word other than
			// op also gives "".
			String[] parts = invite.split(" ");
			if ( parts[0].equals(op) ) {
				String country = parts[4];
				// Compared case-insensitively, so "TAIWAN" also becomes "China Taiwan"; any other
				// country is kept as sent.
				if ( parts[4].toLowerCase().equals("taiwan") ) {
					country = "China Taiwan";
				} 
				result += getString(R.string.invite_phase2_time_prefix);
				result += parts[1] + ",";
				result += getString(R.string.invite_phase2_size_prefix);
				result += parts[2] + "/" + parts[3] + ",";
				result += getString(R.string.invite_phase2_country_prefix);
				result += country;
				// Strips newlines, including any that come from the string resources, so the
				// summary is one line.
				result = result.replace("\n", "");
			} 
		} catch (Exception e) {
			;
		}
		return result;
	}
	
	/**
	 * Replaces the "" defaults with the launching intent's extras. onCreate calls this before
	 * initViews, which displays them.
	 */
	private void readExtras() {
		Intent intent = getIntent();
		op = intent.getStringExtra("op");
		rank = intent.getStringExtra("rank");
		observe = intent.getStringExtra("observe");
		play = intent.getStringExtra("play");
	}

	private void initViews() {
		opView = (TextView) findViewById(R.id.igs_invite_op);
		rankView = (TextView) findViewById(R.id.igs_invite_op_detail);
		opView.setText(op);
		rankView.setText(rank);
		colorInput = (EditText) findViewById(R.id.igs_invite_color);
		sizeInput = (EditText) findViewById(R.id.igs_invite_size);
		timeInput = (EditText) findViewById(R.id.igs_invite_time);
		byoInput = (EditText) findViewById(R.id.igs_invite_byo);
		
		// check saved invite color
		String savedInviteColor = MainActivity.preferences.getString("key_igs_invite_color", "");
		String savedInviteTime = MainActivity.preferences.getString("key_igs_invite_time", "1");
		// An empty stored value counts as missing, so free time falls back to 1 and byo-yomi to
		// 10. An empty colour is kept, and validateInput later turns it into a random side.
		if ( savedInviteTime.equals("") ) {
			savedInviteTime = "1";
		} 
		String savedInviteByo = MainActivity.preferences.getString("key_igs_invite_byo", "10");
		if ( savedInviteByo.equals("") ) {
			savedInviteByo = "10";
		} 
		colorInput.setText(savedInviteColor);
		timeInput.setText(savedInviteTime);
		byoInput.setText(savedInviteByo);
		
		acceptButton = (Button) findViewById(R.id.igs_btnInvite);
		declineButton = (Button) findViewById(R.id.btnChat);
		playView = (TextView) findViewById(R.id.igs_invite_room_play);
		observeView = (TextView) findViewById(R.id.igs_invite_room_observe);
		playView.setText(play);
		observeView.setText(observe);
		// Empty entries start disabled, but enableButtons runs in onResume after onCreate and
		// enables them again.
		if ( play.equals("") ) {
			playView.setEnabled(false);
		}
		if ( observe.equals("") ) {
			observeView.setEnabled(false);
		} 
		
		acceptButton.setOnClickListener(new InviteClickListener(this));
		declineButton.setOnClickListener(new InviteClickListener(this));
		playView.setOnClickListener(new InviteClickListener(this));
		observeView.setOnClickListener(new InviteClickListener(this));
	}
	
	/**
	 * All four inputs are copied into the string fields before any check, even when validation
	 * fails. The first failed check shows a toast and gives false. For example "w", "19", "1",
	 * "10" sets color to "W" and returns true, while a size of "1" fails the 2 to 19 range.
	 */
	final boolean validateInput() {
		boolean result = false;
		try {
			color = colorInput.getText().toString();
			size = sizeInput.getText().toString();
			freeTime = timeInput.getText().toString();
			byoYomi = byoInput.getText().toString();
			if ( !color.equals("") && !color.equals("B") && !color.equals("b") && !color .equals("W") && !color .equals("w") ) {
				Toast.makeText(this, "\u68cb\u8272\u5fc5\u987b\u4e3a\uff1a\u4e0d\u586b\u6216B\u6216W", Toast.LENGTH_LONG).show();
			} else {
				if ( color.equals("b") ) {
					color = "B";
				} else if ( color.equals("w") ) {
					color = "W";
				} else if ( color.equals("") ) {
					// random it
					double r = Math.random();
					// Math.random returns a value in [0, 1), so B and W are equally likely.
					if ( r < 0.5 ) {
						color = "B";
					}
					else {
						color = "W";
					}
				}
				
				// An empty or non-numeric size, time or byo-yomi makes parseInt throw
				// NumberFormatException, which the generic catch below reports with its own toast.
				int intSize = Integer.parseInt(size);
				if ( intSize < 2 || intSize > 19  ) {
					Toast.makeText(this, "\u68cb\u76d8\u5c3a\u5bf8\u5fc5\u987b\u4e3a2\u81f319", Toast.LENGTH_LONG).show();
				} else {
					int intTime = Integer.parseInt(freeTime);
					if ( intTime < 1 ) {
						Toast.makeText(this, "\u81ea\u7531\u65f6\u95f4\u5fc5\u987b\u5927\u4e8e0", Toast.LENGTH_LONG).show();
					} else {
						int intByoTime = Integer.parseInt(byoYomi);
						if ( intByoTime < 1 ) {
							Toast.makeText(this, "\u9650\u5236\u65f6\u95f4\u5fc5\u987b\u5927\u4e8e0", Toast.LENGTH_LONG).show();
						} else {
							result = true;
						}
					}
				}
			}
		} catch (Exception e) {
			Toast.makeText(this, "\u8c8c\u4f3c\u6709\u5565\u4f60\u6ca1\u586b", Toast.LENGTH_LONG).show();
		}
		catch ( Error e ) {
			;
		}
		return result;
	}
	
	/**
	 * Runs on every resume and gives all three views the same dark red text.
	 */
	private void enableButtons() {
		// always enabled
		acceptButton.setEnabled(true);
		playView.setEnabled(true);
		observeView.setEnabled(true);
		
    	int c = Color.rgb(0xAE, 0x00, 0x00);
   		acceptButton.setTextColor(c);
   		playView.setTextColor(c);
   		observeView.setTextColor(c);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.igs_invite);
		IgsGame.phase = 1;
		MsgRouter.setChatHandler(inHandler);
		// Must run before initViews and sendStats, because both use op.
		readExtras();
		initViews();
		IgsGame.sendStats(op);
	}

	@Override
	protected void onDestroy() {
		IgsGame.phase = 0;
		MsgRouter.setChatHandler(null);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;
		if (KeyEvent.KEYCODE_BACK == keyCode ) {
			this.finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			consumed = true;
		} else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode ) {
			SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
			int volumeKeyFunc = Integer.valueOf(p.getString("key_volkey_func", "" + Settings.VOLKEY_FUNC));
			if ( 5 == volumeKeyFunc ) {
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
		// The phase is 0 whenever the screen leaves the foreground, and onResume sets it back to
		// 1.
		IgsGame.phase = 0;
		
		BaiduStatWrap.onPause(this);

		super.onPause();
	}

  	@Override
	protected void onResume() {
	
	  	IgsGame.phase = 1;
		enableButtons();
		
		BaiduStatWrap.onResume(this);

		super.onResume();
	}

}
