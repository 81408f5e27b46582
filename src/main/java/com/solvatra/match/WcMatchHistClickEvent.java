/*
 * Routes WcMatchHist clicks by view identity first: tvBack finishes the activity and tvKifu opens
 * the kifu list. Any other view's id is a row index whose column-6 URL opens in a browser.
 */
package com.solvatra.match;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.solvatra.util.WebGet;

class WcMatchHistClickEvent implements OnClickListener {
	WcMatchHist activity;
	WcMatchHistClickEvent(WcMatchHist activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		int pos = v.getId();
		if (v == activity.tvBack) {
			activity.finish();
		} else if (v == activity.tvKifu) {
			activity.enterKifuBase(pos);
		} else {
			try {
				Toast.makeText(activity, 
						"loading " + activity.rows.get(pos).get(1) + " ..." ,
						Toast.LENGTH_SHORT).show();
				WebGet.openWithBrowsers(activity, activity.rows.get(pos).get(6)); 
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	}

}
