/*
 * Handles the Cancel button of the exit confirmation by doing nothing, so the dialog just closes
 * and the board stays open.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;

class IgsCancelListener implements DialogInterface.OnClickListener {
	final IgsHandler igsHandler;

	IgsCancelListener(IgsHandler handler) {
	    igsHandler = handler;
	}
	public void onClick(DialogInterface dialog, int whichButton) {
	    // User clicked cancel button, do nothing
	}
}
