/*
 * Background worker that sends one consume request (money, energy, label) for MyMoneyA's user
 * through _BAE.consume. It then posts message 0 to hdlrConsume whether or not the call threw.
 */
package com.solvatra.util.weiqi;

import com.solvatra.util._BAE;

class ConsumeThread extends Thread{
	final MyMoneyA owner;
	private final int money;
	private final int energy;
	private final String what;
	ConsumeThread(MyMoneyA owner, int money, int energy, String sWhat){
		super();
		this.owner = owner;
		this.money = money;
		this.energy = energy;
		this.what = sWhat;
	}
	@Override
	public void run() {
		try{
			_BAE.consume(owner.utype,owner.uid, ""+money, ""+energy, what);
		}catch(Exception e){
		}catch(Error e){
		}
		owner.hdlrConsume.sendEmptyMessage(0);
	}
}
