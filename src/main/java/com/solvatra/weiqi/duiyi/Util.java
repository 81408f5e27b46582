/*
 * String helpers for live-game URLs: recognising a view URL, reading the id after the last '=',
 * and turning a view URL into an update URL for a step. Any failure is swallowed and a default
 * returned.
 */
package com.solvatra.weiqi.duiyi;

public class Util {
	
	public static final String urlLiveHome = "http://www.weiqi.cn/index.php?app=live&mod=Index&act=mobile&id=";

	static final String site = "http://www.weiqi.cn";
	static final String php = "index.php";
	static final String urlLiveView = site+"/"+php+"?app=live&mod=Index&act=view&id=";
	static final String urlLiveUpdate = site+"/"+php+"?app=live&mod=Index&act=updateSgf&id=";	
	
	public static boolean isUrlAlive(String url) { boolean r = false;
		try { r = url.startsWith(urlLiveView); } catch(Exception|Error e) {}
		return r;
	}
	/**
	 * Example: a URL ending in "id=123" gives 123. A null URL or a non-numeric tail gives 0.
	 */
	public static int liveId(String url) { int r = 0;
		try { r = Integer.parseInt(url.substring(url.lastIndexOf('=')+1));
		} catch(Exception|Error e) {}
		return r;
	}
	
	public static String urlUpdateSgf(String url, int step) { String r = "";
		try {
			r = url.replace("act=view", "act=updateSgf")
			+"&step="+String.valueOf(step);
		} catch(Exception|Error e) {}
		return r;
	}	
	
}
