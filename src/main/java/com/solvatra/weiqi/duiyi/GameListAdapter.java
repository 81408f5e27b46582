/*
 * Builds one list row per game from three lists read by the same position: ids, titles (rendered
 * as HTML) and details. For each row it looks the game up by id in GameService.gameList, and from
 * that game's state, applicant and creator it sets the status text and decides which of the
 * challenge, accept and refuse buttons show. Each button passes the row's game id and an operation
 * name to GameListActivity.op. setSelectItem marks one row, which getView paints in the bookmark
 * colour at the given alpha.
 */
package com.solvatra.weiqi.duiyi;

import com.solvatra.weiqi.R;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.app.game.GameInfo;
import com.app.game.GameService;

import java.util.ArrayList;

/**
 * Adapter over three parallel lists: game id, title (html) and detail. A waiting game offers
 * "challenge" to others, and "accept"/"refuse" to its creator once someone has applied.
 */
public class GameListAdapter extends BaseAdapter {

	/**
	 * -1 matches no position, since positions start at 0, so no row is highlighted until
	 * setSelectItem is called.
	 */
	private int mItemIndex = -1;
	private LayoutInflater mInflater;
	private int resource;
	ArrayList<String> ids;
	ArrayList<String> titles;
	ArrayList<String> details;
	String colorText, colorBookmark;
	int alpha;

	GameListActivity act;

	public GameListAdapter(Context context, int resource,
			ArrayList<String> ids,
			ArrayList<String> titles,
			ArrayList<String> details,
			String textColor,
			String bookmarkColor,
			int alpha) {
		mInflater = LayoutInflater.from(context);
		this.resource = resource;
		this.ids = ids;
		this.titles = titles;
		this.details = details;
		this.colorText = textColor;
		this.colorBookmark = bookmarkColor;
		this.alpha = alpha;
		// The context must be a GameListActivity or this cast throws during construction; act
		// supplies the status strings and receives every button's op call.
		act = (GameListActivity) context;
	}

	public int getCount() {
		// The count comes from ids alone, so titles and details must hold at least as many
		// entries, because getView indexes all three with the same position.
		return ids.size();
	}

	public Object getItem(int position) {
		return ids.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		try {
			View view = mInflater.inflate(resource, null);
			TextView title = (TextView) view.findViewById(R.id.nrt_tvGLTitle);
			TextView detail = (TextView) view.findViewById(R.id.nrt_tvGLDetail);
			TextView status = (TextView) view.findViewById(R.id.nrt_tvGLStatus);
			Button btnChallenge = (Button) view.findViewById(R.id.nrt_btnChallenge);
			Button btnAccept = (Button) view.findViewById(R.id.nrt_btnAcceptInvite);
			Button btnRefuse = (Button) view.findViewById(R.id.nrt_btnRefuseInvite);

			final String gameId = ids.get(position);
			// Color.parseColor throws on an unknown colour string; the catch at the end of getView
			// wraps that in a RuntimeException.
			int tc = Color.parseColor(colorText);
			title.setTextColor(tc);
			detail.setTextColor(tc);
			status.setTextColor(tc);
			title.setText(Html.fromHtml(titles.get(position)));
			detail.setText(details.get(position));

			GameInfo g = GameService.gameList.getGame(gameId);
			boolean waiting = g.gameState.equals(GameInfo.noneState);
			boolean applied = !g.applyPlayer.equals("");
			boolean mine = GameService.selfUser.loaded && g.pCreator.equals(GameService.selfUser.username);
			// "Your turn" wins whenever it is this user's move. Otherwise a waiting game with an
			// applicant shows the applicant's name, and any other case shows nothing.
			status.setText(g.isTurnToMove() ? act.getString(R.string.nrt_your_turn)
					: (waiting && applied ? g.applyPlayer : ""));

			// others may apply to a waiting game that nobody has applied to yet
			btnChallenge.setVisibility(waiting && !applied && !mine && GameService.selfUser.loaded
					? View.VISIBLE : View.GONE);
			// the creator answers an application
			btnAccept.setVisibility(waiting && applied && mine ? View.VISIBLE : View.GONE);
			btnRefuse.setVisibility(waiting && applied && mine ? View.VISIBLE : View.GONE);
			// gameId is final and captured per row, so each listener acts on the game of the row
			// it was built for.
			btnChallenge.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					act.op(gameId, "challenge", "");
				}
			});
			btnAccept.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					act.op(gameId, "invite", "accept");
				}
			});
			btnRefuse.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					act.op(gameId, "invite", "refuse");
				}
			});

			if (position == mItemIndex) {
				view.setSelected(true);
				view.setBackgroundColor(Color.parseColor(colorBookmark));
				view.getBackground().setAlpha(alpha);
			} else {
				view.setSelected(false);
				// 0 is a fully transparent colour, which clears a highlight left on the row.
				view.setBackgroundColor(0);
			}
			return view;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void setSelectItem(int ii) {
		mItemIndex = ii;
	}

	public void setColorText(String color) {
		this.colorText = color;
	}

	public void setColorBookmark(String color) {
		this.colorBookmark = color;
	}
}
