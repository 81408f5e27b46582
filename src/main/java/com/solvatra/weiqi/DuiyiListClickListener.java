/*
 * Forwards the tapped position of the online-play dialog to enterDuiyi, then closes the dialog.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;

class DuiyiListClickListener implements DialogInterface.OnClickListener {
	final DroidWeiqiActivity owner;
	
	DuiyiListClickListener(DroidWeiqiActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.enterDuiyi(which);
		dialog.dismiss();
	}
}
