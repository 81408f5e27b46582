package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * Stand-in for the Sina Weibo SDK's LogoutAPI: no Weibo session is held anywhere, so signing out
 * always succeeds, with Weibo's reply {"result":"true"}.
 */
public class LogoutAPI extends AbsOpenAPI {
	public LogoutAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
	}

	public void logout(RequestListener listener) {
		if (listener != null) {
			listener.onComplete("{\"result\":\"true\"}");
		}
	}
}
