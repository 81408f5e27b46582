/*
 * Fetches one page of game search results by HTTP POST, cuts out the table rows that hold game
 * links, and splits each row's cells into six static lists that share one index per row. get
 * empties or creates the lists, builds the form body and hands the page to parse. print then
 * writes one line per row. The lists are shared static state, so each get replaces the previous
 * page, and print shows nothing useful before get has run.
 */
package com.solvatra.coop;

import com.go.util.HttpClient;
import com.go.util.LogScrollTask;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 核心方法是get 输出变量是matchName：比赛名称 date：日期 black:黑方 white:白方 result:结果  
*  sgfUrl:sgf下载地址 静态方法 用类名 方法名()调用  
*/  
public class ParseEweiqiSgfList {  
    public static String url0 = "http://www.eweiqi.com/qipu_search/qipu_search_result.asp";  
    /**
     * Substring found in each game link; its first and last occurrences bound the block of result
     * rows.
     */
    public static String mark = ".asp?id=";//链接前的特征  
    /**
     * Parallel lists: entry i of each list belongs to row i. They stay null until init runs.
     */
    public static ArrayList<String> matchName,black,white,result,date,sgfUrl;  
    /** 
     * @param condition2 搜索结果的页码
     * @param condition 搜索条件
     */  
    public static void get(String condition2,String condition){  
        //每次使用都先清空  
        try{  
            // Before the first init the lists are null, so clear throws and the catch creates
            // them; later calls only empty them.
            matchName.clear();  
            black.clear();  
            white.clear();  
            result.clear();  
            date.clear();  
            sgfUrl.clear();  
        }catch(Exception e){ 
        	init();
        }  
          
        if(null==condition2) condition2 = "0" ;
        if(null==condition) condition = "";
        
        // Example: page "3" with an empty condition posts "page=3"; with condition "key=x" it
        // posts "key=x&page=3".
        if(condition.equals("")){
        	condition = "page="+condition2;
        }else{
        	condition = condition +"&page="+condition2;
        }
        
        HttpClient httpClient = new HttpClient();  
        // The reply is decoded as GBK. If it lacks the expected rows, parse adds nothing and the
        // lists stay empty.
        String html = httpClient.post(url0, condition,"gbk");
          
        parse(html);  
    }  
//初始化  
    public static void init(){  
        matchName = new ArrayList<String>();  
        black = new ArrayList<String>();  
        white = new ArrayList<String>();  
        result = new ArrayList<String>();  
        date = new ArrayList<String>();  
        sgfUrl = new ArrayList<String>();  
          
    }  
//解析源码  
    private static void parse(String html){  
        // Any Exception or Error below is swallowed; rows added before the failure stay in the
        // lists.
        try{
	            //取出表格所在代码段  
	            int s = html.indexOf(mark);  
	            // If mark is absent, s becomes -1 and substring throws, so nothing is added.
	            s = html.lastIndexOf("<tr", s);  
	            int ed = html.lastIndexOf(mark);  
	            // Moves ed past the closing tag of the last linked row; adding the tag length
	            // keeps that tag inside the cut.
	            ed = html.indexOf("/tr>", ed) + "/tr>".length();  
	            // With newlines removed, each row's markup sits on one line, and the newline put
	            // before each <tr stops the non-DOTALL .*? from running into the next row.
	            html = html.substring(s, ed).replace("\n", "").replace("<tr", "\n<tr");  
	            //匹配整个tr标签  
	            String regex = "<tr(.*?)>(.*?)</tr>";              
	            Pattern pat0 = Pattern.compile(regex);      
	            Matcher matcher0 = pat0.matcher(html);     
	            //针对每个tr匹配td标签  
	            while(matcher0.find()){  
	                String tds = matcher0.group(2).replace("<td", "\n<td");  
	                //再匹配td标签  
	                String regex2 = "<td\\s+(.*?)>(.*?)</td>";              
	                Pattern pat = Pattern.compile(regex2);      
	                Matcher matcher = pat.matcher(tds);     
	                //逐个处理td标签 (从0开始)  
	                int fld = 0;  
	                while(matcher.find()){  
	                    String str = matcher.group(2);      
	                    //处理 比赛名称和sgf地址  
	                    if(0==fld){  
	                        String regex3 = "<a\\s+href=\"(.*?)\">(.*?)</a>";              
	                        Pattern pat3 = Pattern.compile(regex3);      
	                        Matcher matcher3 = pat3.matcher(str);      
	                        if(matcher3.find()){  
	                            String sgfstr = matcher3.group(1);  
	                            // Group 1 runs to the first "> and may hold a quote from a
	                            // later attribute, where it is cut. Without one, the whole
	                            // group is the link.
	                            sgfstr = sgfstr.indexOf('"') >= 0 ? sgfstr.substring(0,sgfstr.indexOf('"')) : sgfstr;  
	                            // Keeps the text after the first '='. Example: "x.asp?id=123"
	                            // gives "123", which is appended to the fixed download address.
	                            String str_temp = sgfstr.substring(sgfstr.indexOf("=") + 1);  
	                            sgfstr ="http://www.tygem.com/ewgibo/sgffile.asp?seq=" + str_temp;  
	                            sgfUrl.add(sgfstr);  
	                            str = LogScrollTask.stripTags(matcher3.group(2)).replace("\t", "");  
	                            matchName.add(str);  
	                        }else{  
	                            // A first cell without a link still adds empty entries, so both
	                            // lists stay in step.
	                            sgfUrl.add("");  
	                            matchName.add("");  
	                        }  
	                    }else if(1==fld){  
	                        str = LogScrollTask.stripTags(str);  
	                        white.add(str);  
	                    }else if(2==fld){  
	                        str = LogScrollTask.stripTags(str);  
	                        black.add(str);  
	                    }else if(3==fld){  
	                        str = LogScrollTask.stripTags(str);  
	                        result.add(str);  
	                    }else if(4==fld){  
	                        str = LogScrollTask.stripTags(str);  
	                        date.add(str);  
	                    } 
	                    fld++;  
	                }  
	                // Every missing cell is padded, so all lists stay aligned row by row.
	                if(fld < 1){ sgfUrl.add(""); matchName.add(""); }
	                if(fld < 2) white.add("");
	                if(fld < 3) black.add("");
	                if(fld < 4) result.add("");
	                if(fld <5){  
	                    date.add("");  
	                }  
	            }           
        }catch(Exception | Error e){
        }
    }  
//打印结果  
    public static void print(){  
        if(null!=matchName){  
            for(int i=0; i < matchName.size(); i++){  
                // Fields per line: name;date;black;white;result;url. Every list is read at
                // matchName's indexes, so all lists must be the same length.
                System.out.println(matchName.get(i) + ";" + date.get(i) + ";" + black.get(i) + ";" + white.get(i) + ";" + result.get(i) + ";" + sgfUrl.get(i));  
            }  
        }  
    }  
      
}
