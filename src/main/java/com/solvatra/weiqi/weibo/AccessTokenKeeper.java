/*
 * Saves a Weibo token in a private preferences file and restores it. Writing stores the uid, the
 * token and the absolute expiry time in milliseconds. Reading rebuilds a bundle shaped like a
 * sign-in reply, turns the stored expiry into seconds remaining, and has the SDK parse it. clear
 * wipes the whole file.
 */
package com.solvatra.weiqi.weibo;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Keeps the Weibo token between runs in the app's preferences.
 */
class AccessTokenKeeper {

	static final String PREFS = "com_weibo_sdk_android";
	static final String KEY_UID = "uid";
	static final String KEY_TOKEN = "access_token";
	static final String KEY_EXPIRES = "expires_time";

	static void writeAccessToken(Context context, Oauth2AccessToken token) {
		// A null context or token writes nothing and leaves any stored token unchanged.
		if (context == null || token == null) {
			return;
		}
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString(KEY_UID, token.getUid())
				.putString(KEY_TOKEN, token.getToken())
				.putLong(KEY_EXPIRES, token.getExpiresTime())
				.commit();
	}

	/** The stored token, read back the way a sign-in reply is parsed; empty when none was stored. */
	static Oauth2AccessToken readAccessToken(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		Bundle values = new Bundle();
		if (pref.contains(KEY_UID)) {
			values.putString(KEY_UID, pref.getString(KEY_UID, ""));
		}
		if (pref.contains(KEY_TOKEN)) {
			values.putString(KEY_TOKEN, pref.getString(KEY_TOKEN, ""));
		}
		// An expiry of 0 or a missing one adds no "expires_in" key, so the parsed token carries no
		// expiry.
		long expires = pref.getLong(KEY_EXPIRES, 0);
		if (expires > 0) {
			// Stored expiry = now + 90000 ms gives "90". An expiry already past gives a negative
			// difference, which Math.max raises to "0".
			values.putString("expires_in", "" + Math.max(0, (expires - System.currentTimeMillis()) / 1000));
		}
		return Oauth2AccessToken.parseAccessToken(values);
	}

	static void clear(Context context) {
		if (context == null) {
			return;
		}
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().commit();
	}
}
