/*
 * Shows the app's version history: a list of past releases from the server, the local version and
 * the newest one, plus buttons for upgrading, opening web pages and showing help. onCreate binds
 * the list adapter to the shared FileListState.items list. Each onResume that finds nothing loaded
 * yet starts a worker thread. The thread fetches rows into the versionList field and then posts to
 * hdlrVersionList. That handler, on the main thread, rebuilds the list items and sets the
 * newest-version button. The worker and the handler share the versionList field and
 * PrintRClient.lastMessage.
 */
package com.solvatra.social;

import com.solvatra.weiqi.R;
import android.app.ListActivity;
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

import com.go.board.FileListState;
import com.go.util.PrintRClient;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.URLs;
import com.solvatra.util._Sys;
import com.solvatra.util._UI;
import com.solvatra.weiqi.GetOnlineParamTask;
import com.solvatra.weiqi.Settings;
import com.solvatra.weiqi.Upgrade;
import com.solvatra.util.WebGet;

import java.util.ArrayList;

public class VersionA extends ListActivity 
{
    String url;
    ListView listView;
    private Button btnCurrentVersion;
    Button btnNewestVersion;
    
    Button btnUpdate;
    /**
     * Set true only after the handler has filled the list; while it is false, each onResume starts
     * a new download, so a failed load is tried again when the screen returns.
     */
    boolean isLoaded;
    Button btnRevise;
    Button btnDev;
    Button btnHelp;
    
    ListAdapter listAdapter;
    VersionList versionList;
    /**
     * Position of the last tapped row, reset to 0 in initList; it is only passed on to the adapter
     * as the selected item.
     */
    int pos; 
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_version_list);
        
        url=URLs.urlVersion();
        
        btnUpdate=(Button)findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(new ClickEvent());
        
        btnRevise=(Button)findViewById(R.id.home_btnVersionRevise);
        btnRevise.setOnClickListener(new ClickEvent());
        
        btnDev=(Button)findViewById(R.id.home_btnVersionDev);
        btnDev.setOnClickListener(new ClickEvent());
        
        btnHelp=(Button)findViewById(R.id.btnHelp);
        btnHelp.setOnClickListener(new ClickEvent());

        btnCurrentVersion=(Button)findViewById(R.id.home_btnCurrentVersion);
        btnCurrentVersion.setText("本地版本："+_Sys.version());

        btnNewestVersion=(Button)findViewById(R.id.home_btnNewestVersion);
        
        initList();
    }
    @Override
    protected void onResume() 
    {
        super.onResume();
        BaiduStatWrap.onResume(this);
        
        if(!isLoaded)
        {
            loadVersionList();
            return;
        }
    }
    
    //暂停时
    @Override
    protected void onPause() 
    {
        super.onPause();
        BaiduStatWrap.onPause(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) 
    {
        boolean _ret=true;
        
        // Back closes the screen with a fade, and true is returned so the key counts as handled.
        if (KeyEvent.KEYCODE_BACK == keyCode)
        {
            this.finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        else if(KeyEvent.KEYCODE_VOLUME_UP==keyCode)
        {
            //读取系统参数VOLKEY_FUNC
            SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(this);
            // The preference is stored as text and falls back to Settings.VOLKEY_FUNC; a value of
            // 5 makes volume-up close the screen like Back, and any other value passes the key to
            // the default handling.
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
            // FileListState.items is a static list that the adapter is bound to. The handler later
            // clears and refills it in place, and notifyDataSetChanged() makes the change show.
            isLoaded=false;
            pos=0;
            FileListState.init();
            listAdapter=new ListAdapter(this, R.layout.golist_item,FileListState.items,"#000000","#000000",32);
            
            listView = this.getListView(); 
            listView.setAdapter(listAdapter);
        }
        catch(Exception e)
        {
        }
        catch(Error e)
        {
        }
    }
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) 
    {
        super.onListItemClick(l, v, position, id);
        
        // The tapped position is only recorded and handed to the adapter; no other screen is
        // opened.
        pos=position;
        
        listAdapter.notifyDataSetChanged();
        listAdapter.setSelectItem(pos);
    }
    //加载版本列表
    private void loadVersionList()
    {
        isLoaded=false;
        
        try
        {
            // The progress dialog opened here is closed by hdlrVersionList when the worker's
            // message arrives.
            _UI.showProgDialog(this, this.getString(R.string.app_name), this.getString(R.string.msg_loading));
            new Thread()
            {
                public void run() 
                {
                    // Inside run, this is the Thread object, so the tag joins the thread's hash
                    // code with the method name; it travels in the message data and the handler
                    // checks it with _UI.isResponse.
                    Bundle _data=_UI.setRequest(null,""+ this.hashCode()+"@loadVersionList");

                    // The network fetch runs on the worker thread, and its result comes back
                    // through the versionList field rather than through the message.
                    _loadVersionList();
                    
                    Message _message=new Message();
                    _message.setData(_data);
                    // hdlrVersionList was created along with the activity, so it handles this
                    // message on the main thread, where the list and button views may be changed.
                    hdlrVersionList.sendMessage(_message);
                }
            }.start();
        }
        catch(Exception e)
        {
        }
        catch(Error e)
        {
        }
    }
    final void _loadVersionList()
    {
        String _r="";
        
        try
        {
            ArrayList<ArrayList<String>> al_al=null; 

            // Each inner list is one row of the reply, and Version reads indices 0 to 2 of it.
            al_al=PrintRClient.fetchPrintR(url,"UTF-8");
            
            // PrintRClient.lastMessage is a static field, and the handler reads it again after this thread
            // finishes.
            _r=PrintRClient.lastMessage;
            // A non-empty lastMessage or a reply with zero rows leaves versionList as it was; it
            // is not cleared first, so an earlier result can stay.
            if(_r.equals("") && al_al.size()!=0)
            {
                versionList=new VersionList(al_al);
            }
        }
        catch(Exception e)
        {
        }
        catch(Error e)
        {
        }
    }
    Handler hdlrVersionList=new Handler()
    {
        public void handleMessage(Message message)
        {
            try
            {
                _UI.dismissProgDialog(VersionA.this);
                
                if(_UI.isResponse(message)) 
                {
                    // Rows are shown only when the fetch gave no message and a VersionList exists;
                    // otherwise a toast shows that message, or the empty-info string when the
                    // message is empty.
                    if(PrintRClient.lastMessage.equals("") && versionList!=null)
                    {
                        // items and dates are cleared and filled together, so index i in one
                        // matches index i in the other.
                        FileListState.items.clear();
                        FileListState.dates.clear();
                        
                        for(int i=0;i<versionList.al.size();i++)
                        {
                            Version _version=versionList.al.get(i);
                            
                            // Each row becomes a markup string: the date in bold blue, the version
                            // in bold, then the remark, with line breaks between them.
                            String item="<font color=\"#013ADF\"><b>"+_version.date+"</b></font><br>"+
                                        "<b>"+_version.version+"</b><br>" +            
                                        _version.remark+"<br>";
                            FileListState.items.add(item);
                            FileListState.dates.add(_version.date);
                        }

                        listAdapter.notifyDataSetChanged();                                    
                        
                        isLoaded=true;
                        
                        // Index 0 is present here, because versionList is only built from a
                        // non-empty reply and VersionList adds one entry per row; the reply's
                        // first row is shown as the newest version.
                        btnNewestVersion.setText("最新版本："+versionList.al.get(0).version);
                    }
                    else
                    {
                        Toast.makeText(VersionA.this, PrintRClient.lastMessage.equals("")?getString(R.string.str_info_empty):PrintRClient.lastMessage,Toast.LENGTH_LONG).show();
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
    
    /***************************************************************************
     * inner class
     **************************************************************************/
    class ClickEvent implements View.OnClickListener
    {
        /**
         * Each button gets its own ClickEvent, and the clicked view is told apart by comparing it
         * with the stored button fields.
         */
        public void onClick(View v) 
        {
            try
            {
                if(v==btnUpdate)
                {
                    Upgrade oUpgrade=new Upgrade(VersionA.this);
                    oUpgrade.showDialog();
                }
                else if(v==btnRevise)
                {
                    // While the online parameters are not marked done, a Loading toast is shown
                    // and a fetch is started; after that the revise URL is read and stored in
                    // Settings.URL_REVISE before it is opened.
                    if(GetOnlineParamTask.done==false)
                    {
                        Toast.makeText(VersionA.this, "Loading...", Toast.LENGTH_LONG).show();
                        GetOnlineParamTask.fetch("VersionA.btnRevise");
                    }
                    
                    Settings.URL_REVISE=GetOnlineParamTask.ui.getUrlRevise();
                    WebGet.openWithBrowsers(VersionA.this, Settings.URL_REVISE);
                }
                else if(v==btnDev)
                {
                    WebGet.openWithBrowsers(VersionA.this, Settings.URL_DEV);
                }
                else if(v==btnHelp)
                {
                    Bulletin.publish(VersionA.this, "Tips",getString(R.string.desc_version),null);
                }
            }
            catch(Exception e)
            {
            }
            catch(Error e)
            {
            }
        }
    }
    /**
     * Holds one reply row; any field whose step was not reached stays null.
     */
    class Version
    {
        //字段
        String date;
        String version;
        String remark;
        
        //构造函数
        public Version(ArrayList<String> al)
        {
            try
            {
                this.date=al.get(0);
                // Keeps the text before the first space, so "a b" becomes "a". With no space,
                // indexOf gives -1 and substring throws; the catch then leaves date as the full
                // text and version and remark null.
                this.date=this.date.substring(0,this.date.indexOf(" "));    //去掉时间串
                this.version=al.get(1);
                this.remark=al.get(2);
            }
            catch(Exception e)
            {
            }
            catch(Error e)
            {
            }
        }
    }
    /**
     * Builds one Version per reply row, in reply order; Version catches its own failures, so each
     * row adds one entry and the positions match the reply.
     */
    class VersionList
    {
        //字段
        public ArrayList<Version> al;
        
        //构造函数
        public VersionList(ArrayList<ArrayList<String>> al_al)
        {
            try
            {
                this.al=new ArrayList<Version>(); 
                
                for(int i=0;i<al_al.size();i++)
                {
                    Version version=new Version(al_al.get(i));
                    this.al.add(version);
                }
            }
            catch(Exception e)
            {
            }
            catch(Error e)
            {
            }
         }
    }
}
