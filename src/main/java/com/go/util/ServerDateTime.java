package com.go.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The clock as last read: update (and init, refresh) take the current time into the fields.
 * date is "yyyy-MM-dd", hour and minute two digits, time and timeMillis milliseconds.
 */
public class ServerDateTime {

	public static long timeMillis = System.currentTimeMillis();
	public static long time = timeMillis;
	public static String date = "";
	public static String hour = "";
	public static String minute = "";

	static {
		update();
	}

	public static void update() {
		Date now = new Date();
		timeMillis = now.getTime();
		time = timeMillis;
		date = format(now, "yyyy-MM-dd");
		hour = format(now, "HH");
		minute = format(now, "mm");
	}

	public static void init() {
		update();
	}

	public static void refresh() {
		update();
	}

	public static String format(Date d, String pattern) {
		return new SimpleDateFormat(pattern).format(d);
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss" of the time last read.
	 */
	public static String now() {
		return format(new Date(timeMillis), "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * "yyyyMMddHHmmss" of the time last read.
	 */
	public static String timestamp() {
		return format(new Date(timeMillis), "yyyyMMddHHmmss");
	}
}
