/*
 * Holds shared account values: name_qq and uid start empty, and the priv_ fields start null.
 */
package com.solvatra.util;

public class _Vip {	
	public static String 	name_qq					= "" ;
	public static String 	uid						= "";

	public static String		priv_judge				;
	public static String		priv_exam				;
	public static String 		priv_mode				;
	public static String 		priv_board				;
	public static String 		priv_branch				;
		
}
