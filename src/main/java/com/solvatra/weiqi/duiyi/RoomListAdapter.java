/*
 * Turns the room lists owned by RoomListActivity into list rows showing the name, the teacher with
 * level, the intro and the notice. The adapter keeps references to the activity's lists rather
 * than copies, so its count and text follow their current contents. All text takes colorText. The
 * row at mItemIndex gets the bookmark colour at the given alpha, and every other row is cleared.
 * Each row's detail button writes its position to the activity's curPos and calls req with that
 * room's id, which is why the context must be a RoomListActivity.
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
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.app.game.GameService;

import java.util.ArrayList;

public class RoomListAdapter extends BaseAdapter implements Filterable {
	
	String token = "dGLAd";
	
	/**
	 * -1 means no row is highlighted; only setSelectItem changes it.
	 */
	private int mItemIndex = -1;
	private LayoutInflater mInflater;
	private int resource;
	ArrayList<String> room_id ;
	ArrayList<String> name ;
	ArrayList<String> teacher_name ;
	ArrayList<String> teacher_level;
	ArrayList<String> intro ;
	ArrayList<String> notice ;
	String colorText, colorBookmark;
	int alpha;
	
	/**
	 * Sized to the room count at construction; getView stores the last row it built for each
	 * position here.
	 */
	private View[] views;
	RoomListActivity act;
	public RoomListAdapter(Context context, int resource,
			ArrayList<String> room_id,
			ArrayList<String> name,
			ArrayList<String> teacher_name,
			ArrayList<String> teacher_level,
			ArrayList<String> intro,
			ArrayList<String> notice,
			String textColr,
			String bookmarkColor,
			int alpha) {
		mInflater = LayoutInflater.from(context);
		this.resource = resource;
		this.room_id = room_id;
		this.name = name;
		this.teacher_name = teacher_name;
		this.teacher_level = teacher_level;
		this.intro = intro;
		this.notice = notice;
		this.colorText = textColr;
		this.colorBookmark = bookmarkColor;
		this.alpha = alpha;
		views = new View[room_id.size()];
		// The cast throws ClassCastException unless the adapter is created from a
		// RoomListActivity.
		act = (RoomListActivity) context;
	}
	
	private void setButtonVis(final int position, Button b)
	{
		try
		{
           GameService.teachRoomList.findByRoomId(room_id.get(position));
		}catch(Exception ex){
		   b.setVisibility(View.INVISIBLE);
		}
	}
	
	public int getCount() {
		return room_id.size();
	}

	public Object getItem(int position) {
		return room_id.get(position);
	}
	
	/**
	 * Every row reports id 0; getItem returns the room id string instead.
	 */
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * view starts as null, so each call inflates a new row and builds a new ViewHolder for it.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		try
		{
			ViewHolder holder = null;
			View view = null;
			
			if(null==view)
			{
				view = mInflater.inflate(resource, null);
				holder = new ViewHolder();
				if(null!=holder){
					holder.name = (TextView)view.findViewById(R.id.nrt_tvRLName);
					holder.teacher = (TextView)view.findViewById(R.id.nrt_tvRLTeacher);
					holder.intro = (TextView)view.findViewById(R.id.nrt_tvRLIntro);
					holder.notice = (TextView)view.findViewById(R.id.nrt_tvRLNotice);
					holder.btnDetail = (Button)view.findViewById(R.id.nrt_btnRLdetail);
				} 
				
				if(null!=holder) {
				    // The listener captures this row's position. Storing it in curPos lets
				    // onRestart highlight the same room after returning from it.
				    holder.btnDetail.setOnClickListener(new View.OnClickListener(){
					    public void onClick(View v){ 
						   try
						   {
							  act.curPos = position;
						      act.req(room_id.get(position));
						   }catch(Exception ex){}
					    }});
				}
				
				view.setTag(holder);
			}
			else
			{
				holder = (ViewHolder)view.getTag();
			}

			if(null!=holder) {
			// colorText must be a colour string that Color.parseColor accepts; otherwise the catch
			// below rethrows the error.
			int tc = Color.parseColor(colorText);
			//设置样式
			holder.name.setTextColor(tc);
			holder.teacher.setTextColor(tc);
			holder.intro.setTextColor(tc);
			holder.notice.setTextColor(tc);
			
			holder.name.setText(Html.fromHtml(this.name.get(position)));
			// Plain text, not HTML, in the form "teacher[level]".
			holder.teacher.setText(this.teacher_name.get(position) + "[" + this.teacher_level.get(position) + "]");
			holder.intro.setText(Html.fromHtml(this.intro.get(position)));
			holder.notice.setText(Html.fromHtml(this.notice.get(position)));
			}
			
			if (position == mItemIndex) {
				//标记选中行，自己的层的背景，不要用ListView的setSeletion
				view.setSelected(true);
				view.setPressed(true);
				view.setBackgroundColor(Color.parseColor(colorBookmark));
				// After setBackgroundColor the background is a colour drawable, and alpha (0 to
				// 255) sets how strongly the bookmark colour shows.
				view.getBackground().setAlpha(alpha);
			} else {
				view.setSelected(false);
				view.setPressed(false);
				view.setBackgroundColor(0);
			}
			
			views[position] = view;
			return view;
		}catch(Exception ex){
			// Wraps any failure as an unchecked exception so that it propagates out of the list
			// drawing.
			throw new RuntimeException(ex);
		}
	}

	static class ViewHolder {
		TextView name;
		TextView teacher;
		TextView intro;
		TextView notice;
		Button btnDetail;
	}

	/**
	 * Only stores the index; the highlight appears the next time getView draws that row.
	 */
	public void setSelectItem(int ii) {
		mItemIndex = ii;
	}
	
	public void setColorText(String color) {
		this.colorText = color;
	}
	
	public void setColorBookmark(String color) {
		this.colorBookmark = color;
	}
	
	@Override
	public Filter getFilter() {
		return null;
	}
}
