/*
 * Android logging helpers: buildLogTag trims tags to the platform's 23-character limit,
 * isEnabledFor reports every level as disabled, and log sends a message to the Log method for its
 * level.
 */
package de.almetix.util;

import android.util.Log;

public class Logging {

	static final int _MAX_LOG_TAG_LENGTH = 23;

	public static String buildLogTag(String logTag) { 
		String result = logTag;
		int length = result.length();
		if (length > _MAX_LOG_TAG_LENGTH) {
			// Keeps the tail, so a 30-character tag loses its first 7 characters.
			result = result.substring(length - _MAX_LOG_TAG_LENGTH);
		}
		return result;
	}

	public static boolean isEnabledFor(String logTag, int level) {
		return false;
	}
	
	public static void log(String logTag, int level, Object message) {
		String smsg = message==null ? "null" : (message instanceof String) ? (String)message : message.toString();
		switch(level) {
		case Log.VERBOSE:
			Log.v(logTag, smsg);
			break;
		case Log.DEBUG:
			Log.d(logTag, smsg);
			break;
		case Log.WARN:
			Log.w(logTag, smsg);
			break;
		case Log.ERROR:
			Log.e(logTag, smsg);
			break;
		case Log.INFO:
		// Any other level, such as Log.ASSERT, falls through to info.
		default:
			Log.i(logTag, smsg);
		}
	}
}
