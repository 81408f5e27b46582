/*
 * Tests the local file explorer screen with Robolectric, using a folder named "droidweiqi" on
 * mounted external storage. The tests cover listing and sort cycling, opening a record and moving
 * to the next row from the board's result, refusing or splitting large files, importing a file
 * opened from outside, limiting deletion, and unzipping. Each test writes its files with `write`,
 * builds the activity with `open`, and drives rows with `click` or `longClick`. The listing is
 * read from the static `FileListState.names`. Work the explorer runs on its own threads is waited
 * for with `finishWork` or `awaitStarted`, which skip message screens to find the next real
 * screen.
 */
package com.solvatra.weiqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import com.go.board.FileListState;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileExplorerActivityTest {
    /**
     * Class name of the message screen the explorer starts with a "msg" extra. `awaitStarted`
     * skips screens of this class, and the size test expects one.
     */
    private static final String DIALOG = "com.solvatra.util.DialogA";
    private File app;

    @Before
    public void setUp() {
        // Makes Environment report storage as mounted, so code that checks the storage state
        // treats the external folder as usable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Every test writes its files into this folder, which the explorer lists when it is opened
        // from the catalog.
        app = new File(Environment.getExternalStorageDirectory(), "droidweiqi");
        app.mkdirs();
        Settings.init_sm_droidweiqi(RuntimeEnvironment.getApplication());
    }

    /**
     * Writes the text as UTF-8 and sets the modification time only after the stream is closed,
     * because writing updates it. For example, b.sgf gets 1000000000000 ms and a.sgf gets
     * 1100000000000 ms, so a.sgf is the newer file.
     */
    private File write(String name, String text, long mtime) throws Exception {
        File f = new File(app, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes("UTF-8"));
        }
        f.setLastModified(mtime);
        return f;
    }

    /**
     * Runs create, start and resume, so the listing is built before any assertion reads
     * `FileListState.names`.
     */
    private FileExplorerActivity open(Intent it) {
        return Robolectric.buildActivity(FileExplorerActivity.class, it).create().start().resume().get();
    }

    private Intent fromCatalog() {
        return new Intent(RuntimeEnvironment.getApplication(), FileExplorerActivity.class);
    }

    /** Joins the explorer's worker threads (parse/split), runs their message to the UI thread. */
    private static void finishWork() throws Exception {
        // Threads are matched by their own class name starting with the activity's name plus "$",
        // so only threads whose class is nested in the activity are joined. Each join waits at
        // most 60000 ms, and the idle then runs the messages those threads posted.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().startsWith(FileExplorerActivity.class.getName() + "$")) t.join(60000);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the finished work started, past the progress dialog. */
    private Intent awaitStarted(Activity a) throws Exception {
        // Pops started screens until one is not the message screen. It returns that intent, or
        // null if none is left.
        finishWork();
        Intent next;
        do next = shadowOf(a).getNextStartedActivity();
        while (next != null && DIALOG.equals(next.getComponent().getClassName()));
        return next;
    }

    /**
     * Clicks with a null view, passing the row as both position and id, so the handler can rely
     * only on the position.
     */
    private void click(FileExplorerActivity a, int row) {
        ListView lv = a.getListView();
        lv.performItemClick(null, row, row);
    }

    @Test
    public void listsTheAppFolderSortedOpensARecordAndTheBoardResultOpensTheNextRow() throws Exception {
        write("b.sgf", "(;GN[b];B[pd])", 1000000000000L);
        write("a.sgf", "(;GN[a];B[dd])", 1100000000000L);
        FileExplorerActivity a = open(fromCatalog());
        // Both files share the folder with nothing else ending in .sgf, so `files()` shows exactly
        // their order.
        assertEquals(Arrays.asList("a.sgf", "b.sgf"), files());

        // Each click moves the sort to another order. The second click restores the first listing,
        // and the third must land on "name", which puts a.sgf and b.sgf in adjacent rows.
        a.tvSort.performClick();
        assertEquals(Arrays.asList("b.sgf", "a.sgf"), files());
        a.tvSort.performClick();
        assertEquals(Arrays.asList("a.sgf", "b.sgf"), files());
        a.tvSort.performClick();
        assertEquals("name", a.local_order);

        // The row is looked up by name because `names` can hold entries other than .sgf files
        // ahead of them.
        int row = FileListState.names.indexOf("a.sgf");
        click(a, row);
        Intent board = awaitStarted(a);
        assertEquals(BoardActivity.class.getName(), board.getComponent().getClassName());
        assertTrue(board.getStringExtra("target").endsWith("a.sgf"));
        // The board is told its row in "pos", so the row it hands back can be turned into the next
        // file.
        assertEquals(row, board.getIntExtra("pos", -1));

        // Imitates the board finishing with "pos" one past a.sgf's row. The explorer opens the
        // record at that row, which is b.sgf in name order.
        shadowOf(a).receiveResult(board, Activity.RESULT_OK,
                new Intent().putExtra("pos", row + 1).putExtra("proType", "local").putExtra("type", "local"));
        Intent next = awaitStarted(a);
        assertTrue(next.getStringExtra("target").endsWith("b.sgf"));
    }

    @Test
    public void refusesAFileOver10MiBAndSplitsOneOver512KiB() throws Exception {
        File big = new File(app, "big.sgf");
        try (RandomAccessFile raf = new RandomAccessFile(big, "rw")) {
            raf.setLength(10 * 1048576L + 1);
        }
        StringBuilder pad = new StringBuilder();
        while (pad.length() < 600 * 1024) pad.append("abcdefghij");
        write("many.sgf", "(;GN[many]C[" + pad + "];B[pd](;W[dd])(;W[dp]))", 1000000000000L);
        FileExplorerActivity a = open(fromCatalog());

        click(a, FileListState.names.indexOf("big.sgf"));
        Intent shown = shadowOf(a).getNextStartedActivity();
        assertEquals(DIALOG, shown.getComponent().getClassName());
        assertEquals(a.getString(R.string.str_file_too_large), shown.getStringExtra("msg"));
        // Nothing follows the message, so the oversized file never reaches the board.
        assertNull(shadowOf(a).getNextStartedActivity());

        click(a, FileListState.names.indexOf("many.sgf"));
        finishWork();
        File pieces = new File(app, "many.sgf__");
        // The record has two variations after its first move, and the split is expected to give
        // pieces 01.sgf and 02.sgf.
        assertTrue(new File(pieces, "01.sgf").exists());
        assertTrue(new File(pieces, "02.sgf").exists());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aFileOpenedFromOutsideIsCopiedIntoImportedAndOpened() throws Exception {
        File dl = new File(Environment.getExternalStorageDirectory(), "Download");
        dl.mkdirs();
        File outside = new File(dl, "game");
        try (FileOutputStream out = new FileOutputStream(outside)) {
            out.write("(;GN[x];B[qq])".getBytes("UTF-8"));
        }
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(outside), "application/x-go-sgf");
        // Resolving through the package manager checks that the manifest routes this MIME type to
        // the explorer. `setClassName` then makes the intent explicit for `buildActivity`.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(FileExplorerActivity.class.getName(), target.activityInfo.name);
        view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        FileExplorerActivity a = open(view);

        assertTrue(new File(app, "imported/game.sgf").exists());
        Intent board = awaitStarted(a);
        assertEquals(BoardActivity.class.getName(), board.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void deletesOnlyInsideTheAppFolder() throws Exception {
        write("a.sgf", "(;GN[a])", 1000000000000L);
        File outside = new File(Environment.getExternalStorageDirectory(), "x.sgf");
        outside.createNewFile();
        FileExplorerActivity a = open(fromCatalog());

        longClick(a, FileListState.names.indexOf("a.sgf"));
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so any work posted by the confirm button runs before the file is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(app, "a.sgf").exists());

        // Row 0 is expected to lead up to the root: `pathAbs` must equal `root` afterwards.
        click(a, 0);
        assertEquals(a.root, a.pathAbs);
        longClick(a, FileListState.names.indexOf("x.sgf"));
        assertTrue(outside.exists());
        assertEquals(a.getString(R.string.file_delete_limit),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void unzipsAZipIntoTheImportedFolder() throws Exception {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(app, "pack.zip")))) {
            zip.putNextEntry(new ZipEntry("one.sgf"));
            zip.write("(;GN[1])".getBytes("UTF-8"));
            zip.closeEntry();
        }
        FileExplorerActivity a = open(fromCatalog());
        click(a, FileListState.names.indexOf("pack.zip"));
        assertTrue(new File(app, "imported/pack/one.sgf").exists());
        assertEquals(a.getString(R.string.import_success), shadowOf(a).getNextStartedActivity().getStringExtra("msg"));
    }

    /**
     * Calls the registered long-click listener directly, with a null view and the row as both
     * position and id.
     */
    private void longClick(FileExplorerActivity a, int row) {
        ListView lv = a.getListView();
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, row, row);
    }

    /**
     * Keeps only .sgf names, so other entries in the folder do not affect order checks.
     */
    private ArrayList<String> files() {
        ArrayList<String> out = new ArrayList<String>();
        for (String n : FileListState.names) if (n.endsWith(".sgf")) out.add(n);
        return out;
    }
}
