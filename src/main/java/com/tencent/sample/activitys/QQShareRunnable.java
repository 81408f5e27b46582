/*
 * Runnable holding an activity and share extras; when run, it passes them to the share activity's
 * mQQShare.shareToQQ along with a QQShareUiListener that reports back to the share activity.
 */
package com.tencent.sample.activitys;

import android.app.Activity;
import android.os.Bundle;

class QQShareRunnable implements Runnable {
	private final Activity activity;
	private final Bundle extras;
	final QQShareActivity shareActivity;
	
	QQShareRunnable(QQShareActivity shareActivity, Activity activity, Bundle extras) {
		super();
		this.shareActivity = shareActivity;
		this.activity = activity;
		this.extras = extras;
	}

	@Override
	public void run() {
		shareActivity.mQQShare.shareToQQ(activity, extras, new QQShareUiListener(this, activity));		
	}

}
