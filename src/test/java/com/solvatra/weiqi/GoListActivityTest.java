package com.solvatra.weiqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.solvatra.util.FavAlbums;
import com.solvatra.util.SpMan;
import com.solvatra.weiqi.sprite.FloatService;
import com.solvatra.weiqi.sqlite.SqliteFavItem;
import com.solvatra.weiqi.sqlite.SqliteWrap;

import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GoListActivityTest {

	private static ShadowActivity clickRow(GoListActivity a, int pos) {
		ListView lv = a.getListView();
		lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
		return shadowOf(a);
	}

	@Test
	public void shippedBookOpensAlbumThenBoard() {
		// as CatalogActivity's study routine button starts it
		Intent it = new Intent(RuntimeEnvironment.getApplication(), GoListActivity.class);
		it.putExtra("target", "weiqi/study/routine/");
		it.putExtra("type", "study");
		it.putExtra("from", "定式");
		GoListActivity books = Robolectric.buildActivity(GoListActivity.class, it).setup().get();
		assertEquals(1, books.getListView().getAdapter().getCount());
		assertEquals("入门定式", books.getListView().getAdapter().getItem(0));

		Intent album = clickRow(books, 0).getNextStartedActivity();
		assertEquals(GoListActivity.class.getName(), album.getComponent().getClassName());
		assertEquals("weiqi/study/routine/basic/", album.getStringExtra("target"));
		assertEquals("SGF", album.getStringExtra("isleaf"));
		assertEquals("定式 > 入门定式", album.getStringExtra("from"));

		GoListActivity sgfs = Robolectric.buildActivity(GoListActivity.class, album).setup().get();
		assertEquals(2, sgfs.getListView().getAdapter().getCount());
		ShadowActivity.IntentForResult board = clickRow(sgfs, 1).getNextStartedActivityForResult();
		Intent b = board.intent;
		assertEquals("com.solvatra.weiqi.BoardActivity", b.getComponent().getClassName());
		assertEquals("weiqi/study/routine/basic/02.sgf", b.getStringExtra("target"));
		assertEquals("study", b.getStringExtra("type"));
		assertEquals("星位点三三", b.getStringExtra("title"));
		assertEquals(1, b.getIntExtra("pos", -1));
		assertEquals(2, b.getIntExtra("num", -1));

		// the board's "previous" hands back row 0, which opens the first record
		Intent back = new Intent().putExtra("pos", 0);
		shadowOf(sgfs).receiveResult(b, Activity.RESULT_OK, back);
		Intent prev = shadowOf(sgfs).getNextStartedActivityForResult().intent;
		assertEquals("weiqi/study/routine/basic/01.sgf", prev.getStringExtra("target"));

		// the opened album is a footprint that FavAlbumsA lists and reopens
		FavAlbums fp = new FavAlbums(new SpMan(sgfs, "footprint.pref").getString("footprint", ""));
		assertTrue(fp.get("study/routine", "basic") >= 0);
		Intent reopen = new Intent(RuntimeEnvironment.getApplication(), GoListActivity.class);
		reopen.putExtra("target", "weiqi/study/routine/");
		reopen.putExtra("type", "study");
		reopen.putExtra("albumData", fp.al.get(0).toString());
		reopen.putExtra("forFootPrint", true);
		GoListActivity again = Robolectric.buildActivity(GoListActivity.class, reopen).setup().get();
		assertEquals("星位小飞挂", again.getListView().getAdapter().getItem(0));
	}

	@Test
	public void spriteMenusOfTheListAndTheBoardAddTheRecordToFavourites() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		SqliteWrap.init(ctx, Files.createTempDirectory("fav").toFile().getPath() + "/weiqibaodian.db");
		Settings.rebuildMainSm(ctx);
		Intent it = new Intent(ctx, GoListActivity.class).putExtra("target", "weiqi/study/routine/basic/")
				.putExtra("type", "study").putExtra("from", "定式 > 入门定式").putExtra("isleaf", "SGF");
		GoListActivity sgfs = Robolectric.buildActivity(GoListActivity.class, it).setup().get();
		assertEquals("list", FloatService.name_act);
		assertEquals("列表说明", FloatService.list[0]);

		Intent b = clickRow(sgfs, 0).getNextStartedActivityForResult().intent;
		Robolectric.buildActivity(BoardActivity.class, b).setup();
		assertEquals("board", FloatService.name_act);
		FloatService sprite = Robolectric.buildService(FloatService.class).create().get();
		sprite.onMyTouch();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("加入收藏", shadowOf(menu).getItems()[0].toString());
		shadowOf(menu).clickOnItem(0);
		ArrayList<SqliteFavItem> fav = SqliteWrap.getItemsInBook(ctx, 1, "time_last");
		assertEquals(1, fav.size());
		assertEquals("weiqi/study/routine/basic/01.sgf", fav.get(0).getSource());
	}
}
