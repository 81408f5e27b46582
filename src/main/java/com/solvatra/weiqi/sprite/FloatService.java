/*
 * Shows a draggable floating sprite over other apps, built from the sprite layout with a tip text
 * and an icon. Other code fills the static fields (name_act, list, brief, res_icon, height_sb)
 * before starting the service. onStartCommand then restores the saved position from Settings and
 * adds the view to the WindowManager. Each touch either drags the sprite and saves its position,
 * or, if the finger moved 5 pixels or less, opens a list dialog whose handling depends on
 * name_act. Bound clients reach the instance through LocalBinder to change visibility or the tip
 * text.
 */
package com.solvatra.weiqi.sprite;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvatra.social.Bulletin;
import com.solvatra.social.BulletinA;
import com.solvatra.social.EnergyA;
import com.solvatra.social.SelectMusicA;
import com.solvatra.util.SpriteConfig;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.GoListActivity;
import com.solvatra.weiqi.MyApplication;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;
import com.solvatra.weiqi.sqlite.SqliteWrap;

/** 浮动服务 */
public class FloatService extends Service {
	WindowManager wm = null;
	WindowManager.LayoutParams wmParams = null;
	View view;
	/**
	 * Selects which branch of the click handler in showList runs: "bookface", "catalog", "list" or
	 * "board". Any other value makes every menu click do nothing.
	 */
	public static String name_act;
	/**
	 * Items shown by showList. Clicks are matched by comparing the chosen string with the labels
	 * resource arrays, not by position, so this array may hold a subset or a different order.
	 */
	public static String[] list;
	/**
	 * Subtracted from each raw touch y before it is used as a window coordinate.
	 */
	public static int height_sb;
	public static int res_icon;

	/**
	 * Fallback position used when Settings holds no saved sprite_x or sprite_y. onStartCommand
	 * overwrites both with the saved values.
	 */
	public static int coor_x , coor_y;
	public static String brief;
	private final IBinder binder = new LocalBinder(this);
	ImageView iv;
	TextView tv;

	public static class LocalBinder extends Binder {
		final FloatService service;

		public LocalBinder(FloatService service) {
			super();
			this.service = service;
		}
		public FloatService getService() {
			return service;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Inflated once per service instance with no parent. The same view is added in createView
		// and removed in onDestroy.
		view = LayoutInflater.from(this).inflate(R.layout.sprite, null);
		tv = (TextView) view.findViewById(R.id.tv_float_tip);
		iv = (ImageView) view.findViewById(R.id.iv_float);
	}

	@Override
	public void onDestroy() {
		try {
			// wm stays null when createView never ran, and removeView fails for a view that was
			// never added. Both cases are swallowed so super.onDestroy still runs.
			wm.removeView(view);
		} catch (Exception | Error e) {}
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			// Each start reloads the last drag position that updateViewPosition saved.
			coor_x = Settings.sm_droidweiqi.getInt("sprite_x", coor_x);
			coor_y = Settings.sm_droidweiqi.getInt("sprite_y", coor_y);
			tv.setText(brief);
			iv.setBackgroundResource(res_icon);
			// Alpha 158 of 255 makes the icon background partly transparent.
			iv.getBackground().setAlpha(158);
			createView();
		} catch (Exception | Error e) {}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * mTouchStartX/Y hold the finger's offset inside the view at ACTION_DOWN. x/y hold the latest
	 * raw position with height_sb removed, and StartX/StartY hold that position at ACTION_DOWN to
	 * tell a tap from a drag.
	 */
	float mTouchStartX,mTouchStartY;
	float x , y;
	float StartX , StartY;
	private void createView() {
		try {
			wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
			// The params object comes from the application, so the changes below are made to that
			// shared object, not to a private copy.
			wmParams = ((MyApplication) getApplication()).getMywmParams();
			wmParams.type = 2002;
			// FLAG_NOT_FOCUSABLE keeps the sprite from taking key focus, so key input goes to the
			// window underneath.
			wmParams.flags |= LayoutParams.FLAG_NOT_FOCUSABLE;
			// Left/top gravity makes x and y offsets from the top-left corner, matching how
			// updateViewPosition computes them from raw screen coordinates.
			wmParams.gravity = Gravity.LEFT | Gravity.TOP;
			wmParams.x = coor_x;
			wmParams.y = coor_y;
			wmParams.width = LayoutParams.WRAP_CONTENT;
			wmParams.height = LayoutParams.WRAP_CONTENT;
			wmParams.format = PixelFormat.RGBA_8888;
			wm.addView(view, wmParams);
			view.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					x = event.getRawX();
					y = event.getRawY() - height_sb;
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						StartX = x;
						StartY = y;
						// getX/getY are relative to the view, so subtracting this offset keeps the
						// grabbed point under the finger. Example: the view is at (100,200) and is
						// touched at raw (130, 220+height_sb), giving an offset of (30,20). A move
						// to raw (160, 250+height_sb) then places the view at (130,230).
						mTouchStartX =  event.getX();
						mTouchStartY =  event.getY();
						break;
					case MotionEvent.ACTION_MOVE:
						updateViewPosition();
						break;
					case MotionEvent.ACTION_UP:
						// Counts as a tap only when both axes moved 5 pixels or less. Down at
						// (100,100) and up at (104,97) differ by 4 and 3, so the menu opens. Up at
						// (106,100) is a drag and opens nothing.
						if (!(
								Math.abs(x - StartX) > 5.0f ||
								Math.abs(y - StartY) > 5.0f
								)) {
							onMyTouch();
							// Clears the grab offset left from the tap.
							mTouchStartY = mTouchStartX = 0;
						}
						break;
					}
					// Consuming every event keeps MOVE and UP arriving after DOWN.
					return true;
				}
			});
		} catch (Exception | Error e) {
		}
	}

	/**
	 * A service has no activity task, so FLAG_ACTIVITY_NEW_TASK is needed to start an activity
	 * from this context.
	 */
	final void jump2A(Class<?> cls){
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(getApplicationContext(), cls);
		startActivity(intent);
	}

	/**
	 * Shows a toast first, then opens GoListActivity with extras naming the routine study folder,
	 * its type and the label to show as its origin.
	 */
	final void jump2GoListActivityRoutine(){
		Toast.makeText(getApplicationContext() ,R.string.routine_load,Toast.LENGTH_LONG).show();
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("target", "weiqi/study/routine/");
		intent.putExtra("type", "study");
		intent.putExtra("from", getString(R.string.books));
		intent.setClass(getApplicationContext(), GoListActivity.class);
		startActivity(intent);
	}

	/**
	 * Works like jump2A but passes the calling menu's name as the "where" extra.
	 */
	final void jump2config(Class<?> cls , String where){
		Intent intent = new Intent();
		intent.putExtra("where", where);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(getApplicationContext(), cls);
		startActivity(intent);
	}

	//弹出列表
	private void showList(){
		try {
			// The builder uses the service as context, which has no activity window. The window
			// type is therefore set by number before show.
			Builder builder = new Builder(this);
			builder.setItems(list, new OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which){
					try {
						// In each branch labels[i] is paired with details[i]. A clicked string
						// that equals no label does nothing.
						if(name_act.equals("bookface")){
							String[] labels = getResources().getStringArray(R.array.sprite_bookface);
							String[] details = getResources().getStringArray(R.array.sprite_bookface_detail);
							if(labels[0].equals(list[which])){
								jump2GoListActivityRoutine();
							}
							else if(labels[1].equals(list[which])){
								jump2A(BulletinA.class);
							}
							else if(labels[2].equals(list[which])){
								jump2A(EnergyA.class);
							}
							else if(labels[3].equals(list[which]))	{
								jump2A(SelectMusicA.class);
							}
							else if(labels[4].equals(list[which]))	{
								Bulletin.publish(getApplicationContext(), list[which], details[4],Intent.FLAG_ACTIVITY_NEW_TASK);
							}
							else if(labels[5].equals(list[which])){
								Bulletin.publish(getApplicationContext(), list[which], details[5],Intent.FLAG_ACTIVITY_NEW_TASK);
							}
							else if(labels[6].equals(list[which])){
								jump2config(SpriteConfig.class , "bookface");
							}
						}
						else if(name_act.equals("catalog")){
							String[] labels = getResources().getStringArray(R.array.sprite_catalog);
							String[] details = getResources().getStringArray(R.array.sprite_catalog_detail);
							if(labels[0].equals(list[which])){
								jump2GoListActivityRoutine();
							}
							else if(labels[1].equals(list[which])){
								Bulletin.publish(getApplicationContext(), list[which], details[1],Intent.FLAG_ACTIVITY_NEW_TASK);
							}
							else if(labels[2].equals(list[which])){
								jump2config(SpriteConfig.class , "catalog");
							}
						}
						else if(name_act.equals("list")){
							String[] labels = getResources().getStringArray(R.array.sprite_list);
							String[] details = getResources().getStringArray(R.array.sprite_list_detail);
							if(labels[0].equals(list[which])){
								Bulletin.publish(getApplicationContext(), list[which], details[0],Intent.FLAG_ACTIVITY_NEW_TASK);
							}
							else if(labels[1].equals(list[which])){
								Bulletin.publish(getApplicationContext(), list[which], details[1],Intent.FLAG_ACTIVITY_NEW_TASK);
							}
							else if(labels[2].equals(list[which])){
								jump2config(SpriteConfig.class , "list");
							}
						}
						else if(name_act.equals("board")){
							String[] labels = getResources().getStringArray(R.array.sprite_board);
							String[] details = getResources().getStringArray(R.array.sprite_board_detail);
							// Adds to favorites only when BoardActivity allows it, otherwise shows
							// a toast. The id returned by addBook2Books is needed by addItem2Book,
							// so the book must be created first.
							if(labels[0].equals(list[which])){//添加到收藏夹
								if(!BoardActivity.canFavorite()){
									Toast.makeText(getApplicationContext() ,R.string.cannotAddFavorite,Toast.LENGTH_LONG).show();
								}
								else{
									dialog.dismiss();
									int bid_new = SqliteWrap.addBook2Books(getApplicationContext(), BoardActivity.from);
									SqliteWrap.addItem2Book(getApplicationContext(), bid_new);
								}
							}
							else if(labels[1].equals(list[which])){
								Bulletin.publish(getApplicationContext(), list[which], details[1],Intent.FLAG_ACTIVITY_NEW_TASK);
							}
							else if(labels[2].equals(list[which])){
								Bulletin.publish(getApplicationContext(), list[which], details[2],Intent.FLAG_ACTIVITY_NEW_TASK);
							}
							else if(labels[3].equals(list[which])){
								// This overload also passes a layout resource along with the title
								// and detail text.
								Bulletin.publish(getApplicationContext(), list[which], details[3],R.layout.dialog_help_board_settings,Intent.FLAG_ACTIVITY_NEW_TASK);
							}
							else if(labels[4].equals(list[which])){
								Bulletin.publish(getApplicationContext(), list[which], details[4],R.layout.dialog_help_board_controls,Intent.FLAG_ACTIVITY_NEW_TASK);
							}
							else if(labels[5].equals(list[which])){
								Bulletin.publish(getApplicationContext(), list[which], details[5],Intent.FLAG_ACTIVITY_NEW_TASK);
							}
							else if(labels[6].equals(list[which])){
								Bulletin.publish(getApplicationContext(), list[which], details[6],Intent.FLAG_ACTIVITY_NEW_TASK);
							}
							else if(labels[7].equals(list[which])){
								jump2config(SpriteConfig.class , "board");
							}
						}
					} catch (Exception | Error e) {}
				}
			});
			AlertDialog dialog = builder.create();
			dialog.getWindow().setType(2003);
			// Touches outside the dialog do not dismiss it, so it closes only through its own
			// handling.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		} catch (Exception | Error e) {}
	}

	/**
	 * Callers set the static brief first, since this only copies it into the tip view.
	 */
	public void setBrief(){
		tv.setText(brief);
	}

	public void showView()
	{
		try {
			// The view stays attached to the WindowManager, and only its visibility changes. Any
			// failure is swallowed.
			view.setVisibility(View.VISIBLE);
		} catch (Exception | Error e) {}
	}

	public void hideView()
	{
		try {
			view.setVisibility(View.GONE);
		} catch (Exception | Error e) {}
	}

	//触摸事件
	public void onMyTouch(){
		// Reached only from ACTION_UP when the touch counted as a tap.
		showList();
	}

	//更新显示的位置
	final void updateViewPosition(){
		try {
			// Subtracting the grab offset moves the view's top-left corner so the grabbed point
			// follows the finger. See the example at ACTION_DOWN.
			wmParams.x = (int) (x - mTouchStartX);
			wmParams.y = (int) (y - mTouchStartY);
			wm.updateViewLayout(view, wmParams);
			// Written on every move event, so the next onStartCommand restores the last dragged
			// spot.
			Settings.sm_droidweiqi.putInt("sprite_x", wmParams.x);
			Settings.sm_droidweiqi.putInt("sprite_y", wmParams.y);
		} catch (Exception | Error e) {}
	}
}
