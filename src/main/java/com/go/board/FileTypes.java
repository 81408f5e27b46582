/*
 * Holds shared string codes for file types; sgf and sgfAlt hold the same value.
 */
package com.go.board;

public class FileTypes {

	public static String sgf = "SGF";
	public static String sgfAlt = "SGF";
	public static String examType = "EXAM";
	public static String oneByOneType = "1BY1";
	
}
