package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Sina Weibo SDK's ErrorInfo: Weibo's error reply (error, error_code, request)
 * read from its JSON text. A reply that is not JSON is kept whole as the error.
 */
public class ErrorInfo {
	public String error = "";
	public String error_code = "";
	public String request = "";

	public static ErrorInfo parse(String json) {
		ErrorInfo info = new ErrorInfo();
		if (json == null) {
			return info;
		}
		try {
			JSONObject o = new JSONObject(json);
			info.error = o.optString("error");
			info.error_code = o.optString("error_code");
			info.request = o.optString("request");
		} catch (JSONException e) {
			info.error = json;
		}
		return info;
	}

	@Override
	public String toString() {
		return "error: " + error + ", error_code: " + error_code + ", request: " + request;
	}
}
