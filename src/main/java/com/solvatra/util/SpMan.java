package com.solvatra.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one SharedPreferences file opened in private mode. Each write commits at once, and every
 * failure is swallowed.
 */
public class SpMan {
	String name;
	String me = "uSM";
	SharedPreferences sp;
	SharedPreferences.Editor ed;
	
	/**
	 * コンストラクタ
	 * 
	 * @param ctx
	 *            Context
	 * @param name
	 *            SharedPreferencesのデータファイル名
	 */
	public SpMan(Context ctx, String name) {
		try {
			// If this fails, sp and ed stay null. Every getter then returns def and every write
			// does nothing.
			sp = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
			// One editor is reused for all writes. Each write commits it.
			ed = sp.edit();
			this.name = name;
		} catch (Exception e) {
		}
	}

	/** 格納データをクリア */
	public void clear() {
		try {
			// Removes every key in this file, including keys written by other SpMan objects on the
			// same name.
			ed.clear();
			ed.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * int型の数値を１減らして格納させる
	 * 
	 * @param key
	 *            項目名
	 * @param def
	 *            デフォルト値
	 */
	void dec(String key, int def) {
		try {
			// int arithmetic wraps: Integer.MIN_VALUE minus 1 is stored as Integer.MAX_VALUE.
			int data = sp.getInt(key, def);
			data--;
			ed.putInt(key, data);
			ed.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * int型の数値を一定数減らして格納させる
	 * 
	 * @param key
	 *            項目名
	 * @param def
	 *            デフォルト値
	 * @param dec
	 *            減分数
	 */
	public void dec(String key, int def, int dec) {
		try {
			int data = sp.getInt(key, def);
			// A negative dec raises the stored value.
			data -= dec;
			ed.putInt(key, data);
			ed.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * long型の数値を１減らして格納させる
	 * 
	 * @param key
	 *            項目名
	 * @param def
	 *            デフォルト値
	 */
	void dec(String key, long def) {
		try {
			long data = sp.getLong(key, def);
			data--;
			ed.putLong(key, data);
			ed.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * long型の数値を一定数減らして格納させる
	 * 
	 * @param key
	 *            項目名
	 * @param def
	 *            デフォルト値
	 * @param dec
	 *            減分数
	 */
	public void dec(String key, long def, int dec) {
		try {
			long data = sp.getLong(key, def);
			// The int dec is widened to long before subtracting.
			data -= dec;
			ed.putLong(key, data);
			ed.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * boolean値を返す。取得データがない場合にはデフォルト値を返す
	 * 
	 * @param key
	 *            項目名
	 * @param def
	 *            デフォルト値
	 * @return 返値
	 */
	public boolean getBoolean(String key, boolean def) {
		try {
			// If a value of another type is stored under key, the ClassCastException is caught and
			// def is returned.
			def = sp.getBoolean(key, def);
		} catch (Exception e) {
		}
		return def;
	}

	/**
	 * float値を返す。取得データがない場合にはデフォルト値を返す
	 * 
	 * @param key
	 *            項目名
	 * @param def
	 *            デフォルト値
	 * @return 返値
	 */
	public float getFloat(String key, float def) {
		try {
			def = sp.getFloat(key, def);
		} catch (Exception e) {
		}
		return def;
	}

	/**
	 * int値を返す。取得データがない場合にはデフォルト値を返す
	 * 
	 * @param key
	 *            項目名
	 * @param def
	 *            デフォルト値
	 * @return 返値
	 */
	public int getInt(String key, int def) {
		try {
			def = sp.getInt(key, def);
		} catch (Exception e) {
		}
		return def;
	}

	/**
	 * long値を返す。取得データがない場合にはデフォルト値を返す
	 * 
	 * @param key
	 *            項目名
	 * @param def
	 *            デフォルト値
	 * @return 返値
	 */
	public long getLong(String key, long def) {
		try {
			def = sp.getLong(key, def);
		} catch (Exception e) {
		}
		return def;
	}

	/**
	 * SharedPreferencesのデータファイル名を返す
	 * 
	 * @return データファイル名
	 */
	public String getName() {
		return name;
	}

	/**
	 * String値を返す。取得データがない場合にはデフォルト値を返す
	 * 
	 * @param key
	 *            項目名
	 * @param def
	 *            デフォルト値
	 * @return 返値
	 */
	public String getString(String key, String def) {
		try {
			def = sp.getString(key, def);
		} catch (Exception e) {
		}
		return def;
	}

	/**
	 * int型の数値をインクリメントして格納させる
	 * 
	 * @param key
	 *            項目名
	 * @param def
	 *            デフォルト値
	 */
	public void inc(String key, int def) {
		try {
			// A missing key starts from def, so with def 0 the first call stores 1.
			int data = sp.getInt(key, def);
			data++;
			ed.putInt(key, data);
			ed.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * int型の数値を一定数増やして格納させる
	 * 
	 * @param key
	 *            項目名
	 * @param def
	 *            デフォルト値
	 * @param inc
	 *            加算数
	 */
	public void inc(String key, int def, int inc) {
		try {
			int data = sp.getInt(key, def);
			data += inc;
			ed.putInt(key, data);
			ed.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * long型の数値をインクリメントして格納させる
	 * 
	 * @param key
	 *            項目名
	 * @param def
	 *            デフォルト値
	 */
	public void inc(String key, long def) {
		try {
			long data = sp.getLong(key, def);
			data++;
			ed.putLong(key, data);
			ed.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * long型の数値を一定数増やして格納させる
	 * 
	 * @param key
	 *            項目名
	 * @param def
	 *            デフォルト値
	 * @param inc
	 *            加算数
	 */
	public void inc(String key, long def, int inc) {
		try {
			long data = sp.getLong(key, def);
			// The int inc is widened to long, so large sums do not wrap at the int limit.
			data += inc;
			ed.putLong(key, data);
			ed.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * boolean値を格納する
	 * 
	 * @param key
	 *            項目名
	 * @param val
	 *            boolean値
	 */
	public void putBoolean(String key, boolean val) {
		try {
			ed.putBoolean(key, val);
			ed.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * float値を格納する
	 * 
	 * @param key
	 *            項目名
	 * @param val
	 *            float値
	 */
	public void putFloat(String key, float val) {
		try {
			ed.putFloat(key, val);
			ed.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * int値を格納する
	 * 
	 * @param key
	 *            項目名
	 * @param val
	 *            int値
	 */
	public void putInt(String key, int val) {
		try {
			ed.putInt(key, val);
			ed.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * long値を格納する
	 * 
	 * @param key
	 *            項目名
	 * @param val
	 *            long値
	 */
	public void putLong(String key, long val) {
		try {
			ed.putLong(key, val);
			ed.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * String値を格納する
	 * 
	 * @param key
	 *            項目名
	 * @param val
	 *            String値
	 */
	public void putString(String key, String val) {
		try {
			ed.putString(key, val);
			ed.commit();
		} catch (Exception e) {
		}
	}
}
