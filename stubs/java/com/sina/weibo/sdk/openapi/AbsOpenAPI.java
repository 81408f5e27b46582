package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * Stand-in for the Sina Weibo SDK's OpenAPI base: no Weibo server is reached, so a request that
 * needs one answers the listener with Weibo's "not signed in" error reply.
 */
abstract class AbsOpenAPI {
	static void notSignedIn(String request, RequestListener listener) {
		if (listener != null) {
			listener.onWeiboException(new WeiboException("{\"error\":\"not signed in\",\"error_code\":21301,\"request\":\""
					+ request + "\"}"));
		}
	}
}
