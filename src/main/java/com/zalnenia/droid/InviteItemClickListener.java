/*
 * When a row of the user list is tapped, marks it selected in the adapter and opens the InviteA
 * screen, passing the row's space-separated fields as extras.
 */
package com.zalnenia.droid;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class InviteItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final MainActivity activity;

	InviteItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		try {
			activity.userSelectedIndex = position;
			activity.userAdapter.notifyDataSetChanged();
			activity.userAdapter.setSelectItem(position);

			Intent i = new Intent();
			String opponent = activity.userNames.get(position);
			// The row must hold at least four space-separated fields; a shorter row throws, and
			// the catch silently ignores the tap. Each field has any ellipsis character stripped
			// first.
			String[] opponentParams = opponent.split(" ");
			i.putExtra("op", opponentParams[0].replaceAll("…", ""));
			i.putExtra("rank", opponentParams[1].replaceAll("…", ""));
			i.putExtra("play", opponentParams[2].replaceAll("…", ""));
			i.putExtra("observe", opponentParams[3].replaceAll("…", ""));
			i.setClass(activity, InviteA.class);
			activity.startActivity(i);
		} catch(Exception e) {
			return;
		}		
	}

}
