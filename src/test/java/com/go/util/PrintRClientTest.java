/*
 * Checks PrintRClient.fetchPrintR, which turns PHP print_r "Array" blocks into rows of strings and
 * leaves a status in the static lastMessage. That status is empty on success, the reply text after
 * a newline when the reply is no array, and "请检查网络" when the server cannot be reached. A fresh
 * loopback server serves three fixed replies for each test.
 */
package com.go.util;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PrintRClientTest {

	HttpServer server;
	String base;

	@Before
	public void start() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Two Array blocks give two rows. Each bracketed index line gives one item, and the space
		// inside "棋手 A" is kept.
		serve("/rows", "Array\n(\n    [0] => 12\n    [1] => 棋手 A\n)\nArray\n(\n    [0] => 13\n    [1] => B\n)\n");
		serve("/none", "Array\n(\n)\n");
		serve("/error", "未登录");
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/**
	 * The reply is sent with its UTF-8 byte length. All contexts are created before start is
	 * called.
	 */
	void serve(String path, final String body) {
		server.createContext(path, exchange -> {
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		});
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void parsesAPrintRReply() {
		ArrayList<ArrayList<String>> rows = PrintRClient.fetchPrintR(base + "/rows", "UTF-8");
		assertEquals("", PrintRClient.lastMessage);
		assertEquals(2, rows.size());
		assertEquals("12", rows.get(0).get(0));
		assertEquals("棋手 A", rows.get(0).get(1));
		assertEquals("B", PrintRClient.getItemOrEmpty(rows.get(1), 1));
		// getItemOrEmpty gives "" for an index past the end of the row, here index 2 of a two-item
		// row.
		assertEquals("", PrintRClient.getItemOrEmpty(rows.get(1), 2));
	}

	@Test
	public void reportsEmptyErrorAndUnreachableReplies() {
		assertEquals(0, PrintRClient.fetchPrintR(base + "/none", "UTF-8").size());
		assertEquals("", PrintRClient.lastMessage);
		// a reply that is no print_r array is the server's message
		assertEquals(0, PrintRClient.fetchPrintR(base + "/error", "UTF-8").size());
		assertEquals("\n未登录", PrintRClient.lastMessage);
		// Once the server is stopped the connection fails, which sets the network message in place
		// of the reply text.
		server.stop(0);
		PrintRClient.fetchPrintR(base + "/rows", "UTF-8");
		assertEquals("请检查网络", PrintRClient.lastMessage);
	}
}
