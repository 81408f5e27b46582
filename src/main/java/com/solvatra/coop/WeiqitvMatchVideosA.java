/*
 * Lists weiqitv match videos one page at a time. loadMatches shows a progress dialog and runs
 * Weiqitv._loadMatches on a worker thread; its handler then fills the list from
 * Weiqitv.titlesMatch. Tapping a row stores curPos, builds a play-page URL from
 * Weiqitv.urlVideoPlayPage and urlsMatch, and opens it according to Weiqitv.playWay. In way 0 a
 * second worker resolves the video with Weiqitv._loadVideo and, on success, plays Weiqitv.urlVideo
 * in WebViewA. The page, play way and match lists are static Weiqitv fields that WeiqitvIntroA
 * also reads.
 */
package com.solvatra.coop;

import com.solvatra.weiqi.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.solvatra.social.Bulletin;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.WebGet;
import com.solvatra.util._UI;
import com.solvatra.weiqi.Settings;

import java.util.ArrayList;

public class WeiqitvMatchVideosA extends ListActivity
{
	final Activity activity=this;
	
	private ListAdapter m_adapter;
	private ListView m_listView;
	Button btnWay;
	private Button btnHelp;
	Button btnPage;
	
	/**
	 * Index of the last tapped row. jumpToPos reapplies it after each list rebuild and on resume.
	 */
	private int curPos=0;
	private void jumpToPos()
	{
		// Guarded because onResume can run before the loadMatches handler has built the adapter.
		if(m_adapter!=null && m_listView!=null)
		{
			m_adapter.setSelectItem(curPos);
			m_listView.setSelection(curPos);
		}
	}
	/**
	 * Plays the URL left in Weiqitv.urlVideo by _loadVideo. It is only reached after a true
	 * result.
	 */
	final void playDirect()
	{
		Intent intent=new Intent();
		intent.setClass(WeiqitvMatchVideosA.this,com.solvatra.util.weiqi.WebViewA.class);
		Bundle bundle=new Bundle();
		bundle.putString("url",Weiqitv.urlVideo);
		intent.putExtra("bdl",bundle);
		startActivity(intent);
	}
	Handler hdlrLoadVideo=new Handler()
	{
		@Override
		public void handleMessage(Message m)
		{
			try
			{
				// Only messages that _UI.isResponse accepts are acted on. The workers build theirs
				// from _UI.setRequest.
				if(_UI.isResponse(m))
				{
					boolean result=m.getData().getBoolean("result");
					if(result)
					{
						playDirect();
					}
					else
					{
						Toast.makeText(activity,R.string.tip_load_video_failed,Toast.LENGTH_SHORT).show();
					}
				}
			}
			catch(Exception e)
			{;}
			catch(Error e)
			{;}
		}
	};
	private void loadVideo(final String urlPlayPage)
	{
		try
		{
			new Thread()
			{
				public void run()
				{
					// The tag joins this thread's hashCode with the action name. The boolean
					// result travels in the same Bundle.
					Bundle d=_UI.setRequest(null,hashCode()+"loadVideo");
					boolean result=Weiqitv._loadVideo(urlPlayPage);
					d.putBoolean("result",result);
					Message m=new Message();
					m.setData(d);
					hdlrLoadVideo.sendMessage(m);
				}
			}.start();
		}
		catch(Exception e)
		{;}
		catch(Error e)
		{;}
	}
	private void enterVideo()
	{
		Toast.makeText(WeiqitvMatchVideosA.this,R.string.tip_load_playing_url,Toast.LENGTH_LONG).show();
		// curPos is used as an index into urlsMatch, so that list must cover every row shown. The
		// current milliseconds appended after "&" make each request URL differ from the last.
		String url=Weiqitv.urlVideoPlayPage+Weiqitv.urlsMatch.get(curPos)+"&"+System.currentTimeMillis();
		// Way 0 resolves the stream in the app before playing. Way 1 loads the play page in
		// WebViewA. Way 2 opens an external browser. Other values do nothing.
		switch(Weiqitv.playWay)
		{
		case 0:
			loadVideo(url);
			break;
		case 1:
			{
				Intent intent=new Intent();
				intent.setClass(this,com.solvatra.util.weiqi.WebViewA.class);
				Bundle bundle=new Bundle();
				bundle.putString("url",url);
				intent.putExtra("bdl", bundle);
				startActivity(intent);
			}
			break;
		case 2:
			WebGet.openWithBrowsers(activity,url);
			break;
		default:
			;
		}
	}
	Handler hdlrLoadMatches=new Handler()
	{
		@Override
		public void handleMessage(Message m)
		{
			try
			{
				// Dismissed before the response check, so the dialog closes even when a message is
				// not accepted.
				_UI.dismissProgDialog(activity);
				if(_UI.isResponse(m))
				{
					setListData(Weiqitv.titlesMatch);
				}
			}
			catch(Exception e)
			{;}
			catch(Error e)
			{;}
		}
	};
	final void loadMatches()
	{
		_UI.showProgDialog(this,"",getString(R.string.str_loading_match_names));
		new Thread()
		{
			public void run()
			{
				Bundle d=_UI.setRequest(null,hashCode()+"loadMatches");
				Weiqitv._loadMatches();
				Message m=new Message();
				m.setData(d);
				hdlrLoadMatches.sendMessage(m);
			}
		}.start();
	}
	final void setListData(ArrayList<String> titles)
	{
		try
		{
			int n=Settings.checkStyle(this);
			m_adapter=new ListAdapter(this,R.layout.weiqitv_match_video_list_item,titles,
					Settings.GOLIST_TEXT[n],Settings.GOLIST_BOOKMARK[n],Settings.GOLIST_BOOKMARK_ALPHA[n]);
			m_listView.setAdapter(m_adapter);
			jumpToPos();
		}
		catch(Exception e)
		{;}
		catch(Error e)
		{;}
	}
	final void showPages()
	{
		try
		{
			// With totalPage 0 or less no dialog opens. Labels are 1-based: totalPage 3 gives "1",
			// "2", "3", and tapping index 1 sets curPage to 2.
			if(Weiqitv.totalPage>0)
			{
				String[] pages=new String[Weiqitv.totalPage];
				for(int i=0;i<Weiqitv.totalPage;i++)
					pages[i]=""+(i+1);
				new AlertDialog.Builder(this).setItems(pages,new android.content.DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog,int which)
					{
						Weiqitv.curPage=which+1;
						btnPage.setText(getString(R.string.str_page)+Weiqitv.curPage);
						// The reload reads the new Weiqitv.curPage, so it must be set first.
						loadMatches();
					}
				}).show();
			}
		}
		catch(Exception e)
		{;}
		catch(Error e)
		{;}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.weiqitv_match_video_list);
		
		btnWay=(Button)findViewById(R.id.btnWay);
		btnWay.setOnClickListener(new android.view.View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Weiqitv.showPlayWays(activity,btnWay);
			}
		});
		
		btnHelp=(Button)findViewById(R.id.btnHelp);
		btnHelp.setOnClickListener(new android.view.View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Bulletin.publish(activity,"",getString(R.string.tip_load_play_url_guide),null);
			}
		});
		
		btnPage=(Button)findViewById(R.id.btnPage);
		// Shows the page held in the static Weiqitv.curPage, which stays set between visits to
		// this screen.
		btnPage.setText(getString(R.string.str_page)+Weiqitv.curPage);
		btnPage.setOnClickListener(new android.view.View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showPages();
			}
		});
		
		// ListActivity needs the layout set above to contain a ListView with the id
		// android.R.id.list.
		m_listView=getListView();
		
		loadMatches();
		super.onCreate(savedInstanceState);
	}
	protected void onPause()
	{
		BaiduStatWrap.onPause(this);
		super.onPause();
	}
	protected void onResume()
	{
		Weiqitv.setBtnWay(this,btnWay);
		jumpToPos();
		BaiduStatWrap.onResume(this);
		super.onResume();
	}
	@Override
	protected void onDestroy()
	{
		// Dropping the adapter makes jumpToPos skip any later call.
		m_adapter=null;
		super.onDestroy();
	}
	@Override
	protected void onListItemClick(ListView l,View v,int position,long id)
	{
		// curPos is stored first, because enterVideo reads it to choose the URL.
		curPos=position;
		m_adapter.notifyDataSetChanged();//show selected
		m_adapter.setSelectItem(position);
		enterVideo();
		super.onListItemClick(l,v,position,id);
	}
}
