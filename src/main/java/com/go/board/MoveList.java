/*
 * Wraps caller-supplied parallel lists and gives forgiving reads: size follows the entries list
 * only, and both lookups swallow any exception instead of throwing.
 */
package com.go.board;

import com.go.util.SgfNode;
import java.util.ArrayList;

public class MoveList {

	private ArrayList<SgfNode<String>> entries;
	private ArrayList<Integer> indices;
	private ArrayList<SgfPoint> points;
	
	String marker = "OB";
	
	public MoveList(ArrayList<SgfNode<String>> entries_, ArrayList<Integer> indices_, ArrayList<SgfPoint> points_) {
		entries = entries_;
		indices = indices_;
		points = points_;
	}
	
	public int size() {
		return entries.size();
	}
	
	public SgfNode<String> getEntry(int index) {
		// An out-of-range index or a null entries list returns null here.
		SgfNode<String> entry = null;
		try {
			entry = entries.get(index);
		} catch (Exception e) {
		}
		return entry;
	}
	
	public Integer getValue(int index) {
		// Failed lookups return -1; a stored null Integer does too, because unboxing it throws.
		int value = -1;
		try {
			value = indices.get(index);
		} catch (Exception e) {
		}
		return value;
	}
	
}
