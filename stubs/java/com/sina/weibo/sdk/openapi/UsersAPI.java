package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * Stand-in for the Sina Weibo SDK's UsersAPI: asking for a user's profile fails ("not signed in").
 */
public class UsersAPI extends AbsOpenAPI {
	public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
	}

	public void show(long uid, RequestListener listener) {
		notSignedIn("/2/users/show.json", listener);
	}
}
