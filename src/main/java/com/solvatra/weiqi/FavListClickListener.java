/*
 * Forwards the tapped position of the favourites dialog to enterFav, then closes the dialog.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;

class FavListClickListener implements DialogInterface.OnClickListener {
	final DroidWeiqiActivity owner;
	
	FavListClickListener(DroidWeiqiActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.enterFav(which);
		dialog.dismiss();
	}
}
