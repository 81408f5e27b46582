package com.solvatra.match;

import android.view.View;
import android.widget.Toast;

import com.solvatra.util.WebGet;

class WcLoserHist$ClickEvent implements View.OnClickListener
{
	final WcLoserHist activity;
	
	WcLoserHist$ClickEvent(WcLoserHist act) 
	{
		activity = act;
	}

	public void onClick(View arg0)
	{
		// The close view is matched by reference first. Any other view's id is taken as a row
		// index into al.
		if(arg0==activity.tv) activity.finish();
		else
		{
			int i = arg0.getId();
			try
			{
				Toast.makeText(activity, "loading "+activity.al.get(i).get(0)+" ...", Toast.LENGTH_SHORT).show();
				// Column 6 of the row is the link. A bad index or a short row throws, and the
				// error is swallowed.
				WebGet.openWithBrowsers(activity,activity.al.get(i).get(6));
			}
			catch(Exception e){}
			catch(Error e){}
		}
	}
}
