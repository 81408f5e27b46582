package com.zalnenia.droid;

import android.content.DialogInterface;
import android.widget.Toast;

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
			// State is reset before the match reply goes out. mode is set only if sendMatch did
			// not throw; phase is cleared either way.
			IgsGame.resetAll();
			IgsGame.sendMatch(activity.trimToFiveFields(invite));			
			IgsGame.mode = 2;
			IgsGame.phase = 0;
		} catch (Exception e) {
			IgsGame.phase = 0;
			Toast.makeText(activity, String.valueOf(e), Toast.LENGTH_SHORT).show();
			return;
		}
	} 
	  
}
