/*
 * Stores the chosen filter index and shows the user tab; unless MsgRouter.sendBlocked is set, it
 * also clears the user list, locks the refresh button and tabs, and calls challengePlayer with
 * that index.
 */
package com.zalnenia.droid;

import android.content.DialogInterface;

class RankPickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	
	RankPickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.refreshFilterIndex = which;
		activity.userTab.performClick();
		if(!MsgRouter.sendBlocked) {
			activity.clearUserList();
			activity.refreshUsersButton.setEnabled(false);
			activity.disableTabs();
			activity.challengePlayer(activity.refreshFilterIndex);
		}
	} 
	
}
