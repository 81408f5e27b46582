/*
 * Process-wide connection and behaviour settings held in mutable public static fields, with no
 * accessors or synchronization, so every reader and writer shares one copy.
 */
package app.igs;

import java.util.ArrayList;

public class GatewayConfig {

	public static String host;
	public static String port;
	public static String serialNumber;
	public static String user;
	public static String token;
	public static String version;
	public static String model;
	public static String wifiMode = "on";
	public static String dataMode = "on";
	public static int timeout;
	public static int retryCount = 10;
	public static int errorCount = 0;
	public static boolean enabled = true;
	public static boolean debugMode = false;
	public static boolean autoReconnect = true;
	public static String pin;
	/**
	 * Created once at class load and shared by all code; ArrayList itself is not thread-safe.
	 */
	public static ArrayList<String> pendingMessages = new ArrayList<String>();
}
