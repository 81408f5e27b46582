/*
 * Static facts about this app and the device: init fills the version name and code from the
 * package manager, while the other methods read the kernel's cpu file, the activity manager's
 * memory figure, or set the clipboard, each when called.
 */
package com.solvatra.util;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Version of this app and facts about the device. version()/vercode() hold "" and 0 until init runs.
 */
public class _Sys {
	/**
	 * Read when the class loads and again in init.
	 */
	public static int		sys_vercode	= Build.VERSION.SDK_INT;

	static String			version		= "";
	static int				vercode		= 0;

	public static void init(Context context) {
		// When the package lookup fails, version and vercode keep their earlier values.
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// A null version name is kept as "".
			version = pi.versionName == null ? "" : pi.versionName;
			vercode = pi.versionCode;
		} catch (Exception e) {
		}
		sys_vercode = Build.VERSION.SDK_INT;
	}

	public static String version() {
		return version;
	}

	public static int vercode() {
		return vercode;
	}

	/**
	 * Highest clock of cpu0 in kHz as the kernel reports it, "" when unreadable.
	 */
	public static String getCpuMaxFreq() {
		String ret = "";
		try {
			// Only the first line of the file is taken, trimmed.
			BufferedReader br = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
			String line = br.readLine();
			br.close();
			if (line != null)
				ret = line.trim();
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * Total memory in bytes, 0 when unknown.
	 */
	public static long getMemTotal(Context context) {
		try {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(mi);
			return mi.totalMem;
		} catch (Exception e) {
			return 0;
		}
	}

	public static void copyToClipboard(Context context, String text) {
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip is labelled "text" and replaces the current primary clip.
		cm.setPrimaryClip(ClipData.newPlainText("text", text));
	}
}
