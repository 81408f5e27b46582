/*
 * Smoothly scrolls the shared log view down to the bottom edge of the log text.
 */
package com.zalnenia.droid;

class ScrollToBottomTask implements Runnable {

	@Override
	public void run() {
		int logScrollMax = MainActivity.logText.getBottom();

		MainActivity.logScroll.smoothScrollTo(0, logScrollMax);		
	}
	
}
