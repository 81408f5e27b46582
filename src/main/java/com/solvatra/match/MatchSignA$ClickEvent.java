package com.solvatra.match;

import android.view.View;

class MatchSignA$ClickEvent implements View.OnClickListener
{
	final MatchSignA activity;
	
	MatchSignA$ClickEvent(MatchSignA act) 
	{
		activity = act;
	}

	/**
	 * Each tap on the sign button starts a new submit thread.
	 */
	public void onClick(View arg0)
	{
		if(arg0==activity.btnSign)
		{
			activity.loadSign();
		}
	}
}
