/*
 * Maps one row of 16 strings, by position, to named fields for a single player record.
 */
package com.b.a;

import java.util.ArrayList;

public class PlayerRecord {
	public String id;
	public String column1;
	public String column2;
	public String column3;
	public String column4;
	public String column5;
	public String column6;
	public String hasSgf;
	public String column8;
	public String column9;
	public String column10;
	public String column11;
	public String click;
	public String star;
	public String column14;
	public String isAlive;
	public boolean loaded=false;
	
	/**
	 * Reads columns 0 to 15. Missing columns leave later fields null and loaded false.
	 */
	public PlayerRecord(ArrayList<String> col) {
		try{
		this.id = col.get(0);
		this.column1 = col.get(1);
		this.column2 = col.get(2);
		this.column3 = col.get(3);
		this.column4 = col.get(4);
		this.column5 = col.get(5);
		this.column6 = col.get(6);
		this.hasSgf = col.get(7);
		this.column8 = col.get(8);
		this.column9 = col.get(9);
		this.column10 = col.get(10);
		this.column11 = col.get(11);
		this.click = col.get(12);
		this.star = col.get(13);
		this.column14 = col.get(14);
		this.isAlive = col.get(15);
		
		loaded=true;
		}catch(Exception e){}catch(Error e){}
	}
	
}
