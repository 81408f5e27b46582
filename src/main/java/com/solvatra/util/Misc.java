/*
 * Two setup helpers: one checks a system setting against an expected value and warns with a dialog
 * on mismatch, and one creates the app's storage folders and writes five preset board files.
 */
package com.solvatra.util;

import android.content.Context;
import android.provider.Settings;

import com.solvatra.publicdata.PublicData;
import com.solvatra.weiqi.R;

public class Misc {

	public static boolean isSysIntOk(Context cx,String settingItem,int targetInt,String s){
		boolean isIt=false;
		try{
			// The default equals targetInt, so a setting that is absent counts as matching; on
			// mismatch the dialog shows s and the method returns false.
			if(targetInt!=Settings.System.getInt(cx.getContentResolver(), settingItem,targetInt)){
				new SimpleDialog(cx,com.solvatra.weiqi.Settings.icon,R.string.Attention,s,R.string.ok,1.0F);
			}else{
				isIt=true;
			}
		}catch(Exception e){
			isIt=false;
		}catch(Error e){
			isIt=false;
		}
		return isIt;
	}

	public static void mkdirs(){
		try{
			// The base folder is made before its subfolders; one try wraps every step, so the
			// first failure silently skips all that follow.
			_Sdcard.mkdir(PublicData.DIR_WQBD());

			_Sdcard.mkdir(PublicData.DIR_WQBD_SYS());
			_Sdcard.mkdir(PublicData.DIR_WQBD_IMG());
			_Sdcard.mkdir(PublicData.DIR_WQBD_BMK());

			String prefix = _Sdcard.getPath()+"/"+PublicData.DIR_WQBD_SYS()+"/";
			_DroidFile.writeFile(prefix+"vip_sys_default.board","1,1,0,-1726887,-16777216,-16777216,-16777216,-16776961,-65536,-16777216,-16777216,-1,-1,-1,-16777216,-16777216,-16777216");
			_DroidFile.writeFile(prefix+"vip_sys_black.board","1,1,1,-16777216,-1,-1,-1,-1,-65536,-16777216,-1,-1,-1,-1,-16777216,-16777216,-16777216");
			_DroidFile.writeFile(prefix+"vip_sys_white.board","1,1,1,-1,-16777216,-16777216,-16777216,-16777216,-65536,-16777216,-16777216,-1,-1,-1,-16777216,-16777216,-16777216");
			_DroidFile.writeFile(prefix+"vip_sys_blue.board","1,1,0,-14461776,-16777216,-16777216,-1,-1,-65536,-16777216,-16777216,-1,-1,-1,-16777216,-16777216,-16777216");
			_DroidFile.writeFile(prefix+"vip_sys_yellow.board","1,1,0,-1917121,-16777216,-16777216,-16777216,-16776961,-65536,-16777216,-16777216,-1,-1,-1,-16777216,-16777216,-16777216");
		}catch(Exception e){

		}catch(Error e){

		}
	}

}
