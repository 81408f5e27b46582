/*
 * Keeps bv.isDrawingCurStone true only while the current-stone animation runs: it is set on start
 * and cleared on end, and repeats change nothing.
 */
package com.solvatra.weiqi;

import android.view.animation.Animation;

 class CurrentStoneAnimationListener implements android.view.animation.Animation.AnimationListener
 {
	final BoardActivity boardActivity;

	  	CurrentStoneAnimationListener(BoardActivity ba) {
			this.boardActivity =ba;
		}

			public void onAnimationEnd(Animation animation)
			{
		    	boardActivity.bv.isDrawingCurStone = false;
			}

			public void onAnimationRepeat(Animation animation)
			{
			}

			public void onAnimationStart(Animation animation)
			{
				boardActivity.bv.isDrawingCurStone = true;
			}
		}
