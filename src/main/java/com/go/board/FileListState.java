package com.go.board;

import java.util.ArrayList;

/**
 * The lists behind the list screens. Adapters hold these very lists, so they are only ever
 * cleared and refilled, never replaced. clear() empties the file browser's names and paths;
 * reset() and init() empty the others.
 */
public class FileListState {

	public static final ArrayList<String> paths = new ArrayList<String>();
	public static final ArrayList<String> names = new ArrayList<String>();
	public static final ArrayList<String> contents = new ArrayList<String>();
	public static final ArrayList<String> dates = new ArrayList<String>();
	public static final ArrayList<String> items = new ArrayList<String>();
	public static final ArrayList<String> ids = new ArrayList<String>();

	public static void clear() {
		paths.clear();
		names.clear();
	}

	public static void reset() {
		contents.clear();
		dates.clear();
		items.clear();
		ids.clear();
	}

	public static void init() {
		reset();
	}
}
