/*
 * Tracks trial counts, unlocked board styles and passed exams in Android SharedPreferences. Board
 * styles are read from the "goods" file, keyed by _Settings.STRING_STYLE. A stored value equal to
 * ULTIMATE_TRIAL_COUNT makes a style count as a board. The "goods2" file holds counts for the
 * names in NAMES_GOODS2, and getExams reads exam flags through _Grade's parallel arrays. Every
 * method that reads preferences swallows exceptions and errors, returning a default or whatever it
 * had built so far.
 */
package com.solvatra.publicdata;

import android.content.Context;
import android.content.SharedPreferences;

public class _Goods {
	/**
	 * Indexed like _Settings.STRING_STYLE; the -1 entries sit at the empty-key positions 0, 1, 8
	 * and 9, which isEnergyStyle filters out.
	 */
	public static int[] DEF_TRIAL_COUNT = { -1, -1, 50, 50, 50, 50, 50, 50, -1,
			-1, 100, 50, 100, 100, 100, 100, 50, 100, 100 };

	public static int ULTIMATE_TRIAL_COUNT = -1;

	/**
	 * Unknown names are ignored. A stored value at or below the default drops by one, and a larger
	 * one is clamped back to the default. With default 50: nothing stored becomes 49, 50 becomes
	 * 49, and 70 becomes 50.
	 */
	public static void decGoods2TrialCount(Context ctx, String goodsName) {
		try {
			int index = getGoods2IndexByName(goodsName);
			if (index >= 0) {
				SharedPreferences sp = ctx.getSharedPreferences(
						"goods2", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = sp.edit();
				int trialedCount = sp.getInt(goodsName,
						DEF_TRIAL_COUNT2[index]);
				if (trialedCount <= DEF_TRIAL_COUNT2[index]) {
					edit.putInt(goodsName, trialedCount - 1);
				} else {
					edit.putInt(goodsName, DEF_TRIAL_COUNT2[index]);
				}
				edit.commit();
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * Only an empty key gives false; an index outside the array still gives true because the
	 * exception is swallowed.
	 */
	public static boolean isEnergyStyle(int i) {
		try {
			if (_Settings.STRING_STYLE[i].equals(""))
				return false;
		} catch (Exception e) {
		} catch (Error e) {
		}
		return true;
	}

	public static int getBoardNum(Context ctx) {
		int boardNum = 0;
		try {
			SharedPreferences sp = ctx.getSharedPreferences(
					"goods", Context.MODE_PRIVATE);
			// The loop bound comes from NAME_STYLE, but the body also indexes STRING_STYLE and
			// DEF_TRIAL_COUNT, so all three arrays must keep the same length.
			for (int i = 0; i < _Settings.NAME_STYLE.length; i++) {
				if (isEnergyStyle(i)) {
					if (ULTIMATE_TRIAL_COUNT == sp.getInt(
							_Settings.STRING_STYLE[i], DEF_TRIAL_COUNT[i])) {
						boardNum++;
					}
				}
			}
		} catch (Exception e) {
			boardNum = 0;
		} catch (Error e) {
			boardNum = 0;
		}
		return boardNum;
	}

	public static String getBoards(Context ctx) {
		String r = "";
		try {
			SharedPreferences sp = ctx.getSharedPreferences(
					"goods", Context.MODE_PRIVATE);
			for (int i = 0; i < _Settings.NAME_STYLE.length; i++) {
				if (isEnergyStyle(i)) {
					if (ULTIMATE_TRIAL_COUNT == sp.getInt(
							_Settings.STRING_STYLE[i], DEF_TRIAL_COUNT[i])) {
						// Each match adds a key:name pair followed by a comma, so any non-empty
						// result ends in a comma.
						r += _Settings.STRING_STYLE[i]
								+ ":"
								+ _Settings.NAME_STYLE[i]
								+ ",";
					}
				}
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
		return r;
	}

	public static String getBoardsName(Context ctx) {
		String r = "";
		try {
			SharedPreferences sp = ctx.getSharedPreferences(
					"goods", Context.MODE_PRIVATE);
			for (int i = 0; i < _Settings.NAME_STYLE.length; i++) {
				if (isEnergyStyle(i)) {
					if (ULTIMATE_TRIAL_COUNT == sp.getInt(
							_Settings.STRING_STYLE[i], DEF_TRIAL_COUNT[i])) {
						r += _Settings.NAME_STYLE[i]
								+ ",";
					}
				}
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
		return r;
	}

	public static String getExams(Context ctx) {
		String r = "";
		try {
			SharedPreferences sp = ctx.getSharedPreferences(
					"droidweiqi",
					Context.MODE_PRIVATE);
			for (int i = 0; i < _Grade.exams.length; i++) {
				if (sp.getBoolean(_Grade.exams[i], false)) {

					r += _Grade.exams[i] + ":"
							+ ctx.getString(_Grade.examnames[i])
							+ ",";
				}
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
		return r;
	}

	public static int[] DEF_TRIAL_COUNT2 = { 50 };
	public static String[] NAMES_GOODS2 = { "music", };

	/**
	 * Returns 0 when the key is absent, whereas decGoods2TrialCount starts from the
	 * DEF_TRIAL_COUNT2 default.
	 */
	public static int getGoods2TrialCount(Context ctx, String key) {
		int count = 0;
		try {
			SharedPreferences sp = ctx.getSharedPreferences(
					"goods2", Context.MODE_PRIVATE);
			count = sp.getInt(key, 0);
		} catch (Exception e) {
		} catch (Error e) {
		}
		return count;
	}

	public static void resetGoods2TrialCounts(Context ctx) {
		try {
			SharedPreferences sp = ctx.getSharedPreferences(
					"goods2", Context.MODE_PRIVATE);
			for (int i = 0; i < DEF_TRIAL_COUNT2.length; i++) {
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt(NAMES_GOODS2[i], DEF_TRIAL_COUNT2[i]);
				editor.commit();
			}
		} catch (Exception e) {
		} catch (Error e) {
		}

	}

	private static int getGoods2IndexByName(String key) {
		int i = 0;
		for (i = 0; i < NAMES_GOODS2.length; i++) {
			if (NAMES_GOODS2[i].equals(key)) {
				return i;
			}
		}
		return -1;
	}
}
