/*
 * Keeps static paging and download state: page_index is a page counter held as a string, bdlGetSgf
 * is a reusable bundle of action, title and message, and sgf holds the text last fetched by
 * loadSgf. Empty and "0" both count as the first page.
 */
package com.solvatra.coop;

import android.os.Bundle;

import com.go.util.HttpClient;

import java.net.URLEncoder;

public class Duiyi_sina_com_cn
{
	static public String sgf = "";
	public static String page_index = "";
	static public Bundle bdlGetSgf = new Bundle();
	
	/**
	 * Empty or "0" becomes "1", and "3" becomes "4"; a non-numeric value is left unchanged.
	 */
	static public void incPage(){
		try{
			if(page_index.equals("") || page_index.equals("0"))
				page_index = "1";
			else{
				int n = Integer.valueOf(Integer.parseInt(page_index));
				page_index = ""+(n+1);
			}
		}catch(Exception e){}
	}
	/**
	 * Empty becomes "0" and "0" stays "0", while "2" becomes "1".
	 */
	static public void decPage(){
		try{
			if(page_index.equals("") || page_index.equals("0"))
				page_index = "0";
			else{
				int n = Integer.valueOf(Integer.parseInt(page_index));
				page_index = ""+(n-1);
			}
		}catch(Exception e){}
	}
	/**
	 * Returns the one-based page: "" or "0" give "1", and "2" gives "3"; a non-numeric index gives
	 * "".
	 */
	static public String page()
	{
		String result="";
		try{
			if(page_index.equals("") || page_index.equals("0"))
				result = "1";
			else{
				int n = Integer.parseInt(page_index);
				result = ""+(n+1);
			}
		}catch(Exception e){}
		return result;
	}
	static public void initGetSgfBundle(String title, String message){
		try{
			bdlGetSgf.putString("action", "get sgf");
			bdlGetSgf.putString("title", title);
			bdlGetSgf.putString("message", message);
		}catch(Exception e){}
	}
	
	/**
	 * Percent-encodes the whole URL, then restores / : ? = & so the address keeps its structure
	 * while other characters stay encoded; the body is read as GBK into sgf, and the encoded URL
	 * is returned, or null when anything fails.
	 */
	static public String loadSgf(String url){
		String ret = null;
		try{
			url  = URLEncoder.encode(url, "UTF-8")
					.replace("%2F", "/")
					.replace("%3A",  ":")
					.replace("%3F",  "?")
					.replace("%3D",  "=")
					.replace("%26", "&")
					 ;

			HttpClient httpclient = new HttpClient();
			sgf = httpclient.get(url, "gbk");
			ret = url;
		}catch(Exception e){}
		catch(Error e){}
		return ret;
	}
}
