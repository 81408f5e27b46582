/*
 * Prints debug lines to standard output only while enabled is true. Each tag is prefix plus a
 * marker, built once when the class is initialised, so changing prefix later does not change the
 * tags.
 */
package com.go.board;

public class DebugLog {
	
	static public boolean enabled=false;
	
	static public String prefix="Go Debug:";
	
	static public String fileTag=prefix+"file:";
	static public String initTag=prefix+"########sgf_init:";
	static public String beginTag=prefix+"########sgf_begin:";
	static public String endTag=prefix+"########sgf_end:";
	static public String headerTag=prefix+"########sgf_header:";
	static public String bodyTag=prefix+"########sgf_body:";
	static public String keyTag=prefix+"########sgf_key:";
	static public String addTag=prefix+"########sgf_add:";
	static public String stemTag=prefix+"########sgf_stem:";
	static public String posTag=prefix+"########sgf_pos:";
	static public String markTag=prefix+"########sgf_mark:";
	static public String commentTag=prefix+"########sgf_comment:";
	static public String stepTag=prefix+"########sgf_step:";
	
	public static void log(String tag, String s){
		if(enabled) System.out.println(tag + s);
	}
	
}
