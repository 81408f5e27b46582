/*
 * Stores a fixed grid position and a label made of the number followed by the letter, e.g. 3 and
 * 'a' give "3a".
 */
package com.go.board;

public class Tile {

	String tag="GI";
	
	private int row, col;
	private int number;
	private char letter;
	
	public Tile(int u, int v, int n, char c){
		row=u;
		col=v;
		number=n;
		letter=c;
	}
	
	public int getRow(){
		return row;
	}
	
	public int getCol(){
		return col;
	}
	
	public String label(){
		return ""+number+letter;
	}
}
