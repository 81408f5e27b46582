/*
 * Shows a full-screen course menu in which the root layout and every button close the activity
 * when tapped. onCreate removes the title bar and sets the layout, then initUi looks up the root
 * layout and seven buttons and gives each its own ClickEvent. onPause and onResume pass the
 * lifecycle on to the statistics wrapper.
 */
package com.solvatra.weiqi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.solvatra.util.BaiduStatWrap;

public class CourseDroidWeiqiActivity extends Activity 
{
  RelativeLayout rootLayout;
  private Button btnMain;
  private Button btnDuiyi;
  private Button btnOnlineGibo;
  private Button btnWeiqibarCom;
  private Button btnCoop;
  private Button btnSocialHome;
  
  private Button btnBubble1;
  private Button btnBubble2;
  /**
   * ClickEvent ignores which view was tapped, so every view it is attached to ends the activity in
   * the same way.
   */
  class ClickEvent implements View.OnClickListener
  {
    String tag = "CE@DWA";
    @Override
    public void onClick (View v) 
    { 
      finish();
    }      
  }
  
  /**
   * Must run after setContentView, because findViewById only searches the inflated layout; if a
   * lookup fails, wiring stops there and the views after it get no listener.
   */
  private void initUi()
  {
    try
    {
      rootLayout = (RelativeLayout) findViewById (R.id.droidweiqi_rl_root);
      rootLayout.setOnClickListener (new ClickEvent ());
      btnMain = (Button) findViewById (R.id.droidweiqi_btn_main);
      btnMain.setOnClickListener (new ClickEvent ());
      btnDuiyi = (Button) findViewById (R.id.droidweiqi_btn_duiyi);
      btnOnlineGibo = (Button) findViewById (R.id.droidweiqi_btn_onlinegibo);
      btnWeiqibarCom = (Button) findViewById (R.id.droidweiqi_btn_weiqibarcom);
      btnCoop = (Button) findViewById (R.id.droidweiqi_btn_coop);
      btnSocialHome = (Button) findViewById (R.id.droidweiqi_btn_socialhome);
      btnDuiyi.setOnClickListener (new ClickEvent ());
      btnOnlineGibo.setOnClickListener (new ClickEvent ());
      btnWeiqibarCom.setOnClickListener (new ClickEvent ());
      btnCoop.setOnClickListener (new ClickEvent ());
      btnSocialHome.setOnClickListener (new ClickEvent ());
      
      btnBubble1 = (Button) findViewById (R.id.droidweiqi_btn_bubble1);
      btnBubble2 = (Button) findViewById (R.id.droidweiqi_btn_bubble2);
      btnBubble1.setOnClickListener (new ClickEvent ());
      btnBubble2.setOnClickListener (new ClickEvent ());
    }
    catch (Exception e) {}
    catch (Error e) {}
  }
  
  @Override
  public void onCreate (Bundle savedInstanceState) 
  {
    super.onCreate (savedInstanceState);
    // requestWindowFeature has to come before setContentView, or the platform throws.
    requestWindowFeature (Window.FEATURE_NO_TITLE);
    setContentView (R.layout.course_main);
    
    initUi();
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
  }
}
