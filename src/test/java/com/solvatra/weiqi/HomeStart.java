package com.solvatra.weiqi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The README's start command (mvn -q test -Dtest=HomeStart): starts the loopback stand-ins
 * (stubs/start.sh, on the pom's proxy port) when they aren't listening, starts the app from its
 * launcher Intent and prints what the home screen shows (with -Dweiqi.tap=ID, also the screen that
 * the home's view ID opens). The run stops short of destroy, whose System.exit(0) would end the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStart {

    @Test
    public void start() throws Exception {
        Screens.standIn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DroidWeiqiActivity.init_Sm = DroidWeiqiActivity.init_Misc = DroidWeiqiActivity.init_Ad = false; // start-up work runs as in a fresh process
        Context ctx = RuntimeEnvironment.getApplication();
        device(ctx);
        // held by the system on a device; its receipt starts the app's online-parameter and notice fetch
        ctx.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, launch).setup().windowFocusChanged(true);

        // let the start-up's background work (online parameters, notices) land: until the app's
        // threads are done and the screen stays the same for a second, 15 s at most
        String shown = "", head = "== " + ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()) + " (" + cls.getSimpleName() + ")\n";
        for (int i = 0, same = 0; i < 150 && same < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            StringBuilder out = new StringBuilder(head);
            print(c.get().getWindow().getDecorView(), out);
            same = out.toString().equals(shown) && !GetOnlineParamTask.ing && !appThreadAlive() ? same + 1 : 0;
            shown = out.toString();
            Thread.sleep(100);
        }
        System.out.print(shown);
        // -Dweiqi.tap=ID (e.g. online): the home's view of that id is tapped; the screen it opens is printed
        String tap = System.getProperty("weiqi.tap");
        if (tap != null) {
            while (shadowOf(c.get()).getNextStartedActivity() != null) ; // the course screen of a first start
            c.get().findViewById(ctx.getResources().getIdentifier(tap, "id", ctx.getPackageName())).performClick();
            Screens.settle();
            Intent it = shadowOf(c.get()).getNextStartedActivity();
            Activity next = Robolectric.buildActivity(Class.forName(it.getComponent().getClassName()).asSubclass(Activity.class), it).setup().get();
            Screens.settle();
            StringBuilder out = new StringBuilder("== " + next.getClass().getSimpleName() + "\n");
            print(next.getWindow().getDecorView(), out);
            System.out.print(out);
        }
        c.pause().stop();
    }

    /** The host's part: the device's IMEI and Wi-Fi MAC, read with the permission the manifest asks for. */
    static void device(Context ctx) {
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(ctx.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("A4:5E:60:C2:1B:07");
        shadowOf((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
    }

    private static boolean appThreadAlive() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().startsWith("com.solvatra.")) return true;
        }
        return false;
    }

    private static void print(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) out.append("  ").append(t.replace("\n", " ")).append('\n');
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), out);
        }
    }
}
