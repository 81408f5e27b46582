/*
 * Reads the VIP price from get_config.php under PublicData.homeSAE(), stores it in owner.price,
 * then signals hdlrGetVipPrice.
 */
package com.solvatra.util.weiqi;

import com.go.util.LogScrollTask;
import com.solvatra.publicdata.PublicData;
import com.solvatra.util.WebGet;

class VipPriceThread extends Thread{
	final OrderA owner;
	VipPriceThread(OrderA owner){
		super();
		this.owner = owner;
	}
	@Override
	public void run() {
		try{
			String sHome = PublicData.homeSAE();
			String sUrl = sHome+"/get_config.php";
			WebGet webget = new WebGet(sUrl,"UTF-8",0,0);
			String price = new LogScrollTask(webget.Content()).between("price=", ";");
			// An empty match keeps the current price; a non-integer value makes parseInt throw,
			// and the catch swallows it, also leaving price unchanged.
			if( price.equals("") ) price = ""+owner.price;
			owner.price = Integer.parseInt(price);
			
		}catch(Exception e){
		}catch(Error e){
		}
		// The signal is sent after failures too, so the progress dialog still closes.
		if( owner.hdlrGetVipPrice!=null )
			owner.hdlrGetVipPrice.sendEmptyMessage(0);
	}
}
