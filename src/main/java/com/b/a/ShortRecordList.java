/*
 * Turns a table of string rows into ShortRecord objects, one per row, in row order.
 */
package com.b.a;

import java.util.ArrayList;

public class ShortRecordList {
	
	public ArrayList<ShortRecord> records;
	
	public boolean loaded=false;
	
	public ShortRecordList(ArrayList<ArrayList<String>> cols){
		try{
		this.records = new ArrayList<ShortRecord>();
		// Each row is wrapped even if it is short. Errors are thrown again, while exceptions are
		// printed and leave loaded false.
		for(int i=0;i<cols.size();i++){
			ShortRecord o1= new ShortRecord(cols.get(i));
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
