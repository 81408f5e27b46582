package com.go.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * File helpers: toString() gives the text of the file named in the constructor, or null when it
 * cannot be read. The static methods write, copy, delete and list files.
 */
public class DirectoryLister {

	public static final String lineEnd = "\n";

	private String content = null;

	/**
	 * A leading UTF-8 byte order mark is skipped.
	 */
	public DirectoryLister(String path, String charset) {
		try {
			InputStream in = new FileInputStream(path);
			try {
				byte[] bytes = readAll(in);
				int skip = (bytes.length >= 3 && (byte) 0xEF == bytes[0] && (byte) 0xBB == bytes[1]
						&& (byte) 0xBF == bytes[2]) ? 3 : 0;
				content = new String(bytes, skip, bytes.length - skip, charset);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			content = null;
		}
	}

	@Override
	public String toString() {
		return content;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while (-1 != (n = in.read(buffer)))
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	/**
	 * Writes the whole text, replacing the file; missing parent folders are made. Returns false on
	 * any failure.
	 */
	public static boolean write(String path, String text, String charset) {
		try {
			File file = new File(path);
			File dir = file.getParentFile();
			if (null != dir)
				dir.mkdirs();
			OutputStream out = new FileOutputStream(file);
			try {
				out.write(text.getBytes(charset));
			} finally {
				out.close();
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean writeText(String path, String text, String charset) {
		return write(path, text, charset);
	}

	public static boolean writeText(String path, String text) {
		return write(path, text, "UTF-8");
	}

	public static boolean writeFile(String path, String text, String charset) {
		return write(path, text, charset);
	}

	public static boolean writeFile(String path, String text) {
		return write(path, text, "UTF-8");
	}

	/**
	 * Characters a file name cannot hold (\ / : * ? " < > | and control characters) become the
	 * replacement, so "a/b:c" with "-" gives "a-b-c".
	 */
	public static String sanitizeName(String name, String replacement) {
		return name.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", replacement);
	}

	public static boolean copyFile(String from, String to) {
		try {
			File target = new File(to);
			File dir = target.getParentFile();
			if (null != dir)
				dir.mkdirs();
			InputStream in = new FileInputStream(from);
			try {
				OutputStream out = new FileOutputStream(target);
				try {
					byte[] buffer = new byte[8192];
					int n;
					while (-1 != (n = in.read(buffer)))
						out.write(buffer, 0, n);
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * A folder is deleted with everything in it.
	 */
	public static boolean deleteFile(File file) {
		File[] children = file.listFiles();
		if (null != children) {
			for (File child : children)
				deleteFile(child);
		}
		return file.delete();
	}

	private static List<File> entries(String dir) {
		File[] files = new File(dir).listFiles();
		return null == files ? new ArrayList<File>() : new ArrayList<File>(Arrays.asList(files));
	}

	private static final Comparator<File> BY_NAME = new Comparator<File>() {
		public int compare(File a, File b) {
			return a.getName().compareToIgnoreCase(b.getName());
		}
	};

	private static final Comparator<File> FOLDERS_FIRST = new Comparator<File>() {
		public int compare(File a, File b) {
			return (a.isDirectory() ? 0 : 1) - (b.isDirectory() ? 0 : 1);
		}
	};

	/**
	 * The entries of a folder by name; an unreadable folder gives an empty list.
	 */
	public static List<File> listFiles(String dir) {
		return listFiles(dir, false);
	}

	public static List<File> listFiles(String dir, boolean foldersFirst) {
		List<File> files = entries(dir);
		Collections.sort(files, BY_NAME);
		if (foldersFirst)
			Collections.sort(files, FOLDERS_FIRST);
		return files;
	}

	/**
	 * Folders first, each part by name.
	 */
	public static List<File> listByName(String dir) {
		return listFiles(dir, true);
	}

	/**
	 * Folders first, each part by modification time, oldest first unless descending.
	 */
	public static List<File> listByTime(String dir, final boolean descending) {
		List<File> files = entries(dir);
		Collections.sort(files, new Comparator<File>() {
			public int compare(File a, File b) {
				int order = Long.compare(a.lastModified(), b.lastModified());
				return descending ? -order : order;
			}
		});
		Collections.sort(files, FOLDERS_FIRST);
		return files;
	}

	/**
	 * Paths of the folders under dir, by name; with recursive, the folders inside them follow each
	 * one.
	 */
	public static ArrayList<String> listDirs(String dir, boolean recursive) {
		ArrayList<String> result = new ArrayList<String>();
		for (File file : listFiles(dir)) {
			if (file.isDirectory()) {
				result.add(file.getPath());
				if (recursive)
					result.addAll(listDirs(file.getPath(), true));
			}
		}
		return result;
	}

	/**
	 * Paths of the files (not folders) in dir, by name; with recursive, those in its folders too.
	 */
	public static ArrayList<String> list(String dir, boolean recursive) {
		ArrayList<String> result = new ArrayList<String>();
		for (File file : listFiles(dir)) {
			if (file.isDirectory()) {
				if (recursive)
					result.addAll(list(file.getPath(), true));
			} else {
				result.add(file.getPath());
			}
		}
		return result;
	}
}
