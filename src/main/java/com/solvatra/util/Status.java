/*
 * Holds process-wide static state for the go list: asset use, info text, preparation and unzip
 * flags, the unzip result, and paths.
 */
package com.solvatra.util;

public class Status {

	public static boolean golist_useAssets = true;
	public static String golist_lsInfo = "";
	public static boolean golist_prepared = false;
	public static boolean golist_isNeedUnzip = false;
	public static int golist_unzipResult = 0;
	public static String golist_path = "";
	public static String golist_fileZip = "";
	public static String golist_pathFiles = "";
}
