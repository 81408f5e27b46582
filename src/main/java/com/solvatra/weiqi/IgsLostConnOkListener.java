/*
 * Handles Ok on the lost-connection dialog the same way as the exit confirmation: MsgRouter's main
 * handler is cleared, IGS_RESULT_EXIT is set with an empty intent, and the board activity
 * finishes.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalnenia.droid.MsgRouter;

class IgsLostConnOkListener implements DialogInterface.OnClickListener {
	final IgsHandler igsHandler;

	IgsLostConnOkListener(IgsHandler handler) {
	    igsHandler = handler;
	}

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        MsgRouter.setMainHandler(null);
        Intent intent = new Intent();
        igsHandler.boardActivity.setResult(igsHandler.boardActivity.IGS_RESULT_EXIT, intent);
        igsHandler.boardActivity.finish();
    }
}
