package com.solvatra.weiqi;

import android.content.DialogInterface;

class BoardActivity$21 implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	BoardActivity$21(BoardActivity activity) {
		boardActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// which is the chosen index. The dialog is closed after switching.
		boardActivity.switchToCali(which);
		dialog.dismiss();
	}
}
