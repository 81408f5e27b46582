/*
 * Checks CatalogActivity and the screens it leads to. For every book, the first album and first
 * record open and play through to a finished end. The player index and full-text search must find
 * the shipped records, and the search's any/all keyword modes are checked. Each button must start
 * its screen, including the new-board size dialog. setUp marks online parameters as fetched and
 * tearDown clears the flag. The helpers click a view or list row and return the Intent it started,
 * and the next screen is built from that Intent.
 */
package com.solvatra.weiqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CatalogActivityTest {

    @Before
    public void setUp() {
        Settings.init_sm_droidweiqi(RuntimeEnvironment.getApplication());
        GetOnlineParamTask.done = true; // online parameters already fetched: onCreate's task does nothing
    }

    @After
    public void tearDown() {
        // done is static, so it is cleared for tests that expect a fetch.
        GetOnlineParamTask.done = false;
    }

    private static Intent click(CatalogActivity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    private static Intent clickRow(android.app.ListActivity a, int pos) {
        ListView lv = a.getListView();
        // The row view comes from the list's own adapter, matching what a real tap passes.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        return shadowOf(a).getNextStartedActivity();
    }

    private static CatalogActivity catalog() {
        Intent home = new Intent(RuntimeEnvironment.getApplication(), CatalogActivity.class);
        return Robolectric.buildActivity(CatalogActivity.class, home).setup().get();
    }

    @Test
    public void everyBookListsItsRecordsAndOpensThem() {
        CatalogActivity a = catalog();
        int[] books = { R.id.catalog_btn_misc_exam, R.id.catalog_btn_game_match, R.id.catalog_btn_game_art,
                R.id.catalog_btn_quiz_survive, R.id.catalog_btn_quiz_means, R.id.catalog_btn_quiz_final,
                R.id.catalog_btn_quiz_judge, R.id.catalog_btn_study_tesuji, R.id.catalog_btn_study_layout };
        // Each book opens its album list. The first album opens its record list, and the first
        // record must open a BoardActivity. Played to the end, that board reports a finished
        // record, and the record's path is the failure message.
        for (int id : books) {
            GoListActivity albums = GoListActivityTest.build(GoListActivity.class, click(a, id));
            GoListActivity records = GoListActivityTest.build(GoListActivity.class, clickRow(albums, 0));
            Intent it = clickRow(records, 0);
            assertEquals(BoardActivity.class.getName(), it.getComponent().getClassName());
            BoardActivity b = GoListActivityTest.build(BoardActivity.class, it);
            b.toEnd(true);
            assertTrue(it.getStringExtra("target"), b.steps.isFinished());
        }
    }

    @Test
    public void byPlayerIndexAndFullTextSearchFindTheShippedRecords() throws Exception {
        CatalogActivity a = catalog();
        click(a, R.id.catalog_btn_misc_find);
        // Item 0 of the find dialog opens the player index.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        GoListByManActivity players = Robolectric.buildActivity(GoListByManActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("李棋", players.getListView().getAdapter().getItem(1));
        GoListActivity games = GoListActivityTest.build(GoListActivity.class, clickRow(players, 1));
        assertEquals("李棋 vs 王道", games.getListView().getAdapter().getItem(0));

        click(a, R.id.catalog_btn_misc_find);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        InnerGameListA search = Robolectric.buildActivity(InnerGameListA.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // A keyword of blanks is refused with a toast before any search starts.
        search.etFind.setText("  ");
        search.findViewById(R.id.btnFind).performClick();
        assertEquals("keyword can't be empty.", ShadowToast.getTextOfLatestToast());
        search.etFind.setText("王道");
        search.findViewById(R.id.btnFind).performClick();
        // The search finishes off the main thread, so the test polls up to 500 times at 20 ms, 10
        // seconds in all, idling the looper until titles fill.
        for (int i = 0; i < 500 && search.titles.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("[李棋对局, 李棋 vs 王道]", search.titles.toString());
        // a record found opens its album at that record, which goes on to the board
        Intent album = clickRow(search, 1);
        assertEquals("01.sgf", album.getStringExtra("pathIntend"));
        GoListActivity list = GoListActivityTest.build(GoListActivity.class, album);
        assertEquals("weiqi/game/match/li/01.sgf",
                shadowOf(list).getNextStartedActivityForResult().intent.getStringExtra("target"));
    }

    @Test
    public void searchMatchesAnyOrAllKeywords() {
        InnerGameListA search = Robolectric.buildActivity(InnerGameListA.class).setup().get();
        String[] words = { "张弈", "李棋" };
        // With the default findWay, a record matching either keyword counts, giving two albums and
        // two records.
        FindResult any = search.find(words);
        assertEquals(2, any.album);
        assertEquals(2, any.sgf);
        // findWay 0 needs every keyword, which leaves one album and its one record.
        search.findWay = 0;
        FindResult all = search.find(words);
        assertEquals("[game/match/zhang, game/match/zhang/01.sgf]", all.paths.toString());
        // An empty keyword list yields 22 paths.
        assertEquals(22, search.find(new String[0]).paths.size());
    }

    @Test
    public void buttonsStartTheirScreens() {
        Intent home = new Intent(RuntimeEnvironment.getApplication(), CatalogActivity.class);
        CatalogActivity a = Robolectric.buildActivity(CatalogActivity.class, home).setup().get();

        Intent list = click(a, R.id.catalog_btn_quiz_survive);
        assertEquals("com.solvatra.weiqi.GoListActivity", list.getComponent().getClassName());
        assertEquals("weiqi/quiz/survive/", list.getStringExtra("target"));
        assertEquals("study", click(a, R.id.catalog_btn_study_tesuji).getStringExtra("type"));
        assertEquals(FileExplorerActivity.class.getName(), click(a, R.id.catalog_btn_local_sgf).getComponent().getClassName());
        assertEquals("com.solvatra.weiqi.duiyi.IntroActivity", click(a, R.id.catalog_btn_weiqi_cn).getComponent().getClassName());
        assertEquals("com.solvatra.weiqi.sqlite.SqliteItemsA", click(a, R.id.catalog_btn_my_quiz).getComponent().getClassName());

        click(a, R.id.catalog_btn_misc_find);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(InnerGameListA.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The new-board button starts nothing at once; it shows a size dialog instead.
        assertNull(click(a, R.id.catalog_btn_abwe));
        AlertDialog size = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(size).getView()).setText("30");
        size.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's click is handled through the main looper, so it is idled before reading the
        // started Intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent board = shadowOf(a).getNextStartedActivity();
        assertEquals(BoardActivity.class.getName(), board.getComponent().getClassName());
        // An entered size of 30 comes out as a boardSize extra of 19. The Intent also asks for
        // setup mode and saving.
        assertEquals(19, board.getIntExtra("boardSize", 0));
        assertTrue(board.getBooleanExtra("auto_abwe", false));
        assertEquals("save", board.getStringExtra("subtype"));
    }
}
