package com.solvatra.match;

import android.view.View;
import android.widget.Toast;

import com.solvatra.util.WebGet;

/**
 * The banner closes the screen. Any other view's id is taken as a row index into al.
 */
class WcWinnerHist$ClickEvent implements View.OnClickListener
{
	private final WcWinnerHist orphan;

	WcWinnerHist$ClickEvent(WcWinnerHist wcwinnerhist) 
	{
		orphan = wcwinnerhist;
	}

	public void onClick(View view)
	{
		if(view == orphan.tv)
		{
			orphan.finish();
			return;
		}
		try
		{
			int i = view.getId();
			// A duration of 0 equals Toast.LENGTH_SHORT. The link is read from index 6.
			Toast.makeText(orphan, (new StringBuilder()).append("loading ").append(orphan.al.get(i).get(0)).append(" ...").toString(), 0).show();
			WebGet.openWithBrowsers(orphan, orphan.al.get(i).get(6));
		}
		catch(Exception exception){ }
		catch(Error error) { }
	}
}
