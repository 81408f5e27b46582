package payment;

import android.app.Activity;
import android.widget.Toast;

/**
 * Stand-in for the Alipay / WeChat Pay billing SDKs: no payment is ever made; every order answers
 * unpaid.
 */
public class PayHelper {
	public static final String UNPAID = "\u672a\u652f\u4ed8"; // 未支付

	/**
	 * The key id the billing SDK would sign with; there is none here.
	 */
	public static String createOrderSign() {
		return "";
	}

	public static void payAlipay(Activity activity, String goods, String goodsId, Long amountFen,
			String orderName, String sign, String orderDesc) {
		unpaid(activity, orderName);
	}

	public static void payWeixin(Activity activity, String goods, String goodsId, Long amountFen,
			String orderName, String sign, String orderDesc) {
		unpaid(activity, orderName);
	}

	static void unpaid(Activity activity, String orderName) {
		Toast.makeText(activity, UNPAID + "\uff1a" + orderName, Toast.LENGTH_LONG).show();
	}
}
