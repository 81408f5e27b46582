/*
 * Static logging helpers; debug writes a message to standard error only while the private
 * debugEnabled flag is true.
 */
package f.parser;

public final class Logger {
	private static boolean debugEnabled = false;
	public static boolean verbose = false;

	public static void logException(Exception exception) {
	}
	
	public static void debug(String message) {
		if(debugEnabled) {
			System.err.println(message);
		};
	}

}
