/*
 * Mutable integer x,y pair in which -1 on either coordinate means no position, as returned by
 * findEmptyCell when nothing matches.
 */
package com.go.util;

public class Point {
	String tag = "u_P";

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	private int x;
	private int y;

	public int getX() {
		return x;
	}

	public void setPosition(int newX, int newY) {
		this.x = newX;
		this.y = newY;
	}

	public int getY() {
		return y;
	}

	public boolean isUnset() {
		if (-1 == x || -1 == y) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		return "(" + x + "," + y + ")";
	}
}
