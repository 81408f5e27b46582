/*
 * Checks that the guide screen closes on a tap of its root layout or of its second bubble, each on
 * a freshly opened instance, since the first one is already finishing.
 */
package com.solvatra.weiqi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CourseDroidWeiqiActivityTest {

    private Activity open() {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), CourseDroidWeiqiActivity.class);
        return Robolectric.buildActivity(CourseDroidWeiqiActivity.class, it).create().start().resume().get();
    }

    @Test
    public void everyTapClosesTheGuide() {
        Activity a = open();
        assertFalse(a.isFinishing());
        a.findViewById(R.id.droidweiqi_rl_root).performClick();
        assertTrue(a.isFinishing());

        Activity b = open();
        b.findViewById(R.id.droidweiqi_btn_bubble2).performClick();
        assertTrue(b.isFinishing());
    }
}
