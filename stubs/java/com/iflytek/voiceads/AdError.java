package com.iflytek.voiceads;

/**
 * Stand-in for the iFlytek voice-ads SDK: why no ad came.
 */
public class AdError {
	private int code;
	private String description;

	public AdError(int code, String description) {
		this.code = code;
		this.description = description;
	}

	public int getErrorCode() {
		return code;
	}

	public String getErrorDescription() {
		return description;
	}
}
