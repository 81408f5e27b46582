/*
 * Main-thread follow-up to VipPriceThread. It closes the dialog, puts owner.price into the amount
 * field, records it in PublicData.priceDesc, writes the fixed help text with the price, and
 * enables both pay buttons.
 */
package com.solvatra.util.weiqi;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solvatra.publicdata.PublicData;
import com.solvatra.util._UI;

class VipPriceHandler extends Handler{
	final OrderA owner;
	
	VipPriceHandler(OrderA owner){
		super();
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try{
			_UI.dismissProgDialog(owner);
			owner.etAmount.setText(""+owner.price);
			
			// A price below 1, which includes the default 0 left by a failed fetch, shows tvWarn0,
			// hides the other notes and clears priceDesc; the buttons are still enabled below.
			if( owner.price < 1 ){
				owner.tvWarn0.setVisibility(View.VISIBLE);
				owner.tvWarn.setVisibility(View.GONE);
				owner.tvVipHelp.setVisibility(View.GONE);
				PublicData.priceDesc = null;
			}else{
				PublicData.priceDesc = ""+owner.price;
			}
			owner.tvVipHelp.setText(
			    "☆ 确保您的手机已允许围棋宝典连网；\n" +
			    "☆ 累计捐助"+owner.price+"元即可成为终身VIP，无广告、无使用限制；\n" +
			    "☆ 首次捐满额度请重新登录以便生效；\n" +
			    "☆ 捐助多倍VIP金额并不能支持在多台设备上使用VIP；若想多台设备使用VIP，须【在不同设备上】登录不同的帐号再分别捐助，但捐助时可用同一个支付宝或微信账户；\n" +
			    "☆此VIP仅限安卓设备使用。"
			    );
			owner.btnOrder.setEnabled(true);
			owner.btnOrderWeixin.setEnabled(true);
		}catch(Exception e){
		}catch(Error e){
		}
	}
}
