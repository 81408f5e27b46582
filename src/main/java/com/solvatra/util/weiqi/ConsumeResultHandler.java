/*
 * Main-thread follow-up to ConsumeThread for MyMoneyA. It closes the progress dialog, then either
 * shows a non-empty PrintRClient.lastMessage as a toast and stops, or deducts the spent money and
 * credits energy to the wallet.
 */
package com.solvatra.util.weiqi;

import wallet.CoinWallet;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.go.util.PrintRClient;
import com.solvatra.util._UI;

class ConsumeResultHandler extends Handler{
	final MyMoneyA owner;
	
	ConsumeResultHandler(MyMoneyA owner){
		super();
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try{
			_UI.dismissProgDialog(owner);
			if( !PrintRClient.lastMessage.equals("") ){
				Toast.makeText(owner, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
				return;
			}
			// Uses owner.money as set by the click that started the consume; for example,
			// totalMoney 10 and money 3 leave 7 and add 300 energy.
			owner.totalMoney = owner.totalMoney - owner.money;
			owner.tvMoney.setText(""+owner.totalMoney);
			CoinWallet.addEnergy(owner, owner.money*100);
			owner.tvEnergy.setText(""+CoinWallet.getEnergy(owner));
		}catch(Exception e){
		}catch(Error e){
		}
	}
}
