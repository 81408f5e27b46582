package com.sina.weibo.sdk.auth;

import android.os.Bundle;

/**
 * Stand-in for the Sina Weibo SDK's Oauth2AccessToken: a sign-in reply (uid, access_token,
 * expires_in in seconds) read out of a Bundle. The expiry is kept as a time in milliseconds,
 * 0 when the reply gave none.
 */
public class Oauth2AccessToken {
	private String uid = "";
	private String token = "";
	private long expiresTime = 0;

	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		if (values == null) {
			return null;
		}
		Oauth2AccessToken t = new Oauth2AccessToken();
		t.uid = values.getString("uid", "");
		t.token = values.getString("access_token", "");
		String expiresIn = values.getString("expires_in");
		if (expiresIn != null && !expiresIn.equals("") && !expiresIn.equals("0")) {
			try {
				t.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
			} catch (NumberFormatException e) {
			}
		}
		return t;
	}

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	public long getExpiresTime() {
		return expiresTime;
	}
}
