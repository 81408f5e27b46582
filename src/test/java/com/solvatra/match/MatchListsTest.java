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
    HomeA home;

    @Before
    public void setUp() throws Exception {
        Screens.standIn();
        Screens.ownDevice();
        GetOnlineParamTask.ui = new UpdateInfo(UpdateInfo.URL_APP_CONFIG());
        GetOnlineParamTask.done = true;
        home = Robolectric.buildActivity(HomeA.class).setup().get();
        settle();
    }

    @After
    public void tearDown() {
        GetOnlineParamTask.ui = null;
        GetOnlineParamTask.done = false;
    }

    /** The screen that social home's tile at pos opens (7 World Cup; 10, 11 own matches, series). */
    private <T extends Activity> T tile(int pos, Class<T> cls) throws Exception {
        ((GridView) home.findViewById(R.id.gridview)).performItemClick(null, pos, pos);
        return open(home, cls);
    }

    private static <T extends Activity> T click(Activity a, int id, Class<T> cls) throws Exception {
        a.findViewById(id).performClick();
        settle();
        return open(a, cls);
    }

    @Test
    public void aMatchOpenForSignUpTakesASignUpAndListsItsResultsAndHighlights() throws Exception {
        MatchListA list = tile(10, MatchListA.class);
        assertEquals(1, rows(list.getListView()).size());
        tap(list.getListView(), 0);
        MatchA match = open(list, MatchA.class);
        assertTrue(match.btnToSign.isEnabled());

        MatchSignA sign = click(match, R.id.match_btnToSign, MatchSignA.class);
        sign.btnSign.performClick();
        settle();
        assertEquals("请填写QQ昵称。", toast());
        assertTrue(sign.btnSign.isEnabled());
        ((EditText) sign.findViewById(R.id.match_etQqName)).setText("棋友戊");
        sign.btnSign.performClick();
        settle();
        assertFalse(sign.btnSign.isEnabled());
        assertEquals("您已报过名", sign.btnSign.getText().toString());
        assertTrue(shown(click(match, R.id.match_btnSignList, MatchSignListA.class)).contains("棋友戊"));

        MatchResultListA results = click(match, R.id.match_btnResultList, MatchResultListA.class);
        String row = rows(results.getListView()).get(0);
        assertTrue(row, row.contains("棋友甲") && row.contains(") A组")); // the clicks, then the group
        tap(results.getListView(), 0);
        Intent board = shadowOf(results).getNextStartedActivity();
        assertEquals(BoardActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("cloud", board.getStringExtra("type"));
        assertTrue(board.getStringExtra("strCloudSgf").contains("PB[棋友甲]"));

        MatchHilightListA hilights = click(match, R.id.match_btnHilights, MatchHilightListA.class);
        tap(hilights.getListView(), 0);
        assertTrue(shown(open(hilights, MatchHilightA.class)).contains("黑15手夹是本局的妙手。"));

        match.tvLive.performClick();
        settle();
        assertTrue(shadowOf(match).getNextStartedActivity().getStringExtra("strCloudSgf").startsWith("(;GM[1]"));
    }

    @Test
    public void aSeriesWithoutDatesGoesStraightToItsResults() throws Exception {
        MatchListA list = tile(11, MatchListA.class);
        tap(list.getListView(), 0);
        MatchResultListA results = open(list, MatchResultListA.class);
        assertTrue(results.getIntent().getStringExtra("from").endsWith("> 名人战"));
        assertTrue(rows(results.getListView()).get(0).contains("古力"));
    }

    @Test
    public void everyWorldCupPageListsItsRowsAndGoesBack() throws Exception {
        WcMatchs matchs = tile(7, WcMatchs.class);
        assertTrue(shown(matchs).contains("应氏杯"));
        back(click(matchs, 10000, WcMatchHist.class), "第9届", "返回");
        WcWinners winners = click(matchs, "冠军", WcWinners.class);
        assertTrue(shown(winners).contains("柯洁"));
        back(click(winners, 10001, WcWinnerHist.class), "第9届", "返回");
        WcLosers losers = click(winners, "亚军", WcLosers.class);
        assertTrue(shown(losers).contains("谢科"));
        back(click(losers, 10000, WcLoserHist.class), "应氏杯", "确定");
        tap(matchs, "排名");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle();
        assertTrue(shown(open(matchs, WcToppers.class)).contains("申真谞"));
    }

    private static <T extends Activity> T click(Activity a, String word, Class<T> cls) throws Exception {
        tap(a, word);
        return open(a, cls);
    }

    /** A history page shows row and closes on its back word. */
    private static void back(Activity page, String row, String word) throws Exception {
        assertTrue(shown(page).contains(row));
        tap(page, word);
        assertTrue(page.isFinishing());
    }
}
