/*
 * Wraps SQLiteOpenHelper so a database is created from a list of SQL statements, then offers exec,
 * count, max and select helpers. Each helper opens the database, runs one statement, closes it and
 * catches any failure instead of throwing. A failure stores its stack trace text in the public
 * error field and returns -1 or the rows read so far. Success sets error to "", so callers inspect
 * error after each call. Only onCreate rethrows.
 */
package com.solvatra.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.go.util.MiscUtils;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Stays null until the first helper call or failed creation.
	 */
	public String error;
	public String dbName;
	public ArrayList<String> sqls;

	public DatabaseHelper(Context context, String dbName,
			ArrayList<String> initSqls) {
		// With version 1 the helper never upgrades; onUpgrade only runs through the other
		// constructors with a higher version.
		this(context, dbName, 1);
		this.dbName = dbName;
		setInitSqls(initSqls);
	}

	public DatabaseHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}

	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	/**
	 * 缺省版本号为1，请在创建时加入你的数据库表sql和升级版本需要的sql
	 */
	public void setInitSqls(ArrayList<String> initSqls) {
		// Statements are copied into this object's own list; a null initSqls throws in the loop
		// below.
		if (sqls == null) {
			sqls = new ArrayList<String>();
		} else {
			sqls.clear();
		}
		for (String sql : initSqls) {
			sqls.add(sql);
		}
		Log.d("$DB setInitSqls", sqls.toString());
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Statements run in list order. The first failure skips the rest and is rethrown, so the
		// creation is rolled back and runs again on the next open; the caller's catch records it.
		try {
			for (String sql : this.sqls) {
				db.execSQL(sql);
			}
			Log.i("$DB create", sqls.toString());
		} catch (Exception e) {
			error = MiscUtils.stackTraceToString(e);
			Log.e("$DB create", error);
			throw e;
		} catch (Error e) {
			error = MiscUtils.stackTraceToString(e);
			Log.e("$DB create", error);
			throw e;
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only the step from version 1 to 2 is matched, and it only logs; every other pair does
		// nothing.
		switch (oldVersion) {
		case 1:
			switch (newVersion) {
			case 2:
				try {
					Log.i("$DB upgrade", "1 --> 2");
				} catch (Exception e) {
					error = MiscUtils.stackTraceToString(e);
					Log.e("$DB upgrade", error);
				} catch (Error e) {
					error = MiscUtils.stackTraceToString(e);
					Log.e("$DB upgrade", error);
				}
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
	}

	public void exec(String sql) {
		exec(sql, null);
	}
	public void exec(String sql, Object[] bindArgs) {
		try {
			SQLiteDatabase db = getWritableDatabase();
			// A null bindArgs picks the plain execSQL overload.
			if (bindArgs != null) {
				db.execSQL(sql, bindArgs);
			} else {
				db.execSQL(sql);
			}
			db.close();
			this.error = "";
		} catch (Exception e) {
			this.error = MiscUtils.stackTraceToString(e);
			Log.e("$DB exec", this.error + "\n" + sql + ": "
					+ (bindArgs != null ? bindArgs.toString() : ""));
		} catch (Error e) {
			this.error = MiscUtils.stackTraceToString(e);
			Log.e("$DB exec", this.error + "\n" + sql + ": "
					+ (bindArgs != null ? bindArgs.toString() : ""));
		}
	}

	public int count(String tableName) {
		try {
			SQLiteDatabase db = getReadableDatabase();
			// Counts by reading every row; the table name is joined into the SQL as given. An
			// empty table gives 0, a failure -1.
			Cursor cursor = db.rawQuery("SELECT * FROM " + tableName, null);
			int num = cursor.getCount();
			cursor.close();
			db.close();
			Log.i("$DB count", tableName + ": " + num);
			this.error = "";
			return num;
		} catch (Exception e) {
			this.error = MiscUtils.stackTraceToString(e);
			Log.e("$DB count", this.error + "\n" + tableName);
		} catch (Error e) {
			this.error = MiscUtils.stackTraceToString(e);
			Log.e("$DB count", this.error + "\n" + tableName);
		}
		return -1;
	}
	public int count(String tableName, String condition) {
		try {
			SQLiteDatabase db = getReadableDatabase();
			// The condition is pasted after WHERE unchanged, e.g. count("t", "a=1") runs "SELECT *
			// FROM t WHERE a=1".
			Cursor cursor = db.rawQuery("SELECT * FROM " + tableName + " WHERE " + condition, null);
			int num = cursor.getCount();
			cursor.close();
			db.close();
			Log.i("$DB count", tableName + ": " + num);
			this.error = "";
			return num;
		} catch (Exception e) {
			this.error = MiscUtils.stackTraceToString(e);
			Log.e("$DB count", this.error + "\n" + tableName + ": " + condition);
		} catch (Error e) {
			this.error = MiscUtils.stackTraceToString(e);
			Log.e("$DB count", this.error + "\n" + tableName + ": " + condition);
		}
		return -1;
	}
	public int max(String tableName, String column) {
		try {
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.rawQuery("SELECT MAX(" + column + ") " +
					"FROM " + tableName, null);
			// The aggregate query yields one row, read from its first column. Failures here return
			// -1 without logging, unlike the other helpers.
			cursor.moveToNext();
			int max = cursor.getInt(0);
			cursor.close();
			db.close();
			Log.i("$DB max", tableName + ": " + max);
			this.error = "";
			return max;
		} catch (Exception e) {
			this.error = MiscUtils.stackTraceToString(e);
		} catch (Error e) {
			this.error = MiscUtils.stackTraceToString(e);
		}
		return -1;
	}
	/**
	 * Every column of every row is read as a string, in cursor order. On failure the returned list
	 * holds the rows collected before it.
	 */
	public ArrayList<ArrayList<String>> select(String sql, String[] selectionArgs) {
		ArrayList<ArrayList<String>> result = new ArrayList<ArrayList<String>>();
		try {
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = null;
			cursor = db.rawQuery(sql, selectionArgs);
			while (cursor.moveToNext()) {
				ArrayList<String> str = new ArrayList<String>();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					str.add(cursor.getString(i));
				}
				result.add(str);
			}
			cursor.close();
			db.close();
			Log.i("$DB select", sql + ": "
					+ (selectionArgs != null ? selectionArgs.toString() : ""));
			this.error = "";
		} catch (Exception e) {
			this.error = MiscUtils.stackTraceToString(e);
			Log.e("$DB select", this.error + "\n" + sql + ":"
					+ (selectionArgs != null ? selectionArgs.toString() : ""));
		} catch (Error e) {
			this.error = MiscUtils.stackTraceToString(e);
			Log.e("$DB select", this.error + "\n" + sql + ":"
					+ (selectionArgs != null ? selectionArgs.toString() : ""));
		}
		return result;
	}
}
