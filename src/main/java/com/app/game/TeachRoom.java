/*
 * Holds one teaching room's attributes, loaded by TeachRoomList from an element and printed back
 * as attribute text; roomId reads "0" until load runs, and a null element leaves every field
 * unchanged.
 */
package com.app.game;

import org.w3c.dom.Element;

public class TeachRoom {

	public String roomId = "0";
	public String name;
	public String teacherName;
	public String teacherLevel;
	public String intro;
	public String notice;

	public void load(Element item) {
		try {
			roomId = item.getAttribute("room_id");
			name = item.getAttribute("name");
			teacherName = item.getAttribute("teacher_name");
			teacherLevel = item.getAttribute("teacher_level");
			intro = item.getAttribute("intro");
			notice = item.getAttribute("notice");
		} catch (Exception e) {
		}
	}

	@Override
	public String toString() {
		String ret = "";
		ret += "room_id=\"" + roomId + "\" name=\"" + name
				+ "\" teacher_name=\"" + teacherName + "\" teacher_level=\""
				+ teacherLevel + "\" intro=\"" + intro + "\" notice=\""
				+ notice + "\"";
		return ret;
	}

}
