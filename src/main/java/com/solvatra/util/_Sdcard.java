/*
 * Finds storage mount points and reports space on the primary external storage. getCardPaths
 * rebuilds the shared list al from /proc/mounts plus the primary path. refreshInfo caches block
 * counts that getAll and getAvail return. mkdir and rmdir create and remove directories.
 */
package com.solvatra.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

public class _Sdcard {
	/**
	 * Cached by refreshInfo; all stay 0 until it first succeeds and keep old values when a later
	 * call fails.
	 */
	private static long				blockSize		= 0;
	private static long				availableBlocks	= 0;
	private static long				allBlocks		= 0;
	private static long				bytesAvail		= 0;
	private static long				bytesAll		= 0;

	static ArrayList<String>		al				= new ArrayList<String>();

	String							me				= "u_Sd";

	/**
	 * Linear scan so the given path is not added twice.
	 */
	private static void addEntry(String path) {
		for (String p : al) {
			if (p.equals(path))
				return;
		}
		al.add(path);
	}

	public static long getAll() {
		return bytesAll;
	}

	public static long getAvail() {
		return bytesAvail;
	}

	public static String[] getCardPaths(Context context) {
		// al is shared, so the returned array is a snapshot and the next call clears the list.
		al.clear();
		try (BufferedReader bufReader = new BufferedReader(new FileReader(
					new File("/proc/mounts")))) {
			for (String line; (line = bufReader.readLine()) != null;) {
				if (line.contains("/dev/fuse")
						|| (line.contains("/vold/") && !line.contains("/secure/"))) {
					// The second space-separated field of a mounts line is the mount point.
					String path = line.split(" ")[1];
					al.add(path);
				}
			}
			if (isMounted()) {
				// addEntry keeps the primary storage from being listed twice when it also appears
				// in the mounts file.
				addEntry(getPath());
			}
		} catch (Exception e) {
			// On a read failure the primary path is appended to whatever entries were added before
			// the failure.
			if (isMounted()) {
				al.add(getPath());
			}
		}
		return al.toArray(new String[0]);
	}

	public static String getExtPath(Context context) {
		return context.getExternalFilesDir(null).getPath();
	}

	public static String getPath() {
		File file = Environment.getExternalStorageDirectory();
		return file == null ? "" : file.getAbsolutePath();
	}

	public static boolean isMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public static boolean mkdir(String dirName) {
		boolean r = false;
		try {
			String sd = getPath();
			// getPath gives an empty string when there is no external storage directory.
			if (sd.equals("") || dirName == null) {
				return r;
			}
			File dir = new File(sd + File.separator + dirName);
			// File.mkdir creates one level only and returns false if the directory exists or its
			// parent is missing.
			r = dir.mkdir();
		} catch (Exception | Error e) {

		}

		return r;
	}

	public static boolean mkdir(String dirName, String fileName) {
		File dir = new File(dirName + File.separator + fileName);
		return dir.mkdir();
	}

	public static void refreshInfo() {
		try {
			StatFs stat = new StatFs(getPath());
			blockSize = stat.getBlockSize();
			availableBlocks = stat.getAvailableBlocks();
			allBlocks = stat.getBlockCount();
			// Example: 4096-byte blocks with 1,000,000 available give 4,096,000,000 bytes.
			bytesAvail = blockSize * availableBlocks;
			bytesAll = blockSize * allBlocks;
		} catch (Exception | Error e) {
		}
	}

	public static void rmdir(File dir) {
		try {
			// listFiles returns null for a non-directory or on I/O error; the method then only
			// tries to delete dir itself.
			File[] children = dir.listFiles();
			if (children != null) {
				for (File c : children) {
					if (c.isDirectory()) {
						// Children are emptied first because File.delete fails on a non-empty
						// directory.
						rmdir(c);
						c.delete();
					} else {
						if (c.exists()) {
							c.delete();
						}
					}
				}
			}
			dir.delete();
		} catch (Exception |
				Error e) {}
	}
}
