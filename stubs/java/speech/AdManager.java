package speech;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the iFlytek voice-ads SDK wrapper (interstitial and spot ads): shows no ads.
 */
public class AdManager {
	public static void init(Context context) {
	}

	public static void showSpot(Activity activity) {
	}

	public static void showInterstitial(Activity activity) {
	}
}
