package com.go.board;

/**
 * Board coordinates written as a column letter (A to Z without I) and a row number counted from
 * the bottom, as in "D4", turned into SGF letters.
 */
public class RefreshTask {

	static final String COLUMNS = "ABCDEFGHJKLMNOPQRSTUVWXYZ";

	public static final String[] LETTERS = new String[] { "a", "b", "c", "d", "e", "f", "g", "h",
			"i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y" };

	/**
	 * "D" gives 3 and "J" gives 8. An unknown letter gives -1.
	 */
	public static int columnIndex(String col) {
		return COLUMNS.indexOf(col.toUpperCase());
	}

	/**
	 * Row 4 on 19 lines gives "p"; row 1 is the bottom line.
	 */
	public static String rowLetter(int row, int boardSize) {
		return LETTERS[boardSize - row];
	}
}
