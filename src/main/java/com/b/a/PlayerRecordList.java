/*
 * Turns a table of string rows into PlayerRecord objects, one per row, in row order.
 */
package com.b.a;

import java.util.ArrayList;

public class PlayerRecordList {
	public ArrayList<PlayerRecord> records;
	
	public boolean loaded=false;
	
	public PlayerRecordList(ArrayList<ArrayList<String>> cols){
		try{
		this.records = new ArrayList<PlayerRecord>();
		// If cols is null, the trace is printed, records stays an empty list and loaded stays
		// false.
		for(int i=0;i<cols.size();i++){
			PlayerRecord o1= new PlayerRecord(cols.get(i));
			records.add(o1);
		}
		loaded=true;
		}catch(Exception e){
			e.printStackTrace();
		}catch(Error e){
			throw e;
		}
	}
}
