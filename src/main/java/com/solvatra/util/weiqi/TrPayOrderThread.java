/*
 * Background worker that registers the order with _BAE.order, using trPayOrderId as the
 * description and the amount as text. It then posts payMethod to hdlrOrder so that
 * OrderResultHandler picks the payment path.
 */
package com.solvatra.util.weiqi;

import android.util.Log;

import com.solvatra.publicdata.PublicData;
import com.solvatra.util._BAE;

class TrPayOrderThread extends Thread{
	final OrderA owner;
	private final int payMethod;
	TrPayOrderThread(OrderA owner, int payMethod){
		super();
		this.owner = owner;
		this.payMethod = payMethod;		
	}
	@Override
	public void run() {
		try{
			Log.i(owner.utype, "order");
			// owner.amount is a float, so an entry of 30 is sent as "30.0".
			_BAE.order(owner, owner.utype, owner.uid, owner.trPayOrderId, ""+owner.amount, PublicData.GOODS_DONATE());
		}catch(Exception e){
		}catch(Error e){
		}
		owner.hdlrOrder.sendEmptyMessage(payMethod);
	}
}
