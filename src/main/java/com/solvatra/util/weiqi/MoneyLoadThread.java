/*
 * Fetches the user's rows via _BAE.money into owner.alal off the main thread, then signals
 * hdlrMoney even if the call threw.
 */
package com.solvatra.util.weiqi;

import com.solvatra.util._BAE;

class MoneyLoadThread extends Thread{
	final MyMoneyA owner;
	MoneyLoadThread(MyMoneyA owner){
		super();
		this.owner = owner;
	}
	@Override
	public void run() {
		try{
			owner.alal = _BAE.money(owner.utype, owner.uid);
		}catch(Exception e){
		}catch(Error e){
		}
		owner.hdlrMoney.sendEmptyMessage(0);
	}
}
