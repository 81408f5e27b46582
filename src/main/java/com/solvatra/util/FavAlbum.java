/*
 * Holds one favorite built from exactly five strings (id, catalog, album, name, createdate) and
 * writes it back as '^'-prefixed comma-joined text.
 */
package com.solvatra.util;

import java.util.ArrayList;

public class FavAlbum {
	final int FAVALBUM_ITEM_NUM = 5;
	public int id;
	public String catalog, album, name, createdate;
	
	public FavAlbum(ArrayList<String> favStr) {
		// Any other size leaves id 0 and the strings null; a non-numeric id throws
		// NumberFormatException.
		if (favStr != null && favStr.size() == FAVALBUM_ITEM_NUM) {
			this.id = Integer.valueOf(favStr.get(0));
			this.catalog = favStr.get(1);
			this.album = favStr.get(2);
			this.name = favStr.get(3);
			this.createdate = favStr.get(4);
		}
	}
	
	@Override
	public String toString() {
		return "^" + id + "," + catalog + "," + album + "," + name + "," + createdate;
	}
}
