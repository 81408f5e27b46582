package com.b.a;

import java.util.ArrayList;

/**
 * One row of 18 string columns, filled by position from a list.
 */
public class GameRecord {
	public String column0;
	public String column1;
	public String column2;
	public String column3;
	public String column4;
	public String column5;
	public String column6;
	public String column7;
	public String column8;
	public String column9;
	public String column10;
	public String column11;
	public String column12;
	public String column13;
	public String column14;
	public String column15;
	public String column16;
	public String column17;
	
	public boolean loaded=false;
	
	/**
	 * Needs at least 18 entries and ignores any extra. On a short or null list, loaded stays false
	 * and only the columns read before the failure are set.
	 */
	public GameRecord(ArrayList<String> col) {
		try{
		this.column0 = col.get(0);
		this.column1 = col.get(1);
		this.column2 = col.get(2);
		this.column3 = col.get(3);
		this.column4 = col.get(4);
		this.column5 = col.get(5);
		this.column6 = col.get(6);
		this.column7 = col.get(7);
		this.column8 = col.get(8);
		this.column9 = col.get(9);
		this.column10 = col.get(10);
		this.column11 = col.get(11);
		this.column12 = col.get(12);
		this.column13 = col.get(13);
		this.column14 = col.get(14);
		this.column15 = col.get(15);
		this.column16 = col.get(16);
		this.column17 = col.get(17);
		
		// Reached only after all 18 reads succeed.
		loaded=true;
		}catch(Exception e){}catch(Error e){}
	}
}
