/*
 * Stores the chosen option in spareCounter and shows the game tab; unless a board is awaited, it
 * also clears the game list, locks the refresh button and tabs, and watches that game.
 */
package com.zalnenia.droid;

import android.content.DialogInterface;

class OptionPickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;	
	
	OptionPickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.spareCounter = which;
		activity.gameTab.performClick();
		if(!MsgRouter.waitingForBoard) {
			activity.clearGameList();
			activity.refreshGamesButton.setEnabled(false);
			activity.disableTabs();
			activity.watchGame(activity.spareCounter);
		}		
	} 
	
}
