/*
 * Holds one teaching match read from an XML element's attributes, and writes it back out as
 * attribute text. MatchRoomList creates one instance for each element child of a query element and
 * calls load on it.
 */
package com.app.game;

import org.w3c.dom.Element;

public class MatchRoom {

	public String roomId;
	public String matchId;
	public String matchIntro;
	public String limitCnt;
	public String limitTime;
	public String moneyType;
	public String moneyValue;
	public String applyCnt;
	public String applyLimit;
	public String createTime;
	public String status;
	public String teachRank;
	public String teachUsername;
	public String teachRealname;
	
	/**
	 * Missing attributes read as empty strings under DOM rules; a null item throws at the first
	 * read and leaves every field unchanged.
	 */
	public void load(Element item){
		try {
			roomId = item.getAttribute("room_id");
			matchId = item.getAttribute("match_id");
			matchIntro = item.getAttribute("match_intro");
			limitCnt = item.getAttribute("limit_cnt");
			limitTime = item.getAttribute("limit_time");
			moneyType = item.getAttribute("money_type");
			moneyValue = item.getAttribute("money_value");
			applyCnt = item.getAttribute("apply_cnt");
			applyLimit = item.getAttribute("apply_limit");
			createTime = item.getAttribute("create_time");
			status = item.getAttribute("status");
			teachRank = item.getAttribute("teach_rank");
			teachUsername = item.getAttribute("teach_username");
			teachRealname = item.getAttribute("teach_realname");
		} catch (Exception e) {
		}
	}

	@Override
	public String toString() {
		// Fields are written as name="value" pairs ending in a newline; a field that was never
		// loaded prints as null, and values are written as they are.
		String ret = "";
		ret += "room_id=\"" + roomId + "\" match_id=\"" + matchId + "\" match_intro=\"" + matchIntro
				+ "\" limit_cnt=\"" + limitCnt + "\" limit_time=\"" + limitTime + "\" money_type=\"" + moneyType
				+ "\" money_value=\"" + moneyValue + "\" apply_cnt=\"" + applyCnt + "\" apply_limit=\"" + applyLimit
				+ "\" create_time=\"" + createTime + "\" status=\"" + status + "\" teach_rank=\"" + teachRank
				+ "\" teach_username=\"" + teachUsername + "\" teach_realname=\"" + teachRealname +"\"\n";
		return ret;
	}

}
