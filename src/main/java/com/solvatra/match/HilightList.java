/*
 * Builds one Hilight per fetched row, keeping the row order.
 */
package com.solvatra.match;

import java.util.ArrayList;

class HilightList {

	final MatchHilightListA activity;
	
	public ArrayList<Hilight> al;
	
	/**
	 * 精彩片段列表。
	 */
	public HilightList( MatchHilightListA activity, ArrayList<ArrayList<String>> rows ){
		this.activity = activity;
		// If rows is null, al stays an empty list, because it is created before rows.size()
		// throws.
		try{
			al = new ArrayList<Hilight>();
		    for( int i=0;i<rows.size();i++ ){
		    	Hilight hilight = new Hilight(activity, rows.get(i));
		    	al.add(hilight);
		    }
		}catch( Exception e ){}catch(Error e){} finally{}
	}
}
