package com.solvatra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.go.util.PrintRClient;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * VIP and licence checks stay in force. The server checks go to the app's fixed backend host, which
 * the pom's proxy settings lead to the loopback stand-in (stubs/server/backend.py); stubs/start.sh
 * starts it when it isn't listening.
 */
@RunWith(RobolectricTestRunner.class)
public class BaeVipTest {
	Context c;

	@BeforeClass
	public static void standIn() throws Exception {
		assertEquals("127.0.0.1", System.getProperty("http.proxyHost"));
		com.solvatra.weiqi.Screens.standIn();
	}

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

	@Test
	public void serverVipChecksAreRefused() {
		_BAE.set_pay_vip(c, "1", "12345");
		assertEquals("", PrintRClient.lastMessage);
		assertEquals("", _BAE.PAY_VIP_NICK);
		// a saved VIP the server doesn't hold is reported expired and cleared
		PreferenceManager.getDefaultSharedPreferences(c).edit().putString("uid", "12345").commit();
		assertNotNull(_BAE.is_pay_vip_transferred(c, "1", "12345"));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(c).contains("uid"));
	}
}
