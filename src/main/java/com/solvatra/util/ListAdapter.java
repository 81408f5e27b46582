/*
 * An ArrayAdapter of HTML strings that renders each row in a configurable text color and
 * highlights one chosen row with a bookmark color at a given alpha. Colors are strings, parsed by
 * Color.parseColor each time a row is built.
 */
package com.solvatra.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ListAdapter extends ArrayAdapter<String> {
	String me = "uLA";

	String colorText;
	String colorBookmark;
	int alpha;

	/**
	 * -1 means no row is highlighted.
	 */
	private int mItemIndex = -1;

	public ListAdapter(Context context, int textViewResourceId,
			ArrayList<String> objects, String colorText, String colorBookmark, int alpha) {
		super(context, textViewResourceId, objects);

		this.colorText = colorText;
		this.colorBookmark = colorBookmark;
		this.alpha = alpha;
	}

	public void setColorText(String colorText) {
		this.colorText = colorText;
	}

	public void setColorBookmark(String colorBookmark) {
		this.colorBookmark = colorBookmark;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = super.getView(position, convertView, parent);

		// A bad color string or a row view that is not a TextView is swallowed, leaving the row as
		// the base adapter built it.
		try{
			((TextView) view).setTextColor(Color.parseColor(colorText));
			((TextView) view).setText(Html.fromHtml(getItem(position)));
		}catch(Exception e){

		}

		if (position == mItemIndex) {
			view.setSelected(true);
			view.setPressed(true);
			view.setBackgroundColor(Color.parseColor(colorBookmark));
			view.getBackground().setAlpha(alpha);
		} else {
			// The reset is needed because convertView may be a recycled row that was highlighted
			// before.
			view.setSelected(false);
			view.setPressed(false);
			view.setBackgroundColor(Color.TRANSPARENT);
		}

		return view;
	}

	/** 選択された位置を覚えておく */
	public void setSelectItem(int index) {
		mItemIndex = index;
	}

}
