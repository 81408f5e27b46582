/*
 * Collects device identifiers and free memory into static fields and judges whether they identify
 * a real device. Fields start at placeholder values; init fills them from TelephonyManager,
 * WifiManager and ActivityManager, falling back to the placeholders, or to getMWifimac for an
 * all-zero MAC. isValidPhone and isValidWifimac test the cached values. rebuildPhoneSate reruns
 * init only when a field is null, then returns isValidDevice.
 */
package com.solvatra.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.go.util.LogScrollTask;

import java.net.NetworkInterface;
import java.util.Enumeration;

public class _PhoneState {
	public static String	imei		= IMEI_BAD();
	public static String	wifimac		= WIFIMAC_BAD();
	public static String	ip			= IP_BAD();
	/**
	 * Available memory in MiB once init has run; 50 until then.
	 */
	public static long		mem			= 50;

	public static final String IMEI_BAD() {
		return "IMEI_BAD";
	}

	public static final String IP_BAD() {
		return "127.0.0.1";
	}

	public static final String WIFIMAC_BAD() {
		return "WIFIMAC_BAD";
	}

	public static String getMWifimac() {
		try {
			StringBuilder sb = new StringBuilder();
			String macX = null;
			Enumeration<NetworkInterface> nifs = NetworkInterface.getNetworkInterfaces();
			while (nifs.hasMoreElements()) {
				NetworkInterface ni = nifs.nextElement();
				// Interfaces reporting no hardware address give null or an empty array and are
				// skipped.
				byte[] macBytes = ni.getHardwareAddress();
				if (macBytes == null || macBytes.length == 0) {
					continue;
				}
				sb.setLength(0);
				for (byte b : macBytes) {
					// %02X prints a negative byte as its unsigned value, so (byte) 0xFE prints as
					// FE; each byte is followed by a colon.
					sb.append(String.format("%02X:", b));
				}
				// remove last ':'
				if (sb.length() > 0) {
					sb.deleteCharAt(sb.length() - 1);
				}
				macX = sb.toString();
				// Only an interface whose name contains wlan is returned; if none does, the loop
				// ends and the placeholder is returned.
				if (ni.getName().contains("wlan")) {
					return macX;
				}
			}
		} catch (Exception | Error e) {}
		return WIFIMAC_BAD();
	}

	public static void init(Context context) {
		try {
			// ############### IMEI ###############
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imei = telephonyManager.getDeviceId();
			if (imei == null) {
				imei = IMEI_BAD();
			}
			// ############### MAC/IP ###############
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
			if (wifiInfo != null) {
				wifimac = wifiInfo.getMacAddress();
				if (wifimac == null) {
					wifimac = WIFIMAC_BAD();
				}
				ip = int2ip(wifiInfo.getIpAddress());
				if (ip == null) {
					ip = IP_BAD();
				}
			}
			// an all-zero MAC is replaced by one read from the network interfaces
			if (wifimac.contains(":00:00:00:00:00")) {
				wifimac = getMWifimac();
			}
			// ############### MEMORY ###############
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(info);
			// Bytes to MiB by integer division, e.g. 2,147,483,648 bytes gives 2048.
			mem = info.availMem / (1024 * 1024);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
		// Ensures both identifiers are non-null after init whatever happened above, which
		// needReset relies on.
		if (imei == null) {
			imei = IMEI_BAD();
		}
		if (wifimac == null) {
			wifimac = WIFIMAC_BAD();
		}
	}

	/**
	 * The lowest byte becomes the first octet: 0x0100A8C0 gives 192.168.0.1.
	 */
	static String int2ip(long i) {
		String r;
		try {
			StringBuilder sb = new StringBuilder();
			sb.append(i & 0xFF).append(".");
			sb.append((i >> 8) & 0xFF).append(".");
			sb.append((i >> 16) & 0xFF).append(".");
			sb.append((i >> 24) & 0xFF);
			r = sb.toString();
		} catch (Exception | Error e) {
			r = IP_BAD();
		}
		return r;
	}

	static long ip2int(String ip) {
		long _ip = 0;
		try {
			String[] ipz = ip.split("\\.");
			_ip = (Long.valueOf(ipz[0]) << 24) | (Long.valueOf(ipz[1]) << 16) | (Long.valueOf(ipz[2]) << 8)
					| (Long.valueOf(ipz[3]));
		} catch (Exception | Error e) {}
		return _ip;
	}

	/**
	 * True when either the IMEI or the Wi-Fi MAC passes its check.
	 */
	public static boolean isValidDevice() {
		return isValidPhone() || isValidWifimac();
	}

	/**
	 * The IMEI needs 14 to 16 characters and must not be one of the two sequential strings.
	 * LogScrollTask.uniqueChars must also return at least 5 characters.
	 */
	public static boolean isValidPhone() {
		boolean r = false;
		if (imei != null && imei.length() >= 14 && imei.length() <= 16
				&& !"012345678912345".equals(imei) && !"123456789012345".equals(imei)) {
			String uniq = LogScrollTask.uniqueChars(imei.toLowerCase());
			if (uniq != null && uniq.length() >= 5) {
				r = true;
			}
		}
		return r;
	}

	public static boolean isValidWifimac() {
		boolean r = false;
		// Needs 17 characters in 6 colon-separated parts and more than two entries from
		// LogScrollTask.distinctSorted.
		if (wifimac != null && 17 == wifimac.length()) {
			String[] _11x = wifimac.split(":");
			// A 17-character value like AA:BB:CC:DD:EE:FF splits into six two-character parts.
			if (6 == _11x.length) {
				String[] _01x = LogScrollTask.distinctSorted(_11x);
				if (_01x.length > 2) {
					r = true;
				}
			}
		}
		return r;
	}

	/**
	 * Placeholder values are non-null, so they never trigger a reset; only a public field set to
	 * null does.
	 */
	private static boolean needReset() {
		return imei == null || wifimac == null;
	}

	/**
	 * Failures from init or the checks are reported as an invalid device.
	 */
	public static boolean rebuildPhoneSate(Context context) {
		boolean r = false;
		try {
			if (needReset()) {
				init(context);
			}
			r = isValidDevice();
		} catch (Exception | Error e) {
			r = false;
		}
		return r;
	}
}
