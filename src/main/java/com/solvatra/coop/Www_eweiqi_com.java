/*
 * Static helpers that keep their state in shared fields: page_index is a string page counter
 * stepped by decPage and incPage and read through page(). bdlGetSgf holds the "get sgf" action
 * with its title and message. loadSgf fetches SGF text into sgf.
 */
package com.solvatra.coop;

import android.os.Bundle;

import com.go.util.HttpClient;

import java.net.URLEncoder;

/**
 * Utility for sites of wwweweiqicom 
 */
public class Www_eweiqi_com {
	
	public static String sgf = "";
	public static String page_index = "";
	
	public static Bundle bdlGetSgf = new Bundle();
	
	public static void initGetSgfBundle(final String title, final String message) {
		
		try {
			bdlGetSgf.putString("action", "get sgf");
			bdlGetSgf.putString("title", title);
			bdlGetSgf.putString("message", message);
		} catch (Exception ex) {
		}
	}
	
	public static void decPage(){
		
		try {
			// "" or "0" becomes "1"; any other number drops by one, so "3" gives "2" and "1" gives
			// "0". A non-numeric value makes parseInt throw, and the value stays as it was.
			if (page_index.equals("") || page_index.equals("0")){
				page_index = "1";
				return;
			}
			page_index = (Integer.valueOf(Integer.parseInt(page_index)) -1)+"";
		} catch (Exception ex) {
		}
	}
	public static void incPage(){
		
		try {
			// "" or "0" jumps to "2", treating the empty counter as page 1; for example "1" gives
			// "2" and "5" gives "6".
			if (page_index.equals("") || page_index.equals("0")){
				page_index = "2";
				return;
			}
			page_index = (Integer.valueOf(Integer.parseInt(page_index)) +1)+"";
		} catch (Exception ex) {
		}
	}
	public static String page(){
		
		String curPage = "";
		try {
			// "" and "1" both give "1"; other values are parsed again, so "07" gives "7", and a
			// value that cannot be parsed gives "".
			if (page_index.equals("") || page_index.equals("1"))		
				curPage = "1";
			else
				curPage = Integer.parseInt(page_index)+"";
		} catch (Exception ex) {
		}
		return curPage;
	}
	
	public static String loadSgf(String urlSgf) {
		
		String url = null;
		try {
			// The whole URL is encoded and then the reserved characters / : ? = & are restored, so
			// only the other characters stay encoded; for example a space becomes "+".
			url = URLEncoder.encode(urlSgf, "UTF-8");
			
			url = url.replace("%2F", "/");
			url = url.replace("%3A", ":");
			url = url.replace("%3F", "?");
			url = url.replace("%3D", "=");
			url = url.replace("%26", "&");
			
			// The response is decoded as GBK; if this call throws, sgf keeps its previous text.
			sgf = new HttpClient().get(url, "gbk");
		} catch (Exception ex) {
			url = null;
		} catch (Error er) {
			url = null;
		}
		
		// Returns the encoded URL that was fetched, or null when encoding or the fetch failed.
		return url;
	}
}
