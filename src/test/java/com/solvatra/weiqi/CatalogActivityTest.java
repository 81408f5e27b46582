package com.solvatra.weiqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CatalogActivityTest {

    @Before
    public void setUp() {
        Settings.init_sm_droidweiqi(RuntimeEnvironment.getApplication());
        GetOnlineParamTask.done = true; // online parameters already fetched: onCreate's task does nothing
    }

    @After
    public void tearDown() {
        GetOnlineParamTask.done = false;
    }

    private static Intent click(CatalogActivity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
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

        assertNull(click(a, R.id.catalog_btn_abwe));
        AlertDialog size = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(size).getView()).setText("30");
        size.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent board = shadowOf(a).getNextStartedActivity();
        assertEquals(BoardActivity.class.getName(), board.getComponent().getClassName());
        assertEquals(19, board.getIntExtra("boardSize", 0));
        assertTrue(board.getBooleanExtra("auto_abwe", false));
        assertEquals("save", board.getStringExtra("subtype"));
    }
}
