/*
 * Completes a search started by InnerGameListA.finding on the thread that created the handler. It
 * first dismisses the progress dialog. For a response message it then shows the keyword, the match
 * mode and the album and sgf counts, and copies the result titles into the list the adapter
 * displays.
 */
package com.solvatra.weiqi;

import android.os.Handler;
import android.os.Message;

import com.solvatra.util._UI;

	class FindingHandler extends Handler
	{
		final InnerGameListA owner;
		FindingHandler(InnerGameListA act)
		{
			this.owner= act;
		}
		
		@Override
		public void handleMessage(Message msg)
		{
	        try {
			/*取消进度框*/
			_UI.dismissProgDialog(owner);
        	if(_UI.isResponse(msg))
			{
		            owner.tvFindMsg.setText(
		            	owner.keyword+"("+ owner.btnFindWay.getText().toString()+")"+"\n"+  // 提示查哪词.
	            		owner.getString(R.string.suR_ig_find_My)+ owner.fr.album+", "+
	                	owner.getString(R.string.sV_ui_sgf)+ owner.fr.sgf);
	                owner.titles.clear();
	                for(String s1:owner.fr.titles)
	                	owner.titles.add(s1);
	                owner.m_adapter.notifyDataSetChanged();
			}
	        }catch (Exception e) {
	        }
	        catch (Error e){
	        }
		}
	}
