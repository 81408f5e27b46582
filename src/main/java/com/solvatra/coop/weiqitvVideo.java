/*
 * Holds one video's name, new-flag, episode number and id, all as text.
 */
package com.solvatra.coop;

class weiqitvVideo{
	String name;
	String new_tip;
	String number;
	String vid;
	
	public String getName() {
		return name;
	}
	public String getNew_tip() {
		return new_tip;
	}
	public String getNumber() {
		return number;
	}
	
	/**
	 * Turns the episode number into an int for sorting; null or non-numeric text gives -1, so "07"
	 * gives 7 and "" gives -1.
	 */
	public int getNumberAsInt(){
		int n = 0;
		try{
			n = Integer.valueOf(getNumber());
		}catch(Exception e){n=-1;}
		catch(Error e){n=-1;}
		return n; 
	}
	
	public String getVid() {
		return vid;
	}
	public void setName(String name) {
		this.name = name;
	}	
	
	public void setNew_tip(String new_tip) {
		this.new_tip = new_tip;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public void setVid(String vid) {
		this.vid = vid;
	}		
	
	@Override
	public String toString() {
		return "Video [name=" + name + ", new_tip=" + new_tip + ", number="
				+ number + ", vid=" + vid + "]";
	}
	

}
