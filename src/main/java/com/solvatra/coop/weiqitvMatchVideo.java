/*
 * Holds one match video's fields as strings, plus a list of names read by getDocentName, with
 * plain getters and setters.
 */
package com.solvatra.coop;

import java.util.List;

public class weiqitvMatchVideo{ 
	String _id;
	String name;
	String pic;
	String number;
	String ct;
	List<String> docentName;
	String mood;

	/**
	 * Empties the name list before dropping it, so any other holder of that same list also sees it
	 * empty.
	 */
	public void destroy(){
		if(docentName!=null)
			docentName.clear();
		docentName = null;
	}
	
	public String getCt() {
		return ct;
	}

	public List<String> getDocentName() {
		return docentName;
	}

	public String getMood() {
		return mood;
	}

	public String getName() {
		return name;
	}

	public String getNumber() {
		return number;
	}

	public String getPic() {
		return pic;
	}

	public String get_id() {
		return _id;
	}

	public void setCt(String ct) {
		this.ct = ct;
	}

	public void setDocentName(List<String> docentName) {
		this.docentName = docentName;
	}

	public void setMood(String mood) {
		this.mood = mood;
	}		
	
	public void setName(String name) {
		this.name = name;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void set__id(String _id) {
		this._id = _id;
	}
	
	/**
	 * Prints every field, the name list through its own toString.
	 */
	@Override
	public String toString() {
		return "weiqitvMatchVideo [_id=" + _id + ", name=" + name + ", pic="
				+ pic + ", number=" + number + ", ct=" + ct + ", docentName="
				+ docentName + ", mood=" + mood + "]";
	}

	
}
