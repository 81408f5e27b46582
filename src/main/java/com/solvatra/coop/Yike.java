/*
 * Loads live-game data and parses it into static fields. _loadLives fills lives, since and
 * titlesMatch, and _loadLive fills live. parseLive2 later updates live from plain text split on
 * "~,_", so parseLive must have set live first. A "Status" of "1200" marks success; otherwise any
 * "Message" is stored. Callers read the static fields after a true return.
 */
package com.solvatra.coop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.go.util.HttpClient;
import com.solvatra.publicdata.PublicData;

import java.util.ArrayList;

public class Yike {

	static String since;
	public static String Message;
	public static ArrayList<YikeLive> lives;
	public static YikeLiveDetail live;
	public static ArrayList<String> titlesMatch;
	
	/**
	 * The templates keep placeholders in braces, which the loaders replace before fetching.
	 */
	public static String URL_ROOMS() {
		return PublicData.scheme()+"api.yikeweiqi.com/golive/lists/{page}/{since}/official/1";	
	}	
	public static String URL_ROOM() {
		return PublicData.scheme()+"api.yikeweiqi.com/golive/detail/{Id}/1";
	}	
	public static String URL_ROOM_RELOAD() {
		return PublicData.scheme()+"gohub.example/yike/one.php?live_id={Id}&base=yikeweiqi.com";
	}	
	
	public static boolean _loadLives(String URL, String page, String id) {
		
		boolean done = false;;
		try {
			
			// page fills "{page}" and id fills "{since}", so callers pass the last stored since
			// value to page on from there.
			URL = URL.replace("{page}", page);
			URL = URL.replace("{since}", id);
			String s = new HttpClient().getGzip(URL, "UTF-8");
	        if (s!=null)
	        	done = parseLives(s);
		} catch (Exception ex) {
		} catch (Error er) {
		}
		return done;
	}
	
	public static boolean _loadLive(String id, String result) {
		
		boolean done = false;
		
		try {
			String URL = URL_ROOM().replace("{Id}", id);
			String s = new HttpClient().getGzip(URL, "utf8");
			if (s!=null)
				done = parseLive(s, result);
		} catch (Exception ex) {
		} catch (Error er) {
		}
		
		return done;
	}
	
	public static boolean parseLive(String s, String result) {
		
		try {
			JSONObject jo = JSON.parseObject(s);
			
			Object o = jo.get("Status");
			if (o==null)
				return false;
			
			if (o.toString().equals("1200")) {
			
				o = jo.get("Result");
				jo = JSON.parseObject(o.toString());
				o = jo.get("live");
				live = JSON.parseObject(o.toString(), YikeLiveDetail.class);
				if (live==null)
					return false;
				// A non-empty result from the caller overrides the one parsed from JSON, and
				// refresh is then always set to "20".
				if (!result.equals(""))
					live.setGameResult(result);
				
				live.refresh = "20";
				
				return true;
			}
			
			o = jo.get("Message");
			if (o!=null)
				Message = o.toString();
			
		} catch (Exception ex) {
		} catch (Error er) {
		}
		
		return false;
	}
		
	public static boolean parseLive2(String s) {
		
		try {
			
			// Without the separator, the whole text becomes Message and the status is set to "3".
			if (!s.contains("~,_")) {
				Message = s;
				live.setStatus("3");
				return false;
			}
			
			// The limit of -1 keeps trailing empty fields, so "a~,_b~,_c~,_" gives 4 parts instead
			// of 3.
			String[] ss = s.split("~,_", -1);
			// With 4 parts: status, result, refresh. With 8 parts: status, hands count in part 2,
			// content in part 5, refresh in part 6, result in part 7, while parts 1, 3 and 4 are
			// not read.
			if (4==ss.length) {
				live.setStatus(ss[0].replace("\n", "").replace("\r", ""));
				live.setGameResult(ss[1]);
				live.refresh = ss[2];
			} else if (8==ss.length) {
				live.setStatus(ss[0].replace("\n", "").replace("\r", ""));
				live.setHandsCount(ss[2]);
				live.setContent(ss[5]);
				live.refresh = ss[6];
				live.setGameResult(ss[7]);
			}
			else {
				live.setStatus("3");
				return false;
			}
			return true;
				
		} catch (Exception ex) {
			live.setStatus("3");
		} catch (Error er) {
			live.setStatus("3");
		}
		
		return false;
	}
	
	public static boolean parseLives(String s) {
			
			boolean done = false;
			
			try {				
				JSONObject jo = JSON.parseObject(s);
				Object o = jo.get("Status");
				if (o==null)
					return false;
				if (o.toString().equals("1200")) {
					o = jo.get("Result");
					if (null!=o) {
						jo = JSON.parseObject(o.toString());
						o = jo.get("since");
						if (null!=o)
							since = o.toString();
						
						// The existing lists are cleared and reused, so a failure later in the
						// parse leaves lives partly filled.
						if (lives!=null)
							lives.clear();
						else 
							lives = new ArrayList<YikeLive>();
						
						JSONArray bs = jo.getJSONArray("list");
						for (int i=0; i<bs.size(); i++)
						{
							// Each array element is turned back into a string and bound to
							// YikeLive.
							YikeLive l = JSON.parseObject(bs.get(i).toString(), YikeLive.class);
							lives.add(l);
						}
						setTitles();
						done = true;
					}
				} else {
					o = jo.get("Message");
					if (o!=null)
						Message = o.toString();
				}
			} catch (Exception ex) {
			} catch (Error er) {
			}
			
			return done;
	}
	
	/**
	 * Builds one HTML string per entry in lives, in the same order, so titlesMatch index i
	 * describes lives index i; the game name is red until a result exists and grey after that.
	 */
	private static void setTitles() {
		
		String s, GameName, BlackName, WhiteName, content, GameDate, BroadcastTime, GameResult;
		boolean hasResult;
		try {
			if (null==titlesMatch)
				titlesMatch = new ArrayList<String>();
			else
				titlesMatch.clear();
			for (int i=0; i<lives.size(); i++) {
				YikeLive live = lives.get(i);
				GameName = live.getGameName();
				BlackName = live.getBlackName();
				WhiteName = live.getWhiteName();
				content = live.getLiveMember();
				GameDate = live.getGameDate()+" "+live.getBroadcastTime();
				GameResult = live.getGameResult();
				// A null result throws here, the exception is swallowed, and the rest of the
				// titles are skipped, so titlesMatch can be shorter than lives.
				hasResult = (!GameResult.equals(""));
				s = "<font color=\""+((false==hasResult)?"#AE0000":"#555555")+"\">"+GameName+"</font><br>";
				s += "<font color=\"#4F4F4F\">●</font> "+BlackName+" VS "+WhiteName+" <font color=\"#e0e0e0\">●</font><br>";
				s += "解说："+content+"<br>";
				s += ("<font color=\"#013ADF\">"+GameDate+"</font><br>");
				s += ("结果："+GameResult+"<br>");
				titlesMatch.add(s);
			}
		} catch (Exception ex) {
		} catch (Error er) {
		}
	}
}
