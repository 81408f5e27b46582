package com.solvatra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solvatra.publicdata.PublicData;
import com.solvatra.weiqi.GetOnlineParamTask;
import com.solvatra.weiqi.Settings;
import com.solvatra.weiqi.UpdateInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.AdConfig;

/**
 * The ad switches and the ad-log address that the start and the online parameters write are the
 * ones the ad gates and the ad log read.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSwitchesTest {
	HttpServer server;
	String proxyHost = System.getProperty("http.proxyHost"), proxyPort = System.getProperty("http.proxyPort");
	String siteVip = PublicData.siteVip;
	UpdateInfo ui = GetOnlineParamTask.ui;

	@After
	public void stop() {
		System.setProperty("http.proxyHost", proxyHost);
		System.setProperty("http.proxyPort", proxyPort);
		PublicData.siteVip = siteVip;
		GetOnlineParamTask.ui = ui;
		server.stop(0);
	}

	@Test
	public void onlineParametersReachTheAdGatesAndTheAdLog() throws Exception {
		final LinkedBlockingQueue<String> logged = new LinkedBlockingQueue<String>();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		final String site = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String body = "";
			if (path.equals("/get_config.php"))
				body = "droidweiqi{version=9.9;log_act=1;log_ad=1;log_ad_fail=;ad_spot=spot;ad_spot_mid=;"
						+ "site_others=" + site + ";site_vip=" + site + ";site_notices=" + site + ";}";
			else if (path.equals("/logact.php"))
				logged.add(exchange.getRequestURI().getQuery());
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		});
		server.start();
		// the app's own host is reached through the loopback server
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());

		Context c = RuntimeEnvironment.getApplication();
		Settings.init_sm_droidweiqi(c);
		UserStat.isActiveUser = true;
		UserStat.logActed = false;

		assertEquals("9.9", GetOnlineParamTask.fetch("test"));
		// the log address set while the parameters load is the one the ad log sends to
		String query = logged.poll(10, TimeUnit.SECONDS);
		assertTrue(query, query.startsWith("id_phone=") && query.endsWith("&type=&err=&logfail="));
		assertTrue(AdConfig.logEnabled);
		assertFalse(AdConfig.logFailEnabled);
		// the spot switches the parameters set are the ones the ad gates read
		assertTrue(UserStat.canAdSpot(c, false));
		assertFalse(UserStat.canAdSpot(c, true));
		assertEquals("OFF", UserStat.reason_no_ad);
	}
}
