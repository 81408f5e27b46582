/*
 * Handles clicks on WcLosers cells. Ids below COL_C show a toast naming column 0 and then open
 * that row's column-3 URL in a browser. Higher ids open the history screen for that row.
 */
package com.solvatra.match;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.solvatra.util.WebGet;

class WcLosersClickEvent implements OnClickListener {
	WcLosers activity;
	WcLosersClickEvent(WcLosers activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		int pos = v.getId();
		
		try {
			// ids from 10000 up belong to the last column of the table
			if (pos >= activity.COL_C) {
				// Subtracting the offset recovers the row, so id 10002 becomes row 2.
				activity.enterWcLoserHist(pos - activity.COL_C);
			} else {
				Toast.makeText(activity, 
						"loading " + activity.rows.get(pos).get(0) + " ..." ,
						Toast.LENGTH_SHORT).show();
				WebGet.openWithBrowsers(activity, activity.rows.get(pos).get(3)); 
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

}
