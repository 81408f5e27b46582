package com.sina.weibo.sdk.auth;

import android.content.Context;

/**
 * Stand-in for the Sina Weibo SDK's AuthInfo: the app key, redirect page and scope of a sign-in.
 * There is no Weibo sign-in to hand them to, so nothing is kept.
 */
public class AuthInfo {
	public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
	}
}
