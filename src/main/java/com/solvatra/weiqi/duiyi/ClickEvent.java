/*
 * Handles clicks for the search screen. The type label opens a two-choice dialog. The search
 * button acts on whichever choice the label text currently matches: it either sends a paged list
 * request through ReqLoading, or opens the board for the typed game id.
 */
package com.solvatra.weiqi.duiyi;

import android.os.Bundle;
import android.view.View;

import com.app.game.GameInfo;
import com.solvatra.util.SimpleDialog;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;

class ClickEvent implements View.OnClickListener {
	
	final SearchActivity activity;
	String me;
	
	ClickEvent(SearchActivity act) { activity = act; me = "CE@dSA"; }
	
	@Override
	public void onClick(View v) {
		// The choices are looked up again on every click, so the label text is compared against
		// the same localized strings the dialog offered. Label text matching neither choice does
		// nothing.
		String[] items = new String[2];
		items[0] = activity.getString(R.string.adv_search);
		items[1] = activity.getString(R.string.enter_js);
		if (v == activity.btnSearch) {
			String type = activity.tvType.getText().toString();
			Bundle b = new Bundle();
			if (type.equals(items[0])) {
				b.putString("action", "ing");
	    		b.putString("place","search");
	    		b.putString("title",activity.getString(R.string.list));
	    		b.putString("message",activity.getString(2131231779));
	    		b.putString("states",GameInfo.segmentLevels);
	  			b.putString("page_index",""+0);
	  			b.putString("page_item_cnt",""+10);
	  			b.putString("search",activity.et.getText().toString().trim());
	  			new ReqLoading(activity).loading(b);
			}
			else if (type.equals(items[1])) {
				activity.enterBoard(activity.et.getText().toString().trim());
			}
		}
		else if (v == activity.tvType) {
			new SimpleDialog(activity, activity.tvType, Settings.icon, R.string.type, items, 2131231293, 0.8f);
		}
	}

}
