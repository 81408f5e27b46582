/*
 * Robolectric tests of the favourites database and its list screen. Each test opens a new SQLite
 * file in a temporary directory, then sets BoardActivity's static title, source and target through
 * board(). SqliteWrap's add and favourite checks read those statics as the record on the board.
 * Results are checked through row counts and getItemsInBook. The list screen and the board screens
 * are then driven through the intents they start, including next/previous stepping and an item
 * left out by the forbidden-word list.
 */
package com.solvatra.weiqi.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.solvatra.util._BAE;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.GetOnlineParamTask;
import com.solvatra.weiqi.R;

/** The favourites book: adding the board's record as BoardActivity's menu does, listing, refusals. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	/**
	 * Sets the three statics that the add calls read. from stays fixed, so every item carries the
	 * same source label.
	 */
	static void board(String title, String target) {
		BoardActivity.title = title;
		BoardActivity.from = "》死活题(3)";
		BoardActivity.target = target;
	}

	@Test
	public void addListAndRefuse() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		// Each test uses a new database file, so the counts start from zero.
		File dir = Files.createTempDirectory("fav").toFile();
		SqliteWrap.init(ctx, dir.getPath() + "/weiqibaodian.db");

		// A title and a path with apostrophes show that quotes are stored and read back unchanged.
		board("O'Neil 的死活", "/sdcard/weiqi/a'1.sgf");
		assertFalse(SqliteWrap.isFavorite());
		// not a VIP: a new book name still goes to book 1
		int bid = SqliteWrap.addBook2Books(ctx, BoardActivity.from);
		assertEquals(1, bid);
		SqliteWrap.addItem2Book(ctx, bid);
		// Items come back ordered by the time_last column.
		ArrayList<SqliteFavItem> items = SqliteWrap.getItemsInBook(ctx, 1, "time_last");
		assertEquals(1, items.size());
		assertEquals("O'Neil 的死活", items.get(0).getName());
		assertEquals("/sdcard/weiqi/a'1.sgf", items.get(0).getSource());
		assertTrue(SqliteWrap.isFavorite());

		// the same record again is refused
		SqliteWrap.addItem2Book(ctx, 1);
		// The row count stays at 1, so the duplicate was not stored.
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
		// Book 2 stays empty when the add is refused.
		SqliteWrap.addItem2Book(ctx, 2);
		assertEquals(0, SqliteWrap.getItemsInBook(ctx, 2, "time_last").size());
	}

	@Test
	public void aFavouriteStepsToTheNextAndPreviousItemOfItsBook() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		SqliteWrap.init(ctx, Files.createTempDirectory("fav").toFile().getPath() + "/weiqibaodian.db");
		GetOnlineParamTask.init();
		board("星位小飞挂", "weiqi/study/routine/basic/01.sgf");
		SqliteWrap.addItem2Book(ctx, 1);
		board("星位点三三", "weiqi/study/routine/basic/02.sgf");
		SqliteWrap.addItem2Book(ctx, 1);
		// as CatalogActivity's "my favourite quizzes" opens book 1
		Intent it = new Intent(ctx, SqliteItemsA.class).putExtra("type", "myfavquiz").putExtra("bid", 1);
		SqliteItemsA list = Robolectric.buildActivity(SqliteItemsA.class, it).setup().get();
		// With nothing ticked, delete only shows a toast. Clear only asks for confirmation here,
		// so the items stay.
		list.btnDel.performClick();
		assertEquals("请先勾选要删除的棋谱", ShadowToast.getTextOfLatestToast());
		list.btnClear.performClick();
		assertEquals("清空本收藏夹？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		ListView lv = (ListView) list.findViewById(R.id.lv);
		lv.performItemClick(null, 0, 0);
		Intent first = shadowOf(list).getNextStartedActivity();
		BoardActivity b = Robolectric.buildActivity(BoardActivity.class, first).setup().get();
		// Next starts the board for the book's following item, with pos 1, and finishes the
		// current board.
		b.findViewById(R.id.btnNext).performClick();
		Intent second = shadowOf(b).getNextStartedActivity();
		assertTrue(b.isFinishing());
		// alSFI holds the items in the order the list shows them, so index 1 is the next item.
		assertEquals(list.alSFI.get(1).getSource(), second.getStringExtra("target"));
		assertEquals(1, second.getIntExtra("pos", -1));
		b = Robolectric.buildActivity(BoardActivity.class, second).setup().get();
		// Prev on the second board goes back to the book's first item.
		b.findViewById(R.id.btnPrev).performClick();
		assertEquals(list.alSFI.get(0).getSource(), shadowOf(b).getNextStartedActivity().getStringExtra("target"));
	}

	@Test
	public void aTapOpensTheShownItemWhenAForbiddenOneIsLeftOut() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		SqliteWrap.init(ctx, Files.createTempDirectory("fav").toFile().getPath() + "/weiqibaodian.db");
		board("星位点三三", "weiqi/study/routine/basic/02.sgf");
		SqliteWrap.addItem2Book(ctx, 1);
		board("星位小飞挂", "weiqi/study/routine/basic/01.sgf");
		SqliteWrap.addItem2Book(ctx, 1);
		// the left-out item comes first in the book
		SqliteWrap.dbHelper.exec("UPDATE items SET time_last = ? WHERE name = ?", new Object[] { "2000-01-01 00:00:00", "星位点三三" });
		ArrayList<String> head = new ArrayList<String>(), word = new ArrayList<String>();
		head.add("0");
		word.add("basic/02");
		_BAE.alalForbidden = new ArrayList<ArrayList<String>>(); // a list that an earlier start fetched goes
		// The forbidden list is a header row holding "0" and a row of words. "basic/02" occurs in
		// the first item's path, so the list leaves that item out.
		_BAE.alalForbidden.add(head);
		_BAE.alalForbidden.add(word);
		try {
			Intent it = new Intent(ctx, SqliteItemsA.class).putExtra("type", "myfavquiz").putExtra("bid", 1);
			SqliteItemsA list = Robolectric.buildActivity(SqliteItemsA.class, it).setup().get();
			((ListView) list.findViewById(R.id.lv)).performItemClick(null, 0, 0);
			Intent board = shadowOf(list).getNextStartedActivity();
			assertEquals("星位小飞挂", board.getStringExtra("title"));
			assertEquals("weiqi/study/routine/basic/01.sgf", board.getStringExtra("target"));
			// A tap at shown position 0 opens book item 1, the next one after the left-out item.
			assertEquals(1, board.getIntExtra("num", -1));
		} finally {
			// Clearing in finally keeps the static word list from reaching later tests.
			_BAE.alalForbidden.clear();
		}
	}
}
