/*
 * Dialog button listener that stores the main click listener but does nothing when clicked, so the
 * dialog simply closes.
 */
package com.tencent.sample.activitys;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
	final MainButtonClickListener mBCL;
	
	NoOpDialogListener(MainButtonClickListener mBCL) {
		super();
		this.mBCL = mBCL;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
