/*
 * Maps one row of 18 strings, by position, to named fields for a single game record.
 */
package com.b.a;

import java.util.ArrayList;

public class GameRecord {
	public String id;
	public String name;
	public String organizer;
	public String date_signup_begin;
	public String date_signup_end;
	public String date_begin;
	public String date_end;
	public String remark;
	public String url_live;
	public String msg_live;
	public String rule;
	public String column11;
	public String click;
	public String ad;
	public String ad_url;
	public String countSign;
	public String countResult;
	public String countHilight;
	
	public boolean loaded=false;
	
	/**
	 * Columns 0 to 17 are read in order. A shorter row leaves the remaining fields null and loaded
	 * false; loaded becomes true only when all 18 are read.
	 */
	public GameRecord(ArrayList<String> col) {
		try{
		this.id = col.get(0);
		this.name = col.get(1);
		this.organizer = col.get(2);
		this.date_signup_begin = col.get(3);
		this.date_signup_end = col.get(4);
		this.date_begin = col.get(5);
		this.date_end = col.get(6);
		this.remark = col.get(7);
		this.url_live = col.get(8);
		this.msg_live = col.get(9);
		this.rule = col.get(10);
		this.column11 = col.get(11);
		this.click = col.get(12);
		this.ad = col.get(13);
		this.ad_url = col.get(14);
		this.countSign = col.get(15);
		this.countResult = col.get(16);
		this.countHilight = col.get(17);
		
		loaded=true;
		}catch(Exception e){}catch(Error e){}
	}
}
