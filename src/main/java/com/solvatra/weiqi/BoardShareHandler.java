/*
 * Closes the progress dialog when a background request answers and, if the message is a response,
 * shares the board. It builds the SGF text from boardActivity.sgf and a share title, then hands
 * both to AdUtil.showShares.
 */
package com.solvatra.weiqi;

import android.os.Handler;
import android.os.Message;

import com.solvatra.util.AdUtil;
import com.solvatra.util._UI;

class BoardShareHandler extends Handler {
	
	final BoardActivity boardActivity;
	BoardShareHandler(BoardActivity activity) {
		super();
		boardActivity = activity;
	}

	public void handleMessage(Message msg) {
		_UI.dismissProgDialog(boardActivity);

		if (!_UI.isResponse(msg))
			return;

		try {
			String sgfText = boardActivity.sgf.toSgfString();

			// For igs boards the last character of the SGF is cut, localGetSteps() is appended and
			// a ")" re-closes it, so "(;FF[4])" becomes "(;FF[4]" + steps + ")".
			if (boardActivity.type.equals("igs"))
				sgfText = sgfText.substring(0, -1 + sgfText.length())
						+ boardActivity.localGetSteps() + ")";

			String suffix = "";

			if (boardActivity.type.equals("cloud"))
				suffix = "_" + boardActivity.gn_pro;

			String shareTitle = BoardActivity.title + suffix;

			if (boardActivity.path != null) {

				// A get_sgf.php path overrides the title with the text after "id=" minus slashes:
				// ".../get_sgf.php?id=12/3" gives "123".
				if (boardActivity.path.contains("get_sgf.php?id=")) {

					int keyIndex = boardActivity.path.indexOf("get_sgf.php?id=");
					int idStart = keyIndex + "get_sgf.php?id=".length();

					shareTitle = boardActivity.path.substring(idStart).replaceAll("/", "");
				}
			}
			AdUtil.showShares(boardActivity, "board",
					BoardActivity.from, shareTitle, sgfText);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
}
