package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * Stand-in for the Sina Weibo SDK's StatusesAPI: posting a status with a picture fails
 * ("not signed in"), nothing is sent.
 */
public class StatusesAPI extends AbsOpenAPI {
	public StatusesAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
	}

	public void upload(String content, Bitmap bitmap, String lat, String lon, RequestListener listener) {
		notSignedIn("/2/statuses/upload.json", listener);
	}
}
