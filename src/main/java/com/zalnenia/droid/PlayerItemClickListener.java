package com.zalnenia.droid;

import com.solvatra.weiqi.R;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.igs.IgsGame;

class PlayerItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final MainActivity activity;

	PlayerItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		try {
			// The list and button are turned off before the request. If a later step throws, they
			// are turned back on.
			activity.gameList.setEnabled(false);
			activity.refreshGamesButton.setEnabled(false);
			activity.statusText.setText(R.string.polling_player);
			activity.gameSelectedIndex = position;
			activity.gameAdapter.notifyDataSetChanged();
			activity.gameAdapter.setSelectItem(position);

			String opponent = activity.gameNames.get(position);
			// The name is the text before the first space. An entry with no space makes substring
			// throw, and the catch reports it.
			opponent = opponent.substring(0, opponent.indexOf(' '));
			opponent = opponent.replaceAll("…", "");
			// A false result means the request was not sent, shown here as not connected.
			if (IgsGame.sendGamesRequest(opponent)) {
				Toast.makeText(activity, activity.getString(R.string.polling_player),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, activity.getString(R.string.not_conn),
						Toast.LENGTH_SHORT).show();
			}			
		} catch (Exception e) {
			activity.gameList.setEnabled(true);
			activity.refreshGamesButton.setEnabled(true);
			Toast.makeText(activity, String.valueOf(e), Toast.LENGTH_SHORT).show();
			return;
		}		
	}

}
