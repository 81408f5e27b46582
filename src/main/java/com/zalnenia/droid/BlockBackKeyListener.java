/*
 * Dialog key listener whose onKey returns true for every key, so Back and any other key are
 * consumed and cannot dismiss the dialog it is set on.
 */
package com.zalnenia.droid;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BlockBackKeyListener implements DialogInterface.OnKeyListener {

	final MainHandler parentHandler;

	BlockBackKeyListener(MainHandler handler) {
		parentHandler = handler;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return true;
	}


}
