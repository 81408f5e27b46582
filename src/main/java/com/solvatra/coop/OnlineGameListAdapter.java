/*
 * Supplies rows for an online game list: each row shows a status and a title as HTML, plus a plain
 * detail line, all in one text color, and the selected row gets a background color at a set alpha.
 * The rows come from three parallel lists indexed by position, with the status list deciding the
 * count. The context must be an OnlineGameListA, because the constructor casts it.
 */
package com.solvatra.coop;

import com.solvatra.weiqi.R;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;

public class OnlineGameListAdapter extends BaseAdapter implements Filterable
{
	private LayoutInflater mInflater;
	/**
	 * -1 means no row is highlighted; setSelectItem changes it, and the list must redraw before
	 * the change shows.
	 */
	private int mItemIndex = -1;
	private int resource;
	ArrayList<String> status;
	ArrayList<String> title;
	ArrayList<String> detail;
	String colorText;
	String colorBookmark;
	/**
	 * Passed to Drawable.setAlpha, which takes 0 for clear up to 255 for opaque.
	 */
	int alpha;
	private View[] views;
	OnlineGameListA act;
	public OnlineGameListAdapter(Context context,
			int _resource,
			ArrayList<String> status,
			ArrayList<String> title,
			ArrayList<String> detail,
			String colorText,
			String colorBookmark,
			int alpha
	){
		mInflater = LayoutInflater.from(context);
		resource = _resource;
		this.status = status;
		this.title = title;
		this.detail = detail;
		this.colorText = colorText;
		this.colorBookmark = colorBookmark;
		this.alpha = alpha;
		// One slot for each status entry present at construction; getView stores every row it
		// builds here.
		views = new View[status.size()];
		act = (OnlineGameListA)context;
	}
	
	public int getCount()
	{
		return status.size();
	}

	public Object getItem(int position)
	{
		return status.get(position);
	}

	public long getItemId(int position)
	{
		return 0;
	}

	/**
	 * Inflates a row, attaches a holder as its tag, then fills and colors it for the position;
	 * each of the three lists needs at least position+1 entries.
	 */
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View v = null;
		try{
			OnlineGameListViewHolder holder = null;
			if (v== null){
				v = mInflater.inflate(resource, null);
				holder = new OnlineGameListViewHolder();
				if(holder != null){
					holder.title = (TextView)v.findViewById(R.id.online_tvGLTitle);
					holder.status = (TextView)v.findViewById(R.id.online_tvGLStatus);
					holder.detail = (TextView)v.findViewById(R.id.online_tvGLDetail);
				}
				v.setTag(holder);  		
			} else {
				holder = (OnlineGameListViewHolder)v.getTag();
			}
				
			if(holder!=null){
				/**
				 * Set text color
				 */
				int color = Color.parseColor(colorText);
				holder.status.setTextColor(color);
				holder.title.setTextColor(color);
				holder.detail.setTextColor(color);
				holder.status.setText(Html.fromHtml(status.get(position)));
				holder.title.setText(Html.fromHtml(title.get(position)));
				holder.detail.setText(detail.get(position));
			}
			
			if(position == mItemIndex){
				v.setSelected(true);
				v.setPressed(true);
				
				/**	Set background color */
				v.setBackgroundColor(Color.parseColor(colorBookmark));
				/**	Set transparency				*/
				v.getBackground().setAlpha(alpha);
			}else{
				v.setSelected(false);
				v.setPressed(false);
				
				v.setBackgroundColor(0);// Transparent
			}
			
			views[position] = v;
		}catch(Exception e){
			// the row built so far is still shown
		}
		return v;
	}
	
	public Filter getFilter()
	{
		return null;
	}

	public void setColorText(String colorText){
		this.colorText = colorText;
	}
	public void setColorBookmark(String colorBookmark){
		this.colorBookmark = colorBookmark;
	}
	public void setSelectItem(int index){
		mItemIndex = index;
	}
}
