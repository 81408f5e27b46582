/*
 * Holds one page of games parsed from a document's "games" elements, along with that page's paging
 * attributes. loadFromDocument builds a fresh GameInfo for each child element. Lookups by gameId
 * return either the object or its index, and the setters change list entries in place.
 */
package com.app.game;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GameList {
	/*
	 * 定义列表基础信息
	 */
	public String username;
	public String states;
	public String pageIndex;
	public String pageItemCount;
	public String pageTotal;

	String listKeyPrefix="p_GL";

	/*
	 * 定义游戏列表
	 */
	public int gameCount=0;
	public ArrayList<GameInfo>games=new ArrayList<GameInfo>();
	
	/**
	 * Returns the first game whose gameId matches, or null. A game with a null gameId throws
	 * inside the loop, which also ends in null.
	 */
	public GameInfo getGame(String gameId) {
		GameInfo self=null;
   		try{
   			for(int i=0; i<games.size();i++) {
   				if (games.get(i).gameId.equals(gameId)) {
   					return games.get(i);
   				}
   			}
   			return null;
   		}catch(Exception e) {}
   		
   		return self;
	}

	/**
	 * Overwrites the fields of the existing entry rather than replacing it, so other references to
	 * that object stay current. An out-of-range index is ignored.
	 */
	public void setGame(int index, GameInfo gNew) {
		try {
			games.get(index).copyFrom(gNew);
		}catch(Exception e) { }
	}

	public void setFavour(int index, String favour) {
		try {
			games.get(index).gameFavour=favour;
		}catch(Exception e) { }
	}
	
	public void loadFromDocument(Document doc){
	   	try{
	   		// Clearing first means a load replaces the list instead of adding to it. On success,
	   		// gameCount equals games.size().
	   		games.clear();
	   		gameCount=0;
	   		
	   		//解析游戏列表
        	NodeList nd = doc.getElementsByTagName("games");
        	
        	//解析节点基础信息
        	for (int i = 0; i < nd.getLength(); i++) {
				Element el = (Element) nd.item(i);
				NodeList nds = el.getChildNodes();
				
				// With several "games" elements, the attributes of the last one remain.
				this.username=((Element)nd.item(i)).getAttribute("username");// 用户名
				this.states=((Element)nd.item(i)).getAttribute("states");
				this.pageIndex=((Element)nd.item(i)).getAttribute("page_index");// 页码
				this.pageItemCount=((Element)nd.item(i)).getAttribute("page_item_cnt");// 每页条数
				this.pageTotal=((Element)nd.item(i)).getAttribute("page_total");// 分页总数
				
				for(int j = 0; j < nds.getLength(); j++) {
					Node node = nds.item(j);
					if (!(node instanceof Element))
						continue;
					
				 	Element e = (Element) node;
		        	GameInfo gamei= new GameInfo();
		            gamei.loadFromElement(e);
		            games.add(gamei);
		            gameCount++;
				}	
        	}

	   	}catch(Exception e){gameCount=0;}
	}

	/**
	 * Same search as getGame, but returns the position, or -1 when there is no match.
	 */
	public int indexOfGame(String gameId) {
		int index=-1;
   		try{
   			
   			for(int i=0; i<games.size();i++) {
   				if (games.get(i).gameId.equals(gameId)) {
   					return i;
   				}
   			}
   			return index;
   			
   		}catch(Exception e) {}
   		
   		return index;
	}
	
	@Override
	public String toString(){
		String slstr="";
		try{
			int i = 0;
			for (i = 0; i < games.size(); i++) {
				slstr =slstr+games.get(i).toString() +"\n";
			}
		}catch(Exception e){}
		return slstr;
	}
	
	
}
