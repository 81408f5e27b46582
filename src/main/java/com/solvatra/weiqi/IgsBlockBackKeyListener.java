package com.solvatra.weiqi;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Attached to the lost-connection dialog, so that dialog can be closed only with its Ok button.
 */
class IgsBlockBackKeyListener implements DialogInterface.OnKeyListener {
	final IgsHandler igsHandler;
	
	IgsBlockBackKeyListener(IgsHandler handler) {
	    igsHandler = handler;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	    // consume every key, so the back key can't dismiss the dialog
	    return true;
	}
}
