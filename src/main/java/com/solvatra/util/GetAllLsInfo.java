/*
 * Builds one text listing of every entry named in the ls.info files under nine catalog folders
 * below root. generate lists the subdirectories of each catalog, reads each one's ls.info through
 * getLsInfoContent, and prefixes every line with that subdirectory's path relative to root.
 */
package com.solvatra.util;

import android.content.Context;

import com.go.util.DirectoryLister;
import com.go.util.LogScrollTask;
import com.solvatra.weiqi.SgfGo;

import java.util.ArrayList;

public class GetAllLsInfo {

	static final String root = "/data/data/com.solvatra.weiqi/files/weiqi";

	static final String[] catalogs = {
			"game/art",
			"game/match",
			"quiz/judge",
			"quiz/final",
			"quiz/means",
			"quiz/survive",
			"study/layout",
			"study/final",
			"study/routine"
	};

	static final String info = "ls.info";
	public final static String result = "/storage/emulated/0/weiqibaodian/FTS.txt";

	public GetAllLsInfo() {

	}

	public static StringBuilder generate(Context cx) {
		ArrayList<String> al = null;
		ArrayList<String> lsInfo = null;
		StringBuilder lsAll = new StringBuilder();
		for (int i = 0; i < catalogs.length; i++) {
			al = DirectoryLister.listDirs(root + "/" + catalogs[i], true);
			for (int j = 0; j < al.size(); j++) {
				lsInfo = getLsInfoContent(cx, al.get(j) + "/" + info);
				for (int k = 0; k < lsInfo.size(); k++) {
					// For example, a listed directory root/quiz/judge/x whose ls.info holds the
					// line a.sgf yields quiz/judge/x/a.sgf followed by DirectoryLister.lineEnd.
					lsAll.append(al.get(j).replace(root + "/", "") + "/" + lsInfo.get(k) + DirectoryLister.lineEnd);
				}
			}
		}

		return lsAll;
	}

	static ArrayList<String> getLsInfoContent(Context cx, String lsinfo) {
		ArrayList<String> al = new ArrayList<String>();

		// The file is read as GBK text; if SgfGo.canloadlib is false after Decryptls, the text is
		// split into lines as it was read.
		String s = new _DroidFile(lsinfo, "GBK").toString();
		// ls.info files of the "com.solvatra.weiqi_" packages are encrypted
		if (lsinfo.contains("com.solvatra.weiqi_")) {
			SgfGo.Decryptls(s, cx);
			if (SgfGo.canloadlib)
				s = LogScrollTask.decodeBase64(SgfGo.lsinfo);
		}

		String[] ss = s.split("\r\n");
		for (String x : ss) {
			al.add(x);
		}

		return al;
	}

}
