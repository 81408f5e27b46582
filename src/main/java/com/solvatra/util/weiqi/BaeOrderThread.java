/*
 * Background worker for OrderA that stamps the server time and sends an order through _BAE.order,
 * naming it from owner.uid plus owner.order_suffix. It then posts message 0 to owner.hdlrOrder,
 * even when the call throws.
 */
package com.solvatra.util.weiqi;

import android.util.Log;

import com.go.util.ServerDateTime;
import com.solvatra.publicdata.PublicData;
import com.solvatra.util._BAE;

class BaeOrderThread extends Thread{
	final OrderA owner;
	BaeOrderThread(OrderA owner){
		super();
		this.owner = owner;
	}
	@Override
	public void run() {
		try{
			Log.i(owner.utype, "order");
			String order_name = owner.uid+owner.order_suffix;
			ServerDateTime.update();
		    String order_desc = ServerDateTime.timestamp()+"-"+order_name;
			_BAE.order(owner, owner.utype, owner.uid, order_desc, ""+owner.amount, PublicData.GOODS_DONATE());
		}catch(Exception e){
		}catch(Error e){
		}
		owner.hdlrOrder.sendEmptyMessage(0);
	}
}
