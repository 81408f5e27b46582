/*
 * Checks helpers in com.go.util. ErrorLog's cipher pairs must round-trip. DirectoryLister reads
 * and writes files and EncodingDetector tells the charset apart. MoveInfo.iconIndex steps once a
 * year.
 */
package com.go.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class CoreRulesTest {

	@Test
	public void cipherPairs() {
		// decrypt gives back the plain text only with the same key. It returns null for text that
		// is not cipher text and for a different key.
		String cipher = ErrorLog.encrypt("key", "uid,861234,00:11");
		assertNotEquals("uid,861234,00:11", cipher);
		assertEquals("uid,861234,00:11", ErrorLog.decrypt("key", cipher));
		// a plain error text from a server is no cipher text
		assertNull(ErrorLog.decrypt("key", "错误: no vip"));
		assertNull(ErrorLog.decrypt("other", cipher));
		// what encode stores, crypt reads back
		String stored = ErrorLog.encode("/sdcard/棋谱/a.sgf", "gobiblesqlite");
		// encode gives the same result for the same input each time, so a stored value can be
		// compared and then turned back by crypt with the same key.
		assertEquals(stored, ErrorLog.encode("/sdcard/棋谱/a.sgf", "gobiblesqlite"));
		assertEquals("/sdcard/棋谱/a.sgf", ErrorLog.crypt(stored, "gobiblesqlite"));
	}

	@Test
	public void filesAndCharsets() throws Exception {
		File dir = Files.createTempDirectory("lister").toFile();
		String path = dir.getPath() + "/sub/a.sgf";
		// writeFile creates the missing "sub" folder along the way.
		DirectoryLister.writeFile(path, "(;C[棋])");
		assertEquals("(;C[棋])", new DirectoryLister(path, "UTF-8").toString());
		assertEquals("UTF-8", EncodingDetector.detect(path));
		DirectoryLister.writeFile(path, "(;C[棋])", "GBK");
		assertEquals("GBK", EncodingDetector.detect(path));
		assertNull(new DirectoryLister(dir.getPath() + "/none", "UTF-8").toString());
		// The file sits one folder down, and list finds it only when its second argument is true.
		assertEquals(1, DirectoryLister.list(dir.getPath(), true).size());
		assertEquals(0, DirectoryLister.list(dir.getPath(), false).size());
		assertEquals("a-b-c", DirectoryLister.sanitizeName("a/b:c", "-"));
		DirectoryLister.deleteFile(dir);
	}

	@Test
	public void yearIconTurnsAtSpringFestival() {
		MoveInfo info = new MoveInfo();
		assertEquals(0, info.iconIndex("2006-01-29"));
		assertEquals(0, info.iconIndex("2007-02-17"));
		assertEquals(1, info.iconIndex("2007-02-18"));
		// The index grows by one per year and changes between the two days tested for each year.
		assertEquals(19, info.iconIndex("2026-02-16"));
		assertEquals(20, info.iconIndex("2026-02-17"));
	}
}
