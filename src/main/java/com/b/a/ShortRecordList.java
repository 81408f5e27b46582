package com.b.a;

import java.util.ArrayList;

public class ShortRecordList {
	
	public ArrayList<ShortRecord> record;
	
	public boolean loaded=false;
	
	/**
	 * loaded can be true while single rows failed. Check each record's own loaded.
	 */
	public ShortRecordList(ArrayList<ArrayList<String>> cols){
		try{
		this.record = new ArrayList<ShortRecord>();
		for(int i=0;i<cols.size();i++){
			ShortRecord o1= new ShortRecord(cols.get(i));
			record.add(o1);
		}
		loaded=true;
		}catch(Exception e){}catch(Error e){}
	}
}
