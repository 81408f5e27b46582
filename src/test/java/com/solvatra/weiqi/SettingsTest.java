package com.solvatra.weiqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void checkStyleReadsStoredStyleDefaultsToWoodAndFallsBackOutOfRange() {
        Context c = RuntimeEnvironment.getApplication();
        // With nothing stored yet, the style is STYLE_WOOD.
        assertEquals(Settings.STYLE_WOOD, Settings.checkStyle(c));
        PreferenceManager.getDefaultSharedPreferences(c).edit().putString("key_style", "18").commit();
        assertEquals(18, Settings.checkStyle(c));
        PreferenceManager.getDefaultSharedPreferences(c).edit().putString("key_style", "19").commit();
        assertEquals(0, Settings.checkStyle(c));
    }

    @Test
    public void storesKeepValuesAcrossRebuild() {
        Context c = RuntimeEnvironment.getApplication();
        Settings.init_sm_droidweiqi(c);
        Settings.init_sm_sprite_catalog(c);
        Settings.sm_droidweiqi.putLong("quiz", 7);
        Settings.putSpriteBoolean("catalog", "find", false);
        // Nulling both fields makes rebuildMainSm build them anew, so the asserts below read what
        // was persisted rather than the objects just written to.
        Settings.sm_droidweiqi = null;
        Settings.sm_sprite_catalog = null;
        Settings.rebuildMainSm(c);
        assertEquals(7, Settings.sm_droidweiqi.getLong("quiz", 0));
        assertFalse(Settings.sm_sprite_catalog.getBoolean("find", true));
    }
}
