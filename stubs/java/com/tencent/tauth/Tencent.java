package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

/**
 * Stand-in for the Tencent QQ open SDK's entry point. There is no QQ client or QQ server here:
 * the session is never valid, no open id is held, and a sign-in always fails (the listener's
 * onError, "not signed in").
 */
public class Tencent {
	public static final int ERROR_NOT_SIGNED_IN = -1;

	private final QQToken token = new QQToken();

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public boolean isSessionValid() {
		return false;
	}

	public QQToken getQQToken() {
		return token;
	}

	public String getOpenId() {
		return token.getOpenId();
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		listener.onError(new UiError(ERROR_NOT_SIGNED_IN, "not signed in: no QQ sign-in on this device", null));
		return ERROR_NOT_SIGNED_IN;
	}

	public void logout(Context context) {
	}

	public boolean isSupportSSOLogin(Activity activity) {
		return false;
	}

	/** No sign-in is ever pending, so no activity result is the SDK's. */
	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
		return false;
	}
}
