/*
 * Static helpers for rectangular int and float grids: bounds tests and two transforms, each of
 * which turns any thrown Exception or Error into false or null instead of propagating it.
 */
package com.go.util;

import com.go.board.BoardPoint;

public class GridUtils {

	/**
	 * x is checked against the row length and y against the row count, so pos.x indexes columns. A
	 * null pos or a grid with no rows lands in the catch and gives false.
	 */
	public static boolean isInBounds(BoardPoint pos, float[][] grid) {
		boolean result = false;
		try {
			if (pos.x >= 0 && pos.x <= grid[0].length - 1 && pos.y >= 0
					&& pos.y <= grid.length - 1) {
				result = true;
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
		return result;
	}

	public static boolean isInBounds(BoardPoint pos, int[][] grid) {
		boolean result = false;
		try {
			if (pos.x >= 0 && pos.x <= grid[0].length - 1 && pos.y >= 0
					&& pos.y <= grid.length - 1) {
				result = true;
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
		return result;
	}

	/**
	 * For a square grid, result[i][j] = grid[n-1-j][i], so [[1,2],[3,4]] becomes [[3,1],[4,2]].
	 */
	public static int[][] rotateClockwise(int[][] grid) {
		int[][] result = null;
		try {
			result = new int[grid[0].length][grid.length];
			for (int i = 0; i < grid.length; i++) {
				for (int j = 0; j < grid[i].length; j++) {
					result[i][j] = grid[grid[i].length - j - 1][i];
				}
			}
		} catch (Exception e) {
			result = null;
		} catch (Error e) {
			result = null;
		}
		return result;
	}

	/**
	 * Mirrors the grid by reversing each row: for a square grid, result[i][j] = grid[i][n-1-j], so
	 * [[1,2],[3,4]] becomes [[2,1],[4,3]]. Any exception returns null.
	 */
	public static int[][] reverseEachRow(int[][] grid) {
		int[][] result = null;
		try {
			result = new int[grid[0].length][grid.length];
			for (int i = 0; i < grid.length; i++) {
				for (int j = grid[i].length - 1; j >= 0; j--) {
					result[i][j] = grid[i][grid[i].length - j - 1];
				}
			}
		} catch (Exception e) {
			result = null;
		} catch (Error e) {
			result = null;
		}
		return result;
	}
}
