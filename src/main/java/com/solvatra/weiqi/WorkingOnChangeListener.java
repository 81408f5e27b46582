/*
 * Keeps the colour editor in step with the radio group that picks which board element is being
 * edited. On each change the checked id is read back from the group, stored in settings.workingOn,
 * and the four ARGB seek bars are loaded from that element's stored colour in settings through
 * VipSoloBoardSettings_setARGBprogress. An id with no case leaves workingOn and the bars as they
 * were.
 */
package com.solvatra.weiqi;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.SeekBar;

//if the radioButton Board is checked
//	custom corner click-box is shown
//else
//	custom corner click-box is hidden
//end

class WorkingOnChangeListener implements RadioGroup.OnCheckedChangeListener {
	final BoardActivity boardActivity;
	private final CheckBox cbUseCorner;
	private final SeekBar sbAlpha, sbRed, sbGreen, sbBlue;

	WorkingOnChangeListener(final BoardActivity activity, CheckBox cbUseCorner,
							SeekBar sbAlpha, SeekBar sbRed, SeekBar sbGreen, SeekBar sbBlue) {
		this.boardActivity = activity;
		this.cbUseCorner = cbUseCorner;
		this.sbAlpha = sbAlpha;
		this.sbRed = sbRed;
		this.sbGreen = sbGreen;
		this.sbBlue = sbBlue;
	}

	@Override
	public void onCheckedChanged (RadioGroup group, int checkedId) {
		// The id is read from the group rather than taken from checkedId; when nothing is checked
		// it is -1, which matches no case, so only the checkbox visibility changes.
		int id = group.getCheckedRadioButtonId();
		// INVISIBLE keeps the checkbox's layout space, so the controls around it don't shift when
		// it is hidden.
		cbUseCorner.setVisibility(id == R.id.rbBoard ? View.VISIBLE : View.INVISIBLE);
		// Each case does the same two steps with a different settings field. To add an element,
		// add a case with its radio id and colour field; without one, the sliders keep showing the
		// previous element's colour.
		switch (id) {
			case R.id.rbBoard:
				boardActivity.settings.workingOn = id;
				boardActivity.VipSoloBoardSettings_setARGBprogress(sbAlpha, sbRed, sbGreen, sbBlue,
					boardActivity.settings.board);
				break;
			case R.id.rbLine:
				boardActivity.settings.workingOn = id;
				boardActivity.VipSoloBoardSettings_setARGBprogress(sbAlpha, sbRed, sbGreen, sbBlue,
					boardActivity.settings.line);
				break;
			case R.id.rbCoord:
				boardActivity.settings.workingOn = id;
				boardActivity.VipSoloBoardSettings_setARGBprogress(sbAlpha, sbRed, sbGreen, sbBlue,
					boardActivity.settings.coord);
				break;
			case R.id.rbGuide:
				boardActivity.settings.workingOn = id;
				boardActivity.VipSoloBoardSettings_setARGBprogress(sbAlpha, sbRed, sbGreen, sbBlue,
					boardActivity.settings.guide);
				break;
			case R.id.rbMark:
				boardActivity.settings.workingOn = id;
				boardActivity.VipSoloBoardSettings_setARGBprogress(sbAlpha, sbRed, sbGreen, sbBlue,
					boardActivity.settings.mark);
				break;
			case R.id.rbCursor:
				boardActivity.settings.workingOn = id;
				boardActivity.VipSoloBoardSettings_setARGBprogress(sbAlpha, sbRed, sbGreen, sbBlue,
					boardActivity.settings.cursor);
				break;
			case R.id.rbBlack:
				boardActivity.settings.workingOn = id;
				boardActivity.VipSoloBoardSettings_setARGBprogress(sbAlpha, sbRed, sbGreen, sbBlue,
					boardActivity.settings.black);
				break;
			case R.id.rbBlackBorder:
				boardActivity.settings.workingOn = id;
				boardActivity.VipSoloBoardSettings_setARGBprogress(sbAlpha, sbRed, sbGreen, sbBlue,
					boardActivity.settings.blackBorder);
				break;
			case R.id.rbBlackStep:
				boardActivity.settings.workingOn = id;
				boardActivity.VipSoloBoardSettings_setARGBprogress(sbAlpha, sbRed, sbGreen, sbBlue,
					boardActivity.settings.blackStep);
				break;
			case R.id.rbBlackMark:
				boardActivity.settings.workingOn = id;
				boardActivity.VipSoloBoardSettings_setARGBprogress(sbAlpha, sbRed, sbGreen, sbBlue,
					boardActivity.settings.blackMark);
				break;
			case R.id.rbWhite:
				boardActivity.settings.workingOn = id;
				boardActivity.VipSoloBoardSettings_setARGBprogress(sbAlpha, sbRed, sbGreen, sbBlue,
					boardActivity.settings.white);
				break;
			case R.id.rbWhiteBorder:
				boardActivity.settings.workingOn = id;
				boardActivity.VipSoloBoardSettings_setARGBprogress(sbAlpha, sbRed, sbGreen, sbBlue,
					boardActivity.settings.whiteBorder);
				break;
			case R.id.rbWhiteStep:
				boardActivity.settings.workingOn = id;
				boardActivity.VipSoloBoardSettings_setARGBprogress(sbAlpha, sbRed, sbGreen, sbBlue,
					boardActivity.settings.whiteStep);
				break;
			case R.id.rbWhiteMark:
				boardActivity.settings.workingOn = id;
				boardActivity.VipSoloBoardSettings_setARGBprogress(sbAlpha, sbRed, sbGreen, sbBlue,
					boardActivity.settings.whiteMark);
				break;
		}
	}
}
