package com.go.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * The charset of a text file: a byte order mark decides; else text that reads as UTF-8 is UTF-8,
 * and anything else is taken as GBK, the usual charset of Chinese game records.
 */
public class EncodingDetector {

	public static String detect(String path) {
		byte[] bytes;
		try {
			InputStream in = new FileInputStream(path);
			try {
				bytes = DirectoryLister.readAll(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return "GBK";
		}
		if (bytes.length >= 3 && (byte) 0xEF == bytes[0] && (byte) 0xBB == bytes[1] && (byte) 0xBF == bytes[2])
			return "UTF-8";
		if (bytes.length >= 2 && (((byte) 0xFE == bytes[0] && (byte) 0xFF == bytes[1])
				|| ((byte) 0xFF == bytes[0] && (byte) 0xFE == bytes[1])))
			return "UTF-16";
		try {
			StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
					.onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes));
			return "UTF-8";
		} catch (Exception e) {
			return "GBK";
		}
	}
}
