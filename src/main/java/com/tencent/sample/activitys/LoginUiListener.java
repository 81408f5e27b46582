package com.tencent.sample.activitys;

import android.content.Context;

import com.tencent.sample.Util;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * The QQ login result: on success the user info is asked for and the login button relabelled.
 */
class LoginUiListener implements IUiListener {
	final MainActivity mainActivity;
	final Context context;

	LoginUiListener(MainActivity mainActivity, Context context) {
		super();
		this.mainActivity = mainActivity;
		this.context = context;
	}

	@Override
	public void onComplete(Object response) {
		mainActivity.updateUserInfo();
		mainActivity.updateLoginButton();
	}

	@Override
	public void onError(UiError e) {
		Util.toastMessage(mainActivity, "onError: " + e.errorMessage, "e");
	}

	@Override
	public void onCancel() {
		Util.toastMessage(mainActivity, "onCancel", "d");
	}
}
