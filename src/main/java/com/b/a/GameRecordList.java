/*
 * Turns a table of string rows into GameRecord objects, one per row, in row order.
 */
package com.b.a;

import java.util.ArrayList;

public class GameRecordList {
	public ArrayList<GameRecord> records;
	
	public boolean loaded=false;
	
	public GameRecordList(ArrayList<ArrayList<String>> cols){
		try{
		this.records = new ArrayList<GameRecord>();
		// A short row still adds a record; only that record's loaded flag shows the failure.
		for(int i=0;i<cols.size();i++){
			GameRecord o1= new GameRecord(cols.get(i));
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
