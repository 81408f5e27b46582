/*
 * Shows the game's preference screen, loaded from the layout in the intent extra or from
 * R.xml.pref, with each list and text entry's current choice as its summary. While the screen is
 * resumed, a shared-preference listener reacts to changes. A board-style change passes through a
 * gate: a style whose trial count is the ultimate value is accepted at once, and any other style
 * opens a dialog to spend coins, use a trial or VIP button, buy, or go back. The fields
 * oldStyleValue and restored carry state between the listener and those dialog callbacks. The last
 * clicked key is saved on each click, and a delayed runnable scrolls back to it on the next
 * onCreate.
 */
package com.solvatra.weiqi;

import reporter.SessionReporter;
import wallet.CoinWallet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.solvatra.publicdata._Goods;
import com.solvatra.publicdata._Settings;
import com.solvatra.social.Bulletin;
import com.solvatra.social.EnergyA;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.SimpleDialog;
import com.solvatra.util.Sounds;
import com.solvatra.util.SpMan;
import com.solvatra.util.UserStat;
import com.solvatra.util._BAE;
import com.solvatra.util._Sys;
import com.solvatra.util._Toast;

public class DroidWeiqiPref extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener{
	String me="DWP";
	private ListPreference Stone;
	ListPreference Style;
	private ListPreference AutoEnlarge;
	
	/**
	 * Style value last accepted; the buy and go-back buttons write it back into Style, and the
	 * listener decrements this style's trial count when switching away.
	 */
	String oldStyleValue;
	/**
	 * Set true just before a dialog writes oldStyleValue back into Style, so the listener call
	 * that write triggers returns early instead of opening another dialog.
	 */
	boolean restored=false;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent=getIntent();
		
		// An absent or zero "layout" extra falls back to R.xml.pref.
		int ilayout = intent.getIntExtra("layout",0);
		addPreferencesFromResource(0!=ilayout?ilayout:R.xml.pref);
		
		Style=(ListPreference)getPreferenceScreen().findPreference("key_style");
		Stone=(ListPreference)getPreferenceScreen().findPreference("key_stone");
		// Captured before any change so the listener can compare against, and restore, the style
		// in effect when the screen opened.
		oldStyleValue = Style.getValue();
		
		AutoEnlarge=(ListPreference)getPreferenceScreen().findPreference("key_auto_enlarge_board");
		
		// Only top-level items are walked here; initSummary descends into categories.
		int opc = getPreferenceScreen().getPreferenceCount();
		for(int i=0;i<opc;++i)
		{
			Preference p = getPreferenceScreen().getPreference(i);
			initSummary(p);
		}
		try{
			// The "popupStyle" extra opens the nested "pref_key" screen as if its row were tapped,
			// passing key_style's order plus one as the position; any failure, such as a missing
			// screen, shows an error toast instead of crashing.
			if(intent.getBooleanExtra("popupStyle",false))
			{
				PreferenceScreen ps = (PreferenceScreen) getPreferenceScreen().findPreference("pref_key");
				ps.onItemClick(null, null, findPreference("key_style").getOrder()+1, 0);
			}
		}catch(Exception e){
			new _Toast(this,R.string.tisPrefError
					,Toast.LENGTH_LONG,true);
		}

		// Scrolling to the last clicked item is posted 100 ms later rather than run now, giving
		// the list view time to fill its rows.
		if(mScrollHandler!=null && mScrollRunner!=null)
			mScrollHandler.postDelayed(mScrollRunner,100);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = true;
		if(KeyEvent.KEYCODE_BACK == keyCode)  {
			// 注意参数没有弄反
			finish();
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);			
		}else if(KeyEvent.KEYCODE_VOLUME_UP == keyCode){
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
			// Volume-up closes the screen like back only when key_volkey_func parses to 5; any
			// other value gets the default key handling.
			if(5 == Integer.valueOf(pref.getString("key_volkey_func", ""+Settings.VOLKEY_FUNC)) ){
				finish();
				overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			}else
				returnValue = super.onKeyDown(keyCode, event);
		}else{
			returnValue = super.onKeyDown(keyCode, event);
		}
		
		return returnValue;
	}
	
	/**
	 * Categories are walked recursively and everything else goes to updatePrefSummary; a nested
	 * PreferenceScreen is not a category, so it is passed on whole and its children get no summary
	 * here.
	 */
	private void initSummary(Preference pref)
	{
		if(pref instanceof PreferenceCategory )
		{
			PreferenceCategory pcate = (PreferenceCategory) pref;
			int cpc = pcate.getPreferenceCount();
			
			for(int i=0;i<cpc;++i)
			{
				Preference cp = pcate.getPreference(i);
				initSummary(cp);
			}
		}else{
			updatePrefSummary(pref);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		BaiduStatWrap.onPause(this);
		
		// Unregistering here pairs with the registration in onResume, so the listener only runs
		// while the screen is in front.
		getPreferenceScreen().getSharedPreferences()
			.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
		// 记住最后点击的项，下次打开时滚动到该处
		try{
			// Saves the key for mScrollRunner; any failure is ignored so the click is still
			// handled.
			Settings.sm_droidweiqi.putString("pref_last_click", preference.getKey());
		}catch(Exception e){}
		catch(Error er){}
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BaiduStatWrap.onResume(this);
		
		// Brightness is applied again on each resume.
		Settings.setBrightnessByPref(this);
		
		getPreferenceScreen().getSharedPreferences()
		.registerOnSharedPreferenceChangeListener(this);
		
		SessionReporter.report(this);
	}
	
	final  void updatePrefSummary(Preference p) 
	{  
	        // A list summary shows the entry label rather than the stored value; a value with no
	        // matching entry gives an empty label, and the style list gets an extra suffix string.
	        if(p instanceof ListPreference)
	        {  
	            try{
	        		ListPreference listPref = (ListPreference) p;  
	        		CharSequence s=listPref.getEntry();
	        		String sname=(null!=s)?s.toString():"";   
	        		if(p.equals(Style)){
	        			sname += getString(R.string.tisSwitchStyle);
	        		}
					p.setSummary(sname);
	            }catch(Exception e){}
	        }else if(p instanceof EditTextPreference)
	        {  
	        	EditTextPreference editTextPref = (EditTextPreference) p;  
	        	p.setSummary(editTextPref.getText());
	        }  
	}
	
	/**
	 * Sends one statistics event named after the style index, e.g. index 3 gives "style3"; used
	 * after a coin purchase.
	 */
	final void stat(int style){
		StatService.onEvent(this, "style"+style, "style"+style, 1);
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) 
	{
		try{
			//切换棋盘时
			if(key.equals("key_style"))
			{
				int newStyle = Integer.parseInt(Style.getValue());
				int stom = Goods.getTrialCount(this, newStyle);
				// A new style at the ultimate trial count is accepted with no dialog.
				if(_Goods.ULTIMATE_TRIAL_COUNT == stom ){
					updatePrefSummary(Style);
				
					// 让原style的试用次数减1
					int oldStyle = Integer.parseInt(oldStyleValue);
					int otom = Goods.getTrialCount(this, oldStyle);
					if(otom > 0){
						if(!UserStat.isVip(this))
							Goods.decTrialCount(DroidWeiqiPref.this, oldStyle);
						if(otom < Goods.WARN_TRIAL_COUNT){
							int tomOfOldStyle = otom-1;
							Toast.makeText(getApplicationContext(), _Settings.NAME_STYLE[oldStyle]+ getString(R.string.tisOf) + String.valueOf(tomOfOldStyle) + getString(R.string.tisTimesTail)
									,Toast.LENGTH_LONG).show();
							
						}
					}
		
					// The accepted value becomes the new baseline and restored is cleared before
					// the switch notice is shown.
					oldStyleValue = Style.getValue();
					restored = false;
					confirmSwitch();
					return;
				}	
				
				int coins = CoinWallet.getCoins(this);
				final String msg0=
						"\u5728\u4e3b\u754c\u9762\u6b63\u4e0b\u65b9\u70b9\u51fb\u3010\u767b\u5f55\u7ec8\u8eabVIP\u3011\u540e\uff0c\u5373\u53ef\u70b9\u51fb\u672c\u754c\u9762\u65b0\u51fa\u73b0\u7684\u3010VIP\u76f4\u4eab\u3011\u6309\u94ae\u6765\u6c38\u4e45\u4f7f\u7528\u6b64\u68cb\u76d8\u3002\n\n"
						+ getString(Settings.RES_STR_STYLE[newStyle]);
			
				// Consumes the flag set by a dialog's restore, so only the echo of that restore is
				// skipped and the next real change is handled.
				if(restored){
					restored = false;
					return; 
				}
				
				int neutTextResId = R.string.btnTryUltimate;
				
				// 有VIP昵称时改为VIP按钮，并至少允许一次
				if(!_BAE.PAY_VIP_NICK.equals(""))
				{
					neutTextResId = R.string.btnVIPStyle;
					if(stom == 0)
						stom = 1;
				}
				
				String msg=msg0;
				// 金币够用
				if(coins >= Settings.PRICE_STYLE[newStyle]){
					msg+= getString(R.string.tisWillUseCoins)
					+String.valueOf(Settings.PRICE_STYLE[newStyle])
					+getString(R.string.tisCoins);
					if(stom > 0)
						confirm(
							R.string.btnOK
							,neutTextResId,R.string.btnGoback,
							msg);
					else
						confirm(
							R.string.btnOK
							,0,R.string.btnGoback,
							msg + getString(R.string.tisCoinNoEnough));
				}else{
					// 还有试用次数
					if(stom > 0)
						confirm(
						R.string.btnBuy
						,neutTextResId,R.string.btnGoback,
						msg);
					else
						confirm(
							R.string.btnBuy
							,0,R.string.btnGoback,
							msg + getString(R.string.tisCoinNoEnough));
				}
									
			}else{
				// Every key other than the style gets its summary refreshed before the
				// key-specific handling below.
				updatePrefSummary(findPreference(key));
			}
			
			if(key.equals("key_stone"))
			{
				confirmStone();
			}
			else if(key.equals("key_auto_enlarge_board")){
				int auto = Integer.parseInt(AutoEnlarge.getValue());
				// Only value 1 shows the auto-enlarge warning dialog.
				if(1 == auto)
					new SimpleDialog(this, Settings.icon
						,R.string.tisAutoEnlargeTitle
						,getString(R.string.tisWarnAutoEnlargeBoard)
						,R.string.btnOK
						,(float)0.8
					);
			}else if(key.equals("key_autorun")){
				try{
					int item = Integer.parseInt(
						sharedPreferences.getString("key_autorun", "0"));
					SpMan spMan = new SpMan(this,"droidweiqi");
					// A choice of 0 is not copied, so "autorun" in the "droidweiqi" store keeps
					// its previous value; parse failures are ignored.
					if(0 != item)
						spMan.putInt("autorun",item);
				}catch(Exception e){}
			}else if(key.equals("key_background_color")){
				// 文字颜色随背景色调整
				try{
					try{
						// Reads the background's summary label, already refreshed by
						// updatePrefSummary above. Two specific labels get light text and all
						// others black. setValue saves the text color, which fires this listener
						// again for key_text_color.
						String bgColor = ((ListPreference)(getPreferenceScreen().findPreference("key_background_color")))
							.getSummary().toString();
						ListPreference tColor = (ListPreference)(getPreferenceScreen().findPreference("key_text_color"));
						if(bgColor.equals("纯黑") || bgColor.equals("旧版")){
							tColor.setSummary("浅白");
							tColor.setValue("#FFBEBEBE");
						}else{							
							tColor.setSummary("纯黑");
							tColor.setValue("#FF000001");
						}
					}catch(Exception e){}
				}catch(Error er){}
				
			}else if(key.equals("key_stone_sound")){
				// The chosen sample is loaded and played at once as a preview.
				int item = Integer.parseInt(
					sharedPreferences.getString("key_stone_sound", "0"));
				Sounds.setPlaySound(DroidWeiqiPref.this, getStoneSoundResid(item));
				Sounds.play(Sounds.mpPlay);
			}
		}catch(Exception e){
		}
	}
	/**
	 * Values 2 to 9 map to play2 to play9; 1, 0 and any other value fall back to play1.
	 */
	private int getStoneSoundResid(int which){
		return (2==which)?R.raw.play2
		:(3==which)?R.raw.play3
		:(4==which)?R.raw.play4
		:(5==which)?R.raw.play5
		:(6==which)?R.raw.play6
		:(7==which)?R.raw.play7
		:(8==which)?R.raw.play8
		:(9==which)?R.raw.play9
		:R.raw.play1;
	}	
	/**
	 * Shows an information dialog whose OK only dismisses it; any Exception or Error is swallowed.
	 */
	private void confirmSwitch()
	{
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(Settings.icon);
			builder.setTitle(R.string.tisWarnTitle);
	        builder.setPositiveButton(getString(R.string.btnOK),					
	                new DialogInterface.OnClickListener() {
	               @Override
				public void onClick(DialogInterface dialog, int which) {}
	        });
	        // The style index comes from the value now in Style and selects the name string from
	        // RES_STR_STYLE.
	        int style = Integer.parseInt(Style.getValue());
	        builder.setMessage(
	        	getString(R.string.tisSwitchedTo
	        	)
	        	+getString(Settings.RES_STR_STYLE[style])
	        	);
	        builder.create().show();
		}catch (Exception e) {}
		  catch (Error err)   {};
	}

	private void confirmStone()
	{
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(Settings.icon);
			builder.setTitle(R.string.tisWarnTitle);
	        builder.setPositiveButton(getString(R.string.btnOK),					
	                new DialogInterface.OnClickListener() {
	               @Override
				public void onClick(DialogInterface dialog, int which) {}
	        });
	        // The stone index selects its message from RES_STR_STONE; only Exception is caught
	        // here.
	        int stone = Integer.parseInt(Stone.getValue());
	        builder.setMessage(getString(Settings.RES_STR_STONE[stone])
	        	);
	        builder.create().show();
		}catch (Exception e) {}
	}
	
	/**
	 * A zero resource id leaves that button out. The positive action depends on the id: btnOK
	 * spends coins, btnBuy opens the store, and any other id adds no positive button.
	 */
	private void confirm(int posiTextResId, int neutTextResId, int negaTextResId, String tis)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Every key is consumed, so back cannot dismiss the dialog; the user must press a button,
		// which either accepts the style or restores the old one.
		builder.setOnKeyListener(  
		        new DialogInterface.OnKeyListener() {  
		        @Override
				public boolean onKey(DialogInterface dialog,  
		                int keyCode, KeyEvent event) {   
		            return true;  
		        }  
		});  
		 
		builder.setIcon(Settings.icon);
		builder.setTitle(R.string.tisWarnTitle);

		builder.setMessage(tis);
		
		if (posiTextResId != 0) {
			if (R.string.btnOK == posiTextResId) { // 使用气值
				builder.setPositiveButton(posiTextResId, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try{
							// When degraded, only a notice is published: no coins are spent and
							// oldStyleValue keeps the earlier style.
							if (Settings.DEGRADE) { // 已退化了
								String tis = getString(R.string.tisDegrade0)
										+ _Sys.version()
										+ getString(R.string.tisDegrade1)
										+ Settings.sm_droidweiqi.getString("version", "")
										+ getString(R.string.tisDegrade2);
								Bulletin.publish(DroidWeiqiPref.this, "Tips", tis,null);
							} else {
								// Spends the new style's price, then sets its trial count to the
								// ultimate value so a later switch to it passes the gate directly.
								int newStyleIndex = Integer.parseInt(Style.getValue());
								int price = Settings.PRICE_STYLE[newStyleIndex];
								// 花钱
								CoinWallet.spend(DroidWeiqiPref.this, price);
								stat(newStyleIndex);
								// 设置金币试用次数
								Goods.setTrialCount(DroidWeiqiPref.this, newStyleIndex,_Goods.ULTIMATE_TRIAL_COUNT);
								updatePrefSummary(Style);
								oldStyleValue = Style.getValue();
								String tis = getString(R.string.tisRespectPaiPinToUse)
										+price+ getString(R.string.tisCoinsTail)
										+getString(R.string.tisRestartToEffect);
								Bulletin.publish(DroidWeiqiPref.this, "Tips", tis,null);
							}
						}catch(Exception e){}
					}
				});
			} else if (R.string.btnBuy == posiTextResId) { // 转入商店
				builder.setPositiveButton(R.string.btnBuy,
					new DialogInterface.OnClickListener() {
						public void onClick(
								DialogInterface dialog,
								int which) {
							// The flag is raised before setValue so the listener call it triggers
							// returns early; then the store opens.
							restored = true;
							Style.setValue(oldStyleValue);
							startActivity(new Intent(DroidWeiqiPref.this, EnergyA.class));
						}
					});
			}
		}
		if (neutTextResId != 0) {
			builder.setNeutralButton(neutTextResId,
				new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog,
							int which) {
						// Accepts the new style without spending or changing any trial count, just
						// moving the baseline.
						updatePrefSummary(Style);
						oldStyleValue = Style.getValue();
					}
				});
		}
		if (negaTextResId != 0) {
			builder.setNegativeButton(negaTextResId,
				new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog,
							int which) {
						// Going back puts the old style into Style, with the flag set first as for
						// the buy button.
						restored = true;
						Style.setValue(oldStyleValue);
					}
				});
		}
		builder.create().show();
	}
	
	/**
	 * Created with the activity on the main thread, so runnables posted from onCreate run there.
	 */
	private Handler mScrollHandler = new Handler();
	
	private Runnable mScrollRunner = new Runnable(){
		public void run() { 	 
			try{
				String prefLastClick = Settings.sm_droidweiqi.getString("pref_last_click", "");
				if(prefLastClick.equals(""))
					return;
				
				// total counts every visited row, categories and their children alike, so total-1
				// is the matching list position. With category A holding two items and category B
				// holding the key, the rows are A=1, a1=2, a2=3, B=4, b1=5, so position 4 is
				// selected.
				int i=0, c=0, total=0;
				
				ListView lv = getListView();
				for(;c<getPreferenceScreen().getPreferenceCount();){
					++total;
					Preference p = getPreferenceScreen().getPreference(c++);

					if( p instanceof PreferenceCategory) {
						PreferenceCategory cate = (PreferenceCategory)p;
						for(i=0;i<cate.getPreferenceCount();){
							++total;
							Preference tem = cate.getPreference(i++);
							// Only children of categories are compared; top-level items that are
							// not categories are counted but never matched.
							if(tem.getKey().equals(prefLastClick)){
								lv.setItemChecked(total-1, true);
								lv.setSelection(total-1); 
								return;
							}
						}
					}
				}
			}catch(Exception e){}
			catch(Error er){}
        }
	};
}
