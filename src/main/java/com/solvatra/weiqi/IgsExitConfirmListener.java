/*
 * Handles the Exit button of the confirmation dialog: it clears MsgRouter's main handler, sets the
 * board's result to IGS_RESULT_EXIT with an empty intent, and finishes the board activity.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalnenia.droid.MsgRouter;

class IgsExitConfirmListener implements DialogInterface.OnClickListener {
	final IgsHandler igsHandler;
	
	IgsExitConfirmListener(IgsHandler handler) {
		igsHandler = handler;
	}
	public void onClick(DialogInterface dialog, int whichButton) {
	    MsgRouter.setMainHandler(null);
	    Intent intent = new Intent();
	    igsHandler.boardActivity.setResult(igsHandler.boardActivity.IGS_RESULT_EXIT, intent);
	    igsHandler.boardActivity.finish();
	}
}
