/*
 * Downloads a game list page by HTTP GET and turns each <ul> block into one row across seven
 * static lists that share an index. The first item's text is split into a match name and a players
 * part. That part is then read as "A vs B", "A 执黑 … 胜 B", "A 执白 … 胜 B" or a bare result. A row
 * that stops before its link item is padded and then removed, so the lists stay aligned. get
 * resets the lists before each fetch, and print writes six of them.
 */
package com.solvatra.coop;

import com.go.util.HttpClient;
import com.go.util.LogScrollTask;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 核心方法是get 输出变量是matchName：比赛名称 WhoVsWho:对局双方 black:黑方 white:白方 result:结果  
*  date:时间 sgfUrl:sgf链接 静态方法 用类名 方法名()调用  
*/
public class ParseTomSgfList {  
    public static String url0 = "http://weiqi.tom.com/php/listqipu";
    public static String workPath = "http://weiqi.tom.com/";   
    /**
     * Parallel lists, entry i per row. WhoVsWho keeps the raw players token and is not written by
     * print.
     */
    public static ArrayList<String> matchName,WhoVsWho,black,white,result,date,sgfUrl;  
    /** 
     * @param condition 列表页的后缀，为空时取首页
     */  
    public static void get(String condition){  

        //每次使用都先清空  
        try{  
            // Before the first init the lists are null, so clear throws and the catch creates all
            // seven.
            matchName.clear();  
            WhoVsWho.clear();  
            black.clear();  
            white.clear();  
            result.clear();  
            date.clear();  
            sgfUrl.clear();  
        }catch(Exception e){  
        	init();
        }  
          
        if(null==condition) condition = "";

        
        String condition_temp = url0;
        // Example: condition "3" requests url0 + "_3.html"; an empty or null condition requests
        // url0 + ".html".
        if(!condition.equals("")) condition_temp += "_" + condition;
        condition_temp += ".html";
        
        HttpClient httpClient = new HttpClient();  
        String html = httpClient.get(condition_temp,"gbk");  
          
        parse(html);  
    }  
//初始化  
    public static void init(){  
        matchName = new ArrayList<String>();  
        WhoVsWho = new ArrayList<String>();  
        black = new ArrayList<String>();  
        white = new ArrayList<String>();  
        result = new ArrayList<String>();  
        date = new ArrayList<String>();  
        sgfUrl = new ArrayList<String>();  
          
    }  
//解析源码  
    private static void parse(String html){  
        // Any Exception or Error below is swallowed; rows already added remain.
        try{
	            // Puts each <ul> block on its own line so the non-DOTALL match stays inside one
	            // block. Only bare "<ul>" tags start a row, and every such block in the page is
	            // parsed, with no cut around a marker.
	            html = html.replace("\n", "").replace("<ul", "\n<ul");
	            String regex = "<ul>(.*?)</ul>";              
	            Pattern pat0 = Pattern.compile(regex);      
	            Matcher matcher0 = pat0.matcher(html);     
	            //针对每个ul匹配li标签  
	            while(matcher0.find()){  
	                String tds = matcher0.group(1).replace("<li", "\n<li");  
	                //再匹配li标签  
	                String regex2 = "<li\\s+(.*?)>(.*?)</li>";              
	                Pattern pat = Pattern.compile(regex2);      
	                Matcher matcher = pat.matcher(tds);     
	                //逐个处理li标签 (从0开始)  
	                int fld = 0;  
	                while(matcher.find()){  
	                    String str = matcher.group(2);      
	                    //处理 比赛名称和对局双方  
	                    if(0==fld){  
	                        str = LogScrollTask.stripTags(str);//去掉所有tag
	                        // Full-width spaces become spaces, dashes become "vs" and spaces
	                        // around "vs" are dropped before the whitespace split. Example: "Cup A
	                        // - B" gives "Cup AvsB", then ["Cup", "AvsB"].
	                        String [] str_temp = str.replace("　", " ").trim().replace("-", "vs").replace("－", "vs").replace(" vs", "vs").replace("vs ", "vs").split("\\s+") ;
	                        if(2 <= str_temp.length){
	                        	// Token 0 becomes the match name and token 1 the players part; any
	                        	// further tokens are dropped.
	                        	matchName.add(str_temp[0]);
	                        	String who_vs_who = str_temp[1];
	                        	WhoVsWho.add(who_vs_who);
	                        	// The split is on vs, Vs or VS, the same markers the check
	                        	// below accepts.
	                        	if(who_vs_who.contains("vs") || who_vs_who.contains("Vs") || who_vs_who.contains("VS")){
	                        		String[] str_temp3 = who_vs_who.split("vs|Vs|VS");
	                        		// Two parts give black then white; any other count, such as
	                        		// "AvsBvsC", gives empty names. result is always "" in this
	                        		// form.
	                        		if(2==str_temp3.length){
	                        			black.add(str_temp3[0]);
	                        			white.add(str_temp3[1]);}else{black.add("");white.add("");}
	                        		result.add("");
	                        		
	                        	}else if(who_vs_who.contains("执黑")){
	                        		// Example: "A执黑R胜B" gives black "A", then "R胜B" splits into
	                        		// "R" and "B", so white is "B" and result is "黑R胜". Any other
	                        		// part count falls back to "" entries.
	                        		String[] str_temp3 = who_vs_who.split("执黑");
	                        		if(2==str_temp3.length){
	                        			black.add(str_temp3[0]);
		                        		String[] str_temp4 = str_temp3[1].split("胜");
		                        		if(2==str_temp4.length){
		                        			white.add(str_temp4[1]);
		                        			result.add("黑"  + str_temp4[0] + "胜");
		                        		}else{white.add("");result.add("");}
	                        		}else{ 
	                        			setBWRNothing();
	                        			}
	                        		
	                        	}else if(who_vs_who.contains("执白")){
	                        		// Mirror of the 执黑 case: the text before 执白 is white, the text
	                        		// after 胜 is black, and result is "白…胜".
	                        		String[] str_temp3 = who_vs_who.split("执白");
	                        		if(2==str_temp3.length){
	                        			white.add(str_temp3[0]);
		                        		String[] str_temp4 = str_temp3[1].split("胜");
		                        		if(2==str_temp4.length){
		                        			black.add(str_temp4[1]);
		                        			result.add("白"  + str_temp4[0] + "胜");
		                        		}else{black.add("");result.add("");}
	                        		}else{ 
	                        			setBWRNothing();
	                        			}
	                        	}else if(who_vs_who.contains("胜") || who_vs_who.contains("负")){
	                        			// Both names become "-" and the whole token is kept as the
	                        			// result.
	                        			black.add("-");
	                        			white.add("-");
	                        			result.add(who_vs_who);
	                        	}else{//无法识别的格式
	                        			setBWRNothing();
	                        	}
	                        		
	                        }else{//少于两段
	                        	matchName.add("");
	                        	WhoVsWho.add("");
	                        	setBWRNothing();
	                        }
	                    }else if(1==fld){  
	                        // Stored as matched; tags are not stripped from the date item.
	                        date.add(str);  
	                    }else if(2==fld){  
	                        // Only the href is kept, via parseSgfUrl.
	                        str = parseSgfUrl(str);
	                        sgfUrl.add(str);  
	                    }  
	                    fld++;  
	                }  
	                //不完整的一行补齐后移除
	                if(1 == fld){  
	                    // Example: with fld 1, item 0 has already filled matchName, WhoVsWho,
	                    // black, white and result. Padding date and sgfUrl gives all seven lists
	                    // one entry for the row, so removeLasts drops exactly that row. With fld 0
	                    // nothing was added and nothing is removed.
	                    date.add("");  
	                    sgfUrl.add("");  
	                    removeLasts();
	                }else if(2 == fld){
	                	 sgfUrl.add("");  
	                     removeLasts();
	                }
	            } 
        }catch(Exception | Error e){
        }	
          
    }
    /**
     * Returns the href of the first anchor as written, which may be relative; no anchor, or any
     * failure, gives "".
     */
    private static String parseSgfUrl(String str){
    	try{
	    	String regex3 = "<a\\s+href=\"(.*?)\">(.*?)</a>";              
	        Pattern pat3 = Pattern.compile(regex3);      
	        Matcher matcher3 = pat3.matcher(str);      
	        if(matcher3.find()){  
	            return matcher3.group(1);
	        }
	        return "";
    	}catch(Exception | Error e){  
        	return "";
        }
    }
//打印结果  
    public static void print(){  
        if(null!=matchName){  
            for(int i=0; i < matchName.size(); i++){  
                // Every list is read at matchName's indexes, so all must be the same length.
                System.out.println(matchName.get(i) + ";" + date.get(i) + ";" + black.get(i) + ";" + white.get(i) + ";" + result.get(i) + ";" + sgfUrl.get(i));  
            }  
        }  
    } 
    /**
     * Removes the last entry of each of the seven lists in order. If one removal throws because a
     * list is empty, the catch stops there and the later lists keep their last entry.
     */
    private static void removeLasts(){
    	try{
    		matchName.remove(matchName.size()-1);
    		WhoVsWho.remove(WhoVsWho.size()-1);
    		black.remove(black.size()-1);  
    		white.remove(white.size()-1);  
    		result.remove(result.size()-1);  
    		date.remove(date.size()-1);  
    		sgfUrl.remove(sgfUrl.size()-1);  
        }catch(Exception | Error e){  
        }
    }
    /**
     * Fills black, white and result for one row; the caller fills the other lists.
     */
    private static void setBWRNothing(){
    	black.add("");  
		white.add("");  
		result.add("");
    }
}
