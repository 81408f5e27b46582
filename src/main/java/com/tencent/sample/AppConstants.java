package com.tencent.sample;

/**
 * Ids of the QQ open platform. The app id is not in this tree and stays a placeholder.
 */
public class AppConstants {
	public static String APP_ID = "QQ_APP_ID_PLACEHOLDER";
}
