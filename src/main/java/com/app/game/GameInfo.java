/*
 * Holds one game's record as string fields filled from XML attributes, and turns those fields into
 * display text. loadFromElement reads the attributes of one element. loadFromDocument applies it
 * to the first "game" element and then stores the object in GameService.gameCache; GameList calls
 * loadFromElement once for each listed game. isTurnToMove builds on isParticipant, and both read
 * GameService.selfUser. The static buildChatHtml prepends formatted chat lines to the shared
 * chatLog, and most methods catch their own exceptions and return a default value.
 */
package com.app.game;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GameInfo {

	/*
	 * 定义游戏参数常量
	 */
	
	public static String segmentLevels="1,2";
	/**
	 * isTurnToMove compares gameState with this value and returns false on a match.
	 */
	public static String noneState="0";
	public static String segmentLevelsAlt="3,4";
	public static String sameState="4";
	
	
	/**
	 * Shared by all instances: buildChatHtml puts each newly parsed block in front of it, so the
	 * newest block comes first.
	 */
	public static String chatLog="";
	
	/*
	 * 定义游戏基础信息
	 */
	public String gameId;
	public String gameState;
	public String gameSize;
	public String gameType;
	public String gameHandicaps;
	public String gameKomi;
	
	/*
	 * 定义棋局请求信息
	 */
	public String reqDeposit;
	public String reqPlayer;
	public String reqRank;
	public String reqColor;
	
	/*
	 * 定义参与者信息
	 */
	public String pCreator;
	public String pBlack;
	public String pWhite;
	public String pLast;
	
	public String uidBlack;
	public String uidWhite;
	public String uidCreator;
	
	public String rankBlack;
	public String rankWhite;
	
	/*
	 * 定义游戏执行时间信息
	 */
	public String timeStart;
	public String timeEnd;
	public String timeLast;
	public String timeLimit;
	public String timeLeft;
	
	
	/*
	 * 定义游戏结果信息
	 */
	public String moveSteps;
	public String moveCount;
	public String overWinner;
	public String overResult;
	
	/*
	 * 定义请求响应
	 */
	public String applyTime;
	public String applyPlayer;
	public String applyResult;
	
	public String gameFavour;
	public String gameVer;
	
	String gameKeyPrefix="p_G";
	
	/**
	 * Each "game" element yields one block, and each child element of it yields one line of time,
	 * name and message. Text nodes between children are skipped. An exception stops the parsing,
	 * but blocks already prepended stay in chatLog.
	 */
	public static void buildChatHtml(Document doc){
		try {
			String chatText="";
		   	//解析聊天内容
			NodeList nd = doc.getElementsByTagName("game");
			
			Locale mLocale = new Locale("zh", "CN");
			
			// chatText is reset for every game element, so each element's lines are prepended to
			// chatLog as a separate block.
			for (int i = 0; i < nd.getLength(); i++) {
				Element el = (Element) nd.item(i);
				chatText="";
				NodeList nds = el.getChildNodes();
	        	for(int j=0;j<nds.getLength();j++) {
					Node node=nds.item(j);
					if(node instanceof Element){
					 	Element e=(Element) node;
					 	String nickname=e.getAttribute("id");
					 	nickname=e.getAttribute("username");
					 	String createTime=e.getAttribute("time");
					 	String messageText=e.getAttribute("msg");
					 	
					 	SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm",mLocale);
					 	// The time attribute holds seconds; multiplying by 1000 gives the
					 	// milliseconds that Date expects, so "60" becomes 60000.
					 	long lcc=Integer.parseInt(createTime);
					 	lcc=lcc*1000;
					 	Date d1=new Date(lcc);
					 	String	createTimeStr=format.format(d1);
					 	
					 	// The name and message are escaped; the formatted time is built only from
					 	// digits and separators and is not escaped.
					 	chatText += "<font color=\"#008080\">"+createTimeStr+"</font>"+" "
					 			+ "<font color=\"#808000\">"+escapeHtml(nickname)+"</font>"+" "+escapeHtml(messageText)+"<br>";
					 	
					}
	        	}
	        	
				chatLog=chatText+chatLog;
			}
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * Returns "" for null, so callers can pass unset fields. For example, "a<b" becomes "a&lt;b".
	 */
	private static String escapeHtml(String s) {
		if (s == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	private String handicapText (){
		String htext="";
		try{
			// gameHandicaps is used as an index into GameFlags.handicapNames. If it is not a
			// number or is out of range, the method returns "".
			htext =GameFlags.handicapNames[Integer.parseInt(gameHandicaps)];
		}catch(Exception e){}
		return htext;
	}
	
	/**
	 * timeLimit is "count;seconds". For "3;7200" the result is "3次2小时", because 7200/3600 = 2. If
	 * there are not exactly two parts, the result is "不限时". If it is null or the second part does
	 * not parse, "未知" remains.
	 */
	private String timeLimitText (){
		String ttext="未知";
		try{
			String [] timetemp=timeLimit.split(";");
			if(2 !=timetemp.length) {
				ttext="不限时";
			}
			else {
				// Integer division drops any remainder, so 5400 seconds gives 1 hour.
				int timeHour=Integer.parseInt(timetemp[1])/3600;
				ttext=timetemp[0]+"次"+timeHour+"小时";
			}
		}catch(Exception e){}
		return ttext;
	}
	
	//段位限制
	public String segmentLimitText (String ltext){
		String stext="";
		try{
			String [] limittemp=ltext.split(";");
			// ltext is "low;high" rank indexes. For "1;5" the result joins GameFlags.rankNames[1]
			// and [5] with "-". A missing part or a bad index returns "".
			stext="段位限制 "+GameFlags.rankNames[Integer.parseInt(limittemp[0])]+"-"+GameFlags.rankNames[Integer.parseInt(limittemp[1])];
		}catch(Exception e){}
		return stext;
	}
	
	/**
	 * Copies all 33 public instance fields by reference into this object, so objects that already
	 * hold a reference to it see the new values. If oriGame is null, nothing is copied.
	 */
	public void copyFrom(GameInfo oriGame) {
		try {
	        this.gameId=oriGame.gameId;
	        this.gameState=oriGame.gameState;
	        this.gameSize=oriGame.gameSize;
	        this.gameType=oriGame.gameType;
	        this.gameHandicaps=oriGame.gameHandicaps;
	        this.gameKomi=oriGame.gameKomi;
	        this.reqDeposit=oriGame.reqDeposit;
	        this.reqPlayer=oriGame.reqPlayer;
	        this.reqRank=oriGame.reqRank;
	        this.reqColor=oriGame.reqColor;
	        this.pCreator=oriGame.pCreator;
	        this.pBlack=oriGame.pBlack;
	        this.pWhite=oriGame.pWhite;
	        this.pLast=oriGame.pLast;
	        this.uidBlack=oriGame.uidBlack;
	        this.uidWhite=oriGame.uidWhite;
	        this.uidCreator=oriGame.uidCreator;
	        
	        this.rankBlack=oriGame.rankBlack;
	        this.rankWhite=oriGame.rankWhite;
	        
	        this.timeStart=oriGame.timeStart;
	        this.timeEnd=oriGame.timeEnd;
	        this.timeLast=oriGame.timeLast;
	        this.timeLimit=oriGame.timeLimit;
	        this.timeLeft=oriGame.timeLeft;
	        
	        this.moveSteps=oriGame.moveSteps;
	        this.moveCount=oriGame.moveCount;
	        this.overWinner=oriGame.overWinner;
	        this.overResult=oriGame.overResult;
	        
	        this.applyTime=oriGame.applyTime;
	        this.applyPlayer=oriGame.applyPlayer;
	        this.applyResult=oriGame.applyResult;
	        
	        this.gameFavour=oriGame.gameFavour;
	        this.gameVer=oriGame.gameVer;
		}catch(Exception e) {}
}
	
	/**
	 * Only the first "game" element is read. Loading comes before caching so that the cache key is
	 * derived from the newly loaded gameId.
	 */
	public void loadFromDocument(Document doc){
	   	try{
	   		NodeList nl = doc.getElementsByTagName("game");

        	Element el = (Element) nl.item(0);
        	loadFromElement(el);
        	String gameKey=GameService.gameCache.keyOf(this.gameId);
        	GameService.gameCache.put(gameKey, this);

	   	}catch(Exception e){}
	}
	
	/**
	 * DOM getAttribute returns "" for an absent attribute, so fields read here are empty rather
	 * than null. If el is null, the fields keep their previous values.
	 */
	public void loadFromElement(Element el) {
		try {
        	this.gameId=el.getAttribute("game_id");// 棋局编号
        	
        	this.gameState=el.getAttribute("game_state");// 棋局状态
        	this.gameSize=el.getAttribute("game_size");// 棋盘大小
        	this.gameType=el.getAttribute("game_type");// 棋局类型
        	this.gameHandicaps=el.getAttribute("game_handicaps");// 让子数
        	this.gameKomi=el.getAttribute("game_komi");// 贴目
        	
        	// Only these two attributes are trimmed of surrounding whitespace.
        	this.reqDeposit=el.getAttribute("req_deposit").trim();// 所需保证金
        	this.reqPlayer=el.getAttribute("req_player").trim();
        	this.reqRank=el.getAttribute("req_rank");// 参与者等级限制
        	this.reqColor=el.getAttribute("req_color");// 创建的颜色
        	this.pCreator=el.getAttribute("p_creator");// 创建者
        	this.pBlack=el.getAttribute("p_black");// 黑方
        	this.pWhite=el.getAttribute("p_white");// 白方
        	this.pLast=el.getAttribute("p_last");// 最后一个落子者

        	this.uidBlack=el.getAttribute("uid_black");// 黑方编号
        	this.uidWhite=el.getAttribute("uid_white");// 白方编号
        	this.uidCreator=el.getAttribute("uid_creator");// 创建者编号
        	
        	this.rankBlack=el.getAttribute("rank_black");// 黑方等级
        	this.rankWhite=el.getAttribute("rank_white");// 白方等级
        	
        	this.timeStart=el.getAttribute("time_start");// 棋局开始时间
        	this.timeEnd=el.getAttribute("time_end");// 棋局结束时间
        	this.timeLast=el.getAttribute("time_last");// 最后一步行棋时间
        	this.timeLimit=el.getAttribute("time_limit");// 棋局限时参数
        	this.timeLeft=el.getAttribute("time_left");// 棋局剩余时间
        	
        	this.moveSteps=el.getAttribute("move_steps");// 着手记录
        	this.moveCount=el.getAttribute("move_count");// 着手数
        	this.overWinner=el.getAttribute("over_winner");// 棋局赢家
        	this.overResult=el.getAttribute("over_result");// 输赢结果
        	
        	this.applyTime=el.getAttribute("apply_time");// 申请时间
        	this.applyPlayer=el.getAttribute("apply_player");// 申请者
        	this.applyResult=el.getAttribute("apply_result");// 申请结果
        	
        	this.gameFavour=el.getAttribute("game_favour");// 用户偏好
        	this.gameVer=el.getAttribute("game_ver");// 版本
   		
		}catch(Exception e) {}
	} 
	

	/**
	 * True only when selfUser is loaded and its username equals pBlack or pWhite. A null field
	 * ends in false.
	 */
	public boolean isParticipant(){
		boolean fg=false;
		try {

	   		if(GameService.selfUser.loaded &&
	   			(this.pBlack.equals(GameService.selfUser.username) || this.pWhite.equals(GameService.selfUser.username))
	   			) {
	   			fg=true;
	   		}
		}catch(Exception e) {}
   		
   		return fg;
	} 
	
	/**
	 * Replaces only moveSteps with the sgf attribute of the first "game" element; the other fields
	 * keep their values.
	 */
	public void loadSgf(Document doc){
	   	try{
       		NodeList nl = doc.getElementsByTagName("game");

        	Element el = (Element) nl.item(0);
    		String tmpSgf=el.getAttribute("sgf");
    		this.moveSteps=tmpSgf;
	
	   	}catch(Exception e){}
	}
	
	/**
	 * Returns false for non-participants and for games in noneState. Otherwise the user's turn is
	 * decided from pLast, the name of the last player to move.
	 */
	public boolean isTurnToMove(){
		boolean fg=false;
		try {
	   	if(!isParticipant() || this.gameState.equals(GameInfo.noneState)){
	   		return fg;
	   	}
    	String selfUserId=GameService.selfUser.username;
		
    	// No move has been made yet. With handicap "0" or "1", black moves first; with any other
    	// handicap value, the non-black participant moves first.
    	if (this.pLast.equals("0") || this.pLast.equals("")) {
    		if (this.gameHandicaps.equals("0") || this.gameHandicaps.equals("1")) {
    			if (this.pBlack.equals(selfUserId)) {
    				fg=true;
    			}
    		}else {
    			//让子棋由白方先行
    			if (!this.pBlack.equals(selfUserId)) {
    				fg=true;
    			}
    		}
    	}else {
    		// After the first move, it is the user's turn whenever the last mover is someone else.
    		if (!pLast.equals(selfUserId)) {
    			fg=true;
    		}
    	}
   	}catch(Exception e) {}
    	
    	return fg;
	} 
	
	/**
	 * Builds two HTML lines, black then white, each with a rank and the game id. Null fields
	 * become empty text through escapeHtml.
	 */
	public String describePlayers(){
		String depstr="";
		try{
			depstr = "<font color=\"#4F4F4F\">●</font> "+escapeHtml(this.pBlack)+"["+"<font color=\"#888888\">"+escapeHtml(this.rankBlack)+"</font>] VS <br>"
					+ "<font color=\"#d8d8d8\">● </font>"+escapeHtml(this.pWhite)+"["+"<font color=\"#888888\">"+escapeHtml(this.rankWhite)+"</font>] # <font color=\"#888888\">"
					+escapeHtml(this.gameId)+"</font>";
		}catch(Exception e){}
		return depstr;
	}
	
	/**
	 * Joins the time limit text, board size, game type and handicap name with full-width commas.
	 */
	public String summary(){
		String lstr="";
		try{
			lstr=this.timeLimitText() + "，" +"棋盘" +this.gameSize + "，"
				+this.gameType + "，"
				+this.handicapText();
		}catch(Exception e){}
		return lstr;
	}
	
	/**
	 * Writes name="value" pairs using the attribute names that loadFromElement reads; values are
	 * not escaped.
	 */
	@Override
	public String toString(){
		String kstr="";
		try{
			kstr="game_id=\"" +this.gameId +
					"\" game_state=\"" +this.gameState +
					"\" game_size=\"" +this.gameSize +
					"\" game_type=\"" +this.gameType +
					"\" game_handicaps=\"" +this.gameHandicaps +
					"\" game_komi=\"" +this.gameKomi +
					"\" req_deposit=\"" +this.reqDeposit +
					"\" req_player=\"" +this.reqPlayer +
					"\" req_rank=\"" +this.reqRank +
					"\" req_color=\"" +this.reqColor +
					"\" p_creator=\"" +this.pCreator +
					"\" p_black=\"" +this.pBlack +
					"\" p_white=\"" +this.pWhite +
					"\" p_last=\"" +this.pLast +
					"\" uid_black=\"" +this.uidBlack +
					"\" uid_white=\"" +this.uidWhite +
					"\" uid_creator=\"" +this.uidCreator +
					"\" time_start=\"" +this.timeStart +
					"\" time_end=\"" +this.timeEnd +
					"\" time_last=\"" +this.timeLast +
					"\" time_limit=\"" +this.timeLimit +
					"\" time_left=\"" +this.timeLeft +
					"\" move_steps=\"" +this.moveSteps +
					"\" move_count=\"" +this.moveCount +
					"\" over_winner=\"" +this.overWinner +
					"\" over_result=\"" +this.overResult +
					"\" apply_time=\"" +this.applyTime +
					"\" apply_player=\"" +this.applyPlayer +
					"\" apply_result=\"" +this.applyResult +
					"\" game_favour=\"" +this.gameFavour +
					"\" game_ver=\"" +this.gameVer +
					"\""
					;
		}catch(Exception e){}
		return kstr;
	}
	
}
