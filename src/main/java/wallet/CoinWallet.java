package wallet;

import android.app.Activity;
import android.content.Context;

import offerwall.OfferWall;

/**
 * The user's coins (energy, 气值): one balance, kept by the offer-wall SDK. Coins come from
 * offers, awards and shares, and from money turned into energy; board styles spend them.
 */
public class CoinWallet {
	public static void init(Context context) {
		OfferWall.init(context);
	}

	public static int getCoins(Context context) {
		return OfferWall.queryPoints(context);
	}

	public static int getBalance(Context context) {
		return getCoins(context);
	}

	public static int getEnergy(Context context) {
		return getCoins(context);
	}

	public static void add(Context context, int coins) {
		OfferWall.awardPoints(context, coins);
	}

	public static void addCoins(Context context, int coins) {
		add(context, coins);
	}

	public static void addAward(Context context, int coins) {
		add(context, coins);
	}

	public static void addEnergy(Context context, int coins) {
		add(context, coins);
	}

	/**
	 * False, and nothing spent, when the balance is short.
	 */
	public static boolean spend(Context context, int coins) {
		return OfferWall.spendPoints(context, coins);
	}

	public static void showOffers(Activity activity) {
		OfferWall.showOffers(activity);
	}

	public static void showSpot(Activity activity, boolean b) {
		OfferWall.showSpot(activity);
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static void release(Context context) {
		OfferWall.release(context);
	}
}
