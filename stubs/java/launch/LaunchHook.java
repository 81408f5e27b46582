package launch;

import android.app.Activity;

/**
 * Stand-in for an outside launch hook (called once by social.HomeA.onCreate with an empty key).
 * Nothing in the tree tells what it did; this one does nothing and never fails.
 */
public class LaunchHook {
	public static void onLaunch(Activity activity, String key) {
	}
}
