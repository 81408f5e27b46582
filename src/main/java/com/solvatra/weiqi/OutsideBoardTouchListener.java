/*
 * Touch listener that hands gestures to dealGes only when the touch falls outside the board view
 * and is not a drag over the comment box.
 */
package com.solvatra.weiqi;

import android.view.MotionEvent;
import android.view.View;

class OutsideBoardTouchListener implements View.OnTouchListener {
	
	final BoardActivity boardActivity;
	OutsideBoardTouchListener(BoardActivity activity) {
		boardActivity = activity;
	}

	public boolean onTouch(View view, MotionEvent event) {
		boolean handled = false;

		try {
			int x = (int) event.getRawX();
			int y = (int) event.getRawY();
			// Filled with the comment view's screen position; stays -1 if that fails.
			int[] location = { -1, -1 };

			boardActivity.tvComment.getLocationOnScreen(location);
			int right = location[0] + boardActivity.tvComment.getWidth();
			int bottom = location[1] + boardActivity.tvComment.getHeight();
			boolean outsideBoard = (x < boardActivity.bv.getLeft())
					|| (x > boardActivity.bv.getRight())
					|| (y < boardActivity.bv.getTop())
					|| (y > boardActivity.bv.getBottom());
			// Only ACTION_MOVE counts as inside the comment, so a down or up over it can still
			// reach dealGes.
			boolean inComment = (event.getAction() == MotionEvent.ACTION_MOVE)
					&& (x >= location[0]) && (x <= right)
					&& (y >= location[1]) && (y <= bottom);

			// Any exception or error in this block leaves handled false.
			if (outsideBoard && !inComment)
				handled = boardActivity.dealGes(event);
		} catch (Exception e) {
		} catch (Error e) {
		}

		return handled;
	}
}
