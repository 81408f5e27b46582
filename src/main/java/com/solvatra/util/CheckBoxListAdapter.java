/*
 * Turns parallel lists of titles, detail texts and starting check states into list rows, each with
 * two text views and a checkbox whose view ids come from the CBLA_IdHolder. Check state lives in a
 * static SparseBooleanArray that the constructor replaces and seeds from the on list, so all
 * instances share it and the newest adapter wins. Clicking a checkbox flips its entry and redraws
 * the list. setSelectItem marks one row that getView paints with the highlight color.
 */
package com.solvatra.util;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

public class CheckBoxListAdapter extends BaseAdapter {

	// 定义一个变量
	private LayoutInflater inflater = null;
	// 用户存放文字
	private ArrayList<String> list;
	private ArrayList<String> listDetail;
	// 单选框是否选择
	private ArrayList<Boolean> on;

	/**
	 * -1 marks no highlighted row, since positions start at 0.
	 */
	private int mItemIndex = -1;
	private int mHighLightColor = 0xff000000;
	private int mHighLightColorAlpha = 0x20;
	
	/**
	 * Static, so getIsSelected and setIsSelected let other classes read or swap the check states
	 * without holding the adapter.
	 */
	static SparseBooleanArray isSelected;
	
	public CheckBoxListAdapter(ArrayList<String> list, ArrayList<String> listDetail,
			ArrayList<Boolean> on,
			Context context,CBLA_IdHolder ih) {
		this.ih = ih;
		this.list = list;
		this.listDetail =listDetail;
		this.on = on;
		this.inflater = LayoutInflater.from(context);
		isSelected = new SparseBooleanArray();
		// initData reads on.get(i) for every title, so on must have at least list.size() entries
		// or construction throws IndexOutOfBoundsException.
		initData();
	}

	public static SparseBooleanArray getIsSelected() {
		return isSelected;
	}

	// 按传入的选择状态初始化所有checkbox
	private void initData() {
		for (int i = 0; i < list.size(); i++) {
			getIsSelected().put(i, on.get(i));
		}
	}

	public static void setIsSelected(SparseBooleanArray isSelected) {
		CheckBoxListAdapter.isSelected = isSelected;
	}




	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public int getSelectItem() {
		return mItemIndex;
	}

	private CBLA_IdHolder ih;
	

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(ih.idLayout, null);
			
			holder.tv = (TextView) convertView.findViewById(ih.idTv);
			holder.tvDetail = (TextView) convertView.findViewById(ih.idDetail);
			holder.cb = (CheckBox) convertView.findViewById(ih.idCb);
			// The holder is stored on the row so recycled rows skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv.setText(list.get(position));
		holder.tvDetail.setText(listDetail.get(position));
		// A position never put in the array reads as false, so the box shows unchecked.
		holder.cb.setChecked(getIsSelected().get(position));

		// The listener is replaced on every bind because a recycled row may have shown another
		// position; it captures this call's position.
		holder.cb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isSelected.get(position)) {
					isSelected.put(position, false);
				} else {
					isSelected.put(position, true);
				}
				// Redrawing rebinds every visible box from the array, keeping the widget and the
				// stored state in step.
				notifyDataSetChanged();
			}
		});

		holder.cb
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					// 重写checkbox的事件监听
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
					}
				});

		if (position == mItemIndex) {
			convertView.setBackgroundColor(mHighLightColor);
			// With the defaults, black at alpha 0x20 (32 of 255) gives a faint tint.
			convertView.getBackground().setAlpha(mHighLightColorAlpha);
		} else {
			// Color 0 is transparent; the reset clears a highlight left on a recycled row.
			convertView.setBackgroundColor(0);
		}
		return convertView;
	}

	public void setHighLight(int color, int alpha) {
		mHighLightColor = color;
		mHighLightColorAlpha = alpha;
	}

	public void setSelectItem(int index) {
		mItemIndex = index;
	}

	public static class ViewHolder {
		public TextView tv;
		public TextView tvDetail;
		public CheckBox cb;
	}
}
