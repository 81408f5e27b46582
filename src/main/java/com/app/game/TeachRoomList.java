/*
 * Holds one page of teaching rooms parsed from a reply, together with its paging attributes.
 * GameService.handleTeachRoomList fills it, and findByRoomId returns the first room whose roomId
 * equals the argument, or null.
 */
package com.app.game;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TeachRoomList {

	public String pageIndex;
	public String pageItemCnt;
	public String pageTotal;
	public int count = 0;
	public ArrayList<TeachRoom> teachRooms = new ArrayList<TeachRoom>();

	public TeachRoom findByRoomId(String roomId) {
		try {
			for (int i = 0; i < teachRooms.size(); i++) {
				if (teachRooms.get(i).roomId.equals(roomId))
					return teachRooms.get(i);
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * The list is cleared before doc is touched, so a null doc leaves it empty with count 0.
	 * Paging fields come from the last query element, and every element child of each query
	 * becomes a room.
	 */
	public void loadFromDocument(Document doc) {
		try {
			this.teachRooms.clear();
			count = 0;

			NodeList list = doc.getElementsByTagName("query");
			for (int i = 0; i < list.getLength(); i++) {
				NodeList items = ((Element) list.item(i)).getChildNodes();

				pageIndex = ((Element) list.item(i))
						.getAttribute("page_index");
				pageItemCnt = ((Element) list.item(i))
						.getAttribute("page_item_cnt");
				pageTotal = ((Element) list.item(i))
						.getAttribute("page_total");

				for (int j = 0; j < items.getLength(); j++) {
					if (items.item(j) instanceof Element) {
						TeachRoom room = new TeachRoom();
						room.load((Element) items.item(j));
						this.teachRooms.add(room);
						count++;
					}
				}
			}
		} catch (Exception e) {
			count = 0;
		}
	}

	@Override
	public String toString() {
		String ret = "";
		try {
			for (int i = 0; i < this.teachRooms.size(); i++) {
				ret += this.teachRooms.get(i).toString() + "\n";
			}
		} catch (Exception e) {
		}
		return ret;
	}

}
