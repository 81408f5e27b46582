package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Sina Weibo SDK's User: the user's screen name read from a users/show reply;
 * null when the reply is not JSON.
 */
public class User {
	public String screen_name;

	public static User parse(String json) {
		try {
			User user = new User();
			user.screen_name = new JSONObject(json).optString("screen_name");
			return user;
		} catch (JSONException e) {
			return null;
		}
	}
}
