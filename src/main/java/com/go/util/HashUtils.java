/*
 * Builds lowercase hexadecimal MD5 digests of strings. md5 hashes the UTF-8 bytes and formats them
 * through toHex, while md5Hex hashes the platform-default bytes, formats them itself and returns
 * null if anything throws.
 */
package com.go.util;

import java.security.MessageDigest;

public class HashUtils {
	private static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

	/**
	 * Example: byte -1 becomes 255, which gives digits 15 and 15, "ff".
	 */
	private static String byteToHex(byte b) {
		int n = b;
		if (n < 0)
			n += 256;
		int d1 = n / 16;
		int d2 = n % 16;
		return HEX_DIGITS[d1] + HEX_DIGITS[d2];
	}

	public static String md5(String origin) {
		String resultString = null;
		try {
			resultString = new String(origin);
			MessageDigest md = MessageDigest.getInstance("MD5");
			resultString.trim();
			resultString = toHex(md.digest(resultString.getBytes("UTF-8")));
		} catch (Exception e) {
		}
		return resultString;
	}

	public static String toHex(byte[] bytes) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			buf.append(byteToHex(bytes[i]));
		}
		return buf.toString();
	}

	public static String md5Hex(String input) {
		String ret = null;
		try {
			byte[] out = MessageDigest.getInstance("MD5")
					.digest(input.getBytes());
			StringBuffer shex = new StringBuffer();
			for (int i = 0; i < out.length; i++) {
				// OR-ing in 0x100 forces three hex digits, so the substring keeps a leading zero:
				// 0x0a gives "10a", then "0a".
				shex.append(Integer.toHexString((out[i] & 0xff) | 0x100)
						.substring(1, 3));
			}
			ret = shex.toString();
		} catch (Exception e) {
		} catch (Error e) {
		}
		return ret;
	}

}
