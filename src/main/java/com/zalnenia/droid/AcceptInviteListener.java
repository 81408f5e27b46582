package com.zalnenia.droid;

import android.content.DialogInterface;

import app.igs.IgsGame;

class AcceptInviteListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	  private final String invite;
	  
	  AcceptInviteListener(MainActivity activity, String invite) {
	    this.activity = activity;
	    this.invite = invite;
	  }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			// State is reset before the match reply goes out. mode and phase are set only if
			// sendMatch did not throw.
			IgsGame.resetAll();
			IgsGame.sendMatch(activity.trimToFiveFields(invite));			
			IgsGame.mode = 2;
			IgsGame.phase = 0;
		} catch (Exception e) {
			return;
		}
	} 
	  
}
