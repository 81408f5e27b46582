/*
 * Main-thread follow-up to MoneyLoadThread. It closes the progress dialog and toasts any non-empty
 * PrintRClient.lastMessage, then still takes the balance from column 0 of row 0 in owner.alal.
 */
package com.solvatra.util.weiqi;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.go.util.PrintRClient;
import com.solvatra.util._UI;

class MoneyLoadHandler extends Handler{
	final MyMoneyA owner;
	
	MoneyLoadHandler(MyMoneyA owner){
		super();
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try{
			_UI.dismissProgDialog(owner);
			if( !PrintRClient.lastMessage.equals("") ){
				Toast.makeText(owner, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
			}
			if( owner.alal.size()>0 ){
				// A non-integer item makes parseInt throw, and the catch leaves totalMoney and
				// tvMoney unchanged.
				owner.totalMoney = Integer.parseInt( PrintRClient.getItemOrEmpty(owner.alal.get(0), 0) );
				owner.tvMoney.setText(""+owner.totalMoney);
			}
		}catch(Exception e){
		}catch(Error e){
		}
	}
}
