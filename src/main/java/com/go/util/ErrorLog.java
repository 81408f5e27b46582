package com.go.util;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.binary.Base64;

/**
 * RC4 with a text key. encrypt gives Base64 text; decrypt gives null when the text is not such a
 * cipher text of that key (not Base64, or the result is not UTF-8 text).
 */
public class ErrorLog {

	static byte[] rc4(byte[] key, byte[] data) {
		int[] s = new int[256];
		for (int i = 0; i < 256; i++)
			s[i] = i;
		for (int i = 0, j = 0; i < 256; i++) {
			j = (j + s[i] + (key[i % key.length] & 0xff)) & 0xff;
			int t = s[i];
			s[i] = s[j];
			s[j] = t;
		}
		byte[] out = new byte[data.length];
		for (int k = 0, i = 0, j = 0; k < data.length; k++) {
			i = (i + 1) & 0xff;
			j = (j + s[i]) & 0xff;
			int t = s[i];
			s[i] = s[j];
			s[j] = t;
			out[k] = (byte) (data[k] ^ s[(s[i] + s[j]) & 0xff]);
		}
		return out;
	}

	/**
	 * null for a null or empty key or a null text.
	 */
	public static String encrypt(String key, String plain) {
		if (null == key || key.length() == 0 || null == plain)
			return null;
		byte[] bytes = rc4(key.getBytes(StandardCharsets.UTF_8), plain.getBytes(StandardCharsets.UTF_8));
		return Base64.encodeBase64String(bytes);
	}

	public static String decrypt(String key, String cipher) {
		if (null == key || key.length() == 0 || null == cipher)
			return null;
		String text = cipher.trim();
		if (!Base64.isBase64(text))
			return null;
		byte[] bytes = rc4(key.getBytes(StandardCharsets.UTF_8), Base64.decodeBase64(text));
		try {
			return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
					.onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes))
					.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The stored form of a text: what crypt reads back.
	 */
	public static String encode(String plain, String key) {
		return encrypt(key, plain);
	}

	public static String crypt(String stored, String key) {
		return decrypt(key, stored);
	}
}
