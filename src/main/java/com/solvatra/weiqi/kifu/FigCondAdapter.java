/*
 * Renders each FigCond as a thumbnail, title, "#id: num" subtitle and detail text, and highlights
 * the position last passed to setSelectItem. Thumbnails load through a Volley ImageLoader built on
 * a single static request queue.
 */
package com.solvatra.weiqi.kifu;

import com.solvatra.weiqi.R;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.solvatra.util.BitmapCache;
import com.solvatra.util.ListViewAdapter;
import com.solvatra.util.ViewHolder;

import java.util.List;

public class FigCondAdapter extends ListViewAdapter<FigCond>{

	/**
	 * Static, so it is created once and reused by later adapters. It is built from the application
	 * context so it does not hold on to an Activity.
	 */
	private static RequestQueue queue;
	private ImageLoader imageLoader;
	private int mItemIndex = -1;
	
	public FigCondAdapter(Context context, List<FigCond> data, int layoutItemId) {
		super(context, data, layoutItemId);
		
		// All adapter instances share one request queue, and the loader caches bitmaps through
		// BitmapCache.
		if (queue == null) {
			queue = Volley.newRequestQueue(context.getApplicationContext());
		}
		// Each adapter gets its own ImageLoader and a new BitmapCache object, while sharing the
		// queue.
		imageLoader = new ImageLoader(queue, new BitmapCache());
	}

	@Override
	public void convert(ViewHolder viewHolder, FigCond figCond) {
		
		((NetworkImageView)viewHolder.getView(R.id.fig_cond_ai_img_board)).setBackgroundColor(Color.LTGRAY);
		String thumbUrl = figCond.getUrl_thumb();
		((NetworkImageView)viewHolder.getView(R.id.fig_cond_ai_img_board)).setImageUrl(thumbUrl, imageLoader);
		
		((TextView)viewHolder.getView(R.id.fig_cond_ai_tv_title)).setText(figCond.getName());
		((TextView)viewHolder.getView(R.id.fig_cond_ai_tv_subtitle)).setText("#"+figCond.getId()+": "+figCond.getNum()+"\u8c31");
		((TextView)viewHolder.getView(R.id.fig_cond_ai_tv_detail)).setText(figCond.getDetail());
	}
	
	public void setSelectItem(int position){
        mItemIndex = position;      
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		
		// Recycled rows are reset when not selected, so a highlight does not move onto another
		// item's reused view.
		if(position == mItemIndex){
			view.setSelected(true);
			view.setPressed(true);
			view.setBackgroundColor(Color.parseColor("#000000"));
			view.getBackground().setAlpha(32);
		}else{
			view.setSelected(false);
			view.setPressed(false);
			view.setBackgroundColor(Color.TRANSPARENT);
		}
		return view;
	}
}
