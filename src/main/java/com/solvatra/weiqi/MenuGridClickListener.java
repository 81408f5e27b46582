/*
 * Maps a tap on the board menu grid to one of thirteen board actions by position, then closes the
 * menu dialog.
 */
package com.solvatra.weiqi;

import android.view.View;
import android.widget.AdapterView;

class MenuGridClickListener implements AdapterView.OnItemClickListener {
	
	final BoardActivity boardActivity;
	MenuGridClickListener(BoardActivity activity) {
		boardActivity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Position order must match the grid's items: 0 begin, 1 end, 2 info, 3 jump, 4 find, 5
		// zoom, 6 cali, 7 read, 8 settings, 9 help, 10 auto, 11 voice, 12 Abwe.
		switch (position) {
			case 0:
				boardActivity.menuToBegin();
				break;
			case 1:
				boardActivity.menuToEnd();
				break;
			case 2:
				boardActivity.menuInfo();
				break;
			case 3:
				boardActivity.menuJump();
				break;
			case 4:
				boardActivity.menuFind();
				break;
			case 5:
				boardActivity.menuZoom();
				break;
			case 6:
				boardActivity.menuCali();
				break;
			case 7:
				boardActivity.menuRead();
				break;
			case 8:
				boardActivity.menuSettings();
				break;
			case 9:
				boardActivity.menuHelp();
				break;
			case 10:
				boardActivity.menuAuto();
				break;
			case 11:
				boardActivity.menuVoice();
				break;
			case 12:
				boardActivity.menuAbwe();
		}
	
		// Runs for every position, including ones outside 0 to 12 that match no case.
		boardActivity.menuDialog.dismiss();
	}
}
