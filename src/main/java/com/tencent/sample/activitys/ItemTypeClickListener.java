package com.tencent.sample.activitys;

import android.content.DialogInterface;

/**
 * The item-type chooser: the chosen row (0 board, 1 exam) goes to enterAction with the action
 * (0 backup, 1 restore) the chooser was opened for.
 */
class ItemTypeClickListener implements DialogInterface.OnClickListener {
	final MainActivity mainActivity;
	final int action;

	ItemTypeClickListener(MainActivity mainActivity, int action) {
		super();
		this.mainActivity = mainActivity;
		this.action = action;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		mainActivity.enterAction(action, which);
		dialog.dismiss();
	}
}
