/*
 * Maintains a full-text search table of path and description pairs in a SQLite database. init must
 * run first to create the shared DatabaseHelper. batchInsertFTS then drops and recreates the table
 * and fills it from newline-separated text in one transaction, leaving any failure text in error.
 */
package com.solvatra.weiqi.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.solvatra.util.DatabaseHelper;

import java.util.ArrayList;

public class SqliteWrapKifu
{
    public static DatabaseHelper dbHelper = null;
    /**
     * Reset to empty at the start of each batchInsertFTS and set to the exception text if it
     * fails, so callers can read it afterwards.
     */
    public static String error = "";
    
    public static String sqlDropFTS =
            "DROP TABLE fts_inner_index";

    public static String sqlCreateFTS =
            "CREATE VIRTUAL TABLE fts_inner_index " +
            "USING fts3(path, desc)";
    
    public static String sqlInsertFTS =
            "INSERT INTO fts_inner_index VALUES(?, ?)";
    
    public static void batchInsertFTS(String pathAndDescList)
    {   
        try {
            error = "";
            dbHelper.exec(sqlDropFTS);
            dbHelper.exec(sqlCreateFTS);
            
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            SQLiteStatement prepare = db.compileStatement(sqlInsertFTS);
            db.beginTransaction();
            try {
                // each line is "path|desc" followed by one trailing character
                for (String pad: pathAndDescList.split("\n")) {
                    // For "games/a.sgf|Opening\r", path is "games/a.sgf" and desc is "Opening". A
                    // line without '|' makes indexOf return -1, so substring throws, which ends
                    // the loop and rolls the batch back.
                    String path = pad.substring(0, pad.indexOf('|'));
                    String desc = pad.substring(pad.indexOf('|') + 1, 
                                                pad.length() - 1);
                    
                    prepare.bindString(1, path);
                    prepare.bindString(2, desc);
                    prepare.executeInsert();
                }
                // Reached only after every line is inserted; without it endTransaction rolls all
                // inserts back.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                prepare.close();
                db.close();
            }
            
        } catch (Exception | Error e) { 
            error = e.toString();
            Log.e("$DB batchInsertFTS", error, e);
        }
    }
    
    /**
     * Must be called before batchInsertFTS; the FTS create statement is handed to the helper as
     * its only creation statement.
     */
    public static void init(Context context, String path)
    {
        ArrayList<String> createSqls = new ArrayList<String>();
        createSqls.add(sqlCreateFTS);
        
        dbHelper = new DatabaseHelper(context, path, createSqls);
        Log.e("$DB init", path);
    }
}
