package com.solvatra.weiqi;

import android.content.DialogInterface;

import app.igs.ClientHolder;
import app.igs.IgsGame;

class BoardActivity$35 implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	private final String promptMsg;
	BoardActivity$35(BoardActivity activity, String msg) {
		boardActivity = activity;
		promptMsg = msg;
	}

	public void onClick(DialogInterface dialog, int which) {
		try {
			// Declines the name before the first space. With no space, indexOf gives -1 and
			// substring throws, so nothing is sent and phase is unchanged.
			ClientHolder.client.send("decline "
					+ promptMsg.substring(0, promptMsg.indexOf(' ')));
			IgsGame.phase = 0;
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
}
