/*
 * On a dialog button click, sets the shared IgsGame.phase back to 0 and does nothing else.
 */
package com.zalnenia.droid;

import android.content.DialogInterface;

import app.igs.IgsGame;

class CancelInviteListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	  
	  CancelInviteListener(MainActivity activity) {
	    this.activity = activity;
	  }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		IgsGame.phase = 0;
	} 
	  
}
