package com.solvatra.match;

import android.view.View;
import android.widget.Toast;

import com.solvatra.util.WebGet;

class WcWinners$ClickEvent implements View.OnClickListener
{
	private final WcWinners orphan;

	WcWinners$ClickEvent(WcWinners wcwinners)
   {
       orphan = wcwinners;
   }
	public void onClick(View view)
   {
       // Checked first because the label's id is not a row index.
       if(view == orphan.tvLosers)
       {
           orphan.enterWcLosers();
           return;
       }		
       try
       {
           try
           {
               int i = view.getId();
               // ids from 10000 on belong to the winner history column
               if(i >= 10000)
               {
                   // This must match COL_C in WcWinners. For example, id 10003 opens the history
                   // of row 3.
                   orphan.enterWcWinnerHist(i - 10000);
                   return;
               }
               // Lower ids are row indices. The toast shows column 0, and the link is read from
               // index 3.
               Toast.makeText(orphan, (new StringBuilder()).append("loading ").append(orphan.al.get(i).get(0)).append(" ...").toString(), 0).show();
               WebGet.openWithBrowsers(orphan, orphan.al.get(i).get(3));
           }
           catch(Exception exception)
           {
           }
       }
       catch(Error error)
       {
       }
   }
}
