package com.solvatra.weiqi;

import android.content.DialogInterface;

import com.app.game.GameService;

class BoardActivity$29 implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	BoardActivity$29(BoardActivity activity) {
		boardActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
	
		// Index 0 lists users and 1 saves GameService.gameDetail under a combined title. The
		// dialog closes for any index.
		if (which == 0) {
			boardActivity.nrtUsers();
		} else if (1 == which) {
			boardActivity.nrtToSave(GameService.gameDetail,
					boardActivity.getString(2131230723)
							+ boardActivity.getString(2131231759));
		}

		dialog.dismiss();
	}
}
