/*
 * Wraps two native calls from the sgfdecryptor library and stores their string results in the
 * static fields sgf and lsinfo. If the library fails to load, canloadlib is false and both
 * wrappers leave those fields unchanged.
 */
package com.solvatra.weiqi;

import android.content.Context;
import android.content.res.AssetManager;

public class SgfGo {	
	public static String sgf   = "";
	public static String lsinfo="";
	public static boolean canloadlib = true;
	
	static {
	try{
		System.loadLibrary("sgfdecryptor");
		}catch(UnsatisfiedLinkError e)
		{
		canloadlib = false;
		}
	}
	
	private native static String decrypt(String key,String filename,AssetManager assetMgr,Context c);
	private native static String decryptls(String path,AssetManager assetMgr,Context c);
	
	public static void Decrypt(String path,String key,Context c)
	{
		if(canloadlib)
		sgf = decrypt(key, path,c.getAssets(),c);
	}
	
	public static void Decryptls(String iofile,Context c)
	{
		if(canloadlib)
		lsinfo = decryptls(iofile,c.getAssets(),c); 
	}
}
