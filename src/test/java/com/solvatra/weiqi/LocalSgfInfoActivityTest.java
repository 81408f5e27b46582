/*
 * Tests the SGF header editor. Fields are filled from intent extras, and absent player names
 * default to "b" and "w". On "modify" the screen finishes with RESULT_OK, and the SGF markup
 * characters in edited fields are replaced by full-width forms.
 */
package com.solvatra.weiqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalSgfInfoActivityTest {

    @Test
    public void editsTheHeaderFieldsAndReturnsThemSgfSafe() {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), LocalSgfInfoActivity.class)
                .putExtra("GN", "名局").putExtra("KM", "6.5").putExtra("RE", "B+R");
        LocalSgfInfoActivity a = Robolectric.buildActivity(LocalSgfInfoActivity.class, it).create().start().resume().get();
        // No "PB" extra was given, so "b" is the editor's default. The result likewise returns
        // "PW" as "w".
        assertEquals("b", ((TextView) a.findViewById(R.id.et_PB)).getText().toString());
        assertEquals("6.5", ((TextView) a.findViewById(R.id.et_KM)).getText().toString());
        ((TextView) a.findViewById(R.id.et_GN)).setText("A[1];(x)");

        a.findViewById(R.id.btn_modi).performClick();

        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent r = shadowOf(a).getResultIntent();
        // "[", "]", ";", "(" and ")" come back as "【", "】", "；", "（" and "）", so the title cannot
        // break the record's SGF syntax.
        assertEquals("A【1】；（x）", r.getStringExtra("GN"));
        assertEquals("b", r.getStringExtra("PB"));
        assertEquals("w", r.getStringExtra("PW"));
        assertEquals("B+R", r.getStringExtra("RE"));
    }
}
