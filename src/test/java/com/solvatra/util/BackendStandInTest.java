package com.solvatra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.go.util.LogScrollTask;
import com.go.util.PrintRClient;
import com.solvatra.publicdata.PublicData;

import java.net.Socket;
import java.util.ArrayList;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's fixed backend hosts reach the loopback stand-in (stubs/server/backend.py) through the
 * proxy settings of the pom; the stand-in is started by stubs/start.sh when it isn't listening.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendStandInTest {

	@BeforeClass
	public static void standIn() throws Exception {
		String port = System.getProperty("http.proxyPort");
		assertEquals("127.0.0.1", System.getProperty("http.proxyHost"));
		try {
			new Socket("127.0.0.1", Integer.parseInt(port)).close();
		} catch (Exception notListening) {
			ProcessBuilder pb = new ProcessBuilder("bash", "stubs/start.sh").inheritIO();
			pb.environment().put("STANDIN_PORT", port);
			assertEquals(0, pb.start().waitFor());
		}
	}

	@After
	public void resetDevice() {
		_PhoneState.imei = _PhoneState.IMEI_BAD();
	}

	@Test
	public void onlineParametersAndNoticesComeFromTheStandIn() {
		// the start-up fetch of UpdateInfo: WebGet of get_config.php on the fixed SAE host
		String config = new WebGet(PublicData.homeSAE() + "/get_config.php", "UTF-8", 0, 0).Content();
		assertTrue(config, config.contains("droidweiqi{"));
		String siteNotices = new LogScrollTask(config).between("site_notices=", ";");
		assertTrue(siteNotices, siteNotices.startsWith("http://127.0.0.1:"));
		ArrayList<ArrayList<String>> notices = PrintRClient.fetchPrintR(siteNotices + "/notices/get.php?md5=0", "UTF-8");
		assertEquals("", PrintRClient.lastMessage);
		assertEquals(7, notices.get(0).size());
	}

	@Test
	public void vipChecksAreRefused() {
		Context c = RuntimeEnvironment.getApplication();
		_PhoneState.imei = "356938035643809";
		assertTrue(_PhoneState.rebuildPhoneSate(c));
		_BAE.set_pay_vip(c, "1", "12345");
		assertEquals("", PrintRClient.lastMessage);
		assertEquals("", _BAE.PAY_VIP_NICK);
		// a saved VIP the server doesn't hold is reported expired and cleared
		PreferenceManager.getDefaultSharedPreferences(c).edit().putString("uid", "12345").commit();
		assertNotNull(_BAE.is_pay_vip_transferred(c, "1", "12345"));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(c).contains("uid"));
	}
}
