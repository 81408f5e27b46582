/*
 * Holds one board style, made of three on/off flags and fourteen colour ints, and moves it between
 * the SpMan store, a one-line comma-separated file, and a listing of saved style files. load and
 * save use one key per field, each prefixed "VipSoloBoardSettings_". loadFrom and saveTo use the
 * 17-field text built by string(), and both sides keep the same field order. getDocument lists the
 * style directory and uses getNameByPath to turn paths into display names. Every method catches
 * both Exception and Error, so a failure never reaches the caller.
 */
package com.solvatra.weiqi;

import android.content.Context;
import android.graphics.Color;

import com.solvatra.publicdata.PublicData;
import com.solvatra.util.SpMan;
import com.solvatra.util.UserStat;
import com.solvatra.util._DroidFile;
import com.solvatra.util._Sdcard;
import com.go.util.DirectoryLister;

import java.util.ArrayList;

/**
 * VIP独乐 Board设置
 */
public class VipSoloBoardSettings {
	
	final static int MAX_SAVED = 5;
	boolean useCorner;
	boolean useStone;
	boolean useBoard;
	int board;
	int line;
	int coord;
	int guide;
	int mark;
	int cursor;
	int black;
	int blackBorder;
	int blackStep;
	int blackMark;
	int white;
	int whiteBorder;
	int whiteStep;
	int whiteMark;
	
	int workingOn;
	
	/**
	 * Serialises the fields in a fixed order: useBoard, useCorner, useStone, then board through
	 * whiteMark. loadFrom reads them back by position, so a field added here must take the same
	 * index there. Flags are written as 1 or 0. Opaque colours are written as negative decimals
	 * because alpha 255 sets the sign bit; for example, Color.argb(255,0,0,0) is written as
	 * -16777216.
	 */
	private String string() {
		String result = "";
		try {
			result = (useBoard?1:0) + "," + (useCorner?1:0) + "," + (useStone?1:0) + "," + 
					board + "," + line + "," + coord + "," + guide + "," + mark + "," + cursor + "," + 
					black + "," + blackBorder + "," + blackStep + "," + blackMark + "," + 
					white + "," + whiteBorder + "," + whiteStep + "," + whiteMark;
		} catch (Exception e) {
			result = "";
		} catch (Error e) {
			result = "";
		}
		return result;
	}
	
	/**
	 * Board 风格列表
	 * @param readonly 为true时不列出系统board风格
	 * @param withPath 为true时返回路径，否则返回显示名
	 */
	public String[] getDocument(boolean readonly, boolean withPath) {
		// Returns null, not an empty array, if listing or conversion throws.
		String[] result = null;
		try {
			String rootPath = _Sdcard.getPath();
			ArrayList<String> originResult = DirectoryLister.list(
					rootPath+ "/" + PublicData.DIR_WQBD_SYS(), false);
			ArrayList<String> document = new ArrayList<String>();
			String element = "";
			for(int i=0;i<originResult.size();i++) {
				element = originResult.get(i);
				// The tests run on the whole path string. Entries that contain neither marker are
				// dropped, and output order follows DirectoryLister.
				if(element.contains("vip_sys_")) {
					//只读时不显示系统board风格
					if(!readonly) {
						if(withPath) {
							document.add(element);
						} else {
							document.add(this.getNameByPath(element));
						}
					}
				} else if(element.contains("vip_user_")) {
					// User styles are listed whether or not readonly is set; only system styles
					// depend on it.
					if(withPath) {
						document.add(element);
					} else {
						document.add(this.getNameByPath(element));
					}
				}
			}
			result = document.toArray(new String[]{});
		} catch (Exception e) {
			result = null;
		} catch (Error e) {
			result = null;
		}
		return result;
	}
	
	/**
	 * Maps the five known system file names to fixed labels. A user file becomes "存档 " plus the
	 * text between "vip_user_" and the first ".board", so ".../vip_user_3.board" gives "存档 3". Any
	 * other path gives "".
	 */
	public String getNameByPath(String path) {
		String result = "";
		try {
			if(path.endsWith("vip_sys_default.board")) {
				result = "经典(系统.默认)";
			} else if(path.endsWith("vip_sys_black.board")) {
				result = "纯黑(系统)";
			} else if(path.endsWith("vip_sys_white.board")) {
				result = "纯白(系统)";
			} else if(path.endsWith("vip_sys_blue.board")) {
				result = "蓝色塑料(系统.怀旧)";
			} else if(path.endsWith("vip_sys_yellow.board")) {
				result = "黄色塑料(系统.怀旧)";
			} else if(path.contains("vip_user_") && path.endsWith(".board")) {
				result = "存档 " + path.substring(
					path.indexOf("vip_user_")+"vip_user_".length(), path.indexOf(".board"));
			}
		} catch (Exception e) {
			result = "";
		} catch (Error e) {
			result = "";
		}
		return result;
	}
	
	/**
	 * 从sp读出
	 */
	public void load(Context context, SpMan man) {
		// Each field falls back to its default colour or flag when its key is absent. context is
		// used only for the VIP check below.
		try {
			this.useBoard = man.getBoolean("VipSoloBoardSettings_useBoard", false);
			this.useCorner = man.getBoolean("VipSoloBoardSettings_useCorner", true);
			this.useStone = man.getBoolean("VipSoloBoardSettings_useStone", false);
			this.board = man.getInt("VipSoloBoardSettings_Board", Color.argb(255, 229, 166, 89));
			this.line = man.getInt("VipSoloBoardSettings_Line", Color.argb(255, 0, 0, 0));
			this.coord = man.getInt("VipSoloBoardSettings_Coord", Color.argb(255, 0, 0, 0));
			this.guide = man.getInt("VipSoloBoardSettings_Guide", Color.argb(255, 0, 0, 0));
			this.mark = man.getInt("VipSoloBoardSettings_Mark", Color.argb(255, 0, 0, 255));
			this.cursor = man.getInt("VipSoloBoardSettings_Cursor", Color.argb(255, 255, 0, 0));
			this.black = man.getInt("VipSoloBoardSettings_Black", Color.argb(255, 0, 0, 0));
			this.blackBorder = man.getInt("VipSoloBoardSettings_BlackBorder", Color.argb(255, 0, 0, 0));
			this.blackStep = man.getInt("VipSoloBoardSettings_BlackStep", Color.argb(255, 255, 255, 255));
			this.blackMark = man.getInt("VipSoloBoardSettings_BlackMark", Color.argb(255, 255, 255, 255));
			this.white = man.getInt("VipSoloBoardSettings_White", Color.argb(255, 255, 255, 255));
			this.whiteBorder = man.getInt("VipSoloBoardSettings_WhiteBorder", Color.argb(255, 0, 0, 0));
			this.whiteStep = man.getInt("VipSoloBoardSettings_WhiteStep", Color.argb(255, 0, 0, 0));
			this.whiteMark = man.getInt("VipSoloBoardSettings_WhiteMark", Color.argb(255, 0, 0, 0));
			
			// The check runs after reading, so a stored true for useBoard is overridden to false
			// when the user is not VIP.
			if(!UserStat.isVip(context)) {
				this.useBoard = false;
			}
		} catch (Exception e) {
			
		} catch (Error e) {
			
		}
	}
	
	/**
	 * 从文件读出
	 */
	public void loadFrom(String path) {
		// Fields are assigned one by one, so a short or malformed file stops at the failing index.
		// Earlier fields then hold the file's values and later ones keep their previous values.
		// Flags count as set only for the exact text "1".
		try {
			String content = new _DroidFile(path, "UTF-8").toString();
			String[] data = content.split(",");
			this.useBoard = data[0].equals("1");
			this.useCorner = data[1].equals("1");
			this.useStone = data[2].equals("1");
			this.board = Integer.valueOf(data[3]);
			this.line = Integer.valueOf(data[4]);
			this.coord = Integer.valueOf(data[5]);
			this.guide = Integer.valueOf(data[6]);
			this.mark = Integer.valueOf(data[7]);
			this.cursor = Integer.valueOf(data[8]);
			this.black = Integer.valueOf(data[9]);
			this.blackBorder = Integer.valueOf(data[10]);
			this.blackStep = Integer.valueOf(data[11]);
			this.blackMark = Integer.valueOf(data[12]);
			this.white = Integer.valueOf(data[13]);
			this.whiteBorder = Integer.valueOf(data[14]);
			this.whiteStep = Integer.valueOf(data[15]);
			this.whiteMark = Integer.valueOf(data[16]);
		} catch (Exception e) {
			
		} catch (Error e) {
			
		}
		
	}
	
	/**
	 * 保存到sp
	 */
	public void save(SpMan man) {
		// Writes every field, including useBoard, as it is. No VIP check is applied here.
		try {
			man.putBoolean("VipSoloBoardSettings_useBoard", this.useBoard);
			man.putBoolean("VipSoloBoardSettings_useCorner", this.useCorner);
			man.putBoolean("VipSoloBoardSettings_useStone", this.useStone);
			man.putInt("VipSoloBoardSettings_Board", this.board);
			man.putInt("VipSoloBoardSettings_Line", this.line);
			man.putInt("VipSoloBoardSettings_Coord", this.coord);
			man.putInt("VipSoloBoardSettings_Guide", this.guide);
			man.putInt("VipSoloBoardSettings_Mark", this.mark);
			man.putInt("VipSoloBoardSettings_Cursor", this.cursor);
			man.putInt("VipSoloBoardSettings_Black", this.black);
			man.putInt("VipSoloBoardSettings_BlackBorder", this.blackBorder);
			man.putInt("VipSoloBoardSettings_BlackStep", this.blackStep);
			man.putInt("VipSoloBoardSettings_BlackMark", this.blackMark);
			man.putInt("VipSoloBoardSettings_White", this.white);
			man.putInt("VipSoloBoardSettings_WhiteBorder", this.whiteBorder);
			man.putInt("VipSoloBoardSettings_WhiteStep", this.whiteStep);
			man.putInt("VipSoloBoardSettings_WhiteMark", this.whiteMark);
		} catch (Exception e) {
			
		} catch (Error e) {
			
		}
	}
	
	/**
	 * 保存到文件
	 */
	public void saveTo(String path) {
		try {
			// If string() failed it returns "", and that empty text is what gets written.
			_DroidFile.writeFile(path, string());
		} catch (Exception e) {
			
		} catch (Error e) {
			
		}
		
	}
	
}
