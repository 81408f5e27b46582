package com.iflytek.voiceads;

/**
 * Stand-in for the iFlytek voice-ads SDK: the banner listener.
 */
public interface IFLYAdListener {
	void onAdReceive();

	void onAdFailed(AdError error);

	void onAdClick();

	void onAdClose();

	void onAdExposure();

	void onConfirm();

	void onCancel();
}
