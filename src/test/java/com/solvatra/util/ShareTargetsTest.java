/*
 * Checks the share chooser that AdUtil.showShares builds. Its first entry must start MainActivity
 * with a "qq" type extra. The screen built from that Intent must show the main_qqShare_btn and
 * share_img views and hide the qzone button and share_img_all.
 */
package com.solvatra.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solvatra.weiqi.Settings;
import com.tencent.sample.R;
import com.tencent.sample.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareTargetsTest {

	@Test
	public void qqFriendOpensTheQqScreenWithOnlyItsQqButtons() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		Settings.rebuildMainSm(host);
		AdUtil.showShares(host, "board", "album", "name", null);
		// Item 0 is the entry under test. Robolectric records the activity it starts on the host's
		// shadow instead of launching it, so the Intent is read back from there.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

		Intent it = shadowOf(host).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("qq", it.getStringExtra("type"));

		// MainActivity is built from the recorded Intent, so the visibility checked below is what
		// its "type" extra produces.
		Activity qq = Robolectric.buildActivity(MainActivity.class, it).setup().get();
		assertEquals(View.VISIBLE, qq.findViewById(R.id.main_qqShare_btn).getVisibility());
		assertEquals(View.VISIBLE, qq.findViewById(R.id.share_img).getVisibility());
		assertEquals(View.GONE, qq.findViewById(R.id.main_qzoneShare_btn).getVisibility());
		assertEquals(View.GONE, qq.findViewById(R.id.share_img_all).getVisibility());
	}
}
