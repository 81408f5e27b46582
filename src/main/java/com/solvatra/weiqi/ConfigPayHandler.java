/*
 * Handles the pay configuration's arrival by enabling the donate button state, refreshing the
 * share button and setting gotConfigPay.
 */
package com.solvatra.weiqi;

import android.os.Handler;
import android.os.Message;

import com.solvatra.social.Bulletin;

class ConfigPayHandler extends Handler {
	
	final BoardActivity boardActivity;
	ConfigPayHandler(BoardActivity activity) {
		super();
		boardActivity = activity;
	}

	public void handleMessage(Message msg) {
		try {
			BoardActivity.showDonate = true;

			boardActivity.setBtnShareRes();

			BoardActivity.gotConfigPay = true;

			if (BoardActivity.ret_is_pay_vip_transferred != null) {
				// The comma-separated notice supplies the account (part 0), the time (part 3) and
				// the other device's two fields (parts 1 and 2). It is cleared after publishing so
				// it shows once.
				String[] parts = BoardActivity.ret_is_pay_vip_transferred
						.split(",");
				Bulletin.publish(
						boardActivity.activity,
						"",
						"本VIP账号" + parts[0] + "\n于"
								+ parts[3] + "\n使用其它设备\n"
								+ parts[1] + "\n" + parts[2]
								+ "\n登录，导致本设备VIP账号下线。", null);
				BoardActivity.ret_is_pay_vip_transferred = null;
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
}
