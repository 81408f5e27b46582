/*
 * Shows and submits one device's sign-up for a match, keyed by the match_id extra and the phone
 * and Wi-Fi ids from _PhoneState. On the first onResume, loadToSign looks up any stored record on
 * a worker thread. Tapping the button runs loadSign, which sends the form fields instead. Both
 * workers copy the first returned ShortRecord into the activity's string fields, then post to a
 * main-thread handler that dismisses the progress dialog, toasts any PrintRClient.lastMessage and
 * calls showUI, which fills the views and locks the form once a row exists.
 */
package com.solvatra.match;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.b.a.ShortRecord;
import com.go.util.PrintRClient;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.URLs;
import com.solvatra.util._PhoneState;
import com.solvatra.util._UI;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;

import java.net.URLEncoder;
import java.util.ArrayList;

public class MatchSignA extends Activity
{
	EditText etQqName,etQq,etGame,etGameUser,etGameLevel;
	TextView tvSignDate,tvSignStatus;
	Button btnSign;
	/**
	 * Rows from the latest fetch, written on a worker thread and read by showUI to decide whether
	 * a sign-up already exists.
	 */
	ArrayList<ArrayList<String>> al;

	String
	urlToSign,
	urlSign,
	id_mac,
	id_phone,
	match_id,name_qq,qq,game_at,name_at_game,level_at_game,contact,date,status,id;
	
	/**
	 * Set false when a fetch starts and true when its handler runs, whatever the outcome, so
	 * onResume only fetches while no reply has arrived.
	 */
	boolean isLoaded;

	/**
	 * Runs on the worker thread started by loadSign. Each form value is trimmed and URL-encoded
	 * before it is appended, so "a b" is sent as "a+b", while the ids are appended unencoded. The
	 * fields are overwritten only when PrintRClient reports no message and at least one row came
	 * back; otherwise they keep their old values, including the device ids.
	 */
	final void _loadSign()
	{
		try
		{
			String url = urlSign
					+ "?match_id="    + match_id
					+ "&id_phone="    + id_phone
					+ "&id_mac="      + id_mac
					
					+ "&name_qq="     + URLEncoder.encode(etQqName.getEditableText().toString().trim())
					+ "&qq="          + URLEncoder.encode(etQq.getEditableText().toString().trim())
					+ "&game_at="        + URLEncoder.encode(etGame.getEditableText().toString().trim())
					+ "&name_at_game="   + URLEncoder.encode(etGameUser.getEditableText().toString().trim())
					+ "&level_at_game=" + URLEncoder.encode(etGameLevel.getEditableText().toString().trim()) ;

			al = PrintRClient.fetchPrintR(url,"UTF-8");
			
			if(PrintRClient.lastMessage.equals("")&&al.size()!=0)
			{
				ShortRecord info = new ShortRecord(al.get(0));

				id          = info.id;
				match_id    = info.match_id;
				id_phone    = info.id_phone;
				id_mac      = info.id_mac;
				name_qq     = info.name_qq;
				qq          = info.qq;
				game_at = info.game_at;
				name_at_game = info.name_at_game;
				level_at_game   = info.level_at_game;
				contact        = info.contact;
				date     = info.date;
				status     = info.status;
			}
		}
		catch(Exception e){}
		catch(Error e){}
	}
	/**
	 * Same lookup as _loadSign but sends only the match and device ids, so it reads the stored
	 * record without submitting the form.
	 */
	final void _loadToSign()
	{
		try
		{
			String url = urlToSign
					+ "?match_id="    + match_id
					+ "&id_phone="    + id_phone
					+ "&id_mac="      + id_mac;

			al = PrintRClient.fetchPrintR(url,"UTF-8");
			
			if(PrintRClient.lastMessage.equals("")&&al.size()!=0)
			{
				ShortRecord info = new ShortRecord(al.get(0));

				id          = info.id;
				match_id    = info.match_id;
				id_phone    = info.id_phone;
				id_mac      = info.id_mac;
				name_qq     = info.name_qq;
				qq          = info.qq;
				game_at = info.game_at;
				name_at_game = info.name_at_game;
				level_at_game   = info.level_at_game;
				contact        = info.contact;
				date     = info.date;
				status     = info.status;
			}
		}
		catch(Exception e){}
		catch(Error e){}
	}
	/**
	 * Disables every input and the button, greys it and leaves title as its label; nothing in this
	 * class enables them again.
	 */
	private void disableUI(final String title)
	{
		try
		{
			etQqName.setEnabled(false);
			etQq.setEnabled(false);
			etGame.setEnabled(false);
			etGameUser.setEnabled(false);
			etGameLevel.setEnabled(false);
			btnSign.setEnabled(false);
			btnSign.setText(title);
			btnSign.setTextColor(Color.GRAY);
		}
		catch(Exception e){}
		catch(Error e){}
	}

	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there
	 * and may touch the views that the worker thread must not.
	 */
	Handler handlerSign = new Handler(){
		@Override
		public void handleMessage(Message msg)
		{
			try
			{
				isLoaded = true;
				_UI.dismissProgDialog(MatchSignA.this);

				if(_UI.isResponse(msg)) 
				{
					if(!PrintRClient.lastMessage.equals("")) Toast.makeText(MatchSignA.this, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
					
					showUI();
				}
		    }
			catch(Exception e){}
		    catch(Error e){}
		}};
	final void loadSign()
	{
		isLoaded = false;
		try
		{
			String msg_progress = getString(R.string.loading); String msg_title = getString(R.string.progress);
			_UI.showProgDialog(this,msg_title, msg_progress);
			// The network call runs off the main thread; the Bundle from _UI.setRequest, tagged
			// with the thread's hashCode and the request name, travels back in the Message.
			new Thread()
			{
				public void run()
				{
					Bundle bundle = _UI.setRequest(null,hashCode()+"@loadSign");
		
					_loadSign();
		
					Message msg = new Message();
					msg.setData(bundle);
					handlerSign.sendMessage(msg);
				}
			}.start();
		}
		catch(Exception e){}
		catch(Error e){}
	}
	/**
	 * Same handling as handlerSign, for the lookup started from onResume.
	 */
	Handler hdlrToSign = new Handler(){
		@Override
		public void handleMessage(Message msg)
		{
			try
			{
				isLoaded = true;
				_UI.dismissProgDialog(MatchSignA.this);

				if(_UI.isResponse(msg)) 
				{
					if(!PrintRClient.lastMessage.equals("")) Toast.makeText(MatchSignA.this, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
					
					showUI();
				}
		    }
			catch(Exception e){}
		    catch(Error e){}
		}};
	private void loadToSign()
	{
		isLoaded = false;
		try
		{
			String msg_progress = getString(R.string.loading); String msg_title = getString(R.string.progress);
			_UI.showProgDialog(this,msg_title, msg_progress);
			new Thread()
			{
				public void run()
				{
					Bundle bundle = _UI.setRequest(null,hashCode()+"@loadToSign");
		
					_loadToSign();
		
					Message msg = new Message();
					msg.setData(bundle);
					hdlrToSign.sendMessage(msg);
				}
			}.start();
		}
		catch(Exception e){}
		catch(Error e){}
	}

	
	/**
	 * Copies the fields into the views, then disables the form when the last fetch returned any
	 * row, so a device with a stored sign-up cannot submit again.
	 */
	final void showUI()
	{
		try
		{
			etQqName.setText(name_qq);
			etQq.setText(qq);
			etGame.setText(game_at);
			etGameUser.setText(name_at_game);
			etGameLevel.setText(level_at_game);
			tvSignDate.setText(date);
			tvSignStatus.setText(status);

			if(al.size()!=0)
			{
				disableUI("您已报过名");
			}
		}
		catch(Exception e){}
		catch(Error e){}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.match_sign);
        
        // The form strings start empty so the early showUI in onResume has text to set before any
        // fetch returns.
        isLoaded = false;
        id_phone = _PhoneState.imei;
        id_mac   =  _PhoneState.wifimac;
        
        
        level_at_game="";

        name_at_game="";
        
        game_at = "";
        
        qq="";
        name_qq="";
        
        Intent intent = getIntent();
		match_id = intent.getStringExtra("match_id");

        urlToSign = URLs.urlMatchToSign();
        urlSign  = URLs.urlMatchSign();

		etQqName  = (EditText)findViewById(R.id.match_etQqName);
		etQq  = (EditText)findViewById(R.id.match_etQq);
		etGame = (EditText)findViewById(R.id.match_etGame);
		etGameUser = (EditText)findViewById(R.id.match_etGameUser);
		etGameLevel   = (EditText)findViewById(R.id.match_etGameLevel);

		tvSignDate     = (TextView)findViewById(R.id.match_tvSignDate);
		tvSignStatus     = (TextView)findViewById(R.id.match_tvSignStatus);
		btnSign     = (Button)findViewById(R.id.match_btnSign);

		btnSign.setOnClickListener(new ClickEvent(this));
    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    // Back closes with a fade; volume-up does the same only when the key_volkey_func
	    // preference parses to 5, otherwise the key gets default handling. Returning true marks
	    // the key as consumed.
	    if (KeyEvent.KEYCODE_BACK == keyCode)
	    {
			finish();
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	    }
	    else if(KeyEvent.KEYCODE_VOLUME_UP == keyCode)
	    {
	        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			String f1 = prefs.getString("key_volkey_func", Settings.VOLKEY_FUNC+"");
            int bindKey = Integer.valueOf(f1);
	        if(5==bindKey) 
	        {
				finish();
				overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	        }
	        else return super.onKeyDown(keyCode, event);
	    }
	    else return super.onKeyDown(keyCode, event);

	    return true;
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		BaiduStatWrap.onPause(this);
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		BaiduStatWrap.onResume(this);
        // showUI runs at once, before the worker finishes, so the views first show the current
        // fields; the handler calls showUI again with the fetched record.
        if(!isLoaded) loadToSign();
        showUI();
	}


	/**
	 * Static listener holding the activity; only a click on btnSign starts a submission.
	 */
	static class ClickEvent implements View.OnClickListener
	{
		final MatchSignA activity;
	
		ClickEvent(MatchSignA act) 
		{
			activity = act;
		}

		public void onClick(View view)
		{
			if(view==activity.btnSign)
			{
				activity.loadSign();
			}
		}
	}

}
