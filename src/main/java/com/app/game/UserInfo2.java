/*
 * Holds one player's profile read from a user element and formats it as display text. It is filled
 * through loadFromDocument or loadFromElement, and loaded tells whether the last load succeeded.
 */
package com.app.game;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UserInfo2 {

	public String uid;
	public String username;
	public String email;
	public String danGrading;
	public String ranking;
	public String level;
	public String money;
	public String credits;
	public String rmb;
	public String gameCount;
	public String win;
	public String lose;

	
	String tag = "p_U";
	public boolean loaded = false;
	
	/**
	 * Draws are derived as games minus wins minus losses; for example, 10 games, 6 wins and 3
	 * losses give 1. A null or non-numeric count makes parseInt throw, and the method then returns
	 * an empty string.
	 */
	public String describe(boolean detail) {
		String ret = "";
		try{
			int nGameCount, nWin, nLose, nGo;
			nGameCount = Integer.parseInt(gameCount);
			nWin = Integer.parseInt(win);
			nLose = Integer.parseInt(lose);
			nGo = nGameCount - nWin - nLose;
			ret = "用户名：" + username + "\n　段位：" + danGrading + "\n　排名："
					+ ranking + "\n对局数：" + gameCount + "\n胜局数：" + win
					+ "\n负局数：" + lose + "\n平局数：" + nGo + "\n";
			if (detail)
				ret = ret + "等级分：" + credits + "\n人民币：" + rmb + "\n　金币："
						+ money + "\n　邮箱：" + email + "\n";
		} catch(Exception e){
		}
		return ret;
	}
	
	public void loadFromDocument(Document doc) {
		try {
			loadFromElement((Element) doc.getElementsByTagName("user")
					.item(0));
		} catch (Exception e) {
		}
	}

	/**
	 * loaded is set to true only after every attribute has been read; a null element throws at the
	 * first read, leaving the old fields in place and loaded false.
	 */
	public void loadFromElement(Element user) {
		try {
			uid = user.getAttribute("uid");
			username = user.getAttribute("username");
			email = user.getAttribute("email");
			danGrading = user.getAttribute("dan_grading");
			ranking = user.getAttribute("ranking");
			level = user.getAttribute("level");
			money = user.getAttribute("money");
			credits = user.getAttribute("credits");
			rmb = user.getAttribute("rmb");
			gameCount = user.getAttribute("game_count");
			win = user.getAttribute("win");
			lose = user.getAttribute("lose");
			loaded = true;
		} catch (Exception e) {
			loaded = false;
		}
	}

}
