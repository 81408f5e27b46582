package com.b.a;

import java.util.ArrayList;

public class ShortRecord {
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
	
	public boolean loaded=false;
	
	/**
	 * Every column starts as an empty string, but loaded stays false.
	 */
	public ShortRecord() {
		this.column0="";
		this.column1="";
		this.column2="";
		this.column3="";
		this.column4="";
		this.column5="";
		this.column6="";
		this.column7="";
		this.column8="";
		this.column9="";
		this.column10="";
		this.column11="";
	}
	
	
	/**
	 * Needs at least 12 entries and ignores any extra. On a short or null list, loaded stays false
	 * and the unread columns stay null.
	 */
	public ShortRecord(ArrayList<String> col) {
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
		
		loaded=true;
		}catch(Exception e){}catch(Error e){}
	}
}
