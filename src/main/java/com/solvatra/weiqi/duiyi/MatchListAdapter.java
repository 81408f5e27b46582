/*
 * Builds each match row: the title and detail strings are rendered as HTML, and the apply button's
 * state comes from the matching MatchRoom in GameService.matchRoomList and the current user's
 * balance. Tapping apply opens a handicap picker listing "0" to "9", then a confirmation that
 * shows the fee; confirming calls MatchListActivity.req with the match id and the chosen handicap.
 * Rows are keyed by position into the match_id list, and the context must be a MatchListActivity
 * because it is cast to one. setSelectItem marks one row for a translucent bookmark-coloured
 * background.
 */
package com.solvatra.weiqi.duiyi;

import com.solvatra.weiqi.R;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.app.game.GameService;
import com.app.game.MatchRoom;

import java.util.ArrayList;

// --------------------------------------------------------------------
// ListView适配器
// 0 [BaseAdapter]   android.widget.BaseAdapter
// 1 ++[Filterable]  android.widget.Filterable
// --------------------------------------------------------------------
public class MatchListAdapter extends BaseAdapter implements Filterable {
	String me = "dGLAd";
	private LayoutInflater mInflater;
	private int resource; // view
	/**
	 * These are the activity's own parallel lists, held by reference; a position indexes all
	 * three.
	 */
	ArrayList<String> match_id;
	ArrayList<String> match_title;
	ArrayList<String> match_detail;
	/**
	 * Sized once from match_id in the constructor; getView stores the most recent row built for
	 * each position here.
	 */
	private View[] views;
	MatchListActivity act;

	// === 颜色 ==
	String colorText, colorBookmark;
	int alpha;

	// 背景颜色选择
	private int mItemIndex = -1;

	// --------------------------------
	// 输入 layout的id
	// --------------------------------
	public MatchListAdapter(Context context,// 上下文对象
			int resource,// 指定ListView列表项布局文件
			ArrayList<String> match_id, 
			ArrayList<String> match_title,
			ArrayList<String> match_detail, 
			String colorText,
			String colorBookmark,
			int alpha
	) {
		// 初始化
		mInflater = LayoutInflater.from(context);
		this.resource = resource;

		this.match_id = match_id;
		this.match_title = match_title;
		this.match_detail = match_detail;

		this.colorText = colorText;
		this.colorBookmark = colorBookmark;

		this.alpha = alpha;

		this.views = new View[match_id.size()];
		// The cast throws ClassCastException if any other kind of Context is passed.
		this.act = (MatchListActivity) context;
	}

	/**
	 * The dialog cannot be cancelled, and the key listener consumes the search key, so only the
	 * two buttons close it. The which argument is the handicap index picked earlier. The positive
	 * listener names its own argument id, so the outer which is what gets sent: picking "3" sends
	 * handi "3".
	 */
	final void confirm(final int position, final int which, final String msg) {

		AlertDialog.Builder dialog = new AlertDialog.Builder(act)
				.setCancelable(false)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_SEARCH) {
							return true;
						}
						return false;
					}
				});

		dialog.setMessage(msg);

		dialog.setNegativeButton(R.string.VAL_CONFIRM_NEG_BUTTON_TEXT,
				new DialogInterface.OnClickListener() {
					// Cancel only closes the dialog; no request is made.
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				});

		dialog.setPositiveButton(R.string.VAL_CONFIRM_POS_BUTTON_TEXT,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// -------------------
						// 申请对弈
						// -------------------
						act.req(match_id.get(position), which + "");
					}
				}).create().show();
	}// end confirm

	// ----------------------------------------------
	// 获取输入费用信息
	// ----------------------------------------------
	final String getFeeMsg(int position) {
		// Finds the room by match id. Types "1" and "2" give the short currency name followed by
		// the fee. Another type, a missing room or any exception leaves the message empty, so the
		// prompt shows only the question text.
		String msg = "";
		try {
			MatchRoom tempMatchRoom = GameService.matchRoomList.findByMatchId(match_id.get(position));

			if (tempMatchRoom.moneyType.equals("1")) {
				msg = act.getString(R.string.VAL_MONEY_TYPE_1_SHORT) + tempMatchRoom.moneyValue;
			} else if (tempMatchRoom.moneyType.equals("2")) {
				msg = act.getString(R.string.VAL_MONEY_TYPE_2_SHORT) + tempMatchRoom.moneyValue;
			}
		} catch (Exception e) {
		}

		return msg;
	}// end getFeeMsg

	// ------------
	// 设置报名按钮状态
	// ------------
	private void setButtonVis(int position, Button button) {
		// Checks for a full room first, then funds by money type. applyCnt and applyLimit are
		// compared as strings, so "8" equals "8" but "08" does not. Any exception, such as a room
		// not found or a balance that is not numeric, hides the button.
		try {
			MatchRoom tempMatchRoom = GameService.matchRoomList
					.findByMatchId(match_id.get(position));

			// -- 检查是否满员了 --
			if (tempMatchRoom.applyCnt.equals(tempMatchRoom.applyLimit)) {
				button.setText(R.string.VAL_APPLY_BUTTON_FULL_TEXT);
				button.setTextColor(Color.GRAY);
				button.setEnabled(false);
			}
			// -- 检查自己的身上费用 --
			else if (tempMatchRoom.moneyType.equals("1")) {
				String text = act.getString(R.string.VAL_APPLY_BUTTON_TEXT);

				// For type "1", money is compared with moneyValue and shown in the button text;
				// for type "2", rmb is used the same way.
				String apply_button_text = text + "(" + GameService.selfUser.money + ")";
				// Type "1" compares the user's money with the fee. For example, money "50" and fee
				// "100" gives a disabled button whose label ends in "(50)".
				setButtonVisByMoney(position, button, 
						Float.parseFloat(GameService.selfUser.money),
						Float.parseFloat(tempMatchRoom.moneyValue), 
						apply_button_text);
			} else if (tempMatchRoom.moneyType.equals("2")) {
				String text = act.getString(R.string.VAL_APPLY_BUTTON_TEXT2);
				String apply_button_text = text + "(" + GameService.selfUser.rmb + ")";

				setButtonVisByMoney(position, button, 
						Float.parseFloat(GameService.selfUser.rmb),
						Float.parseFloat(tempMatchRoom.moneyValue), 
						apply_button_text);
			} else {
				// 其他类型，隐藏按钮
				button.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			button.setVisibility(View.INVISIBLE);
		}
	}// end setButtonVis

	// --------------------------------
	// 通过余额，判断报名按钮
	// --------------------------------
	private void setButtonVisByMoney(int position, 
			Button button, 
			float self_cash,
			float game_cash, 
			String apply_button_text) {
		// --------------------
		// 余额不足时禁用按钮
		// --------------------
		if (self_cash < game_cash) {
			// A balance below the fee disables and greys the button and shows the balance; an
			// equal balance counts as enough. The enough branch only makes the button visible and
			// leaves its text and enabled state as inflated.
			button.setText(apply_button_text);
			button.setTextColor(Color.GRAY);
			button.setEnabled(false);
		} else {
			button.setVisibility(View.VISIBLE);
		}
	}// end setButtonVisByMoney

	// ------------------------------------------------
	// 返回(列表)记录项总数
	// ------------------------------------------------
	@Override
	public int getCount() {
		// The row count follows match_id, so the title and detail lists must be at least as long.
		return match_id.size();
	}

	// ------------------ [Filterable] ------------------------
	@Override
	// 不支持过滤
	public Filter getFilter() {
		return null;
	}

	@Override
	// ------------------------------
	// 基于position返回对象
	// ------------------------------
	public Object getItem(int position) {
		// 返回对局 id
		return match_id.get(position);
	}//

	/**
	 * Every row reports id 0; getItem returns the match id for a position instead.
	 */
	@Override
	// -------------------------------------------------------
	// 始终返回 0
	// -------------------------------------------------------
	public long getItemId(int position) {
		return 0;
	}// end getItemId

	// ---------------------------------------------------
	// 设置列表的一些状态：主要是显示和标记
	// ---------------------------------------------------
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Because tempView starts as null, each call inflates a fresh row from resource and
		// attaches a new holder and apply listener.
		View tempView = null;
		ViewHolder holder = null;
		try {
			// --------------------------------
			// 加载 xml 文件，并初始化里面的控件。
			// --------------------------------
			if (tempView == null) {
				tempView = mInflater.inflate(resource, null);
				holder = new ViewHolder();

				if (holder != null) {
					holder.match_title = (TextView) tempView
							.findViewById(R.id.nrt_tvMLTitle);
					holder.match_detail = (TextView) tempView
							.findViewById(R.id.nrt_tvMLDetail);
					holder.btnApply = (Button) tempView.findViewById(R.id.btnApply);
				}// end if

				if (holder != null) {// 报名按钮
					// The listener captures this call's final position, so each row's dialogs
					// refer to its own match.
					holder.btnApply.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							try {
								// ------------------------------
								// 先弹出select框，让选择对局,
								// 再弹出确认框
								// ------------------------------	
								final String[] items;	
								// Each entry's index equals its handicap value, so the picker's
								// which passes straight through as the handicap.
								items = new String[] {"0","1","2","3","4","5","6","7","8","9",};

								new AlertDialog.Builder(act)
										.setTitle(R.string.PROMPT_SELECT_HANDI_TEXT)
										.setItems(
												items,
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog, int which) {
														// The confirmation text is the fee message followed
														// by the question, or just the question when the fee
														// message is empty.
														String msg = getFeeMsg(position) + act.getString(R.string.VAL_CONFIRM_ASK_TEXT);
					
														confirm(position, which, msg);
													}
												})
										.show();
							} catch (Exception e) {
							}
						}// onClick
					}); // end setOnClickListener
				}// end if

				tempView.setTag(holder);
			} else {// end if
				holder = (ViewHolder) (tempView.getTag());
				tempView = null;
			} // end if

			// --------------------------------
			// 在不同时候设置不同的状态
			// --------------------------------
			if (holder != null) {
				// colorText is parsed on every call, so a new value from setColorText shows on the
				// next redraw.
				int int_text = Color.parseColor(colorText); // 指定文字颜色
				holder.match_title.setTextColor(int_text);
				holder.match_detail.setTextColor(int_text);

				// Html.fromHtml interprets any tags or entities in the title and detail strings,
				// including those taken from user names.
				holder.match_title.setText(Html.fromHtml(
                        match_title.get(position)));
				holder.match_detail.setText(Html.fromHtml(
							match_detail.get(position)));					

				setButtonVis(position, holder.btnApply);
			} // end if

			// --------------
			// 背景颜色
			// --------------
			if (position == mItemIndex) {
				// mItemIndex starts at -1, so no row is highlighted until setSelectItem is called.
				// The highlighted row gets the bookmark colour with alpha applied on a 0–255
				// scale; every other row is transparent.
				tempView.setSelected(true);
				tempView.setPressed(true);
				tempView.setBackgroundColor(Color.parseColor(colorBookmark));
				tempView.getBackground().setAlpha(alpha);
			} else {
				tempView.setSelected(false);
				tempView.setPressed(false);
				tempView.setBackgroundColor(Color.TRANSPARENT);
			}

			views[position] = tempView;
		} catch (Exception e) {
			// On any failure, the exception is rethrown with its cause.
			throw new RuntimeException(e);
		}
		
		return tempView;
	}// //end getView

	// -----------------------------
	// 颜色
	// -----------------------------
	public void setColorBookmark(String bookmark) {
		// The setters only store the new value; changeStyle sets the adapter again afterwards so
		// the rows redraw.
		this.colorBookmark = bookmark;
	}

	public void setColorText(String text) {
		this.colorText = text;
	}

	// -----------------------------
	// 选择
	// -----------------------------
	public void setSelectItem(int selectItem) {
		// This does not notify the list; the highlight appears when getView next runs for that
		// position.
		mItemIndex = selectItem;
	}// end setSelectItem

	// ------------------------
	// 列表项控件
	// ------------------------
	static class ViewHolder {
		TextView match_title;
		TextView match_detail;
		Button btnApply;
	}// end ViewHolder

}// end MatchListAdapter
