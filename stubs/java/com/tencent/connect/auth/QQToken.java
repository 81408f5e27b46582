package com.tencent.connect.auth;

/**
 * Stand-in for the Tencent QQ open SDK's QQToken: the signed-in user's open id, which stays null
 * because no QQ sign-in succeeds here.
 */
public class QQToken {
	private String openId;

	public String getOpenId() {
		return openId;
	}
}
