/*
 * Supplies the fixed key FigCacheA passes to ErrorLog.decrypt for list responses.
 */
package com.solvatra.weiqi.kifu;

public class FigAux {

	public static String KEY_AES() {
		return "AES_KEY_16_BYTES";
	}

}
