/*
 * Handles a tap in a list of saved settings slots: the tapped index picks a name in saved, which
 * is either written from the current settings or read back into them, depending on save.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.RadioButton;

class SavedSettingsClickListener implements DialogInterface.OnClickListener {
	final BoardActivity boardActivity;
	private final boolean save;
	private final String[] saved;
	private final CheckBox cbUseCorner, cbUseStone;
	private final RadioButton rbLine, rbBoard;

	SavedSettingsClickListener(final BoardActivity activity, boolean save, String[] saved,
			CheckBox cbUseCorner, CheckBox cbUseStone, RadioButton rbLine, RadioButton rbBoard) {
		this.boardActivity = activity;
		this.save = save;
		this.saved = saved;
		this.cbUseCorner = cbUseCorner;
		this.cbUseStone = cbUseStone;
		this.rbLine = rbLine;
		this.rbBoard = rbBoard;
	}

	@Override
	public void onClick (DialogInterface dialog, int witch) {
		// witch is the tapped item's position and indexes saved directly, so the list shown must
		// have the same order as saved.
		if (save)
			boardActivity.settings.saveTo(saved[witch]);
		else { 
			boardActivity.settings.loadFrom(saved[witch]);
			boardActivity.VipSoloBoardSettings_redrawBoard ();
			cbUseCorner.setChecked (boardActivity.settings.useCorner);
			cbUseStone.setChecked (boardActivity.settings.useStone);
			// rbLine is clicked before rbBoard so the group's selection really changes to rbBoard,
			// since clicking an already checked radio button fires no checked-change; workingOn is
			// then set to rbBoard directly.
			rbLine.performClick ();
			rbBoard.performClick ();
			boardActivity.settings.workingOn = R.id.rbBoard;
		}
	}
}
