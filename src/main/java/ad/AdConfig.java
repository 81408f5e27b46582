package ad;

/**
 * The ad switches of this run: set from the stored settings at start (DroidWeiqiActivity) and from
 * the online parameters (GetOnlineParamTask); read by UserStat's ad gates and its ad log.
 */
public class AdConfig {
	public static boolean splashOn = false;
	public static boolean spotOn = false;
	public static boolean spotMidOn = false;
	public static boolean logEnabled = false;
	public static boolean logFailEnabled = false;
	public static String logUrl = "";
}
