package com.iflytek.voiceads;

/**
 * Stand-in for the iFlytek voice-ads SDK: ad sizes.
 */
public class IFLYAdSize {
	public static final IFLYAdSize BANNER = new IFLYAdSize(640, 100);

	public final int width, height;

	IFLYAdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
