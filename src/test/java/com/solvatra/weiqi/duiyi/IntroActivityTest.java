package com.solvatra.weiqi.duiyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.app.game.GameService;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Element;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

	HttpServer server;
	final List<String> posts = new CopyOnWriteArrayList<>();

	// loopback stand-in of the weiqi.cn server: reads the posted XML request, knows one account
	static String answer(String body) throws Exception {
		Element req = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(body.getBytes("UTF-8"))).getDocumentElement();
		String account = req.getElementsByTagName("account").item(0).getTextContent();
		String password = req.getElementsByTagName("password").item(0).getTextContent();
		if (!req.getAttribute("act").equals("mo_user_login")
				|| !password.equals("5ebe2294ecd0e0f08eab7690d2a6ee69")) // md5("secret")
			return "<r><response error=\"3\" errmsg=\"密码错误\"/></r>";
		return "<r><response error=\"0\" errmsg=\"\"/><user uid=\"7\" username=\"" + account + "\"/>"
				+ "<games username=\"" + account + "\" states=\"1,2\" page_index=\"0\" page_item_cnt=\"10\" page_total=\"1\">"
				+ "<game game_id=\"12\" game_state=\"1\" p_black=\"" + account + "\" p_white=\"bob\"/></games></r>";
	}

	@Before
	public void setUp() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String reply;
			try {
				if (ex.getRequestMethod().equals("GET")) {
					reply = "<dt msg=\"\" dt_version=\"1\"/>";
				} else {
					String body = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
					posts.add(body);
					reply = answer(body);
				}
			} catch (Exception e) {
				reply = "";
			}
			byte[] b = reply.getBytes("UTF-8");
			ex.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
			ex.sendResponseHeaders(200, b.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(b);
			}
		});
		server.start();
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("key_nrt_site", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	IntroActivity login(String account, String password) {
		IntroActivity a = Robolectric.buildActivity(IntroActivity.class).setup().get();
		((EditText) a.findViewById(com.solvatra.weiqi.R.id.nrt_username)).setText(account);
		((EditText) a.findViewById(com.solvatra.weiqi.R.id.nrt_password)).setText(password);
		a.findViewById(com.solvatra.weiqi.R.id.nrt_btnLogin).performClick();
		return a;
	}

	// runs the main looper until ReqLoading's worker has answered (a screen started or a toast shown)
	static void awaitReply(IntroActivity a) throws Exception {
		for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			if (shadowOf(a).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null)
				return;
			Thread.sleep(50);
		}
	}

	@Test
	public void loginSendsTheTemplateToTheSetServerAndOpensTheGameList() throws Exception {
		IntroActivity a = login("tester", "secret");
		awaitReply(a);

		String body = posts.get(0);
		assertTrue(body, body.contains("<account>tester</account>"));
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(GameListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("tester", GameService.selfUser.username);
		assertEquals(1, GameService.gameList.gameCount);
		assertEquals("tester", IntroActivity.sm.getString("account", ""));
		assertEquals("secret", IntroActivity.sm.getString("password", ""));
	}

	@Test
	public void failedLoginShowsTheServerError() throws Exception {
		IntroActivity a = login("tester", "wrong");
		awaitReply(a);

		assertEquals("Error 3: 密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
		// no fallback list request after the refused login
		assertEquals(1, posts.size());
		assertEquals("", IntroActivity.sm.getString("account", ""));
	}
}
