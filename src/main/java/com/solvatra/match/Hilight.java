/*
 * Holds one highlight row, reading its fields by position.
 */
package com.solvatra.match;

import java.util.ArrayList;

class Hilight {

	final MatchHilightListA activity;
	
	String id;
	String match_id;
	String author;
	String title;
	
	/**
	 * 一行数据依次为：id, match_id, author, title。
	 */
	public Hilight( MatchHilightListA activity, ArrayList<String> r ){
		this.activity = activity;
		// A row with fewer than four items leaves the remaining fields null, because the index
		// error is swallowed.
		try{
			id = r.get(0);
			match_id = r.get(1);
			author = r.get(2);
			title = r.get(3);
		}catch( Exception e ){}catch(Error e){} finally{}
	}
	
}
