/*
 * Opens each list reached from the social home grid under Robolectric and checks rows, dialogs and
 * started activities against the backend's data and the online parameters. The lists covered are
 * bulletins, contacts, contributors, versions, video albums, articles and background music. Each
 * test starts from a fresh HomeA with the parameters already loaded, and tile() finds a tile by
 * its icon, clicks it and returns the screen it opened. The music tests check the stored choice.
 * They also check that background music keeps playing while another own screen is on top, and
 * pauses when the screen being paused is itself on top. The last test points the site parameter at
 * a closed port to get the network error toast.
 */
package com.solvatra.social;

import static com.solvatra.weiqi.Screens.open;
import static com.solvatra.weiqi.Screens.settle;
import static com.solvatra.weiqi.Screens.tap;
import static com.solvatra.weiqi.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;
import com.solvatra.coop.ArticleListA;
import com.solvatra.coop.WeiqitvVideoListA;
import com.solvatra.util.DialogA;
import com.solvatra.util.FileExplorerA;
import com.solvatra.util.SpMan;
import com.solvatra.util.Sounds;
import com.solvatra.util.weiqi.WebViewA;
import com.solvatra.weiqi.GetOnlineParamTask;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Screens;
import com.solvatra.weiqi.UpdateInfo;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Social home's lists, from its tiles, with the rows of the backend stand-in and its online parameters. */
@RunWith(RobolectricTestRunner.class)
public class SocialListsTest {
    HomeA home;

    @Before
    public void setUp() throws Exception {
        Screens.standIn();
        // The parameters are loaded from the config URL into the static slot before HomeA is
        // built; tearDown clears them because statics outlive the test.
        GetOnlineParamTask.ui = new UpdateInfo(UpdateInfo.URL_APP_CONFIG());
        GetOnlineParamTask.done = true; // fetched: screens start no fetch of their own
        home = Robolectric.buildActivity(HomeA.class).setup().get();
        settle();
        assertEquals(null, shadowOf(home).getNextStartedActivity()); // no account screen on opening
    }

    @After
    public void tearDown() {
        GetOnlineParamTask.ui = null;
        GetOnlineParamTask.done = false;
    }

    /** The screen that social home's tile with this icon opens. */
    private <T extends Activity> T tile(int icon, Class<T> cls) throws Exception {
        GridView grid = (GridView) home.findViewById(R.id.gridview);
        // Scans home.images for the icon; an icon that is not in the array runs pos past the end
        // and throws ArrayIndexOutOfBoundsException.
        int pos = 0;
        while (home.images[pos] != icon) pos++;
        grid.performItemClick(null, pos, pos);
        // A null cls is for a tile that opens a dialog rather than a screen; the caller then works
        // with the dialog itself.
        return cls == null ? null : open(home, cls);
    }

    private static java.util.List<String> rows(ListActivity a) {
        return Screens.rows(a.getListView());
    }

    @Test
    public void bulletinsListDateAndText() throws Exception {
        // The list must equal exactly these two rows, each a date followed by its text, newest
        // first.
        assertEquals(Arrays.asList("2026-01-02 本机服务器替身上线。", "2026-01-01 新年快乐。"),
                rows(tile(R.drawable.icon_bulletin, BulletinA.class)));
    }

    @Test
    public void aContactOpensItsText() throws Exception {
        ContactListA list = tile(R.drawable.icon_contact, ContactListA.class);
        // Two contacts are expected, and the first row carries its title.
        assertEquals(2, rows(list).size());
        assertTrue(rows(list).get(0), rows(list).get(0).contains("题目有误"));
        tap(list.getListView(), 0);
        // Tapping row 0 opens ContactA with that contact's full text.
        ContactA contact = open(list, ContactA.class);
        assertEquals("死活第二题的答案有误，已改正。", ((TextView) contact.findViewById(R.id.tv_content)).getText().toString().trim());
    }

    @Test
    public void contributorsListByType() throws Exception {
        tile(R.drawable.icon_contri, null);
        // The contributors tile opens a type dialog; item 1 picks the type whose list has two
        // rows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ContriA contri = open(home, ContriA.class);
        assertEquals(2, rows(contri).size());
        assertTrue(rows(contri).get(1), rows(contri).get(1).contains("棋友己"));
    }

    @Test
    public void versionsNewestFirstWithUpgradeAndRevise() throws Exception {
        VersionA v = tile(R.drawable.updateuser, VersionA.class);
        assertEquals(2, rows(v).size());
        // Versions are listed newest first, so row 0 is the 1.0 entry.
        assertTrue(rows(v).get(0), rows(v).get(0).contains("1.0"));
        v.findViewById(R.id.btnUpdate).performClick();
        android.app.AlertDialog up = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("升级", shadowOf(up).getTitle().toString());
        // btnUpdate opens the 升级 dialog, and its positive button must be enabled to start the
        // download page.
        android.widget.Button download = up.getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(download.isEnabled());
        download.performClick();
        settle();
        String page = shadowOf(v).getNextStartedActivity().getDataString();
        // The started URL is fetched with HttpClient and must return the download text for 1.0, so
        // it points at a real page.
        assertTrue(page, new com.go.util.HttpClient().get(page, "UTF-8").contains("下载 围棋 1.0"));
        v.findViewById(R.id.home_btnVersionRevise).performClick();
        Intent rv = shadowOf(v).getNextStartedActivity();
        // rv is the message, so a failure shows the whole intent.
        assertTrue(String.valueOf(rv), rv.getDataString().endsWith("/revise/"));
    }

    @Test
    public void aVideoAlbumListsVideosThatOpenTheirPage() throws Exception {
        // VideoAlbumsA is started straight from home instead of through a tile.
        home.startActivity(new Intent(home, VideoAlbumsA.class)); // the home screen's video button
        VideoAlbumsA albums = open(home, VideoAlbumsA.class);
        assertEquals(2, rows(albums).size());
        tap(albums.getListView(), 0);
        WeiqitvVideoListA videos = open(albums, WeiqitvVideoListA.class);
        assertEquals(2, rows(videos).size());
        tap(videos.getListView(), 0);
        Intent page = shadowOf(videos).getNextStartedActivity();
        assertEquals(WebViewA.class.getName(), page.getComponent().getClassName());
        // A video row starts WebViewA with the play URL, ending in its id, inside the bdl bundle.
        assertTrue(page.getBundleExtra("bdl").getString("url").endsWith("/video/play.php?id=11"));
    }

    @Test
    public void articlesListOpenInTheBrowserAndFilterByTag() throws Exception {
        ArticleListA a = tile(R.drawable.weiqijuan, ArticleListA.class);
        assertEquals(2, rows(a).size());
        tap(a.getListView(), 0);
        // An article row starts an intent whose data URL ends with that article's page.
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().endsWith("/article/1.html"));
        tap(a, "类型"); // the tag filter
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle();
        // Picking tag item 1 sets tvTag to that tag and filters the list down to one row.
        assertEquals("类型: 定式", ((TextView) a.findViewById(R.id.tvTag)).getText().toString());
        assertEquals(1, rows(a).size());
    }

    @Test
    public void backgroundMusicChosenIsReadBack() throws Exception {
        // Robolectric's MediaPlayer shadow needs media info for a source before it can play it;
        // this provider gives every source an empty MediaInfo.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the device plays its sounds
        SelectMusicA m = tile(R.drawable.icon_music, SelectMusicA.class);
        ((RadioButton) m.findViewById(R.id.rbMuicDefault)).setChecked(true);
        // Checking the default radio saves default under bgmusic in the droidweiqi preferences and
        // creates Sounds.mpBg.
        assertEquals("default", new SpMan(m, "droidweiqi").getString("bgmusic", ""));
        assertNotNull(Sounds.mpBg);
        // A second SelectMusicA must read the saved choice back and check the same radio.
        SelectMusicA again = Robolectric.buildActivity(SelectMusicA.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.rbMuicDefault)).isChecked());
    }

    @Test
    public void aSavedTrackOpensNoPickerAndTheFolderTextOpensOnlyTheExplorer() throws Exception {
        // A saved file path means a custom track, so the screen must open on custom without
        // starting a picker.
        new SpMan(home, "droidweiqi").putString("bgmusic", "/sdcard/a.mp3");
        SelectMusicA m = tile(R.drawable.icon_music, SelectMusicA.class);
        assertTrue(((RadioButton) m.findViewById(R.id.rbMuicCustom)).isChecked());
        assertNull(shadowOf(m).getNextStartedActivity());
        ((RadioButton) m.findViewById(R.id.rbMuicNone)).setChecked(true);
        m.findViewById(R.id.tvPatch).performClick();
        assertEquals(FileExplorerA.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        // This second null check proves that the folder text started only FileExplorerA and
        // nothing more.
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    /** Since Android 5 the task list holds only the app's own task, with the pausing screen on top when the app leaves. */
    @Test
    public void musicKeepsPlayingBetweenOwnScreensAndPausesWhenTheAppLeaves() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Sounds.init runs before the tile so that background music is set up when the default
        // track is chosen.
        Sounds.init(home);
        SelectMusicA m = tile(R.drawable.icon_music, SelectMusicA.class);
        ((RadioButton) m.findViewById(R.id.rbMuicDefault)).setChecked(true);
        // DialogA is a second own screen, and its pause drives the check.
        ActivityController<DialogA> dialog = Robolectric.buildActivity(DialogA.class).setup();
        RunningTaskInfo task = new RunningTaskInfo();
        // The ActivityManager shadow reports one task, whose topActivity is changed before each
        // pause.
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
        task.topActivity = new ComponentName(home, SelectMusicA.class);
        dialog.pause();
        // With SelectMusicA on top while DialogA pauses, the app is still in front, so the music
        // keeps playing.
        assertTrue(Sounds.mpBg.isPlaying());
        dialog.resume();
        task.topActivity = new ComponentName(home, DialogA.class);
        dialog.pause();
        // With DialogA itself on top as it pauses, the app is leaving, so the music is paused.
        assertFalse(Sounds.mpBg.isPlaying());
    }

    @Test
    public void anUnreachableSiteShowsTheNetworkError() throws Exception {
        // site_others is pointed at port 1 on loopback, where nothing listens, so loading the
        // bulletins fails.
        GetOnlineParamTask.ui.set("droidweiqi{site_others=http://127.0.0.1:1;}");
        tile(R.drawable.icon_bulletin, BulletinA.class);
        assertEquals("请检查网络", toast());
    }
}
