/*
 * Holds one page of teaching matches parsed from a reply, together with its paging attributes, and
 * looks matches up by id. GameService.handleMatchList calls loadFromDocument, and callers then
 * read matchRooms, count or findByMatchId.
 */
package com.app.game;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MatchRoomList {

	public String roomId;
	public String pageIndex;
	public String pageItemCnt;
	public String pageTotal;
	public int count = 0;
	public ArrayList<MatchRoom> matchRooms = new ArrayList<MatchRoom>();

	/**
	 * Scans the list in order and returns the first room with that id, or null when none matches.
	 */
	public MatchRoom findByMatchId(String matchId) {
		try {
			for (int i = 0; i < matchRooms.size(); i++) {
				if (matchRooms.get(i).matchId.equals(matchId))
					return matchRooms.get(i);
			}
		} catch (Exception e) {
		}
		return null;
	}

	public void loadFromDocument(Document doc) {
		try {
			matchRooms.clear();
			count = 0;

			// Paging fields are overwritten for each query element, so with several the last one
			// wins, while rooms from all of them accumulate. Only element children become rooms,
			// which skips whitespace text nodes.
			NodeList list = doc.getElementsByTagName("query");
			for (int i = 0; i < list.getLength(); i++) {
				NodeList items = ((Element) list.item(i)).getChildNodes();

				roomId = ((Element) list.item(i)).getAttribute("room_id");
				pageIndex = ((Element) list.item(i))
						.getAttribute("page_index");
				pageItemCnt = ((Element) list.item(i))
						.getAttribute("page_item_cnt");
				pageTotal = ((Element) list.item(i))
						.getAttribute("page_total");

				for (int j = 0; j < items.getLength(); j++) {
					if (items.item(j) instanceof Element) {
						MatchRoom room = new MatchRoom();
						room.load((Element) items.item(j));
						matchRooms.add(room);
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
			for (int i = 0; i < matchRooms.size(); i++) {
				ret += matchRooms.get(i).toString() + "\n";
			}
		} catch (Exception e) {
		}
		return ret;
	}

}
