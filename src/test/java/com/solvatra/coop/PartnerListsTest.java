/*
 * Checks three list parsers, ParseTomSgfList, ParseSinaSgfList and ParseEweiqiSgfList. Each one
 * fetches a GBK page from url0 and fills parallel static lists (matchName, black, white, result,
 * date, sgfUrl) with one entry per game row. The loopback handler records the request URI and body
 * and answers with whatever the current test stored in page, encoded in GBK. Each test therefore
 * sets url0 and page before calling get, then checks both the request that was sent and the lists
 * that came back.
 */
package com.solvatra.coop;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** The partner sites' game-record lists, served in their GBK page formats from loopback. */
public class PartnerListsTest {

	/**
	 * The handler runs on the server's own thread, and lastUri and lastBody are read by the test
	 * only after get has returned.
	 */
	HttpServer server;
	String base;
	String page = "";
	String lastUri, lastBody;

	@Before
	public void start() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			lastUri = ex.getRequestURI().toString();
			InputStream in = ex.getRequestBody();
			// The request body is decoded as GBK, the same charset the pages are served in.
			lastBody = new String(in.readAllBytes(), "GBK");
			byte[] b = page.getBytes(Charset.forName("GBK"));
			ex.sendResponseHeaders(200, b.length);
			OutputStream os = ex.getResponseBody();
			os.write(b);
			os.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void tomRowsSplitPlayersAndResult() {
		ParseTomSgfList.url0 = base + "/php/listqipu";
		page = "<html><ul><li class=\"t\">围甲联赛 古力执黑3目半胜柯洁</li><li class=\"d\">2024-05-01</li>"
				+ "<li class=\"s\"><a href=\"../../qipu/a.sgf\">下载</a></li></ul>\n"
				+ "<ul><li class=\"t\">春兰杯 朴廷桓－申真谞</li><li class=\"d\">2024-05-02</li>"
				+ "<li class=\"s\"><a href=\"../../qipu/b.sgf\">下载</a></li></ul>\n"
				+ "<ul><li class=\"t\">残缺</li></ul></html>";
		// get appends "_" plus the page argument and ".html" to url0, as the URI checked next
		// shows.
		ParseTomSgfList.get("02");
		assertEquals("/php/listqipu_02.html", lastUri);
		// The title splits into the match name before the first space and the player text after
		// it. "古力执黑3目半胜柯洁" gives black 古力, white 柯洁 and the result 黑3目半胜. "朴廷桓－申真谞" is split at
		// '－' and gets an empty result. The third block has no date or link and yields no row.
		assertEquals(Arrays.asList("围甲联赛", "春兰杯"), ParseTomSgfList.matchName);
		assertEquals(Arrays.asList("古力", "朴廷桓"), ParseTomSgfList.black);
		assertEquals(Arrays.asList("柯洁", "申真谞"), ParseTomSgfList.white);
		assertEquals(Arrays.asList("黑3目半胜", ""), ParseTomSgfList.result);
		assertEquals(Arrays.asList("2024-05-01", "2024-05-02"), ParseTomSgfList.date);
		assertEquals(Arrays.asList("../../qipu/a.sgf", "../../qipu/b.sgf"), ParseTomSgfList.sgfUrl);
	}

	@Test
	public void tomRowsStayAlignedPastABareBlockAndSplitOnVS() {
		ParseTomSgfList.url0 = base + "/php/listqipu";
		page = "<html><ul><li class=\"t\">围甲联赛 古力VS柯洁</li><li class=\"d\">2024-05-01</li>"
				+ "<li class=\"s\"><a href=\"../../qipu/a.sgf\">下载</a></li></ul>\n"
				+ "<ul><li>广告</li></ul>\n"
				+ "<ul><li class=\"t\">春兰杯 朴廷桓－申真谞</li><li class=\"d\">2024-05-02</li>"
				+ "<li class=\"s\"><a href=\"../../qipu/b.sgf\">下载</a></li></ul></html>";
		// The bare block between the two games is skipped without shifting the lists, and "VS"
		// splits the players in the same way as '－'.
		ParseTomSgfList.get("");
		assertEquals(Arrays.asList("围甲联赛", "春兰杯"), ParseTomSgfList.matchName);
		assertEquals(Arrays.asList("古力", "朴廷桓"), ParseTomSgfList.black);
		assertEquals(Arrays.asList("柯洁", "申真谞"), ParseTomSgfList.white);
		assertEquals(Arrays.asList("2024-05-01", "2024-05-02"), ParseTomSgfList.date);
		assertEquals(Arrays.asList("../../qipu/a.sgf", "../../qipu/b.sgf"), ParseTomSgfList.sgfUrl);
	}

	@Test
	public void sinaRowsCarryTheLoadArgument() {
		ParseSinaSgfList.url0 = base + "/gibo/new_gibo.asp?cur_page=";
		page = "<table><tr class=\"h\"><td class=\"x\">日期</td></tr>\n<tr class=\"r\"><td class=\"c\">2024-05-01</td>"
				+ "<td class=\"c\"><b>古力</b></td><td class=\"c\">柯洁</td>"
				+ "<td class=\"c\"><a href=\"JavaScript:gibo_load('" + base + "/sgf/1.sgf');\">围甲</a></td>"
				+ "<td class=\"c\">黑中盘胜</td></tr>\n</table>";
		// A null page becomes cur_page=0, and the extra arguments follow after '&'. Cells are read
		// in the order date, black (with its bold tags stripped), white, the link and the result.
		// The link's text is the match name, and the address inside gibo_load('...') is the
		// sgfUrl.
		ParseSinaSgfList.get(null, "key=1&keyword=x");
		assertEquals("/gibo/new_gibo.asp?cur_page=0&key=1&keyword=x", lastUri);
		assertEquals(Arrays.asList("围甲"), ParseSinaSgfList.matchName);
		assertEquals(Arrays.asList("古力"), ParseSinaSgfList.black);
		assertEquals(Arrays.asList("柯洁"), ParseSinaSgfList.white);
		assertEquals(Arrays.asList("黑中盘胜"), ParseSinaSgfList.result);
		assertEquals(Arrays.asList(base + "/sgf/1.sgf"), ParseSinaSgfList.sgfUrl);
		// a page without any game link gives no rows
		page = "<html>维护中</html>";
		ParseSinaSgfList.get("1", "");
		assertEquals(0, ParseSinaSgfList.matchName.size());
	}

	@Test
	public void sinaRowsStayAlignedPastAShortRow() {
		ParseSinaSgfList.url0 = base + "/gibo/new_gibo.asp?cur_page=";
		String row = "<tr class=\"r\"><td class=\"c\">%s</td><td class=\"c\">%s</td><td class=\"c\">%s</td>"
				+ "<td class=\"c\"><a href=\"JavaScript:gibo_load('%s');\">%s</a></td><td class=\"c\">%s</td></tr>\n";
		page = "<table>" + String.format(row, "2024-05-01", "古力", "柯洁", "1.sgf", "围甲", "黑中盘胜")
				+ "<tr class=\"r\"><td class=\"c\">2024-05-02</td><td class=\"c\">常昊</td></tr>\n"
				+ String.format(row, "2024-05-03", "朴廷桓", "申真谞", "3.sgf", "农心杯", "白胜") + "</table>";
		// The middle row stops after two cells. It still gets one entry in every list, with "" for
		// each missing cell, so rows 1 and 3 keep their positions.
		ParseSinaSgfList.get("1", "");
		assertEquals(Arrays.asList("围甲", "", "农心杯"), ParseSinaSgfList.matchName);
		assertEquals(Arrays.asList("2024-05-01", "2024-05-02", "2024-05-03"), ParseSinaSgfList.date);
		assertEquals(Arrays.asList("古力", "常昊", "朴廷桓"), ParseSinaSgfList.black);
		assertEquals(Arrays.asList("柯洁", "", "申真谞"), ParseSinaSgfList.white);
		assertEquals(Arrays.asList("1.sgf", "", "3.sgf"), ParseSinaSgfList.sgfUrl);
		assertEquals(Arrays.asList("黑中盘胜", "", "白胜"), ParseSinaSgfList.result);
	}

	@Test
	public void eweiqiPostsThePageAndMapsIdToSgf() {
		ParseEweiqiSgfList.url0 = base + "/qipu_search_result.asp";
		page = "<table><tr class=\"r\"><td class=\"c\"><a href=\"view.asp?id=123\" target=\"_blank\">名人战</a></td>"
				+ "<td class=\"c\">井山裕太</td><td class=\"c\">一力辽</td><td class=\"c\">白胜</td>"
				+ "<td class=\"c\">2024-05-03</td></tr></table>";
		// The page and the arguments are sent as a POST body, here "keys=abc&page=2". In this
		// layout the white player's cell comes before the black player's, so 井山裕太 is read as
		// white. The id from view.asp?id=123 becomes the seq value of a fixed download address.
		ParseEweiqiSgfList.get("2", "keys=abc");
		assertEquals("keys=abc&page=2", lastBody);
		assertEquals(Arrays.asList("名人战"), ParseEweiqiSgfList.matchName);
		assertEquals(Arrays.asList("一力辽"), ParseEweiqiSgfList.black);
		assertEquals(Arrays.asList("井山裕太"), ParseEweiqiSgfList.white);
		assertEquals(Arrays.asList("2024-05-03"), ParseEweiqiSgfList.date);
		assertEquals(Arrays.asList("http://www.tygem.com/ewgibo/sgffile.asp?seq=123"), ParseEweiqiSgfList.sgfUrl);
	}

	@Test
	public void eweiqiTakesALinkWithOnlyAnHref() {
		ParseEweiqiSgfList.url0 = base + "/qipu_search_result.asp";
		page = "<table><tr class=\"r\"><td class=\"c\"><a href=\"view.asp?id=124\">棋圣战</a></td>"
				+ "<td class=\"c\">井山裕太</td><td class=\"c\">一力辽</td><td class=\"c\">黑胜</td>"
				+ "<td class=\"c\">2024-05-04</td></tr></table>";
		// The link is found without its target attribute, and the id 124 is still mapped.
		ParseEweiqiSgfList.get("1", "");
		assertEquals(Arrays.asList("棋圣战"), ParseEweiqiSgfList.matchName);
		assertEquals(Arrays.asList("一力辽"), ParseEweiqiSgfList.black);
		assertEquals(Arrays.asList("http://www.tygem.com/ewgibo/sgffile.asp?seq=124"), ParseEweiqiSgfList.sgfUrl);
	}
}
