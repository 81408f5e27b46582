/*
 * Handles the signal from the award share thread: it toasts PrintRClient's last message if that
 * message is non-empty, otherwise it shows a positive award and credits it to the wallet, and then
 * it finishes the share activity.
 */
package com.tencent.sample.activitys;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solvatra.publicdata.PublicData;
import com.go.util.PrintRClient;
import com.tencent.sample.R;

import wallet.CoinWallet;

class ShareResultHandler extends Handler {
	final QQShareActivity shareActivity;
	
	ShareResultHandler(QQShareActivity shareActivity) {
		this.shareActivity = shareActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try{
			// A non-empty message takes priority, so no award is credited in that case; any
			// exception, including one from a null message, is swallowed.
			if (!PrintRClient.lastMessage.equals("")){
				String lastMsgTmp = PrintRClient.lastMessage;
				Toast.makeText(shareActivity, lastMsgTmp, Toast.LENGTH_LONG).show();
			}else{
				if(PublicData.award>0){
					Toast.makeText(shareActivity, shareActivity.getString(R.string.home_energy_share_qq_ok)+PublicData.award, Toast.LENGTH_LONG).show();
				
					CoinWallet.addAward(shareActivity, PublicData.award);
				}
			}
			
		}catch (Exception e) {
		}catch (Error e){
		}
		shareActivity.finish();
		
	}

}
