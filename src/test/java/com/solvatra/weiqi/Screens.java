package com.solvatra.weiqi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test helpers: the stand-ins running, the app's worker threads run out, screens started and read as a user sees them. */
public class Screens {

    /** Starts the loopback stand-ins (stubs/start.sh) on the pom's proxy port unless they listen. */
    public static void standIn() throws Exception {
        String port = System.getProperty("http.proxyPort");
        try {
            new Socket("127.0.0.1", Integer.parseInt(port)).close();
        } catch (Exception notListening) {
            ProcessBuilder pb = new ProcessBuilder("bash", "stubs/start.sh").inheritIO();
            pb.environment().put("STANDIN_PORT", port);
            org.junit.Assert.assertEquals(0, pb.start().waitFor());
        }
    }

    /**
     * A stand-in of its own, on a free port, whose online parameters STANDIN_PARAMS sets (as the README's
     * commands start one); the app's requests go to it until proxy(System.getProperty("weiqi.proxyPort")).
     */
    public static void standIn(String params) throws Exception {
        java.net.ServerSocket free = new java.net.ServerSocket(0);
        String port = "" + free.getLocalPort();
        free.close();
        ProcessBuilder pb = new ProcessBuilder("bash", "stubs/start.sh").inheritIO();
        pb.environment().put("STANDIN_PORT", port);
        pb.environment().put("STANDIN_PARAMS", params);
        pb.environment().put("STANDIN_IDLE", "30"); // it ends half a minute after the test
        org.junit.Assert.assertEquals(0, pb.start().waitFor());
        proxy(port);
    }

    public static void proxy(String port) {
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyPort", port);
    }

    /** Runs the app's worker threads, and the UI-thread messages that start the next ones, to the end. */
    public static void settle() throws InterruptedException {
        for (int round = 0; round < 4; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getClass().getName().startsWith("com.solvatra.")) t.join(30000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that a started it Intent opens, created, resumed and with its loads done. */
    public static <T extends Activity> T open(Activity from, Class<T> cls) throws InterruptedException {
        Intent it = shadowOf(from).getNextStartedActivity();
        if (it == null || !it.getComponent().getClassName().equals(cls.getName()))
            throw new AssertionError("not started: " + cls.getName() + ", but " + it);
        T a = Robolectric.buildActivity(cls, it).setup().get();
        settle();
        return a;
    }

    /** The rows of a list as their plain text. */
    public static List<String> rows(ListView l) {
        List<String> r = new ArrayList<String>();
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            r.add(Html.fromHtml(String.valueOf(l.getAdapter().getItem(i))).toString().replace('\n', ' ').trim());
        return r;
    }

    public static void tap(ListView l, int pos) throws InterruptedException {
        l.performItemClick(null, pos, pos);
        settle();
    }

    /** All the text that a screen shows, one line a view. */
    public static String shown(Activity a) {
        StringBuilder out = new StringBuilder();
        shown(a.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void shown(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps the view that shows word, as a user finds it on the screen, and runs out what it starts. */
    public static void tap(Activity a, String word) throws InterruptedException {
        View v = showing(a.getWindow().getDecorView(), word);
        if (v == null) throw new AssertionError("nothing shows " + word + " in:\n" + shown(a));
        v.performClick();
        settle();
    }

    private static View showing(View v, String word) {
        if (v instanceof TextView && v.isShown() && word.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = showing(((ViewGroup) v).getChildAt(i), word);
            if (found != null) return found;
        }
        return null;
    }

    /** A device of its own (the host's IMEI and Wi-Fi MAC, another IMEI), so that what the stand-in keeps from other runs is not its. */
    public static void ownDevice() {
        Context ctx = RuntimeEnvironment.getApplication();
        HomeStart.device(ctx);
        shadowOf(ctx.getSystemService(TelephonyManager.class)).setDeviceId("86" + (System.nanoTime() % 10000000000000L + 10000000000000L));
        com.solvatra.util._PhoneState.init(ctx);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast().trim();
    }
}
