/*
 * Callback for the QQ share: cancel finishes the share activity, error toasts the message and then
 * finishes it, and completion calls the activity's share() instead of finishing.
 */
package com.tencent.sample.activitys;

import android.app.Activity;

import com.tencent.sample.Util;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QQShareUiListener implements IUiListener {
	final QQShareRunnable outer;
	private final Activity activity;
	
	QQShareUiListener(QQShareRunnable outer, Activity activity) {
		super();
		this.outer = outer;
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		outer.shareActivity.finish();
	}

	@Override
	public void onComplete(Object response) {
		outer.shareActivity.share();
	}

	@Override
	public void onError(UiError e) {
		// The toast uses the activity captured at construction.
		Util.toastMessage(activity, "onError: " + e.errorMessage, "e");
		outer.shareActivity.finish();
	}

}
