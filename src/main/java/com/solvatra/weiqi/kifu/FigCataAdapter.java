/*
 * Renders each FigCata row as "name(num)" and highlights the one row whose position was last
 * passed to setSelectItem.
 */
package com.solvatra.weiqi.kifu;

import com.solvatra.weiqi.R;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvatra.util.ListViewAdapter;
import com.solvatra.util.ViewHolder;

import java.util.List;

public class FigCataAdapter extends ListViewAdapter<FigCata>{

	/**
	 * -1 matches no position, because list positions start at 0, so no row starts highlighted.
	 */
	private int mItemIndex = -1;
	public FigCataAdapter(Context context, List<FigCata> data, int layoutItemId) {
		super(context, data, layoutItemId);
	}

	@Override
	public void convert(ViewHolder viewHolder, FigCata figCata) {
		String catacond = ""+figCata.getName()+"("+figCata.getNum()+")";
		((TextView)viewHolder.getView(R.id.tvFigCata)).setText(catacond);
	}
	
	public void setSelectItem(int position){
        mItemIndex = position;      
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		
		// Rows are recycled, so non-selected rows are reset explicitly. Without this, a reused
		// view would keep an old highlight.
		if(position == mItemIndex){
			view.setSelected(true);
			view.setPressed(true);
			view.setBackgroundColor(Color.parseColor("#000000"));
			// An alpha of 32 out of 255 over black gives a faint grey tint.
			view.getBackground().setAlpha(32);
		}else{
			view.setSelected(false);
			view.setPressed(false);
			view.setBackgroundColor(Color.TRANSPARENT);
		}
		return view;
	}
}
