/*
 * Maps one row of 12 strings, by position, to named fields for a single record, or creates an
 * empty record.
 */
package com.b.a;

import java.util.ArrayList;

public class ShortRecord {
	public String id;
	public String match_id;
	public String id_phone;
	public String id_mac;
	public String name_qq;
	public String qq;
	public String name_at_game;
	public String game_at;
	public String level_at_game;
	public String contact;
	public String date;
	public String status;
	
	public boolean loaded=false;
	
	/**
	 * All fields start as "", but loaded stays false, which separates this empty record from a
	 * parsed one.
	 */
	public ShortRecord() {
		this.id="";
		this.match_id="";
		this.id_phone="";
		this.id_mac="";
		this.name_qq="";
		this.qq="";
		this.name_at_game="";
		this.game_at="";
		this.level_at_game="";
		this.contact="";
		this.date="";
		this.status="";
	}
	
	
	/**
	 * Reads columns 0 to 11. A shorter row leaves later fields null and loaded false.
	 */
	public ShortRecord(ArrayList<String> col) {
		try{
		this.id = col.get(0);
		this.match_id = col.get(1);
		this.id_phone = col.get(2);
		this.id_mac = col.get(3);
		this.name_qq = col.get(4);
		this.qq = col.get(5);
		this.name_at_game = col.get(6);
		this.game_at = col.get(7);
		this.level_at_game = col.get(8);
		this.contact = col.get(9);
		this.date = col.get(10);
		this.status = col.get(11);
		
		loaded=true;
		}catch(Exception e){}catch(Error e){}
	}
}
