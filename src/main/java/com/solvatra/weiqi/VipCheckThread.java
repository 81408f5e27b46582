/*
 * Background check run after start-up. For paying VIPs for whom UserStat.isArtiVip is false, it
 * uses a stored counter to decide when to query again whether the VIP payment was transferred. In
 * every case it then hides donation when pay configuration is missing and signals the board's
 * config-pay handler.
 */
package com.solvatra.weiqi;

import android.util.Log;

import com.solvatra.util.UserStat;
import com.solvatra.util._BAE;

class VipCheckThread extends Thread {
	
	final BoardActivity board;
	
	VipCheckThread(BoardActivity ba) {
		board = ba;
	}

	@Override
	public void run() {
		
		if (_BAE.isPayVip(board.activity) && !UserStat.isArtiVip()) {
			try {
				try {
					long checkDocPeriod = 0;
					// The period comes from the online parameters when loaded; a missing or zero
					// value falls back to 5.
					if (null != GetOnlineParamTask.ui)
						checkDocPeriod = GetOnlineParamTask.ui.getVipBeep();
					if (0 == checkDocPeriod)
						checkDocPeriod = 5;
					
					Settings.rebuildMainSm(board.activity);
					long check = Settings.sm_droidweiqi.getLong("is_pay_vip_transferred", 0);
					// The query runs when the counter is a multiple of the period; at 0 the
					// counter is incremented afterwards, at a nonzero multiple such as 5 it is
					// reset to 0, and other values are only incremented.
					if (0 == check % checkDocPeriod) {//每n次进游戏检查
						BoardActivity.ret_is_pay_vip_transferred = _BAE.is_pay_vip_transferred(board.activity, "",
								_BAE.PAY_VIP_UID);
						if (0 == check) {
							Settings.sm_droidweiqi.inc("is_pay_vip_transferred", 0L);
						} else {
							Settings.sm_droidweiqi.putLong("is_pay_vip_transferred", 0);
						}
					} else {
						Settings.sm_droidweiqi.inc("is_pay_vip_transferred", 0L);
					}
				} catch (Exception e) {}
			} catch (Error e) {}
		}
		
		if (!BoardActivity.gotConfigPay) {
			BoardActivity.showDonate = false;//不显示
			try {
				Log.i("$AD", "getConfigPay");
			} catch (Exception e) {
				//no print
			} catch (Error e) {
				//no print
			}
		}
		
		// Sent whether or not the VIP check ran, so the board always gets the signal.
		board.hdlrGetConfigPay.sendEmptyMessage(0);
	}

}
