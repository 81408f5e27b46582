/*
 * Fills list items from FigCache rows, showing players, date with result, and author, and
 * highlights one selected row. getView lets the base class create or reuse the view and fill it
 * through convert. It then gives the selected row a black background at alpha 32 and resets every
 * other row to transparent, so a reused view never keeps an old highlight.
 */
package com.solvatra.weiqi.kifu;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvatra.util.ListViewAdapter;
import com.solvatra.util.ViewHolder;
import com.solvatra.weiqi.R;

import java.util.List;

public class FigCacheAdapter extends ListViewAdapter<FigCache> {

	/**
	 * -1 means no row is highlighted. FigCacheA sets it through setSelectItem when a row is
	 * tapped.
	 */
	private int mItemIndex = -1;

	public FigCacheAdapter (Context context, final List<FigCache> mData, int itemLayoutId) {
		super(context, mData, itemLayoutId);
	}


	@Override
	public void convert(ViewHolder holder, FigCache item) {
		final TextView tvplayers = holder.getView(R.id.tv_players);
		tvplayers.setText(item.pb+" VS "+item.pw);

		final TextView tvdate = holder.getView(R.id.tv_date);
		tvdate.setText(item.dt+" "+item.re_pro);

		final TextView tvauthor = holder.getView(R.id.tv_author);
		tvauthor.setText(item.gn_pro);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		//当前列表项被选中时，改变颜色
		if(position == mItemIndex){
			view.setSelected(true);
			view.setPressed(true);
			view.setBackgroundColor(Color.parseColor("#000000"));
			view.getBackground().setAlpha(32); //0~255透明度值  
		}else{
			view.setSelected(false);
			view.setPressed(false);
			view.setBackgroundColor(Color.TRANSPARENT);  
		}
		return view;
	}

	/**
	 * 选中当前列表项的索引，此方法在activity里调用
	 * @param item
	 */
	
	public void setSelectItem(final int item)
	{
		mItemIndex = item;
	}	
	
}
