/*
 * Tracks network state and download throughput in static fields. isConnected queries
 * ConnectivityManager and, on success, caches available, type, subtype and subtypename. The is2G,
 * is3G, is4G, isMobile and isWifi checks call it first and then read those cached fields, while
 * the plain getters return whatever the last successful isConnected left. speedShot samples
 * TrafficStats into a rate, and initSpeedShot resets that sampler. getTotalReceivedBytes reads
 * /proc/net/dev apart from the rest.
 */
package com.solvatra.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;

import java.io.BufferedReader;
import java.io.FileReader;

public class _Network {
	/**
	 * Codes compared against the NetworkInfo.getSubtype value cached in subtype; only the mobile
	 * branch of isConnected stores a real one.
	 */
	public static final int	NETWORK_TYPE_UNKNOWN	= 0;
	public static final int	NETWORK_TYPE_GPRS		= 1;
	public static final int	NETWORK_TYPE_EDGE		= 2;
	public static final int	NETWORK_TYPE_UMTS		= 3;
	public static final int	NETWORK_TYPE_CDMA		= 4;
	public static final int	NETWORK_TYPE_EVDO_0		= 5;
	public static final int	NETWORK_TYPE_EVDO_A		= 6;
	public static final int	NETWORK_TYPE_1xRTT		= 7;
	public static final int	NETWORK_TYPE_HSDPA		= 8;
	public static final int	NETWORK_TYPE_HSUPA		= 9;
	public static final int	NETWORK_TYPE_HSPA		= 10;
	public static final int	NETWORK_TYPE_IDEN		= 11;
	public static final int	NETWORK_TYPE_EVDO_B		= 12;
	public static final int	NETWORK_TYPE_LTE		= 13;
	public static final int	NETWORK_TYPE_EHRPD		= 14;
	public static final int	NETWORK_TYPE_HSPAP		= 15;

	public static boolean	available				= false;
	/**
	 * -1 until isConnected first succeeds; subtype also falls back to -1 for non-mobile
	 * connections.
	 */
	public static int		type					= -1;
	public static int		subtype					= -1;
	public static String	subtypename				= "";

	/**
	 * Sampler state written only by speedShot and initSpeedShot: timestamps are milliseconds,
	 * speed is bytes per second, and totalRxBytes sums every computed speed.
	 */
	public static long		totalRxBytes			= 0;
	public static long		lastTotalRxBytes		= 0;
	public static long		lastTimeStamp			= 0;
	public static long		startTimeStamp			= 0;
	public static long		speed					= 0;

	public static int getSubType() {
		return subtype;
	}

	public static String getSubTypeName() {
		return subtypename;
	}

	// sums the first numeric field (received bytes) of every rmnet/eth/wlan interface
	public static int getTotalReceivedBytes() {
		long r = 0;
		BufferedReader in = null;
		try {
			FileReader fstream = new FileReader("/proc/net/dev");
			in = new BufferedReader(fstream, 500);
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (line.startsWith("rmnet") || line.startsWith("eth") || line.startsWith("wlan")) {
					// Splitting on single spaces turns runs of spaces into empty strings that fail
					// parsing, so the loop takes the first non-empty number, e.g. "wlan0:  12345
					// 67" adds 12345.
					String[] fields = line.split(":")[1].split(" ");
					int len = fields.length;
					long re = 0;
					boolean fail;
					for (int i = 0; i < len; i++) {
						fail = true;
						try {
							re = Long.parseLong(fields[i]);
							fail = false;
						} catch (Exception e) {}
						if (!fail) {
							r += re;
							break;
						}
					}
				}
			}
		} catch (Exception | Error e) {
			// Any read or parse failure, such as a matching line without ':', makes the whole
			// result -1 even if some interfaces were already summed.
			r = -1;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {}
			}
		}
		// Clamps before the cast so totals past 2,147,483,647 bytes stay positive instead of
		// wrapping.
		return (int) Math.min(r, Integer.MAX_VALUE);
	}

	public static long getTotalRxBytes() {
		// Reports 0 instead of TrafficStats.UNSUPPORTED (-1) on devices without the counter.
		return TrafficStats.getTotalRxBytes() == TrafficStats.UNSUPPORTED ? 0 : TrafficStats.getTotalRxBytes();
	}

	public static int getType() {
		return type;
	}

	public static void initSpeedShot() {
		lastTotalRxBytes = 0;
		totalRxBytes = 0;
		lastTimeStamp = 0;
		startTimeStamp = 0;
		speed = 0;
	}

	public static boolean is2G(Context context) {
		return isConnected(context)
				&& ((subtype == NETWORK_TYPE_GPRS) || (subtype == NETWORK_TYPE_EDGE) || (subtype == NETWORK_TYPE_CDMA)
						|| subtype == NETWORK_TYPE_1xRTT || subtype == NETWORK_TYPE_IDEN);
	}

	public static boolean is3G(Context context) {
		return isConnected(context)
				&& ((subtype == NETWORK_TYPE_UMTS) || (subtype == NETWORK_TYPE_EVDO_0) || (subtype == NETWORK_TYPE_EVDO_A)
						|| subtype == NETWORK_TYPE_EVDO_B || subtype == NETWORK_TYPE_EHRPD
						|| subtype == NETWORK_TYPE_HSPA || subtype == NETWORK_TYPE_HSDPA || subtype == NETWORK_TYPE_HSUPA
						|| subtype == NETWORK_TYPE_HSPAP);
	}

	public static boolean is4G(Context context) {
		return isConnected(context) && (subtype == NETWORK_TYPE_LTE);
	}

	public static boolean isAailable() {
		return available;
	}

	/**
	 * With no active network getActiveNetworkInfo returns null; the exception is swallowed, the
	 * result is false and the cached fields keep their earlier values.
	 */
	public static boolean isConnected(Context context) {
		boolean r = false;
		try {
			ConnectivityManager cm;
			NetworkInfo ni;
			cm = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
			ni = cm.getActiveNetworkInfo();
			if (ni.isConnected()) {
				available = ni.isAvailable();
				type = ni.getType();
				// Type 0 is ConnectivityManager.TYPE_MOBILE; only then is a subtype read, so other
				// types reset subtype to -1 and subtypename to empty.
				if (0 == type) {
					subtype = ni.getSubtype();
					subtypename = ni.getSubtypeName();
				} else {
					subtype = -1;
					subtypename = "";
				}
				r = true;
			}
		} catch (Exception | Error e) {}
		return r;
	}

	public static boolean isMobile(Context context) {
		return isConnected(context) && (0 == type);
	}

	public static boolean isWifi(Context context) {
		return isConnected(context) && (ConnectivityManager.TYPE_WIFI == type);
	}

	/**
	 * Needs repeated calls: the first stores the start time, the second stores the byte baseline
	 * without moving lastTimeStamp, and each later call computes bytes per second since the
	 * previous sample.
	 */
	public static void speedShot() {
		long r = getTotalRxBytes();
		long c = System.currentTimeMillis();
		if (0 == lastTimeStamp) {
			startTimeStamp = c;
			lastTimeStamp = c;
		} else if (0 == lastTotalRxBytes) {
			// If getTotalRxBytes keeps returning 0, the sampler stays in this branch and never
			// computes a speed.
			lastTotalRxBytes = r;
		} else {
			long f = c - lastTimeStamp;
			if (0 == f) {
				speed = 0;
			} else {
				// Example: (1,500,000 - 1,000,000) bytes over 2000 ms gives 500,000 * 1000 / 2000
				// = 250,000 bytes/s; the guard above avoids dividing by a zero interval.
				speed = (r - lastTotalRxBytes) * 1000 / f;
			}
			totalRxBytes += speed;
			lastTimeStamp = c;
			lastTotalRxBytes = r;
		}
	}
}
