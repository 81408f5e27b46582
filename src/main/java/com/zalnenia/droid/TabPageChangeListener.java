/*
 * Slides the banner image horizontally from the previously selected tab to the newly selected page
 * whenever the pager changes page. The start position comes from pendingRefreshTarget, which holds
 * the last selected page, and the end position comes from the new page. Selecting the user page
 * also refreshes that list through challengePlayer, and selecting the game page does the same
 * through watchGame.
 */
package com.zalnenia.droid;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	final MainActivity activity;
	
	int tabOffset, twoTabOffset, threeTabOffset;	

	public TabPageChangeListener(MainActivity activity) {
		this.activity = activity;
		
		// One tab step is the banner width plus its offset on both sides. For example, an offset
		// of 20 and a width of 100 give 140, 280 and 420 for pages 1 to 3.
		tabOffset = activity.bannerOffset*2+activity.bannerWidth;
		twoTabOffset = 2 * tabOffset;
		threeTabOffset = 3 * tabOffset;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		Animation animation = null;
		switch (position) {
		case 0:			
			if (activity.pendingRefreshTarget == 1) {
				animation = new TranslateAnimation(
					tabOffset,0,0,0);				
			} else if (activity.pendingRefreshTarget == 2) {
				animation = new TranslateAnimation(
					twoTabOffset,0,0,0);	
			} else if(activity.pendingRefreshTarget == 3) {
				animation = new TranslateAnimation(
						threeTabOffset,0,0,0);
			}
			break;
			
		case 1:
			
			if(activity.pendingRefreshTarget == 0) {
				animation = new TranslateAnimation(
				activity.bannerOffset,tabOffset,0,0);
			} else if(activity.pendingRefreshTarget == 2) {
				animation = new TranslateAnimation(
						twoTabOffset,tabOffset,0,0);
			} else if(activity.pendingRefreshTarget == 3) {
				animation = new TranslateAnimation(
						threeTabOffset,tabOffset,0,0);
			}
			// Entering the user page runs the user search again with the stored filter index.
			activity.challengePlayer(activity.refreshFilterIndex);
			break;
			
		case 2:			
			if(activity.pendingRefreshTarget == 0) {
				animation = new TranslateAnimation(
				activity.bannerOffset,twoTabOffset,0,0);
			} else if(activity.pendingRefreshTarget == 1) {
				animation = new TranslateAnimation(
						tabOffset,twoTabOffset,0,0);
			} else if(activity.pendingRefreshTarget == 3) {
				animation = new TranslateAnimation(
						threeTabOffset,twoTabOffset,0,0);
			}
			activity.watchGame(activity.spareCounter);
			break;
			
		case 3:			
			if(activity.pendingRefreshTarget == 0) {
				animation = new TranslateAnimation(
				activity.bannerOffset,threeTabOffset,0,0);			
			} else if(activity.pendingRefreshTarget == 1) {
				animation = new TranslateAnimation(
						tabOffset,threeTabOffset,0,0);
			} else if(activity.pendingRefreshTarget == 2) {
				animation = new TranslateAnimation(
						twoTabOffset,threeTabOffset,0,0);
			}	
			break;
		}	
		// Recording the new page here makes it the start point of the next transition.
		activity.pendingRefreshTarget = position;
		// Fill-after keeps the banner at its end position once the 300 ms slide finishes.
		animation.setFillAfter(true);
		animation.setDuration(300);

		// start the animation
		activity.bannerImage.startAnimation(animation);		
	}
}
