package com.zalnenia.droid;

import android.content.DialogInterface;
import android.util.Log;

import app.igs.ClientHolder;
import app.igs.IgsGame;

class DeclineInviteListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	  private final String invite;
	  
	  DeclineInviteListener(MainActivity activity, String invite) {
	    this.activity = activity;
	    this.invite = invite;
	  }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Declines the name before the first space, or the whole invite if it has none.
		try {
			int space = invite.indexOf(' ');
			ClientHolder.client.send("decline "+(space < 0 ? invite : invite.substring(0, space)));
		} catch (Exception e) {
			Log.e("MainActivity", "Could not send decline", e);
		}
		IgsGame.phase = 0;
	} 
	  
}
