package com.solvatra.weiqi.weibo;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Weibo sign-in state as ShareA asks for it.
 */
class Interface {

	/** Signed in: a token is held and it has not expired (0 means no expiry was given). */
	static boolean isLogin(Oauth2AccessToken token) {
		if (token == null || token.getToken() == null || token.getToken().equals("")) {
			return false;
		}
		long expires = token.getExpiresTime();
		return expires == 0 || System.currentTimeMillis() < expires;
	}
}
