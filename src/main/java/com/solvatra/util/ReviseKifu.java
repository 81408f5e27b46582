/*
 * Downloads revision information from two URLs and keeps the parsed result in static fields.
 * _loadKifu fetches one entry by path, file and version and fills kifu through _parseKifu, while
 * _loadKifus fetches the list for a path and fills data through _parseKifus. Each method returns
 * true only when the reply is fully parsed. A null reply, a "status" key, a missing key or any
 * exception or error gives false. The fields are shared static state with no locking.
 */
package com.solvatra.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.go.util.HttpClient;

import java.net.URLEncoder;
import java.util.ArrayList;

@SuppressWarnings("all")
public class ReviseKifu {
	public static ArrayList<ReviseKifuData> data;
	public static ReviseKifuOne kifu;
	
	public static boolean _loadKifu(String path, String file, String version) {
		boolean r = false;
		try {
			HttpClient hc = new HttpClient();
			// Each parameter is URL-encoded as UTF-8, so a path such as "a b&c" is sent as
			// "a+b%26c" and cannot break the query string.
			String url = URLs.urlRevisedKifu() + "?path=" + URLEncoder.encode(path, "UTF-8") + "&file="
					+ URLEncoder.encode(file, "UTF-8") + "&version=" + URLEncoder.encode(version, "UTF-8");
			String response = hc.getGzip(url, "utf8");
			// A null reply skips parsing, so kifu stays unchanged and the result stays false.
			if (response != null)
				r = _parseKifu(response);

		} catch (Exception | Error e) {
		}
		return r;
	}

	public static boolean _loadKifus(String path) {
		boolean r = false;
		try {
			HttpClient hc = new HttpClient();
			String url = URLs.urlRevisedKifus() + "?path=" + URLEncoder.encode(path, "UTF-8") + "&os="
					+ "android";
			String response = hc.getGzip(url, "utf8");
			if (response != null)
				r = _parseKifus(response);
		} catch (Exception | Error e) {
		}
		return r;
	}

	// Every field must be present; otherwise kifu is cleared
	public static boolean _parseKifu(String response) {
		boolean r = false;
		try {
			// An existing kifu is overwritten in place rather than replaced by a new object.
			if (kifu == null)
				kifu = new ReviseKifuOne();
			JSONObject jo = JSON.parseObject(response);
			// Any value under "status" marks an error reply, whatever that value is.
			Object o = jo.get("status");
			if (o != null)
				kifu = null;
			else {
				o = jo.get("path");
				if (o == null)
					kifu = null;
				else {
					kifu.setPath(o.toString());
					o = jo.get("file");
					if (o == null)
						kifu = null;
					else {
						kifu.setFile(o.toString());
						o = jo.get("version");
						if (o == null)
							kifu = null;
						else {
							kifu.setVersion(o.toString());
							o = jo.get("revise_date");
							if (o == null)
								kifu = null;
							else {
								kifu.setRevise_date(o.toString());
								o = jo.get("reporter");
								if (o == null)
									kifu = null;
								else {
									kifu.setReporter(o.toString());
									o = jo.get("reviser");
									if (o == null)
										kifu = null;
									else {
										kifu.setReviser(o.toString());
										o = jo.get("sgf");
										if (o == null)
											kifu = null;
										else {
											// This line is reached only after all seven keys were
											// found.
											kifu.setSgf(o.toString());
											r = true;
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception | Error e) {
		}
		return r;
	}

	public static boolean _parseKifus(String response) {
		boolean r = false;
		try {
			JSONObject jo = JSON.parseObject(response);
			Object o = jo.get("status");
			if (o != null)
				data = null;
			else {
				o = jo.get("revised");
				if (o != null) {
					// Old entries are dropped before the new ones are added.
					if (data != null)
						data.clear();
					else
						data = new ArrayList<ReviseKifuData>();
					JSONArray ja = jo.getJSONArray("revised");
					for (int i = 0; i < ja.size(); i++) {
						// Each element is turned back into JSON text and bound to ReviseKifuData,
						// so its "file" and "version" keys fill that object.
						ReviseKifuData rkd = JSON.parseObject(ja.get(i)
								.toString(), ReviseKifuData.class);
						data.add(rkd);
					}
					r = true;
				} else
					data = null;
			}
		} catch (Exception | Error e) {
		}
		return r;
	}
}
