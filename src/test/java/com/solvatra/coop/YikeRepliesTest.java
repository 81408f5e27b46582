/*
 * Checks how Yike parses the replies of its live rooms into static fields. parseLives reads the
 * room list into since, lives and titlesMatch. parseLive reads one room into live. parseLive2
 * updates live from the short reload reply. A failure sets Message and leaves the earlier state in
 * place. Later calls build on what earlier calls left in these fields, so the order of the checks
 * inside each test matters.
 */
package com.solvatra.coop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.go.util.HttpClient;

/** The yike live-room replies: the room list, one room's detail and the short reload reply. */
public class YikeRepliesTest {

	@Test
	public void roomListKeepsSinceAndMarksUnfinishedGames() {
		// Status is a number here and a string in the other replies, and both forms are accepted.
		String reply = "{\"Status\":1200,\"Message\":\"\",\"Result\":{\"since\":\"88\",\"list\":["
				+ "{\"Id\":\"7\",\"GameName\":\"春兰杯\",\"BlackName\":\"古力\",\"WhiteName\":\"柯洁\",\"LiveMember\":\"王\","
				+ "\"GameDate\":\"2024-05-01\",\"BroadcastTime\":\"10:00\",\"GameResult\":\"\"},"
				+ "{\"Id\":\"8\",\"GameName\":\"围甲\",\"BlackName\":\"申真谞\",\"WhiteName\":\"朴廷桓\",\"LiveMember\":\"李\","
				+ "\"GameDate\":\"2024-05-02\",\"BroadcastTime\":\"13:00\",\"GameResult\":\"黑中盘胜\"}]}}";
		assertTrue(Yike.parseLives(reply));
		assertEquals("88", Yike.since);
		assertEquals(2, Yike.lives.size());
		assertEquals("7", Yike.lives.get(0).getId());
		assertEquals("柯洁", Yike.lives.get(0).getWhiteName());
		// The room with an empty GameResult gets the coloured title. The finished room's title
		// carries "结果：" followed by its result.
		assertTrue(Yike.titlesMatch.get(0).startsWith("<font color=\"#AE0000\">春兰杯"));
		assertTrue(Yike.titlesMatch.get(1).contains("结果：黑中盘胜"));
		// a refusal keeps the server's message and the rooms already shown
		assertFalse(Yike.parseLives("{\"Status\":\"1401\",\"Message\":\"已关闭\"}"));
		assertEquals("已关闭", Yike.Message);
		assertEquals(2, Yike.lives.size());
	}

	@Test
	public void roomDetailThenReloads() {
		String reply = "{\"Status\":\"1200\",\"Result\":{\"live\":{\"Id\":\"7\",\"Content\":\"(;B[pd])\","
				+ "\"GameResult\":\"\",\"HandsCount\":\"1\",\"Status\":\"1\"}}}";
		// An empty GameResult in the reply is replaced by the second argument, and refresh is set
		// to "20".
		assertTrue(Yike.parseLive(reply, "白胜"));
		assertEquals("(;B[pd])", Yike.live.getContent());
		assertEquals("白胜", Yike.live.getGameResult());
		assertEquals("20", Yike.live.refresh);

		// The reload reply separates its fields with "~,_". A leading "2" sets the status and is
		// followed by the result and the refresh. With a leading "1", the hands count is the third
		// field, the record is the sixth and the refresh is the seventh.
		assertTrue(Yike.parseLive2("2\r\n~,_黑胜~,_30~,_"));
		assertEquals("2", Yike.live.getStatus());
		assertEquals("黑胜", Yike.live.getGameResult());
		assertEquals("30", Yike.live.refresh);
		assertTrue(Yike.parseLive2("1~,_x~,_2~,_x~,_x~,_(;B[pd];W[dp])~,_40~,_"));
		assertEquals("2", Yike.live.getHandsCount());
		assertEquals("(;B[pd];W[dp])", Yike.live.getContent());
		assertEquals("40", Yike.live.refresh);
		// Text with no separators is refused. The status becomes "3" and the whole text is kept as
		// Message.
		assertFalse(Yike.parseLive2("服务器忙"));
		assertEquals("3", Yike.live.getStatus());
		assertEquals("服务器忙", Yike.Message);
	}

	/** Through the partner-sites stand-in: the site's gzip replies, a room that is gone, a plain reload reply. */
	@Test
	public void gzipRepliesAndARoomThatIsGone() {
		assertTrue(Yike._loadLives(Yike.URL_ROOMS(), "2", "0"));
		assertEquals("4", Yike.lives.get(0).getId());
		assertFalse(Yike._loadLive("999", ""));
		assertEquals("直播不存在", Yike.Message);
		assertTrue(Yike._loadLive("1", ""));
		assertEquals("10", Yike.live.getHandsCount());
		// {Id} in the reload address is replaced by the room id, and client_step=10 matches the
		// room's 10 hands, so the reply moves the count on to 11.
		String reload = new HttpClient().getGzip(Yike.URL_ROOM_RELOAD().replace("{Id}", "1") + "&client_step=10", "UTF-8");
		assertTrue(Yike.parseLive2(reload));
		assertEquals("11", Yike.live.getHandsCount());
	}
}
