package reporter;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the offer-wall / session analytics SDK wrapper: records and sends nothing, shows no
 * offers, never fails.
 */
public class SessionReporter {
	public static void report(Context context) {
	}

	public static void refresh(Context context) {
	}

	public static void showOffers(Activity activity) {
	}

	public static void release(Context context) {
	}

	public static void exit(Context context) {
	}
}
