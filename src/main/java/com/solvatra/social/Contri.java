package com.solvatra.social;

import java.util.ArrayList;

class Contri {
	String who;
	String date;
	String remark;
	
	final ContriA activity;
	
	public Contri(ContriA contriA, ArrayList<String> items) {
		this.activity = contriA;
		try {
			date = items.get(0);
			// Keeps the text before the first space. With no space, date keeps the full cell.
			int sp = date.indexOf(" ");
			if (sp >= 0) {
				date = date.substring(0, sp);
			}
			// The all-zero date is shown as empty.
			if(date.equals("0000-00-00")) date = "";
			who = items.get(1);
			remark = items.get(2);			
		}
		catch(Exception e){
		}
		catch(Error e){
		}
	}
}
