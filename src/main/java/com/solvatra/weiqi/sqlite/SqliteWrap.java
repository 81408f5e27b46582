/*
 * Wraps one shared DatabaseHelper holding the favourites schema of catalogs, books, items and
 * items_hist in static methods; init must run first, and most methods check dbHelper for null or
 * catch failures and record them in error instead of throwing. Adding a favourite goes through
 * addBook2Books to resolve a book id and then addItem2Book, which reads BoardActivity's static
 * title, from and target fields, rejects duplicates through isFavorite and isDupName, applies the
 * non-VIP limits and inserts the row. The limit from getBookUpperBound caps both how many items a
 * non-VIP user can add and how many rows queryFavItems returns.
 */
package com.solvatra.weiqi.sqlite;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import com.solvatra.publicdata._Goods;
import com.solvatra.social.Bulletin;
import com.solvatra.util.DatabaseHelper;
import com.solvatra.util.UserStat;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.R;
import com.go.util.ErrorLog;
import com.go.util.ServerDateTime;

import java.util.ArrayList;

public class SqliteWrap
{
    /**
     * Message of the last caught failure; queryFavItems resets it to "" on success, other methods
     * do not reset it.
     */
    public static String error = ""; 
    public static DatabaseHelper dbHelper;	
	
    static final int BOARD_INC_ITEMS = 10;
    static final int MAX_DEFAULT_ITEMS = 5;
    /**
     * Five items plus ten for each board, e.g. 2 boards give 5 + 2 * 10 = 25.
     */
    public static int getBookUpperBound(Context context)
    {
    	int upper = MAX_DEFAULT_ITEMS + _Goods.getBoardNum(context) * BOARD_INC_ITEMS;
    	Log.i("$AD myfav", "" + upper);
    	return upper;
    }
	/**
	 * Each row becomes its columns joined with a trailing comma, e.g. "1,name,7,"; the inner join
	 * leaves out books that have no items.
	 */
	public static ArrayList<String> getBooks(Context context)
	{
		ArrayList<String> result = new ArrayList<String>();
		try
		{
			ArrayList<ArrayList<String>> books =
				dbHelper.select("SELECT books.id, books.name, COUNT(bid) "
				                + "FROM books, items "
				                + "WHERE books.id = items.bid " 
				                + "GROUP BY books.id", 
					            null);
			String str;
			for ( int i=0; i<books.size(); ++i)
			{
				str = "";
				for ( int j=0; j<books.get(i).size(); ++j)
					str += books.get(i).get(j) + ",";
				result.add(str);
			}
			return result;
		}
		catch (Exception ex)
		{
			error = ex.getMessage();
		}
		catch (Error err)
		{
			error = err.getMessage();
		}
		return result; 
	}
	/**
	 * Returns -1 without a helper, 0 when no book has that name, which addBook2Books treats as a
	 * new book, and otherwise the id of the first match.
	 */
	public static int getBookId( String name )
	{
		if ( dbHelper == null ) return -1;
        int id = 0;
		ArrayList<ArrayList<String>> books = dbHelper.select("SELECT id FROM books WHERE name = ?", 
				                                             new String[] { name });
		if ( books.size() > 0 && books.get(0).size() > 0 )
			id = Integer.valueOf(books.get(0).get(0));
		return id;
	}
	/**
	 * Drops everything up to "> ", then the first character, then cuts before the first "(", e.g.
	 * "> xMyBook(12)" becomes "MyBook"; an empty remainder makes substring(1) throw.
	 */
	public static String getPureBookName(String bookName)
	{
		final String header = "> ";
		int indexHeader = bookName.indexOf(header);
		if ( -1  != indexHeader )
			bookName = bookName.substring(indexHeader + header.length() );
		int indexOfLastNum = bookName.indexOf('(');
		if ( -1 != indexOfLastNum )
			return bookName.substring(1, indexOfLastNum);
		else
			return bookName.substring(1);
	}
	/**
	 * The order text is concatenated after ORDER BY while bid is bound as an argument; on failure
	 * the empty list is returned and error holds the message.
	 */
	public static ArrayList<SqliteFavItem> getItemsInBook( Context context, int bid, String order )
	{
		ArrayList<SqliteFavItem> items = new ArrayList<SqliteFavItem>();
		try
		{
			items = 
				queryFavItems( context, "SELECT * FROM items WHERE bid = ? ORDER BY " + order, 
						       new String[] { String.valueOf(bid) } );
		}
		catch (Exception ex)
		{
			error = ex.getMessage();
		}
		catch (Error err)
		{
			error = err.getMessage();
		}
        return items;
	}
	/**
	 * The where text is appended after the bound bid condition, so "" deletes every item of the
	 * book; book 1 is never removed, any other book row is deleted once no items reference it.
	 */
	public static void deleteItemsInBook( final String where, final int bid )
	{
        try
        {
        	String sql = "DELETE FROM items WHERE bid = ? " + where;
            dbHelper.exec( sql, new String[] { String.valueOf(bid) } );
            
            if ( 1 != bid )
            {
            	final String condition = "bid = " + "'" + bid + "'";
            	if ( 0 == dbHelper.count("items", condition) )
            	{
                	String sql2 = "DELETE FROM books WHERE id = ? ";
                    dbHelper.exec(sql2, new String[] { String.valueOf(bid) } );
            	}
            }
        }
        catch (Exception ex) {error = ex.getMessage();}
        catch ( Error e) {error = e.getMessage();}
	}
	/**
	 * Maps each cursor row to a SqliteFavItem by column name; if a step throws, the rows read so
	 * far are returned and the message goes to error.
	 */
	private static ArrayList<SqliteFavItem> queryFavItems(Context context, String sql, String[] args)
	{
		ArrayList<SqliteFavItem> list = new ArrayList<SqliteFavItem>();
        try
		{
        	SQLiteDatabase dbRead = dbHelper.getReadableDatabase();
			Cursor cs = dbRead.rawQuery(sql, args);
			SqliteFavItem item;
			int i=0;
			final int max = getBookUpperBound(context);
			// VIP status is checked on every row; otherwise the count stops at the upper bound,
			// e.g. with 2 boards only the first 25 rows in the requested order are read.
			while (cs.moveToNext() && (UserStat.isVip(context) || i<max))
			{
				++i;
				item = new SqliteFavItem();
				item.setId(cs.getInt(cs.getColumnIndex("id")));
				item.setBid(cs.getInt(cs.getColumnIndex("bid")));
				item.setName(cs.getString(cs.getColumnIndex("name")));
				item.setName_from(cs.getString(cs.getColumnIndex("name_from")));
				item.setTime_add(cs.getString(cs.getColumnIndex("time_add")));
				item.setTime_last(cs.getString(cs.getColumnIndex("time_last")));
				item.setSource(cs.getString(cs.getColumnIndex("source")));
				item.setCount_wrong(cs.getInt(cs.getColumnIndex("count_wrong")));
				item.setCount_right(cs.getInt(cs.getColumnIndex("count_right")));
				list.add(item);
			}
			cs.close();
			dbRead.close();
			Log.i("$DB queryFavItems", sql + ": " + args.toString());
			error = "";
		}
		catch (Exception ex)
		{
			error = ex.getMessage();
			Log.e("$DB queryFavItems", "ex: " + error + "\n" + sql + ": " + args.toString());
		}
		catch (Error err)
		{
			error = err.getMessage();
			Log.e("$DB queryFavItems", "err: " + error + "\n" + sql + ": " + args.toString());
		}
		return list;
	}
	
	/**
	 * Returns -1 on failure, the existing id for a known name, the next free id for a new book of
	 * a VIP user, and book 1 for a new book of a non-VIP user; cid gets the same value as id,
	 * which keeps the UNIQUE cid column distinct.
	 */
	public static int addBook2Books(Context context, String bookName)
	{
		int bid = -1;
		if ( dbHelper == null || bookName == null )
		{
        	Bulletin.publish(context, "", context.getString(R.string.ms_fav_err) , null);	
			return bid;
		}
		bookName = getPureBookName(bookName);
		bid = getBookId(bookName);
		if ( 0 == bid )
		{
			bid = dbHelper.max("books", "id") + 1;
			if ( UserStat.isVip(context) )
			{
				ServerDateTime.refresh();
				String time_create = ServerDateTime.now();
				String sql2 = "INSERT INTO books(id, cid, name, time_create)";
				sql2 += "VALUES(?, ?, ?, ?)";
				Object[] args2 = new Object[] { bid, bid, bookName, time_create };
		        dbHelper.exec( sql2, args2 );			
		        // exec reports failure through dbHelper.error rather than by throwing, so the
		        // field is checked after the call.
		        if ( dbHelper.error != null && !dbHelper.error.equals("") )
		        {
		        	Bulletin.publish(context, "", context.getString(R.string.ms_fav_err), R.layout.dialog_banner, Intent.FLAG_ACTIVITY_NEW_TASK);
		        	bid = -1;
		        }
			}
			else
				bid = 1;
		}
		return bid;
	}
	/**
	 * Checks run in order: helper and bid, same source, same name, then the non-VIP limits, which
	 * allow only book 1 and at most getBookUpperBound items, e.g. with no boards the sixth add is
	 * refused.
	 */
	public static void addItem2Book(Context context, int bid)
	{
		if ( dbHelper == null || -1 == bid  )
		{
	        	Bulletin.publish(context, "", context.getString(R.string.ms_fav_err), null);				
		}
		else if ( isFavorite() )
		{
	        	Bulletin.publish(context, "", context.getString(R.string.ms_fav_dupfile),
	        			         R.layout.dialog_banner, Intent.FLAG_ACTIVITY_NEW_TASK);				
		}
		else if ( isDupName(bid) )
		{
	        	Bulletin.publish(context, "", context.getString(R.string.ms_fav_dupname), 
	        			         R.layout.dialog_banner, Intent.FLAG_ACTIVITY_NEW_TASK);				
		}
		else
		{
	        int cnt = dbHelper.count("items", "bid = " + bid);
	        // A count of -1 stops the add with no message.
	        if ( -1 == cnt ) return;
	        
	        if ( !UserStat.isVip(context) )
	        {
	        	if ( bid > 1 )
		        {
		        	Bulletin.publish(context, "", context.getString(R.string.ms_fav_vip2), 
		        			         R.layout.dialog_alert, Intent.FLAG_ACTIVITY_NEW_TASK);				
		        	return;
		        }
	        	else if ( cnt >= getBookUpperBound(context) )
				{
			         Bulletin.publish(context, "", context.getString(R.string.ms_fav_vip1), 
			        		          R.layout.dialog_alert, Intent.FLAG_ACTIVITY_NEW_TASK);				
					 return;
				}
	        }
	        
	        ServerDateTime.refresh();
	        final String time_now = ServerDateTime.now();
	        String sql = "INSERT INTO items(bid, name, name_from, time_add, time_last, source) ";
	        sql += "VALUES(?, ?, ?, ?, ?, ?)";
	        String title = BoardActivity.title;
	        // The " - bid" suffix matches the name isDupName checks and is removed again by
	        // SqliteItemsA.sgfName for display.
	        if ( 1 != bid )
	        	title += " - " + bid;
	        Object[] args = new Object[] { bid, title, 
	        		                        BoardActivity.from, time_now, time_now, 
			                                ErrorLog.encode(BoardActivity.target, "gobiblesqlite")};
	        dbHelper.exec( sql, args );
	        // A null error ends without a bulletin; "" means the insert succeeded and shows the
	        // success message.
	        if ( dbHelper.error == null ) return;
	        if ( !dbHelper.error.equals("") )
	        	Bulletin.publish(context, "", context.getString(R.string.ms_fav_err), 
	        			         R.layout.dialog_banner, Intent.FLAG_ACTIVITY_NEW_TASK);	
	        else
	        	Bulletin.publish(context, "", context.getString(R.string.ms_fav_ok), 
	        			         R.layout.dialog_banner, Intent.FLAG_ACTIVITY_NEW_TASK);	        	
		}
	}
	/**
	 * Matches on the encoded path of the board's current target; without a helper it returns true,
	 * so addItem2Book refuses to add.
	 */
	public static boolean isFavorite()
	{
		if ( dbHelper == null )
			return true;
        final String fullpath = ErrorLog.encode(BoardActivity.target, "gobiblesqlite");
        // quotes are doubled so the value stays inside the SQL string literal
        final String condition = "source = " + "'" + String.valueOf(fullpath).replace("'", "''") + "'";
        boolean result = true;
        if ( 0 == dbHelper.count("items", condition) )
        	result = false;
        return result;
	}	
	/**
	 * Builds the same suffixed title addItem2Book would insert, doubles its quotes and counts
	 * matching rows within the book.
	 */
	public static boolean isDupName(int bid)
	{
		if ( dbHelper == null )
			return true;        
		final String condition = "bid = " + "'" + bid + "' AND name = " + "'"
				+ (String.valueOf(BoardActivity.title) + (1 != bid ? " - " + bid : "")).replace("'", "''") + "'";
        boolean result = true;
        if ( 0 == dbHelper.count("items", condition) )
        	result = false;
        return result;
	}
    /**
     * Passes the table, index and seed statements to DatabaseHelper; the seeds create catalog 1
     * and book 1, the book non-VIP users are limited to and that deleteItemsInBook never removes.
     */
    public static void init(Context context, String dbName)
    {
        ArrayList<String> createSqls = new ArrayList<String>(10);        
        createSqls.add("CREATE TABLE catalogs " +
        		"(id INTEGER PRIMARY KEY AUTOINCREMENT," +
        		"name VARCHAR(128) NOT NULL," +
        		"time_create DATETIME NOT NULL)");

        createSqls.add("CREATE TABLE books " +
    	        "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
    	        "cid INTEGER NOT NULL UNIQUE," +
    	        "name VARCHAR(128) NOT NULL," +
    	        "time_create DATETIME NOT NULL)");
        
        createSqls.add( "CREATE TABLE items ( " +
        		" id INTEGER PRIMARY KEY AUTOINCREMENT, " +
        		" bid INTEGER NOT NULL, " +
        		" name VARCHAR(128) NOT NULL UNIQUE, " +
        		" name_from VARCHAR(128) NOT NULL, " +
        		" time_add DATETIME NOT NULL, " +
        		" time_last DATETIME NOT NULL, " +
        		" count_wrong INTEGER NOT NULL DEFAULT '0', " +
        		" count_right INTEGER NOT NULL DEFAULT '0', " +
        		" source VARCHAR(128) NOT NULL UNIQUE)");
        
        createSqls.add( "CREATE TABLE items_hist ( " +
        		" id INTEGER PRIMARY KEY AUTOINCREMENT, " +
        		" bid INTEGER NOT NULL, " +
        		" name VARCHAR(128) NOT NULL UNIQUE, " +
        		" name_from VARCHAR(128) NOT NULL, " +
        		" time_add DATETIME NOT NULL, " +        		
        		" time_last DATETIME NOT NULL, " +
        		" count_wrong INTEGER NOT NULL DEFAULT '0', " +
        		" count_right INTEGER NOT NULL DEFAULT '0', " +        		
        		" source VARCHAR(128) NOT NULL UNIQUE)");
     
        createSqls.add("CREATE UNIQUE INDEX idx_bid_name ON items(bid, name)");
        createSqls.add("CREATE INDEX idx_time_last ON items(time_last)");
        createSqls.add("CREATE INDEX idx_count_wrong ON items(count_wrong)");

        createSqls.add("CREATE UNIQUE INDEX idx_bid_name_hist ON items_hist(bid, name)");
        createSqls.add("CREATE INDEX idx_time_last_hist ON items_hist(time_last)");
        createSqls.add("CREATE INDEX idx_count_wrong_hist ON items_hist(count_wrong)");
        
        ServerDateTime.refresh();
        String time_create = ServerDateTime.now();
               
        String catalog = "默认分类";
        String book = "默认专辑"; 
        createSqls.add("INSERT INTO catalogs(id, name, time_create) VALUES(1, '" + 
                catalog + "', '" + time_create + "')");
        
        
        createSqls.add("INSERT INTO books(id, cid, name, time_create) VALUES(1, 1, '" +
        		book + "', '" + time_create + "')");
        
        dbHelper = new DatabaseHelper(context, dbName, createSqls);
        if ( dbHelper == null )
        	Toast.makeText(context, R.string.ms_fav_err, Toast.LENGTH_LONG).show();
        else
        	Log.e("$DB init", dbName);
    }
}
