package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.tencent.tauth.Tencent;

/**
 * Stand-in for the Tencent QQ open SDK's UserInfo: asking for the user's profile fails
 * ("not signed in"), no QQ server is reached.
 */
public class UserInfo {
	public UserInfo(Context context, QQToken token) {
	}

	public void getUserInfo(IUiListener listener) {
		listener.onError(new UiError(Tencent.ERROR_NOT_SIGNED_IN, "not signed in", null));
	}
}
