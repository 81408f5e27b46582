/*
 * Checks GameService against replies served either by a loopback HttpServer or by a local file.
 * Each test first sets the static serverUrl and the needed request template, then calls a
 * GameService method, which sends the filled template, reads the XML reply and leaves its results
 * in static fields: selfUser, gameList, gameDetail, gameCache, errorCode and errorMessage. The
 * chat HTML builder and the GameFlags option lookups are checked on their own.
 */
package com.app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

public class GameServiceTest {

	/**
	 * Keeps the server most recently made by serve, so that the test's finally block can stop it
	 * even when an assertion fails.
	 */
	HttpServer server;

	/**
	 * A response element with error 0 is what lets login return true; the failing test sends error
	 * 3 instead.
	 */
	static final String OK = "<response error=\"0\" errmsg=\"\"/>";
	/**
	 * The user row has 10 games, 6 wins and 3 losses, so the described draw count is 10 - 6 - 3 =
	 * 1. Game 7 has amy as black and bob as the last mover, so it is amy's turn. Its time_limit of
	 * "3;7200" reads as 3 periods of 7200 s = 2 hours, and its handicap of 2 gives "让2子". Game 8
	 * was last moved by amy, so it is not her turn.
	 */
	static final String LOGIN_REPLY = "<r>" + OK
			+ "<user uid=\"5\" username=\"amy\" dan_grading=\"3段\" game_count=\"10\" win=\"6\" lose=\"3\"/>"
			+ "<games username=\"amy\" states=\"1,2\" page_index=\"0\" page_item_cnt=\"10\" page_total=\"1\">"
			+ "<game game_id=\"7\" game_state=\"1\" game_size=\"19\" game_type=\"友谊对局\" game_handicaps=\"2\""
			+ " p_black=\"amy\" p_white=\"bob\" p_last=\"bob\" time_limit=\"3;7200\"/>"
			+ "<game game_id=\"8\" game_state=\"1\" game_handicaps=\"0\" p_black=\"amy\" p_white=\"cat\" p_last=\"amy\"/>"
			+ "</games></r>";

	/**
	 * The context at "/" answers every path, including /nrt. The request body is stored into the
	 * caller's one-slot array, because the lambda cannot assign to a local variable. Port 0 lets
	 * the system pick a free port, which is then read back to build the URL.
	 */
	String serve(String reply, String[] body) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			body[0] = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
			byte[] b = reply.getBytes("UTF-8");
			ex.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
			// The length is the byte count of the UTF-8 reply, not its character count, since each
			// Chinese character takes three bytes.
			ex.sendResponseHeaders(200, b.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(b);
			}
		});
		server.start();
		this.server = server;
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/nrt";
	}

	@Test
	public void loginPostsTheTemplateAndLoadsUserAndGameList() throws Exception {
		String[] body = new String[1];
		GameService.serverUrl = serve(LOGIN_REPLY, body);
		try {
			// The $account and $password placeholders are replaced by the login arguments; the
			// assertion below checks the exact body that was posted.
			GameService.setLoginTemplate("<login account=\"$account\" password=\"$password\"/>");
			assertTrue(GameService.login("amy", "pw5"));
			assertEquals("<login account=\"amy\" password=\"pw5\"/>", body[0]);
		} finally {
			server.stop(0);
		}
		// These checks run after the server has stopped, which shows that login parsed the whole
		// reply before it returned.
		assertTrue(GameService.selfUser.loaded);
		assertTrue(GameService.selfUser.describe(false).contains("平局数：1"));
		assertEquals(2, GameService.gameList.gameCount);
		// Games keep the order of the reply, so game 8 is at index 1.
		assertEquals(1, GameService.gameList.indexOfGame("8"));

		// own turn when the opponent moved last, not after the own move
		GameInfo g7 = GameService.gameList.getGame("7");
		assertTrue(g7.isParticipant());
		assertTrue(g7.isTurnToMove());
		assertFalse(GameService.gameList.getGame("8").isTurnToMove());
		assertEquals("3次2小时，棋盘19，友谊对局，让2子", g7.summary());
	}

	@Test
	public void gameDetailIsCachedAndItsChatEscaped() throws Exception {
		File f = File.createTempFile("nrt", ".xml");
		f.deleteOnExit();
		Files.write(f.toPath(), ("<r>" + OK + "<game game_id=\"9\" p_black=\"amy\">"
				+ "<c username=\"bob\" time=\"1000000000\" msg=\"a&lt;b\"/></game></r>").getBytes("UTF-8"));
		// a server address that is neither http:// nor https:// is read as a file
		GameService.serverUrl = f.getPath();
		GameService.setDetailTemplate("<get item=\"$item\" param=\"$param\"/>");
		// chatLog is static and builds up across calls, so it is cleared here so that the check
		// below sees only this detail's chat.
		GameInfo.chatLog = "";
		assertTrue(GameService.getDetail("game", "9"));
		assertEquals("9", GameService.gameDetail.gameId);
		// The cache holds the very object stored in gameDetail, looked up through the key that
		// keyOf derives from the id.
		assertSame(GameService.gameDetail, GameService.gameCache.get(GameService.gameCache.keyOf("9")));
		// The XML parser turns &lt; into <, so finding &lt; in the HTML shows the message text is
		// escaped again when it is written out.
		assertTrue(GameInfo.chatLog.contains(">bob</font> a&lt;b<br>"));
	}

	@Test
	public void chatOfTwoGamesShowsEachLineOnce() throws Exception {
		GameInfo.chatLog = "";
		GameInfo.buildChatHtml(DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(("<r><game><c username=\"amy\" time=\"1000000000\" msg=\"hi\"/></game>"
						+ "<game><c username=\"bob\" time=\"1000000000\" msg=\"yo\"/></game></r>").getBytes("UTF-8"))));
		// The count of pieces from split minus one gives the occurrences of "amy"; 1 means her
		// line was added once, even though two game elements were read.
		assertEquals(1, GameInfo.chatLog.split("amy").length - 1);
	}

	@Test
	public void errorReplyAndMissingTemplateFail() throws Exception {
		String[] body = new String[1];
		GameService.serverUrl = serve("<r><response error=\"3\" errmsg=\"密码错误\"/></r>", body);
		try {
			// A template holding only $account is enough here, because the reply is an error
			// whatever is sent.
			GameService.setLoginTemplate("$account");
			assertFalse(GameService.login("amy", "x"));
			assertEquals("3", GameService.errorCode);
			assertEquals("密码错误", GameService.errorMessage);
		} finally {
			server.stop(0);
		}
		// Without a teach-join template, joinTeachMatch fails and sets errorCode to
		// codeTeachJoinError.
		GameService.setTeachJoinTemplate(null);
		assertFalse(GameService.joinTeachMatch("1", "0"));
		assertEquals(GameService.codeTeachJoinError, GameService.errorCode);
	}

	@Test
	public void createOptionsGiveIndexAndSeconds() {
		// "3" sits at index 3 of timeCount, while "让10子" is not a handicap option and gives -1.
		// valueByUnit turns "2小时" into 2 × 3600 = 7200 seconds and gives 0 for "5天".
		assertEquals(3, GameFlags.valueIndex(GameFlags.timeCount, "3"));
		assertEquals(-1, GameFlags.valueIndex(GameFlags.handicap, "让10子"));
		assertEquals(7200, GameFlags.valueByUnit(GameFlags.timeLength, GameFlags.timeUnit, "2小时"));
		assertEquals(0, GameFlags.valueByUnit(GameFlags.timeLength, GameFlags.timeUnit, "5天"));
	}
}
