package com.sina.weibo.sdk.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Stand-in for the Sina Weibo SDK's LoginButton: a button that starts a Weibo sign-in. There is
 * no Weibo client or server here, so a click always ends in a failed sign-in (the listener's
 * onWeiboException, "not signed in") and no result ever comes back to onActivityResult.
 */
public class LoginButton extends Button implements View.OnClickListener {
	private WeiboAuthListener authListener;

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public void setWeiboAuthInfo(AuthInfo authInfo, WeiboAuthListener authListener) {
		this.authListener = authListener;
	}

	@Override
	public void onClick(View v) {
		if (authListener != null) {
			authListener.onWeiboException(new WeiboException("not signed in: no Weibo sign-in on this device"));
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
