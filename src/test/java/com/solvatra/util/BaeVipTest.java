package com.solvatra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaeVipTest {
	Context c;

	@Before
	public void validDevice() {
		c = RuntimeEnvironment.getApplication();
		_PhoneState.imei = "356938035643809";
		assertTrue(_PhoneState.rebuildPhoneSate(c));
	}

	@After
	public void resetDevice() {
		_PhoneState.imei = _PhoneState.IMEI_BAD();
	}

	@Test
	public void savedVipWithoutMatchingSignatureIsRefused() {
		PreferenceManager.getDefaultSharedPreferences(c).edit().putString("nick", "nick")
				.putString("uid", "12345").putString("rand", "0123456789abcdef0123456789abcdef")
				.putLong("vip_login_time", 1700000000000L).commit();
		assertFalse(_BAE.isPayVip(c));
		_BAE.setVip(c);
		assertEquals("", _BAE.PAY_VIP_NICK);
	}

	@Test
	public void licenceFileWithoutMatchingSignatureIsRefused() throws Exception {
		File f = File.createTempFile("wqbd", ".ico");
		FileWriter w = new FileWriter(f);
		w.write("nick\n12345\n0123456789abcdef0123456789abcdef\n1700000000000");
		w.close();
		assertFalse(_BAE.isVipBySdcard(f.getPath()));
	}
}
