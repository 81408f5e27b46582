/*
 * Passes the chosen side to move to local_quit_abwe as an SGF property: item 0 gives PL[B], item 1
 * PL[W], others nothing.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;

class AbweToPlayClickListener implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	AbweToPlayClickListener(BoardActivity activity) {
		boardActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
	
		if (which == 0)
			boardActivity.local_quit_abwe("PL[B]");
		else if (1 == which)
			boardActivity.local_quit_abwe("PL[W]");
	}
}
