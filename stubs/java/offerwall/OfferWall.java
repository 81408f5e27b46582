package offerwall;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the coin-wallet ad SDK (offer wall and its points) behind wallet.CoinWallet: a local
 * balance that starts at 0, kept in the app's own preferences. Spending more than the balance
 * fails and leaves it unchanged. Shows no offers and no ads.
 */
public class OfferWall {
	static final String PREFS = "offerwall";
	static final String KEY_POINTS = "points";

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static void init(Context context) {
	}

	public static synchronized int queryPoints(Context context) {
		return prefs(context).getInt(KEY_POINTS, 0);
	}

	public static synchronized void awardPoints(Context context, int points) {
		prefs(context).edit().putInt(KEY_POINTS, queryPoints(context) + points).commit();
	}

	public static synchronized boolean spendPoints(Context context, int points) {
		int balance = queryPoints(context);
		if (points < 0 || points > balance)
			return false;
		prefs(context).edit().putInt(KEY_POINTS, balance - points).commit();
		return true;
	}

	public static void showOffers(Activity activity) {
	}

	public static void showSpot(Activity activity) {
	}

	public static void release(Context context) {
	}
}
