/*
 * Parses a '^'-separated string into a list of FavAlbum records, finds a record by catalog and
 * album, changes a record's date, sorts by date, and turns the list back into the same format with
 * toString.
 */
package com.solvatra.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class FavAlbums {
	public ArrayList<FavAlbum> al;
	
	/**
	 * @param fav_albums
	 * fav_albums字符串格式
	 * "^id0,catalog0,album0,name0,createdate0" +
	 * "^id1,catalog1,album1,name1,createdate1" +
	 * "^id2,catalog2,album2,name2,createdate2" + ...
	 * '^'作为分隔符进行分割。
	 * 此字符串一定要带前缀'^',因为split之后得到的首项会被跳过
	 */
	public FavAlbums(String fav_albums) {
		// Failures are swallowed; al is created first, so it keeps the records parsed before the
		// failure, and a null argument leaves it empty.
		try {
			al = new ArrayList<FavAlbum>();
			String[] strs = fav_albums.split("\\^");
			// strs[0]一定是空子串，因为字符串前缀的数据格式设计为'^'
			for (int i = 1; i < strs.length; i++) {
				// The -1 limit keeps trailing empty fields: "1,c,a,n," yields five items with an
				// empty date, where the default split would give four and FavAlbum would leave its
				// fields unset.
				String[] substr = strs[i].split(",", -1);
				ArrayList<String> str = new ArrayList<String>(Arrays.asList(substr));
				FavAlbum fa = new FavAlbum(str);
				// Records with the wrong item count are still added, with default fields.
				al.add(fa);
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
	
	@Override
	public String toString() {
		String result = null;
		if (al != null) {
			result = "";
			for (int i = 0; i < al.size(); i++) {
				result += "^"
						+ al.get(i).id + "," + al.get(i).catalog + "," + al.get(i).album + ","
						+ al.get(i).name + ","
						+ al.get(i).createdate;
			}
		}
		return result;
	}
	
	/**
	 * 查找列表中是否有此棋谱收藏，有则返回其在列表中的位置，否则返回-1
	 */
	public int get(String catalog, String album) {
		int result = -1;
		if (al != null) {
			for (int i = 0; i < al.size(); i++) {
				String c;
				c = al.get(i).catalog;
				String a;
				a = al.get(i).album;
				// Records with a null catalog or album never match.
				if (c != null && a != null && c.equals(catalog) && a.equals(album)) {
					result = i;
					break;
				}
			}
		}
		return result;
	}
	
	public void setCreateDate(int pos, String date) {
		// An out-of-range pos is ignored.
		try {
			al.get(pos).createdate = date;
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
	public void sortByCreateDate(boolean asc) {
		if (al != null) {
			Collections.sort(al, new SortCreateDate(asc));
		}
	}

	class SortCreateDate implements Comparator<Object> {
		private boolean asc;// 降序 -> false
		SortCreateDate(boolean asc) {
			this.asc = asc;
		}
		@Override
		public int compare(Object a, Object b) {
			FavAlbum albumA = (FavAlbum) a;
			FavAlbum albumB = (FavAlbum) b;
			String dateA = (albumA.createdate == null) ? "" : albumA.createdate;
			String dateB = (albumB.createdate == null) ? "" : albumB.createdate;
			// Plain string order, so dates sort by time only when written as fixed-width text with
			// the year first. Null dates count as "" and come first when ascending.
			int result = dateA.compareTo(dateB);
			if (asc) {
				return result;
			} else {
				return (-result);
			}
		}
	}
}
