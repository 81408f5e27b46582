/*
 * Preference screen that shows each setting's current value as its summary. On create it walks the
 * preferences loaded from the XML resource, descending into categories, and writes summaries for
 * list and text entries, with the password shown as asterisks. While the screen is resumed it
 * listens for preference changes and refreshes only the changed entry; onPause removes that
 * listener. Back closes the screen with a fade, and so does volume-up when its function setting is
 * 5.
 */
package com.zalnenia.droid;

import com.solvatra.weiqi.R;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.solvatra.util.BaiduStatWrap;
import com.solvatra.weiqi.Settings;

public class PrefA extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	private void summarizeRecursive(Preference p) {
		if (p instanceof PreferenceCategory) {
			PreferenceCategory category = (PreferenceCategory) p;
			for (int i = 0; i < category.getPreferenceCount(); i++) {
				Preference subPref = category.getPreference(i);
				summarizeRecursive(subPref);
			}
		} else {
			updateSummary(p);
		}
	}

	private void updateSummary(Preference p) {
		if (p instanceof ListPreference) {
			try {
				// A list shows the label of its selected entry, or "" when the stored value
				// matches no entry; an exception leaves the summary unchanged.
				CharSequence entry = ((ListPreference) p).getEntry();
				p.setSummary(entry != null ? entry.toString() : "");
			} catch (Exception ignore) {
			}
		} else if (p instanceof EditTextPreference) {
			EditTextPreference edit = (EditTextPreference) p;
			CharSequence content = edit.getText();

			String key = p.getKey();
			// The password summary has one asterisk per character, so "abc" shows as "***" and the
			// value itself is not displayed. A null value gives an empty summary.
			if (key.equals("key_pass")) {
				String encrypt = "";
				for (int i = 0; content != null && i < content.toString().length(); i++) {
					encrypt += "*";
				}
				p.setSummary(encrypt);

				return;
			}

			// Every other text entry shows its raw value.
			p.setSummary(edit.getText());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.igs_pref);

		for (int i = 0; i < getPreferenceScreen().getPreferenceCount(); i++) {
			Preference p = getPreferenceScreen().getPreference(i);
			summarizeRecursive(p);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts as consumed; only keys passed on to super take super's answer.
		boolean consumed = true;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			// The function is stored as a string, with Settings.VOLKEY_FUNC as the default, so it
			// must parse as an integer or Integer.valueOf throws out of onKeyDown.
			String func = prefs.getString("key_volkey_func", "" + Settings.VOLKEY_FUNC);
			int funcId = Integer.valueOf(func);
			if (5 == funcId) {
				finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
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
		// Removing the listener here pairs with adding it in onResume, so changes are only tracked
		// while the screen is resumed.
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BaiduStatWrap.onResume(this);
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// findPreference returns null for a key not on this screen; updateSummary then does
		// nothing, because null fails both instanceof tests.
		updateSummary(findPreference(key));
	}
}
