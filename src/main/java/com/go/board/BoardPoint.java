package com.go.board;

/**
 * A board point. Callers read it under several names: row and y are the first index, col, column
 * and x the second. The constructor fills both names of each index; later writes go to the field
 * named.
 */
public class BoardPoint {

	public int row;
	public int col;
	public int column;
	public int x;
	public int y;

	public BoardPoint() {
	}

	public BoardPoint(int row_, int column_) {
		row = row_;
		y = row_;
		col = column_;
		column = column_;
		x = column_;
	}
}
