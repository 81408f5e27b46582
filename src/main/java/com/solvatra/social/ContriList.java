/*
 * Converts each fetched row into a Contri, keeping the row order, for ContriA's handler.
 */
package com.solvatra.social;

import java.util.ArrayList;

class ContriList {
	public ArrayList<Contri> contris;
	
	final ContriA activity;
	
	public ContriList(ContriA contriA, ArrayList<ArrayList<String>> items) {
		this.activity = contriA;
		
		try{
			contris = new ArrayList<Contri>();
			
			for(int i=0;i<items.size();i++) {
				Contri contri = new Contri(activity, items.get(i));
				contris.add(contri);
			}
		}
		catch(Exception e){
		}
		catch(Error e){
		}
	}
}
