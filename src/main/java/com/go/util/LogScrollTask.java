/*
 * Offers static text helpers for slicing, padding, joining, de-duplicating, tag stripping and
 * Base64 decoding. Instance methods read and rewrite a single held text. Most helpers swallow
 * failures and return the input unchanged, "" or null instead of throwing.
 */
package com.go.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

public class LogScrollTask {

	String marker="u_St";
	
	private String text = "";
	
	public LogScrollTask(String ts){
		if(null!=ts) text=ts;
	}
	
	/**
	 * Removes each shortest "<...>" run, so "a<b>c</b>" becomes "ac"; a null input is returned as
	 * null.
	 */
	public static String stripTags(String s) {
		try{
			Pattern htmlTag = Pattern.compile("<.+?>");		
			Matcher m = htmlTag.matcher(s);
			s = m.replaceAll("");
		} catch (Exception ex) {
		}
		return s;
	}

	/**
	 * Gives "" for null input or n below 1, and the whole string when it is shorter than n.
	 */
	public static String left(String s,int n){
		if(null==s || n<1){
			s="";
		} else {
			if(s.length()<n){
				// return the whole string
			} else {
				int len=s.length();
				int nn=n;
				if(len<=n) {
					nn=len;
				}
				s=s.substring(0,nn);
			}
		}
		return s;	
	}
	
	/**
	 * dir 0 pads on the right and any other value pads on the left; "7" with len 3 and '0' on the
	 * left gives "007". Nothing is added when the string is already len long.
	 */
	public static String pad(String s, int dir, long len, char c) {
		try{
			String ts="";
			for(int i=0;i<len-s.length();i++){
				ts=ts+c;
			}
			if(0==dir) {
				// pad on right
				s=s+ts;
			} else {
				// pad on left
				s=ts+s;
			}
		} catch(Exception | Error ex) {
		}
		return s;
	}
	
	/**
	 * Puts no breaker after the last item; an empty array gives "".
	 */
	public static String join(String[] a, String breaker) {
		String out = "";
		for (int i = 0; i < a.length; i++) {
			if(i==a.length-1){		
				out += a[i];
			} else {
				out += a[i] + breaker;
			}
		}
		return out;
	}
	
	public static String[] removeEmpty(String[] a){
		List<String> arr = new ArrayList<String>();
		for(int i=0;i<a.length;i++) {
			if(a[i]!=null && !a[i].equals("")) arr.add(a[i]);
		}
		String[] out = arr.toArray(new String[0]);
		return out;
	}
	
	/**
	 * Decodes the text as UTF-8; on failure it prints the stack trace and returns "".
	 */
	public static String decodeBase64(String s) {
		String decodedString = "";
		try {
			decodedString=StringUtils.newStringUtf8(Base64.decodeBase64(StringUtils.getBytesUtf8(s)));
		} catch(Exception ex) {
			ex.printStackTrace();
		}			
		return decodedString;
	}
	
	/**
	 * "abcdef" with n 2 gives "ef"; null input or n below 1 gives "".
	 */
	public static String right(String s, int n){
		if(null==s || n<1){
			s="";
		} else {
			if(s.length()<n){
				// return the whole string
			} else {
				int len=s.length();
				int nn=n; 
				s=s.substring(len-nn,len);
			}
		}
		return s;	
	}
	
	/**
	 * Arrays.sort reorders the caller's array in place; any failure returns null.
	 */
	public static String[] distinctSorted(String[] a) {
		String[] out = null;
		try{
		    Arrays.sort(a);
		    List<String> arr = Arrays.asList(a);
		    Iterator<String> it = arr.iterator();		
			List<String> newArr = new ArrayList<String>();
		    while(it.hasNext()){
		    	String ts = it.next();
		    	if(!newArr.contains(ts)) newArr.add(ts);
		    }
		    out = newArr.toArray(new String[0]);
		} catch (Exception | Error ex){
		}
		return out;
	}
	
	/**
	 * Accepts only digits and '.', so "" and "1.2.3" both return true.
	 */
	public static boolean isNumeric(String str)  
	{  
		int len = str.length();
		while(--len>=0) {  
			char c = str.charAt(len);  
			if( (c<'0' || c>'9') && c!='.') {  
				return false;  
			}  
		}  
		return true;  
	}
	
	/**
	 * Returns the sorted distinct characters, e.g. "banana" gives "abn", or null on failure.
	 */
	public static String uniqueChars(String s){
		String out = null;
		try{
			String[] a = s.split("");
			Arrays.sort(a);
			Iterator<String> it = Arrays.asList(a).iterator();
			
			List<String> newArr = new ArrayList<String>();
			while(it.hasNext()){
				String ts = it.next();
				if(!newArr.contains(ts)) newArr.add(ts);
			}
			StringBuilder sb = new StringBuilder();
			for(String ss : newArr) {
				sb.append(ss);
			}
			out = sb.toString();
		} catch(Exception | Error ex) {
		}
		return out;
	}	
	
	/**
	 * A bad range prints the text and the range and returns "".
	 */
	public String substring(int f, int t){
		String out="";
		try{
			out = text.substring(f,t);
		} catch(Exception ex){
			System.out.println("Go Debug:substring:" + text + "[" + f + "," + t+"]");
		}
		return out;
	}
	
	public void replace(String a,String b){
		try{
			text=text.replace(a,b);
		} catch(Exception | Error ex){
		}
		
	}
	
	/**
	 * Takes the text between the first "from" and the first "to" after it; "a[b]c" with "[" and
	 * "]" gives "b". If either is missing it returns "".
	 */
	public String between(String from, String to){
		String out="";
		try{
			int n1 = text.indexOf(from);
			if(-1==n1) return "";
			String ts = text.substring(n1+from.length());
			int n2 = ts.indexOf(to);
			if(-1==n2) return "";
			out = ts.substring(0,n2);
		} catch(Exception ex){
			System.out.println("Go Debug:substring:" + text + "[" + from + "," + to+"]");
		}
		return out;
	}
}
