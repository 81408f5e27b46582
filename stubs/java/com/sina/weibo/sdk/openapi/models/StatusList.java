package com.sina.weibo.sdk.openapi.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for the Sina Weibo SDK's StatusList: a timeline reply ("statuses", "total_number")
 * read from its JSON text; null when the reply is not JSON.
 */
public class StatusList {
	public ArrayList<JSONObject> statusList;
	public int total_number;

	public static StatusList parse(String json) {
		try {
			JSONObject o = new JSONObject(json);
			StatusList list = new StatusList();
			list.total_number = o.optInt("total_number");
			JSONArray statuses = o.optJSONArray("statuses");
			if (statuses != null) {
				list.statusList = new ArrayList<JSONObject>();
				for (int i = 0; i < statuses.length(); i++) {
					list.statusList.add(statuses.getJSONObject(i));
				}
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}
}
