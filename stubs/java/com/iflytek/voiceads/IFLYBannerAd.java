package com.iflytek.voiceads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the iFlytek voice-ads SDK banner: an empty view that never gets an ad. loadAd
 * answers onAdFailed on the main thread; showAd shows nothing.
 */
public class IFLYBannerAd extends View {
	public static final int ERROR_NO_AD = 1;

	private String adUnitId;

	IFLYBannerAd(Context context, String adUnitId) {
		super(context);
		this.adUnitId = adUnitId;
		setVisibility(View.GONE);
	}

	public static IFLYBannerAd createBannerAd(Context context, String adUnitId) {
		return new IFLYBannerAd(context, adUnitId);
	}

	public void setAdSize(IFLYAdSize size) {
	}

	public void setParameter(String key, String value) {
	}

	public void loadAd(final IFLYAdListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onAdFailed(new AdError(ERROR_NO_AD, "no ad: " + adUnitId));
			}
		});
	}

	public void showAd() {
	}
}
