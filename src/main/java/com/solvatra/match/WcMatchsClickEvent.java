/*
 * Dispatches WcMatchs clicks. tvWinners and tvToppers are matched by identity, and every other
 * view's id is checked against COL_NEWS and then COL_HIST to get a row index. Ids below both open
 * column 6 in a browser after a toast naming column 1.
 */
package com.solvatra.match;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.solvatra.util.WebGet;

class WcMatchsClickEvent implements OnClickListener {
	WcMatchs activity;
	WcMatchsClickEvent(WcMatchs activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (v == activity.tvWinners) {
			activity.enterWcWinners();
		} else if (v == activity.tvToppers) {
			activity.showToppersNations();
		} else {
			int pos = v.getId();
			try {
				// ids from 20000 up are news links, from 10000 up history links
				if (pos >= activity.COL_NEWS) {
					activity.showNews(pos - activity.COL_NEWS);
				} else if (pos >= activity.COL_HIST) {
					activity.enterWcMatchHist(pos - activity.COL_HIST);
				} else {
					Toast.makeText(activity, 
							"loading " + activity.rows.get(pos).get(1) + " ..." ,
							Toast.LENGTH_SHORT).show();
					WebGet.openWithBrowsers(activity, activity.rows.get(pos).get(6)); 
				}
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	}

}
