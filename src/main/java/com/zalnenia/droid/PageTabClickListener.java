/*
 * Each tab gets its own instance holding a page index, and a click moves the activity's pager to
 * that page.
 */
package com.zalnenia.droid;

import android.view.View;

public class PageTabClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	private int pageIndex = 0;

	public PageTabClickListener(MainActivity activity, int i) {
		this.activity = activity;
		pageIndex = i;
	}

	@Override
	public void onClick(View v) {		
		activity.pager.setCurrentItem(pageIndex);
	}
}
