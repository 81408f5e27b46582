package com.solvatra.weiqi;

import android.content.DialogInterface;

class BoardActivity$15 implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	BoardActivity$15(BoardActivity activity) {
		boardActivity = activity;
	}

	/**
	 * Empty handler: choosing this option runs no action of its own.
	 */
	public void onClick(DialogInterface dialog, int which) {
	}
}
