package com.zalnenia.droid;

import android.content.DialogInterface;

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
		// The invite must contain a space, because its first token is the name being declined.
		// Otherwise substring throws, and nothing here catches it.
		ClientHolder.client.send("decline "+invite.substring(0,invite.indexOf(' ')));
		IgsGame.phase = 0;
	} 
	  
}
