/*
 * Holds app-wide static state and helpers: the current domain, share and reward fields that other
 * code fills in, site URLs, storage paths and two generated key strings. URL helpers join a scheme
 * method with a domain method. The site* fields are set from those helpers when the class loads,
 * and their getters rebuild them if they are later set to null. isDomainValid, domainFlagStr and
 * home read the mutable domain field, so their results follow whatever value other code last
 * stored there.
 */
package com.solvatra.publicdata;

public class PublicData {
	public final static String RC4_KEY = "RC4_KEY_PLACEHOLDER";

	public static String USER_WEIBO = "";
	public static String USER_QQ = "";
	public static String USER_GOBIBLE = "";

	public static final String ORDER_QQ() {
		return "-1";
	}

	public static final String ORDER_WEIBO() {
		return "-2";
	}

	public static final String ORDER_GOBIBLE() {
		return "-3";
	}

	public static final String GOODS_DONATE() {
		return "捐助围棋宝典";
	}

	public static String sharePos = "";

	public final static String SHARE_POS_BOARD = "board";
	public final static String SHARE_POS_HOME = "home";
	public final static String SHARE_POS_EXAM = "exam";

	public static String shareThumbText = "";
	public static String SHARE_CAP_IMG = "/wqbdqpjt.jpg";

	public static String picpath = "";
	public static int award = 0;
	public static String msg = "";

	public static String domain = "";
	/**
	 * These initializers run in textual order at class load, but each calls a method that only
	 * concatenates literals, so no field depends on another being set first.
	 */
	public static String siteVip = homeSAE();
	public static String siteSafeVip = homeSafeSAE();
	public static String siteSafeSAE = homeSafeSAE();
	public static String siteSafeAAE = homeSafeAAE();

	public static String DIR_WQBD() {
		return "weiqibaodian";
	}

	/**
	 * Each subfolder path nests under DIR_WQBD(), giving a relative path made of the base name, a
	 * slash and the subfolder name.
	 */
	public static String DIR_WQBD_BMK() {
		return DIR_WQBD() + "/bookmark";
	}

	public static String DIR_WQBD_IMG() {
		return DIR_WQBD() + "/img";
	}

	public static String DIR_WQBD_SYS() {
		return DIR_WQBD() + "/sys";
	}

	public static final String IMG_SHARE = "share.jpg";

	/**
	 * Accepts any non-empty string that contains a dot, with no further format check: "localhost"
	 * fails and "a.b" passes.
	 */
	public static boolean isDomainValid() {
		if (domain == null)
			return false;
		if (domain.equals(""))
			return false;
		if (!domain.contains("."))
			return false;
		return true;
	}

	/**
	 * A null domain gives the restart prompt ending in * and an empty one gives the prompt ending
	 * in #, so the two cases can be told apart. Each known host gets its own marker: two dots, one
	 * dot or an empty string. Any other value, or a throw during the checks, leaves the
	 * system-error text.
	 */
	public static String domainFlagStr() {
		String domain_flag = "系统异常";
		try {
			if (domain == null) {
				domain_flag = "请退出软件重进*";
			} else if (domain.equals("")) {
				domain_flag = "请退出软件重进#";
			} else if (domain.equals(domainBAE())) {
				domain_flag = "..";
			} else if (domain.equals(domainSAE())) {
				domain_flag = ".";
			} else if (domain.equals(domainAAE())) {
				domain_flag = "";
			} else {
				domain_flag = "系统异常";
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
		return domain_flag;
	}

	public static String scheme() {
		return "http://";
	}

	public static String schemeSafe() {
		return "https://";
	}

	public static String domainSAE() {
		return "gobible.applinzi.com";
	}

	private static String domainAAE() {
		return "weiqibaodian.com";
	}

	public static String domainBAE() {
		return "weiqibaodian.duapp.com";
	}

	public static String homeSAE() {
		return scheme() + domainSAE();
	}

	public static String homeSafeSAE() {
		return schemeSafe() + domainSAE();
	}

	public static String homeAAE() {
		return scheme() + domainAAE();
	}

	public static String homeSafeAAE() {
		return schemeSafe() + domainAAE();
	}

	/**
	 * Uses domain as it stands, so an empty domain yields just the scheme.
	 */
	public static String home() {
		return scheme() + domain;
	}

	public static String homeBAE() {
		return scheme() + domainBAE();
	}

	/**
	 * Lazy fallback: if other code clears the field to null, the next call restores the default
	 * and stores it back; the three getters below work the same way.
	 */
	public static String siteVip() {
		if (siteVip == null)
			siteVip = homeSAE();
		return siteVip;
	}

	public static String siteSafeVip() {
		if (siteSafeVip == null)
			siteSafeVip = homeSafeSAE();
		return siteSafeVip;
	}

	public static String siteSafeSAE() {
		if (siteSafeSAE == null)
			siteSafeSAE = homeSafeSAE();
		return siteSafeSAE;
	}

	public static String siteSafeAAE() {
		if (siteSafeAAE == null)
			siteSafeAAE = homeSafeAAE();
		return siteSafeAAE;
	}

	// placeholder values
	private static int[] md5DigitIndices() {
		int[] indexs = new int[8];
		return indexs;
	}

	// placeholder values
	private static int[] rc4DigitIndices() {
		int[] indexs = new int[8];
		return indexs;
	}

	// placeholder values
	private static int[] lowerLetterIndices() {
		int[] indexs = new int[8];
		return indexs;
	}

	private static String[] getDigits() {
		String[] digits = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		return digits;
	}

	private static String[] getLowerLetters() {
		String[] letters = { "a", "b", "c", "d", "e", "f", "g", "h", "i", "j",
				"k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v",
				"w", "x", "y", "z" };
		return letters;
	}

	/**
	 * Appends eight digits picked by md5DigitIndices, then eight lowercase letters picked by
	 * lowerLetterIndices, giving 16 characters. Every digit index must lie in 0–9 and every letter
	 * index in 0–25, or the array access throws.
	 */
	public static String getMd5KeyOfGobible() {
		StringBuffer sb = new StringBuffer();
		String[] digits = getDigits();
		String[] letters = getLowerLetters();
		int[] digitis = md5DigitIndices();
		int[] letteris = lowerLetterIndices();
		for (int i = 0; i <= 7; i++) {
			sb.append(digits[digitis[i]]);
		}
		for (int i = 0; i <= 7; i++) {
			sb.append(letters[letteris[i]]);
		}
		return sb.toString();
	}

	/**
	 * Built the same way as the MD5 key but with digits from rc4DigitIndices. The letter half uses
	 * the same index array, so both keys share their last eight characters.
	 */
	public static String getRc4KeyOfGobible() {
		StringBuffer sb = new StringBuffer();
		String[] digits = getDigits();
		String[] letters = getLowerLetters();
		int[] digitis = rc4DigitIndices();
		int[] letteris = lowerLetterIndices();
		for (int i = 0; i <= 7; i++) {
			sb.append(digits[digitis[i]]);
		}
		for (int i = 0; i <= 7; i++) {
			sb.append(letters[letteris[i]]);
		}
		return sb.toString();
	}

	public static String priceDesc = null;

	/**
	 * priceDesc stays null until other code sets it. Until then this returns a notice asking the
	 * user to get online and restart the app, and stores that notice in the field.
	 */
	public static String getPriceDesc() {
		if (priceDesc == null)
			priceDesc = " ★★★ 网络错误，请确保连网后，重启软件 ★★★ ";
		return priceDesc;
	}
}
