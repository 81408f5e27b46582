/*
 * Lists video albums fetched from the server and opens the video list of a tapped album. initList
 * binds the adapter to the alAlbumsTitle list. loadAlbums then shows a progress dialog and runs
 * _loadAlbums on a worker thread, which replaces alalAlbums with the reply rows. Afterwards it
 * posts to hdlrloadAlbums, which on the main thread copies each row's title into the list. A tap
 * uses the same position to pick the row whose album id and subtitle go to WeiqitvVideoListA.
 */
package com.solvatra.social;

import com.solvatra.weiqi.R;
import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.go.util.PrintRClient;
import com.solvatra.coop.WeiqitvVideoListA;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.URLs;
import com.solvatra.util._UI;
import com.solvatra.util.WebGet;
import com.solvatra.weiqi.Settings;

import java.util.ArrayList;

public class VideoAlbumsA extends ListActivity 
{
    /**
     * Same object as this, kept so the handler and onDestroy can name the activity directly.
     */
    final Activity activity=this;

  private Button btnIqidao;
  private ListView m_listView;
  /**
   * Row tapped last; it indexes both alAlbumsTitle and alalAlbums, which share the same order.
   */
  private int curPos=0;
  
  ArrayList<String> alAlbumsTitle;  
  ListAdapter m_adapter;
  
  /**
   * Starts empty so the handler's size check fails cleanly if no fetch result arrives; the worker
   * thread replaces the whole list with the reply.
   */
  ArrayList<ArrayList<String>> alalAlbums=new ArrayList<ArrayList<String>>();
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    setContentView(R.layout.videoalbum_list);

    btnIqidao=(Button)findViewById(R.id.btnIqidao);
    btnIqidao.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
          WebGet.openWithBrowsers(VideoAlbumsA.this, Settings.URL_IQIDAO_VIDEO);
      } 
    });
    
    initList();
    loadAlbums(URLs.urlVideoAlbums());

    super.onCreate(savedInstanceState);
  }    
  @Override
  protected void onRestart()
  {
        //重新加载设置
        Settings.rebuildMainSm(this);
        Settings.rebuildPhoneSate(this);

        super.onRestart(); 
  } 
  @Override
  protected void onResume()
  {
    BaiduStatWrap.onResume(this);
    super.onResume();
  }
  @Override
  protected void onPause()
  {
    BaiduStatWrap.onPause(this);
    super.onPause();
  }
  @Override
  protected void onDestroy() 
  {
      m_adapter=null;
      // Closes a progress dialog that is still open when the screen is destroyed, for example if
      // the screen closes before the download returns.
      _UI.dismissProgDialog(activity);
      super.onDestroy();
  }
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent msg) 
  {
      boolean _ret=true;
      
      if (KeyEvent.KEYCODE_BACK ==keyCode) 
      {
          this.finish();
          overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      }
      else if(KeyEvent.KEYCODE_VOLUME_UP==keyCode)
      {
                //读取系统参数VOLKEY_FUNC
                SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(this);
                // Same volume-up rule as elsewhere: a stored value of 5 closes the screen, and any
                // other value passes the key on.
                String s=prefs.getString("key_volkey_func", ""+Settings.VOLKEY_FUNC);
                int volkey_func=Integer.valueOf(s);
                
            if(5==volkey_func)
            {
                    this.finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            else
                    _ret=super.onKeyDown(keyCode, msg);
      }    
      else
              _ret=super.onKeyDown(keyCode, msg);
      
      return _ret;    
  }
  private void initList()
  {
      try
      {
          // The style index picks the text colour, bookmark colour and bookmark alpha from the
          // matching Settings arrays.
          int style=Settings.checkStyle(this);
          
          alAlbumsTitle=new ArrayList<String>();
          
          m_adapter=new ListAdapter(this, R.layout.learn_list,alAlbumsTitle,
                Settings.GOLIST_TEXT[style],Settings.GOLIST_BOOKMARK[style],Settings.GOLIST_BOOKMARK_ALPHA[style]);
          m_listView = this.getListView();
          m_listView.setAdapter(m_adapter);
      }
      catch(Exception e)
      {
      }
      catch(Error e)
      {
      }
  }    

  final void _loadAlbums(String url)
  {
      try
      {
          // If the fetch throws, the previous list stays; on the first load that is the empty
          // initial list, so the handler shows the parsing error.
          alalAlbums=PrintRClient.fetchPrintR(url, "UTF-8");
      }
      catch(Exception e)
      {
      }
      catch(Error e)
      {
      }
  }  
  Handler hdlrloadAlbums=new Handler()
 {
     public void handleMessage(Message message)
     {
         try
         {
             _UI.dismissProgDialog(activity);
     
             if(_UI.isResponse(message)) 
             {
                 // Each reply row needs at least two entries, and index 1 holds the album title
                 // shown in the list.
                 if(PrintRClient.lastMessage.equals("") && alalAlbums.size()!=0)
                 {
                     // The titles are refilled in the same order as alalAlbums, so a list position
                     // maps straight to a reply row.
                     alAlbumsTitle.clear();
                     
                     for(int i=0;i<alalAlbums.size();i++)
                     {
                         String strAlbum=alalAlbums.get(i).get(1);
                         
                         alAlbumsTitle.add(strAlbum);
                     }
                
                     m_adapter.notifyDataSetChanged();
                }
                 else
                 {
                     Toast.makeText(activity, R.string.err_parsing_result,Toast.LENGTH_SHORT).show();
                 }
             }
         }
         catch(Exception e)
         {
         }
         catch(Error e)
         {
         }
     }
 };
  private void loadAlbums(final String url)
  {
      _UI.showProgDialog(this, "", getString(R.string.msg_loading));
      new Thread()
      {
          public void run() 
          {
              // The tag joins the worker thread's hash code with the method name and travels in
              // the message data for _UI.isResponse to check.
              Bundle _data=_UI.setRequest(null,""+this.hashCode()+"loadAlbums");

              _loadAlbums(url);

              Message msg=new Message();
              msg.setData(_data);
              hdlrloadAlbums.sendMessage(msg);
              
          }
      }.start();
  }
  private void _onListItemClick()
  {
    Intent _itnt=new Intent();
    _itnt.setClass(this, WeiqitvVideoListA.class);
    
    //传递参数
    _itnt.putExtra("album", alalAlbums.get(curPos).get(0));
    _itnt.putExtra("subtitle", alalAlbums.get(curPos).get(2));
    startActivity(_itnt);
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }
  @Override
  protected void onListItemClick(ListView l, View v, int position, long id)
  {
    // The position is stored first because _onListItemClick reads curPos to choose the row.
    curPos=position;
    m_adapter.notifyDataSetChanged();
    m_adapter.setSelectItem(position);    
    
    _onListItemClick();
    
    super.onListItemClick(l, v, position, id);
  }
}
