/*
 * Fixed-length parallel arrays pairing each int value with a name.
 */
package com.go.board;

public class Slots {
	
	public int size;
	public int[] values;
	public String[] names;
	
	public Slots(int size_) {
		size = size_;
		values = new int[size_];
		names = new String[size_];
	}
}
