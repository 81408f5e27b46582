/*
 * Dialog button listener that ends the whole process with System.exit(0) when pressed.
 */
package com.zalnenia.droid;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

	final MainHandler parentHandler;

	ExitClickListener(MainHandler handler) {
		parentHandler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		System.exit(0);

	}


}
