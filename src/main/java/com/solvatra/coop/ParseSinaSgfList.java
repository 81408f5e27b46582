/*
 * Downloads one page of a game list by HTTP GET and splits each linked table row into six static
 * lists that share one index per row. get resets the lists, builds the address from the page
 * number and extra query text, then hands the page to parse. sgfUrl here holds only the argument
 * of the link's script call, not a full address. The lists are shared static state that each get
 * replaces.
 */
package com.solvatra.coop;

import com.go.util.HttpClient;
import com.go.util.LogScrollTask;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 核心方法是get 输出变量是matchName：比赛名称 date：日期 black:黑方 white:白方 result:结果  
*  sgfUrl:sgf地址参数 静态方法 用类名 方法名()调用  
*/  
public class ParseSinaSgfList {  
    public static String url0 = "http://duiyi.sina.com.cn/gibo/new_gibo.asp?cur_page=";  
    /**
     * Prefix of the script call in each game link; its first and last occurrences bound the rows
     * to parse.
     */
    public static String mark = "JavaScript:gibo_load";//链接前的特征  
    public static ArrayList<String> matchName,black,white,result,date,sgfUrl;  
    /** 
     * @param condition2 搜索结果的页码
     * @param condition 搜索条件
     */  
    public static void get(String condition2,String condition){  
        //每次使用都先清空  
        try{  
            // Before the first init the lists are null, so clear throws and the catch creates
            // them.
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
        
        // Example: page "2" with condition "a=b" requests url0 + "2&a=b"; a null condition still
        // leaves a trailing "&".
        String condition_temp = url0 + condition2 + "&" + condition;
        
        HttpClient httpClient = new HttpClient();  
        // The reply is decoded as GBK; if the rows are missing, parse adds nothing.
        String html = httpClient.get(condition_temp,"gbk");  
          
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
        // Any Exception or Error below is swallowed; rows added before it remain.
        try{
	            //取出表格所在代码段  
	            int s = html.indexOf(mark);  
	            // The row cut works as in ParseEweiqiSgfList: a missing mark makes s -1 and
	            // substring throw.
	            s = html.lastIndexOf("<tr", s);  
	            int ed = html.lastIndexOf(mark);  
	            ed = html.indexOf("/tr>", ed) + "/tr>".length();  
	            // One row per line, so the non-DOTALL .*? matches never span two rows.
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
	                    //处理 日期  
	                    if(0==fld){  
	                        str = LogScrollTask.stripTags(str);//去掉所有tag  
	                        date.add(str);  
	                    }else if(1==fld){  
	                        str = LogScrollTask.stripTags(str);  
	                        black.add(str);  
	                    }else if(2==fld){  
	                        str = LogScrollTask.stripTags(str);  
	                        white.add(str);  
	                    }else if(3==fld){  
	                        //链接里是gibo_load的参数，链接文字是比赛名称  
	                        String regex3 = "<a\\s+href=\"(.*?)\">(.*?)</a>";              
	                        Pattern pat3 = Pattern.compile(regex3);      
	                        Matcher matcher3 = pat3.matcher(str);      
	                        if(matcher3.find()){  
	                            String sgfstr = matcher3.group(1);  
	                            // Example: href "JavaScript:gibo_load('abc');" becomes "abc", the
	                            // call's argument only.
	                            sgfstr = sgfstr.replace(mark, "").replace("('","").replace("');", "");  
	                            sgfUrl.add(sgfstr);  
	                            str = LogScrollTask.stripTags(matcher3.group(2));  
	                            matchName.add(str);  
	                        }else{  
	                            sgfUrl.add("");  
	                            matchName.add("");  
	                        }  
	                    }else if(4==fld){  
	                        str = LogScrollTask.stripTags(str);  
	                        result.add(str);  
	                    }  
	                    fld++;  
	                }  
	                   
	                // Every missing cell is padded, so all lists stay aligned row by row.
	                if(fld < 1) date.add("");
	                if(fld < 2) black.add("");
	                if(fld < 3) white.add("");
	                if(fld < 4){ sgfUrl.add(""); matchName.add(""); }
	                if(fld < 5){  
	                    result.add("");  
	                }     
	            }
        }catch(Exception | Error e){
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
      
}
