package com.solvatra.weiqi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.net.Socket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The README's start command (mvn -q test -Dtest=HomeStart): starts the loopback stand-ins
 * (stubs/start.sh, on the pom's proxy port) when they aren't listening, starts the app from its
 * launcher Intent and prints what the home screen shows. The run stops short of destroy, whose
 * System.exit(0) would end the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStart {

    @Test
    public void start() throws Exception {
        String port = System.getProperty("http.proxyPort");
        try {
            new Socket("127.0.0.1", Integer.parseInt(port)).close();
        } catch (Exception notListening) {
            ProcessBuilder pb = new ProcessBuilder("bash", "stubs/start.sh").inheritIO();
            pb.environment().put("STANDIN_PORT", port);
            pb.start().waitFor();
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, launch).setup().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder out = new StringBuilder("== " + ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()) + " (" + cls.getSimpleName() + ")\n");
        print(c.get().getWindow().getDecorView(), out);
        System.out.print(out);
        c.pause().stop();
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
