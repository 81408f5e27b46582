/*
 * Reads the GBK-encoded "reunzip" resource, whose first line is a version and whose other lines
 * are keys, and mirrors per-key boolean flags from the "reunzipped" preferences into hm.
 * getReunzip must run first, because it fills the lines that the other two methods read. Stored
 * flags are reset to false when the version changes, then copied into hm. All exceptions and
 * errors are swallowed.
 */
package com.solvatra.util;

import android.content.Context;

import java.util.HashMap;

public class Unzip {
	final static String reunzip = "reunzip";
	public final static String reunzipped = "reunzipped";
	public static HashMap<String, Object> hm = new HashMap<String, Object>();
	public static String[] lines = new String[0];
	
	public static void getReunzip(Context ctx) {
		try {
			_DroidFile df = new _DroidFile(ctx.getResources(), reunzip, "GBK");
			String s = df.toString();
			lines = s.split("\r\n");//第一行是version//
			resetReunzipped(ctx);
			getReunzipped(ctx);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
	
	static void getReunzipped(Context ctx) {
		try {
			hm.clear();
			SpMan sp = new SpMan(ctx, reunzipped);
			for (int i=1; i<lines.length; i++)//略过version//
				hm.put(lines[i], sp.getBoolean(lines[i], false));
		} catch (Exception | Error e) {
		}
	}
	
	static void resetReunzipped(Context ctx) {
		try {
			SpMan sp = new SpMan(ctx, reunzipped);
			String v = sp.getString("vercode", "");
			// When the stored vercode differs from the resource's first line, every saved flag is
			// discarded and each key starts again as false.
			if (!v.equals(lines[0])) {
				sp.clear();
				sp.putString("vercode", lines[0]);
				for (int i=1; i<lines.length; i++)//略过version//
					sp.putBoolean(lines[i], false);
			}
		} catch (Exception | Error e) {
		}
	}
}
