/*
 * Main-thread follow-up to the order workers. It closes the progress dialog, then toasts
 * PrintRClient.lastMessage if it is non-empty; otherwise it starts payment through enterPay, using
 * msg.what as the pay method (1 or 2 from TrPayOrderThread, 0 from BaeOrderThread).
 */
package com.solvatra.util.weiqi;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.go.util.PrintRClient;
import com.solvatra.util._UI;

class OrderResultHandler extends Handler{
	final OrderA owner;
	
	OrderResultHandler(OrderA owner){
		super();
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try{
			_UI.dismissProgDialog(owner);
			if( !PrintRClient.lastMessage.equals("") ){
				Toast.makeText(owner, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
			}else{
				owner.enterPay(msg.what);
			}
		}catch(Exception e){
		}catch(Error e){
		}
	}
}
