/*
 * Small static helpers: an index check that falls back to 0, converters that turn the stack trace
 * of an Exception or Error into a string, and a random MD5 token built from a fresh UUID plus a
 * seed.
 */
package com.go.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.UUID;

public class MiscUtils {
	/**
	 * 检测index是否在合法范围 如果在 返回index 否则返回0
	 */
	public static int checkIndex(int index, int[] ar) {
		try {
			if (index < 0) {
				return 0;
			} else {
				if (index >= ar.length) {
					return 0;
				} else {
					return index;
				}
			}
		} catch (Exception e) {
			return 0;
		} catch (Error e) {
			return 0;
		}
	}

	/**
	 * Returns "" if printing the trace itself throws.
	 */
	public static String stackTraceToString(Error e) {
		String result;
		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			result = sw.toString();
		} catch (Exception lol) {
			result = "";
		} catch (Error lol) {
			result = "";
		}
		return result;
	}

	public static String stackTraceToString(Exception e) {
		String result;
		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			result = sw.toString();
		} catch (Exception lol) {
			result = "";
		} catch (Error lol) {
			result = "";
		}
		return result;
	}

	public static String randomHash(String seed) {
		return HashUtils.md5Hex(UUID.randomUUID().toString() + seed)
				.toLowerCase();
	}
}
