/*
 * A dialog button handler whose click does nothing, so choosing that button only lets the dialog
 * close.
 */
package com.zalnenia.droid;

import android.content.DialogInterface;

class IgnoreDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	
	IgnoreDialogListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
	  
}
