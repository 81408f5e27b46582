/*
 * Shows a checklist of sprite functions for the screen named by the "where" extra (bookface,
 * catalog, list or board) and stores each checked state in that screen's Settings store. onCreate
 * builds four parallel lists indexed by row: labels, blank details, checked states and preference
 * keys. It hands the first three to CheckBoxListAdapter, and onPause writes the adapter's
 * selections back, matching row i to names_sm.get(i). The Hide button turns the sprite preference
 * off, and the Help button publishes a usage bulletin.
 */
package com.solvatra.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.solvatra.social.Bulletin;
import com.solvatra.weiqi.Settings;

import java.util.ArrayList;
import java.util.Arrays;

public class SpriteConfig extends Activity {

	private ArrayList<String> list;
	private ArrayList<String> listDetail;
	private ArrayList<Boolean> on;
	private ArrayList<String> names_sm;
	private ListView lv;
	private CheckBoxListAdapter mAdapter;
	private String where;
	Button btnHide, btnHelp;

	/**
	 * Each screen pairs a key array, read with default true, with a label array in the same order.
	 * An unrecognised where leaves on empty, so on.set(-1, ...) throws and is caught, leaving list
	 * null.
	 */
	private void initData() {
		on = new ArrayList<Boolean>();
		names_sm = new ArrayList<String>();
		listDetail = new ArrayList<String>();
		try {
			if (where.equals("bookface")) {
				for (String key : getResources().getStringArray(R.array.sprite_bookface_sm)) {
					listDetail.add("");
							on.add(Settings.sm_sprite_bookface.getBoolean(key, true));
							names_sm.add(key);
				}
				list = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.sprite_bookface)));
			} else if (where.equals("catalog")) {
				for (String key : getResources().getStringArray(R.array.sprite_catalog_sm)) {
					listDetail.add("");
							on.add(Settings.sm_sprite_catalog.getBoolean(key, true));
							names_sm.add(key);
				}
				list = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.sprite_catalog)));
			} else if (where.equals("list")) {
				for (String key : getResources().getStringArray(R.array.sprite_list_sm)) {
					listDetail.add("");
							on.add(Settings.sm_sprite_list.getBoolean(key, true));
							names_sm.add(key);
				}
				list = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.sprite_list)));
			} else if (where.equals("board")) {
				for (String key : getResources().getStringArray(R.array.sprite_board_sm)) {
					listDetail.add("");
							on.add(Settings.sm_sprite_board.getBoolean(key, true));
							names_sm.add(key);				}
				list = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.sprite_board)));
			}
			// Forces the last row to checked whatever was stored, so that row starts ticked.
			on.set(on.size() - 1, true);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sprite_config);
		where = getIntent().getStringExtra("where");
		// A missing extra closes the activity at once, without building the list or the buttons.
		if (where == null) {
			where = "";
			Toast.makeText(getApplicationContext(), "Interface not match sprite.", Toast.LENGTH_LONG).show();
			finish();
		} else {
			lv = (ListView) findViewById(R.id.lv);
			initData();
			CBLA_IdHolder lv_tag = new CBLA_IdHolder(R.layout.cb_lv_item, R.id.item_tv, R.id.item_tvDetail, R.id.item_cb);
			mAdapter = new CheckBoxListAdapter(list, listDetail, on, this, lv_tag);
			lv.setAdapter(mAdapter);
			btnHide = (Button) this.findViewById(R.id.btnHide);
			btnHide.setOnClickListener(new ClickEvent(this));
			btnHelp = (Button) this.findViewById(R.id.btnHelp);
			btnHelp.setOnClickListener(new ClickEvent(this));
		}
	}

	/**
	 * Back always closes with a fade. Volume up closes the same way only when key_volkey_func,
	 * defaulting to Settings.VOLKEY_FUNC, parses to 5; otherwise the key goes to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = true;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			if (5 == Integer.valueOf(prefs.getString("key_volkey_func", Settings.VOLKEY_FUNC+""))
					.intValue()) {
				finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			} else
				b = super.onKeyDown(keyCode, event);
		} else
			b = super.onKeyDown(keyCode, event);
		return b;
	}

	@Override
	protected void onPause() {
		// Selections are keyed by row position, so key i pairs with names_sm.get(i). An exception
		// stops saving at that row, and saving runs before super.onPause.
		try { // Save current settings
			SparseBooleanArray cbList = CheckBoxListAdapter.getIsSelected();
			for (int i = 0; i < cbList.size(); i++) {
				String key = names_sm.get(i);
				Settings.putSpriteBoolean(where, key, cbList.get(i));
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
		BaiduStatWrap.onPause(this);
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		// Shakes the hide button each time the activity resumes.
		btnHide.startAnimation(_Misc.shake);
		BaiduStatWrap.onResume(this);
		super.onResume();
	}

	static class ClickEvent implements View.OnClickListener {
		final SpriteConfig activity;
		ClickEvent(SpriteConfig ctxt) { activity = ctxt; }
		@Override
		public void onClick(View v) {
			if (v == activity.btnHide) {
				if (!Sprite.isServiceOn(activity))
					Toast.makeText(activity.getApplicationContext(), "Already hidden.", Toast.LENGTH_SHORT).show();
				else {
					// hide must run before setServiceOn(false), because hide checks isServiceOn,
					// which would read false once the preference is cleared and skip hiding the
					// view.
					Sprite.hide(activity);
					Sprite.setServiceOn(false);
					Toast.makeText(activity, R.string.btn_hide_tip, Toast.LENGTH_LONG).show();
				}
			} else if (v == activity.btnHelp)
				Bulletin.publish(activity, "", activity.getString(R.string.tag_sprite_usage),null);
		}
	}
}
