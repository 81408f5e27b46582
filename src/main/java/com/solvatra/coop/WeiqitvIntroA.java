/*
 * Shows an introduction screen for the weiqitv.com site. On creation a worker thread fetches a
 * nested string table from the PublicData home host into alal, and the Handler then fills the
 * intro text and the live label on the UI thread. Tapping the live label opens the URL in row 0,
 * column 3 according to Weiqitv.playWay. The other buttons open the site in a browser, open
 * WeiqitvCatalogsA, or pick the play way. Before the fetch returns, alal is unset, so the live
 * paths depend on their catch blocks.
 */
package com.solvatra.coop;

import com.solvatra.weiqi.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solvatra.publicdata.PublicData;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.WebGet;
import com.solvatra.weiqi.Settings;
import com.go.util.PrintRClient;

import java.util.ArrayList;

public class WeiqitvIntroA extends Activity
{
	final Activity activity=this;
	
	Button btnWeiqitvLogo;
	Button btnWeiqitvVod;
	TextView tvLive;
	Button btnWay;
	
	/**
	 * Chooses the viewer from column 5 of row 0. "0" opens the column 3 URL in the in-app
	 * _WebView, with fullscreen, landscape and JavaScript flags packed in a Bundle under "bdl".
	 * "1" shows a toast and hands the URL to an external browser. Any other value does nothing.
	 */
	private void playLive()
	{
		try
		{
			if(alal.get(0).get(5).equals("0"))//internal web page 网页
			{
				Intent intent=new Intent();
				intent.setClass(WeiqitvIntroA.this,com.solvatra.util._WebView.class);
				Bundle bundle=new Bundle();
				bundle.putBoolean("FLAG_FULLSCREEN",true);
				bundle.putBoolean("FLAG_KEEP_SCREEN_ON",true);
				bundle.putBoolean("FEATURE_NO_TITLE",true);
				bundle.putBoolean("SCREEN_ORIENTATION_LANDSCAPE",true);
				bundle.putBoolean("setJavaScriptEnabled",true);
				bundle.putBoolean("PluginState",true);
				bundle.putBoolean("SINGLE_COLUMN",true);
				bundle.putString("url",alal.get(0).get(3));
				intent.putExtra("bdl", bundle);
				startActivity(intent);
			}
			else if(alal.get(0).get(5).equals("1"))//external browser 浏览器
			{
				Toast.makeText(WeiqitvIntroA.this,R.string.str_playing_in_player,Toast.LENGTH_LONG).show();
				WebGet.openWithBrowsers(this,alal.get(0).get(3));
			}
		}
		catch(Exception e)
		{;}
		catch(Error e)
		{;}
	}
	/**
	 * Routes the live URL by Weiqitv.playWay: 0 shows a tip and opens a browser, 1 opens WebViewA
	 * in the app, 2 opens a browser with no tip, and other values do nothing. Any exception or
	 * error is swallowed, including one from alal not being fetched yet.
	 */
	final void playLiveNew()
	{
		try
		{
			final String url=alal.get(0).get(3);
			switch(Weiqitv.playWay)
			{
			case 0:
				Toast.makeText(activity,R.string.tip_use_external_browser,Toast.LENGTH_SHORT).show();
				WebGet.openWithBrowsers(activity,url);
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
		catch(Exception e)
		{;}
		catch(Error e)
		{;}
	}
	
	/**
	 * Rows of strings from the site query. Row 0 is read as: column 0 intro HTML, 3 live URL, 4
	 * live label text, 5 viewer mode. It is assigned on the getIntro worker thread.
	 */
	ArrayList<ArrayList<String>> alal;
	Handler handler=new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			try
			{
				// An empty lastMessage means the fetch succeeded. Otherwise the message is shown
				// as a toast and the views keep their layout text.
				if(PrintRClient.lastMessage.equals(""))//无误
				{
					tvWeiqitvIntro.setText(android.text.Html.fromHtml(alal.get(0).get(0)));
					tvLive.setText(alal.get(0).get(4));
					// With an empty live URL the label is disabled and drawn black; otherwise it
					// is enabled and drawn dark red, rgb(174,0,0).
					if(alal.get(0).get(3).equals(""))
					{
						tvLive.setEnabled(false);
						tvLive.setTextColor(Color.BLACK);
					}
					else
					{
						tvLive.setEnabled(true);
						tvLive.setTextColor(Color.rgb(174,0,0));
					}
				}
				else
				{
					Toast.makeText(WeiqitvIntroA.this,PrintRClient.lastMessage,Toast.LENGTH_LONG).show();
				}
			}
			catch(Exception e)
			{;}
		}
	};
	TextView tvWeiqitvIntro;
	private void getIntro()
	{
		// The network fetch and _loadPatterns both run off the UI thread. The empty message only
		// wakes the handler, which reads alal and lastMessage itself.
		new Thread()
		{
			public void run()
			{
				String url=PublicData.home()+"/get_site.php?domain=weiqitv.com";
				alal=PrintRClient.fetchPrintR(url,"UTF-8");
				Weiqitv._loadPatterns();
				handler.sendEmptyMessage(0);
			}
		}.start();
	}
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.weiqitv_intro);
		
		btnWeiqitvLogo=(Button)findViewById(R.id.btnWeiqitvLogo);//weiqitv logo
		tvLive=(TextView)findViewById(R.id.tvLive);//live
		btnWeiqitvVod=(Button)findViewById(R.id.btnWeiqitvVod);//vedios on demand
		btnWay=(Button)findViewById(R.id.btnWay);//play way
		btnWeiqitvLogo.setOnClickListener(new ClickEvent());
		btnWeiqitvVod.setOnClickListener(new ClickEvent());
		tvLive.setOnClickListener(new ClickEvent());
		btnWay.setOnClickListener(new ClickEvent());
		
		tvWeiqitvIntro=(TextView)findViewById(R.id.tvWeiqitvIntro);
		// Called after tvWeiqitvIntro is bound, because the handler writes to that view.
		getIntro();
	}
	protected void onPause()
	{
		BaiduStatWrap.onPause(this);
		super.onPause();
	}
	protected void onResume()
	{
		// The play way button label is refreshed on every resume.
		Weiqitv.setBtnWay(activity,btnWay);
		BaiduStatWrap.onResume(this);
		super.onResume();
	}
	@Override
	protected void onDestroy()
	{
		Weiqitv.destroy();
		super.onDestroy();
	}
	
	class ClickEvent implements View.OnClickListener
	{
		public void onClick(View v)
		{
			if(v==btnWeiqitvLogo)
			{
				WebGet.openWithBrowsers(WeiqitvIntroA.this,Settings.URL_WEIQITV_COM);
			}
			else if(v==btnWeiqitvVod)
			{
				Intent intent=new Intent();
				intent.setClass(WeiqitvIntroA.this,WeiqitvCatalogsA.class);
				startActivity(intent);
			}
			else if(v==tvLive)
			{
				Toast.makeText(WeiqitvIntroA.this,R.string.tip_in_buffering,Toast.LENGTH_SHORT).show();
				playLiveNew();
			}
			else if(v==btnWay)
			{
				Weiqitv.showPlayWays(activity,btnWay);
			}
		}
	}
	
	public static float speed_valve_min=150f;
}
