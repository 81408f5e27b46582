/*
 * Shows a banner ad and turns each ad click into an award request whose result is added to the
 * local energy wallet. onCreate loads the ad and starts loadAwardConfig. That method fetches the
 * allowed count, amount and today's count on a worker thread, and hdlr then draws them on the main
 * thread. A click runs award() on another worker, and hdlrAward either shows
 * PrintRClient.lastMessage or credits the returned amount. The fields count, count_today, amount
 * and alal are written on workers and read by the handlers.
 */
package com.solvatra.weiqi;

import wallet.CoinWallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvatra.social.EnergyA;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util._BAE;
import com.solvatra.util._UI;
import com.go.util.PrintRClient;
import com.iflytek.voiceads.AdError;
import com.iflytek.voiceads.IFLYAdListener;
import com.iflytek.voiceads.IFLYAdSize;
import com.iflytek.voiceads.IFLYBannerAd;

import java.util.ArrayList;

public class IflyteckAwardA extends Activity {
    TextView tvAwardCount, tvAwardAmount, tvEnergy, tvOtherWay;
    IFLYBannerAd bannerView;
    private LinearLayout layout_ads;

    /**
     * Only onAdReceive and onAdClick change anything; the other callbacks just log.
     */
    IFLYAdListener mAdListener = new IFLYAdListener() {
        @Override
        public void onAdReceive() {
            bannerView.showAd();
        }

        @Override
        public void onAdFailed(AdError error) {
            Log.d("$AD iflytek award", "onAdFailed: " + error.getErrorCode() + " ," + error.getErrorDescription());
        }

        @Override
        public void onAdClick() {
            Log.d("$AD iflytek award", "onAdClick");

            // count_today is raised locally only while it is below count, so the shown remainder
            // stops at 0. award() is still started on every click, and any throwable from it is
            // dropped.
            if(count_today<count) count_today++;
            try{award();}catch(Exception e){}catch(Error e){}
        }

        @Override
        public void onAdClose() {
            Log.d("$AD iflytek award", "onAdClose");
        }

        @Override
        public void onAdExposure() {
            Log.d("$AD iflytek award", "onAdExposure");
        }

        @Override
        public void onConfirm() {
            Log.d("$AD iflytek award", "onConfirm");
        }

        @Override
        public void onCancel() {
            Log.d("$AD iflytek award", "onCancel");
        }
    };

    /**
     * All three stay 0 until the worker in loadAwardConfig sets them. The showCount call in
     * onResume runs before that worker finishes, so it first prints zeros.
     */
    int count,count_today,amount;
    
    /**
     * Holds the result rows of the last award request; award()'s worker writes them and hdlrAward
     * reads them.
     */
    ArrayList<ArrayList<String>> alal;
    /**
     * This handler is built during Activity construction, so it runs on the main thread and may
     * touch views. A non-empty PrintRClient.lastMessage wins and is shown as a toast. Otherwise
     * the first cell of the first row is parsed as the energy to add. A parse failure or empty
     * result is swallowed, so nothing is credited and no toast appears.
     */
    Handler hdlrAward = new Handler(){

		@Override
		public void handleMessage(Message msg) {
            _UI.dismissProgDialog(IflyteckAwardA.this);
            try{
            		if(!PrintRClient.lastMessage.equals(""))
            		{
            			Toast.makeText(IflyteckAwardA.this, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
            		}else if(alal != null){
                    	int award = Integer.parseInt(PrintRClient.getItemOrEmpty(alal.get(0),0));
                    	CoinWallet.addEnergy(IflyteckAwardA.this,award);
                    	Toast.makeText(IflyteckAwardA.this, getString(R.string.succeed_award)+award, Toast.LENGTH_SHORT).show();
            		}
            }catch(Exception e){}catch(Error e){}
		}
    };
    /**
     * This handler is posted once loadAwardConfig's worker ends, whether it succeeded or failed,
     * and refreshes the counts on the main thread.
     */
    Handler hdlr = new Handler(){

		@Override
		public void handleMessage(Message msg) {
            _UI.dismissProgDialog(IflyteckAwardA.this);
            try{showCount();
            tvAwardAmount.setText(""+amount);}catch(Exception e){}catch(Error e){}
		}
    };
	/**
	 * Shows the progress dialog, then calls _BAE.award off the main thread. The message is sent
	 * even if the call throws, so hdlrAward always dismisses the dialog.
	 */
	final void award()
	{
        _UI.showProgDialog(this, "", "Loading...");
        new Thread(){
			@Override
			public void run() {
				try{
					alal = _BAE.award();
				}catch(Exception e){}catch(Error e){}
				hdlrAward.sendEmptyMessage(0);
			}
        	}.start();
		
	}
    private void loadAwardConfig() {
        _UI.showProgDialog(this, "", "Loading...");

		new Thread(){
			@Override
			public void run() {
				try{
					ArrayList<ArrayList<String>> awardConf = _BAE.getAwardConf();
					// Row 0 of the config holds count in column 0 and amount in column 1.
					count = Integer.parseInt(PrintRClient.getItemOrEmpty(awardConf.get(0),0));
					amount = Integer.parseInt(PrintRClient.getItemOrEmpty(awardConf.get(0),1));

					ArrayList<ArrayList<String>> awardCount = _BAE.getAwardCount();
					count_today = Integer.parseInt(PrintRClient.getItemOrEmpty(awardCount.get(0),0));
				}catch(Exception e){
					// On failure count and amount fall back to 0, while count_today keeps whatever
					// value it had.
					count=0; amount=0;
				}catch(Error e){
					count=0; amount=0;
				}
				hdlr.sendEmptyMessage(0);
			}
		}.start();
	}
	final void showCount()
	{
		// For example, count 5 and count_today 2 show 3, followed by the total 5 and the used 2.
		tvAwardCount.setText(""+(count-count_today)+" = 总"+count+" - 已"+count_today);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.iflytek_award);
		tvAwardCount = (TextView)findViewById(R.id.tvAwardCount);
		tvAwardAmount = (TextView)findViewById(R.id.tvAwardAmount);
		tvEnergy = (TextView)findViewById(R.id.tvEnergy);
		tvOtherWay = (TextView)findViewById(R.id.tvOtherWay);
		tvOtherWay.setOnClickListener(new ClickEvent());

		// The ad unit and app ids must be set before loadAd, and the listener passed to loadAd
		// drives showAd and the award flow.
		bannerView = IFLYBannerAd.createBannerAd(this, "YOUR_AD_UNIT_ID");
		// 设置横幅广告尺寸
		bannerView.setAdSize(IFLYAdSize.BANNER);	
		bannerView.setParameter("appid", "YOUR_APP_ID");

		layout_ads = (LinearLayout) findViewById(R.id.layout_ads);
		layout_ads.removeAllViews();
		layout_ads.addView(bannerView);
		bannerView.loadAd(mAdListener);

		loadAwardConfig();

	}
	class ClickEvent implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Only tvOtherWay opens EnergyA; clicks on other views are ignored.
			if(v == tvOtherWay)
			{
				Intent i = new Intent();
				i.setClass(IflyteckAwardA.this, EnergyA.class);
		        startActivity(i);
			}
		}
	}
	@Override
	protected void onPause() {
		BaiduStatWrap.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		BaiduStatWrap.onResume(this);
        // Redraws the remainder and the wallet energy each time the screen comes back to the
        // front.
        showCount();
		tvEnergy.setText(""+CoinWallet.getEnergy(this));
		super.onResume();
	}
}
