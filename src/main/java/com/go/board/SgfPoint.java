/*
 * Turns SGF coordinate text into a zero-based row and column, either by finding a B or W property
 * inside a node string or by parsing a bare bracketed pair. Both parsing paths check the two
 * letters with isValid and map them through setFromLetters, and rejected input sets the point to
 * (100, 100) rather than throwing.
 */
package com.go.board;

import com.go.util.LogScrollTask;

public class SgfPoint {

	public static String emptyCoordinate = "zz";
	static char minLetter = 'a';
	static char maxLetter = 'z';
	String prefix = "P";
	
	// The grid position
	public int row;
	public int column;
			
	public SgfPoint() {
		
	}
	
	public SgfPoint(SgfPoint point) {
		row = point.row;
		column = point.column;
	}
	
	public SgfPoint(int row_, int column_) {
		set(row_, column_);
	}

	public SgfPoint(String sgf) {
	
		String coordinate;
		// The B property is tried first, so a string holding both B and W takes its coordinate
		// from B.
		int k = SgfParser.indexOfProperty(sgf, "B");
		
		if(-1 == k) {
			
			k = SgfParser.indexOfProperty(sgf, "W");
			if(-1 == k) {
				set(100, 100);	
				
				DebugLog.log(DebugLog.posTag, sgf);		
				return;
			}
		}						

		LogScrollTask textUtils = new LogScrollTask(sgf);
		// Takes the text starting two past the property index; the length check below rejects
		// anything other than exactly two characters.
		coordinate = textUtils.substring(k+2, k+2+2);
		int length = coordinate.length();
		if(2 != length) {
			set(100, 100);		
			DebugLog.log(DebugLog.posTag + "len:" + length, sgf);
		} else {
			
			char letter1 = coordinate.charAt(0); 
			char letter2 = coordinate.charAt(1);				
			if(!isValid(letter1, letter2)) {
				set(100, 100);
				DebugLog.log(DebugLog.posTag, sgf);
			} else {
				setFromLetters(letter1, letter2);
			}
		}
	}
	
	public static SgfPoint parse(String text) {
		
		SgfPoint point;
		
		try {
			// Brackets are stripped so "[cd]" and "cd" parse alike; null or one-character text
			// throws and lands in the catch.
			text = text.replace("[", "");
			text = text.replace("]", "");
			char letter1 = text.charAt(0); 
			char letter2 = text.charAt(1);		
			if(isValid(letter1, letter2)) {
				point = new SgfPoint(letter1, letter2);
			}
			else {
				point = new SgfPoint(100, 100);
			}
			
		} catch (Exception e) {
			point = new SgfPoint(100, 100);
		}
		return point;
	}
	
	public SgfPoint(char letter1, char letter2) {
		setFromLetters(letter1, letter2);
	}
	
	private static boolean isValid(char letter1, char letter2) {
		
		// The letter z is accepted only in the pair "zz": "za" and "az" fail, while "zz" passes
		// and maps to row 25, column 25.
		if((maxLetter == letter1) && (maxLetter != letter2)) {
			return false;
		}
		if((maxLetter == letter2) && (maxLetter != letter1)) {
			return false;
		}
		return(((letter1 >= minLetter) && (letter1 <= maxLetter)) &&
		((letter2 >= minLetter) && (letter2 <= maxLetter))
		);
	}
	
	/**
	 * Uses ascii offset to convert an SGF coordinate
	 * @param letter1 letter of the row
	 * @param letter2 letter of the column
	 */
	public void setFromLetters(char letter1, char letter2) {
		// Subtracting 97, the code of 'a', maps "cd" to row 2, column 3; nothing checks the range
		// here.
		row = (int)letter1 - 97;
		column = (int)letter2 - 97;		
	}
	
	public void set(int row_, int column_) {
		row = row_;
		column = column_;
	}
	
	@Override
	public String toString() {
		String text = "";
		text = text + Integer.toString(row) + "," + Integer.toString(column);
		return text;
	}
}
