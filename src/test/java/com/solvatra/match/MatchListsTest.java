/*
 * Drives the social home grid under Robolectric into the match screens and checks what they show
 * against the backend rows. The screens covered are a match open for sign-up (its sign-up form,
 * sign-up list, results, highlights and live game), series that open straight on their results,
 * and the World Cup pages. Each test starts from a freshly built HomeA whose online parameters are
 * already marked fetched. The helpers click a view, call settle() and then take the started
 * activity of the expected class through Screens.open. Click counts are cut out of row and title
 * text, so a test can prove that opening a screen or a record raised the count by one.
 */
package com.solvatra.match;

import static com.solvatra.weiqi.Screens.open;
import static com.solvatra.weiqi.Screens.rows;
import static com.solvatra.weiqi.Screens.settle;
import static com.solvatra.weiqi.Screens.shown;
import static com.solvatra.weiqi.Screens.tap;
import static com.solvatra.weiqi.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import com.go.board.FileListState;
import com.solvatra.social.HomeA;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.GetOnlineParamTask;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Screens;
import com.solvatra.weiqi.UpdateInfo;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Matches and the World Cup, from social home's tiles, on the backend stand-in's rows. */
@RunWith(RobolectricTestRunner.class)
public class MatchListsTest {
    /**
     * The home activity that setUp builds fresh for each test; tile() clicks on its grid.
     */
    HomeA home;

    @Before
    public void setUp() throws Exception {
        // Both calls run before HomeA is built, so the home screen starts against the backend and
        // this device.
        Screens.standIn();
        Screens.ownDevice();
        // The parameters go into the static slot and done is set before any screen opens; tearDown
        // clears both because statics outlive a single test.
        GetOnlineParamTask.ui = new UpdateInfo(UpdateInfo.URL_APP_CONFIG());
        GetOnlineParamTask.done = true;
        home = Robolectric.buildActivity(HomeA.class).setup().get();
        settle();
    }

    @After
    public void tearDown() {
        // Resets the statics set in setUp so that later tests in the same JVM do not inherit them.
        GetOnlineParamTask.ui = null;
        GetOnlineParamTask.done = false;
    }

    /** The screen that social home's tile at pos opens (7 World Cup; 10, 11 own matches, series). */
    private <T extends Activity> T tile(int pos, Class<T> cls) throws Exception {
        ((GridView) home.findViewById(R.id.gridview)).performItemClick(null, pos, pos);
        // The positions are fixed grid indexes, so if the grid's order changes, tile() opens a
        // different screen and the cast in open fails.
        return open(home, cls);
    }

    /**
     * Clicks the view with this id on a, settles, then returns the activity of class cls that a
     * started; the overload further down finds its target by shown word instead.
     */
    private static <T extends Activity> T click(Activity a, int id, Class<T> cls) throws Exception {
        a.findViewById(id).performClick();
        settle();
        return open(a, cls);
    }

    /** The click count that a row or a title shows. */
    private static int clicks(String shown) {
        // Keeps only the digits after 点击：, with (?s) so the text may span lines; for example "#2
        // ... 点击：5\nA组" gives 5. Text without that label leaves the string unchanged, and parseInt
        // then throws NumberFormatException.
        return Integer.parseInt(shown.replaceAll("(?s).*?点击：(\\d+).*", "$1"));
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call reads the
     * SGF of the next activity that a started.
     */
    private static String record(Activity a) {
        return shadowOf(a).getNextStartedActivity().getStringExtra("strCloudSgf");
    }

    @Test
    public void aMatchOpenForSignUpTakesASignUpAndListsItsResultsAndHighlights() throws Exception {
        // Tile 10 lists own matches, and exactly one row is expected.
        MatchListA list = tile(10, MatchListA.class);
        assertEquals(1, rows(list.getListView()).size());
        // This is the count before opening; the match title opened by the tap must show one more.
        int listed = clicks(rows(list.getListView()).get(0));
        tap(list.getListView(), 0);
        MatchA match = open(list, MatchA.class);
        assertEquals(listed + 1, clicks(match.tvName.getText().toString())); // opening it counts
        assertTrue(match.btnToSign.isEnabled());

        MatchSignA sign = click(match, R.id.match_btnToSign, MatchSignA.class);
        // With the QQ nick field empty, the form refuses with a toast and keeps the button enabled
        // for another try.
        sign.btnSign.performClick();
        settle();
        assertEquals("请填写QQ昵称。", toast());
        assertTrue(sign.btnSign.isEnabled());
        ((EditText) sign.findViewById(R.id.match_etQqName)).setText("棋友戊");
        sign.btnSign.performClick();
        settle();
        // After a sign-up with a nick, the button is disabled and relabelled, so the same device
        // cannot sign up twice.
        assertFalse(sign.btnSign.isEnabled());
        assertEquals("您已报过名", sign.btnSign.getText().toString());
        assertTrue(shown(click(match, R.id.match_btnSignList, MatchSignListA.class)).contains("棋友戊"));

        MatchResultListA results = click(match, R.id.match_btnResultList, MatchResultListA.class);
        // The rows are read before any record is opened, so shown keeps the counts to compare with
        // after the taps below.
        java.util.List<String> shown = rows(results.getListView()); // the clicks, then the group
        // Game #2 comes first with its group after the count, then game #1, so the higher game
        // number is listed first; shown is the message so a failure prints every row.
        assertTrue(shown.toString(), shown.get(0).startsWith("#2 棋友甲 vs 棋友乙") && shown.get(0).contains(") A组") && shown.get(1).startsWith("#1 棋友丙 vs 棋友甲"));
        tap(results.getListView(), 0);
        // Tapping a result starts BoardActivity with type cloud and the game's SGF in strCloudSgf.
        Intent board = shadowOf(results).getNextStartedActivity();
        assertEquals(BoardActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("cloud", board.getStringExtra("type"));
        String sgf = board.getStringExtra("strCloudSgf");
        assertTrue(sgf, sgf.contains("PB[棋友甲]PW[棋友乙]") && sgf.contains("RE[黑中盘胜]"));
        // The second row's record names its own players, so each row opens its own game.
        tap(results.getListView(), 1);
        assertTrue(record(results).contains("PB[棋友丙]PW[棋友甲]"));
        // Reopening the list reloads the counts; row 0 must now be one higher, since its record
        // was opened above.
        results = click(match, R.id.match_btnResultList, MatchResultListA.class);
        assertEquals(clicks(shown.get(0)) + 1, clicks(rows(results.getListView()).get(0))); // its record opened

        MatchHilightListA hilights = click(match, R.id.match_btnHilights, MatchHilightListA.class);
        // Highlight row 1 opens its MatchHilightA page, whose text carries the comment on that
        // position.
        tap(hilights.getListView(), 1);
        assertTrue(shown(open(hilights, MatchHilightA.class)).contains("白收官先手得利。"));

        // Clicking tvLive starts a board, and record reads the GN name of the round in progress
        // from its SGF.
        match.tvLive.performClick();
        settle();
        assertTrue(record(match).contains("GN[本机网络赛 第2轮]")); // the match's game that goes on
    }

    @Test
    public void aSeriesWithoutDatesGoesStraightToItsResults() throws Exception {
        // Tile 11 lists series; a tap skips MatchA and opens MatchResultListA directly.
        MatchListA list = tile(11, MatchListA.class);
        int listed = clicks(rows(list.getListView()).get(0));
        tap(list.getListView(), 0);
        MatchResultListA results = open(list, MatchResultListA.class);
        // The from extra ends with the bare series name, without the （历届） part that the row
        // carries.
        assertTrue(results.getIntent().getStringExtra("from").endsWith("> 名人战"));
        assertTrue(rows(results.getListView()).get(0).contains("古力"));
        // tile(11) is opened again only to reread the row count, which must have risen by one.
        assertEquals(listed + 1, clicks(rows(tile(11, MatchListA.class).getListView()).get(0))); // its results counted
    }

    @Test
    public void aSeriesNamedWithoutParenthesesGoesToItsResultsToo() throws Exception {
        MatchListA list = tile(11, MatchListA.class);
        // the row as the list builds it for a series named just 名人战
        FileListState.items.set(0, FileListState.items.get(0).replace("（历届）", ""));
        // FileListState.items is edited in place before the tap, so the tap sees a name without
        // the parenthesised part and must still produce the same from.
        tap(list.getListView(), 0);
        MatchResultListA results = open(list, MatchResultListA.class);
        assertTrue(results.getIntent().getStringExtra("from").endsWith("> 名人战"));
    }

    @Test
    public void everyWorldCupPageListsItsRowsAndGoesBack() throws Exception {
        // Tile 7 opens the World Cup page; each step below opens a sub-page, checks its rows and
        // leaves it through back().
        WcMatchs matchs = tile(7, WcMatchs.class);
        assertTrue(shown(matchs).contains("应氏杯"));
        WcMatchHist hist = click(matchs, 10001, WcMatchHist.class); // 春兰杯
        String rows = shown(hist);
        // rows is passed as the message, so a failure prints the whole page text.
        assertTrue(rows, rows.contains("第11届") && !rows.contains("第9届"));
        back(hist, "第13届", "返回");
        // This click finds the 冠军 button by its shown word rather than by an id.
        WcWinners winners = click(matchs, "冠军", WcWinners.class);
        assertTrue(shown(winners).contains("朴廷桓"));
        WcWinnerHist won = click(winners, 10000, WcWinnerHist.class); // 柯洁
        rows = shown(won);
        assertTrue(rows, rows.contains("井山裕太") && !rows.contains("应氏杯"));
        back(won, "第12届", "返回");
        WcLosers losers = click(winners, "亚军", WcLosers.class);
        assertTrue(shown(losers).contains("井山裕太"));
        WcLoserHist lost = click(losers, 10000, WcLoserHist.class); // 谢科
        // The view with id 1 on the loser history starts a view of a URL that must end in
        // /wc/chunlan.html.
        lost.findViewById(1).performClick();
        assertTrue(shadowOf(lost).getNextStartedActivity().getDataString().endsWith("/wc/chunlan.html"));
        // This page closes on 确定, not 返回.
        back(lost, "应氏杯", "确定");
        // nations and top are paired by index with items 0 to 2 of the ranking dialog.
        String[] nations = home.getResources().getStringArray(R.array.nation_list), top = {"柯洁", "一力辽", "申真谞"};
        for (int i = 0; i < 3; i++) {
            // Each pass reopens the ranking dialog and picks item i. WcToppers must then show that
            // nation's players and the expected leader, with a line holding just 2.
            tap(matchs, "排名");
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
            settle();
            rows = shown(open(matchs, WcToppers.class));
            assertTrue(rows, rows.contains(nations[i] + "棋手") && rows.contains(top[i]) && rows.contains("\n2\n"));
        }
    }

    /**
     * The same as the id-based click, but the target is found by its shown word through
     * Screens.tap, and there is no settle call of its own here.
     */
    private static <T extends Activity> T click(Activity a, String word, Class<T> cls) throws Exception {
        tap(a, word);
        return open(a, cls);
    }

    /** A history page shows row and closes on its back word. */
    private static void back(Activity page, String row, String word) throws Exception {
        // Checks that row is shown, taps word, and then expects the page to be finishing.
        assertTrue(shown(page).contains(row));
        tap(page, word);
        assertTrue(page.isFinishing());
    }
}
