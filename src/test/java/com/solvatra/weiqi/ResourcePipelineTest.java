/*
 * Checks under Robolectric that packaged resources resolve. The app_name string is declared in
 * com.solvatra.util's R class, and the test reads back both its text and its entry name. The
 * webview id from this package's R maps back to its name.
 */
package com.solvatra.weiqi;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {
    @Test
    public void pinnedStringAndViewIdReadBackAtTheirRValues() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("围棋", c.getString(com.solvatra.util.R.string.app_name));
        assertEquals("app_name", c.getResources().getResourceEntryName(com.solvatra.util.R.string.app_name));
        assertEquals("webview", c.getResources().getResourceEntryName(R.id.webview));
    }
}
