package com.solvatra.weiqi.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.solvatra.weiqi.BoardActivity;

/** The favourites book: adding the board's record as BoardActivity's menu does, listing, refusals. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	static void board(String title, String target) {
		BoardActivity.title = title;
		BoardActivity.from = "》死活题(3)";
		BoardActivity.target = target;
	}

	@Test
	public void addListAndRefuse() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		File dir = Files.createTempDirectory("fav").toFile();
		SqliteWrap.init(ctx, dir.getPath() + "/weiqibaodian.db");

		board("O'Neil 的死活", "/sdcard/weiqi/a'1.sgf");
		assertFalse(SqliteWrap.isFavorite());
		// not a VIP: a new book name still goes to book 1
		int bid = SqliteWrap.addBook2Books(ctx, BoardActivity.from);
		assertEquals(1, bid);
		SqliteWrap.addItem2Book(ctx, bid);
		ArrayList<SqliteFavItem> items = SqliteWrap.getItemsInBook(ctx, 1, "time_last");
		assertEquals(1, items.size());
		assertEquals("O'Neil 的死活", items.get(0).getName());
		assertEquals("/sdcard/weiqi/a'1.sgf", items.get(0).getSource());
		assertTrue(SqliteWrap.isFavorite());

		// the same record again is refused
		SqliteWrap.addItem2Book(ctx, 1);
		assertEquals(1, SqliteWrap.dbHelper.count("items"));

		// without VIP or boards a book holds 5 items
		for (int i = 2; i <= 7; i++) {
			board("题" + i, "/sdcard/weiqi/" + i + ".sgf");
			SqliteWrap.addItem2Book(ctx, 1);
		}
		assertEquals(5, SqliteWrap.dbHelper.count("items"));
		assertEquals(5, SqliteWrap.getItemsInBook(ctx, 1, "time_last").size());
		// and only VIP users may put items into another book
		board("题8", "/sdcard/weiqi/8.sgf");
		SqliteWrap.addItem2Book(ctx, 2);
		assertEquals(0, SqliteWrap.getItemsInBook(ctx, 2, "time_last").size());
	}
}
