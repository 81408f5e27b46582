/*
 * Shows the user's self-built study plans fetched from a server, and lets the user open, reset,
 * delete or create them. onCreate builds a signed list URL and the shared bdlTask bundle from the
 * user id and device ids, then calls loadList. loadList, delete and reset each run their HTTP GET
 * on a worker thread and pass the flattened response to a Handler field, which updates the list
 * and hint text on the thread that created the activity. A successful delete or reset calls
 * loadList again, and onRestart reloads the list too. taskList and itemTitle are rebuilt together
 * on each load, so list positions and task indexes match.
 */
package com.solvatra.weiqi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.go.util.HashUtils;
import com.go.util.HttpClient;
import com.go.util.RandomUtils;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.URLs;
import com.solvatra.util._BAE;
import com.solvatra.util._PhoneState;
import com.solvatra.util._UI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class TaskListA extends ListActivity {

	final Activity activity = this;

	/**
	 * Stays null when no VIP uid and no valid phone or wifi id is found; the click handlers check
	 * this to decide whether to show the not-VIP error. When set, it holds uid, id_phone and
	 * id_wifimac, and each opened task adds its own fields.
	 */
	Bundle bdlTask;
	/**
	 * Replaced on every successful load, and its task order matches itemTitle, so a list position
	 * is also an index into tasks.
	 */
	TaskList taskList;
	
	private Button btnHelp;
	private Button btnNew;
	
	TextView tvTaskHint;
	private TextView tvDeviceInfo;
	
	private ListView listView;
	ListAdapter listAdapter;
	/**
	 * Backing list of the adapter, holding one HTML title per task; it is cleared and refilled in
	 * place so the adapter keeps the same list object.
	 */
	ArrayList<String> itemTitle;
	
	/**
	 * Non-null only after onCreate found a usable identity; onRestart reloads only in that case.
	 */
	String urlTaskList;
	
	/**
	 * Number of done dates a task needs before it counts as finished.
	 */
	final int PERIOD = 30;
	final int TASK_ITEM_NUM = 10; // id, catalog, album, name, type, createdate, fromid, toid, step, dates_done

	/**
	 * Parses the server's list text into Task objects and answers ordering and progress questions
	 * about them.
	 */
	class TaskList {
		public ArrayList<Task> tasks;
		
		/**
		 * The text is split on '^' and each segment after the first on ',' with limit -1, so
		 * trailing empty fields survive. A segment ending in a comma still gives ten fields, with
		 * an empty dates_done. Any parse error stops the loop silently and keeps the tasks already
		 * added.
		 */
		public TaskList(String s) {
			try {
				tasks = new ArrayList<Task>();
				
				String[] ss1 = s.split("\\^");
				for (int i=1; i<ss1.length; i++) { // 跳过第一段
					String[] ss2 = ss1[i].split(",", -1);
					ArrayList<String> item = new ArrayList<String>(Arrays.asList(ss2));
					
					// add to tasks
					Task task = new Task(item);
					tasks.add(task);
				}
			} catch (Exception|Error e) {
			}
		}
		
		/**
		 * Collects the indexes of other tasks in the same catalog and album whose toid is larger
		 * than this task's, then hands them to RandomUtils.minValue. It returns -1 when there are
		 * none, and showTaskActions uses that to allow deletion only for the last task of an
		 * album.
		 */
		public int getNextTaskInAlbum(int index) { // index为tasks下标
			String catalog = tasks.get(index).catalog, album = tasks.get(index).album;
			int toid = tasks.get(index).toid;
			
			ArrayList<Integer> indexs = new ArrayList<Integer>();
			for (int i=0; i<tasks.size(); i++) {
				if (index == i) {
					continue;
				}
				
				String catalog2 = tasks.get(i).catalog, album2 = tasks.get(i).album;
				int toid2 = tasks.get(i).toid;
				if (catalog.equals(catalog2) && album.equals(album2) && toid2 > toid) {
					indexs.add(i);
				}
			}
			
			if (indexs.size() == 0) {
				return -1;
			} else {
				return RandomUtils.minValue(indexs);
			}
		}
		
		/**
		 * Counts the tasks whose done() is false; the new-plan button uses this to cap how many
		 * plans a user without a uid may run.
		 */
		public int getTaskNumInProgress() {
			int num = 0;
			for (int i=0; i<taskList.tasks.size(); i++) {
				if (taskList.tasks.get(i).done() == false) ++num;
			}
			
			return num;
		}
	}
	
	/**
	 * One plan row; the fields are filled only when exactly TASK_ITEM_NUM values arrive, otherwise
	 * the ints stay 0 and the strings null.
	 */
	class Task {
		int id;
		String catalog, album, name;
		int type;
		String createdate;
		int fromid, toid, step;
		String dates_done;
		
		public Task(ArrayList<String> item) {
			if (item != null && item.size() == TASK_ITEM_NUM) {
				id = Integer.valueOf(item.get(0));
				catalog = item.get(1);
				album = item.get(2);
				name = item.get(3);
				type = Integer.valueOf(item.get(4));
				createdate = item.get(5);
				fromid = Integer.valueOf(item.get(6));
				toid = Integer.valueOf(item.get(7));
				step = Integer.valueOf(item.get(8));
				dates_done = item.get(9);
			}
		}
		
		/**
		 * Counts the '|'-separated entries in dates_done, treating an empty string as zero, since
		 * splitting "" yields one empty element. For example "a|b|c" gives 3 and is not done; only
		 * exactly PERIOD entries return true.
		 */
		public boolean done() {
			String[] ss = dates_done.split("\\|", -1);
			int periods = (ss[0].equals("")==false) ? ss.length : 0;
			if (PERIOD == periods) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	 * The task's fields are written into the shared bdlTask, so each click overwrites the previous
	 * task's keys while keeping the identity keys set in onCreate. A finished task is refused
	 * before any screen opens.
	 */
	private void _onListItemClick(int pos) {
		try {
			if (bdlTask == null) {
				_UI.showError(activity, tvTaskHint, R.string.e_paystate_vip_no);
			} else {
				Task task = taskList.tasks.get(pos);
				if (task.done()) { // 计划已经完成
					_UI.showError(activity, tvTaskHint, R.string.e_is_task_done);
				} else {
					// 启动ScheduleListA
					Intent intent = new Intent();
					intent.setClass(this, ScheduleListA.class);
					bdlTask.putInt("id", task.id);
					bdlTask.putString("catalog", task.catalog);
					bdlTask.putString("album", task.album);
					bdlTask.putString("name", task.name);
					bdlTask.putString("createdate", task.createdate);
					bdlTask.putInt("fromid", task.fromid);
					bdlTask.putInt("toid", task.toid);
					bdlTask.putInt("step", task.step);
					bdlTask.putString("dates_done", task.dates_done);
					intent.putExtra("bdlTask", bdlTask);
					startActivity(intent);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}
			}
		} catch (Exception|Error e) {
		}
	}
	
	/**
	 * The positive button leads to create(); the cancel button only dismisses the dialog.
	 */
	final void confirmCreate() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		
		DialogInterface.OnClickListener ocl = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				create();
			}
		};
		builder.setPositiveButton(R.string.ok, ocl);
		
		// Cancle退出
		DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {			
				dialog.dismiss();
			}
		};
		builder.setNegativeButton(R.string.cancel, cancelListener);
		
		Dialog d = builder.setMessage(R.string.confirm_regist).create();
		d.show();
	}
	
	final void confirmDelete(final int pos) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		
		DialogInterface.OnClickListener ocl = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				delete(pos);
			}
		};
		builder.setPositiveButton(R.string.ok, ocl);
		
		// Cancle退出
		DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {			
				dialog.dismiss();
			}
		};
		builder.setNegativeButton(R.string.cancel, cancelListener);
		
		Dialog d = builder.setMessage(R.string.confirm_delete).create();
		d.show();
	}
	
	final void confirmReset(final int pos) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		
		DialogInterface.OnClickListener ocl = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				reset(pos);
			}
		};
		builder.setPositiveButton(R.string.ok, ocl);
		
		// Cancle退出
		DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {			
				dialog.dismiss();
			}
		};
		builder.setNegativeButton(R.string.cancel, cancelListener);
		
		Dialog d = builder.setMessage(R.string.confirm_reset).create();
		d.show();
	}
	
	/**
	 * Passes bdlTask so the catalog screen receives the user and device identity.
	 */
	final void create() {
		Intent intent = new Intent();
		intent.setClass(activity, CatalogActivity.class);
		intent.putExtra("bdlTask", bdlTask);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	/**
	 * Shows a progress dialog that hdlrDelete later dismisses; pos must still index taskList when
	 * the worker thread runs.
	 */
	final void delete(final int pos) {
		_UI.showProgDialog(this, "", getString(R.string.pd_loading));
	    new Thread() {
	    	@Override
	    	public void run() {
	    		Bundle bdl = _UI.setRequest(null, hashCode()+"delete");
	    		
	    		// rebuild url
                String url = URLs.urlTaskDelete() + URLs.qryTaskDelete;
                int id = taskList.tasks.get(pos).id;
                url = url .replace("{id}", "" + id);
                // The server checks this hash of the task id followed by Settings.KEY_TASK.
                url = url.replace("{md5}", HashUtils.md5Hex("" + id + Settings.KEY_TASK));
		
                HttpClient httpc = new HttpClient();
    	    	String resp = httpc.get(url, "UTF-8");
    	    	// CR and LF are stripped so the handler's digit regex can match a bare count such
    	    	// as "1".
    	    	resp = resp.replace("\n", "");
    	    	resp = resp.replace("\r", "");
    	    	
				//send dlResult to text message
                Message msg = new Message();
    	        msg.setData(bdl);
    	        bdl.putString("resp", resp);
    	        hdlrDelete.sendMessage(msg);
    	    }
        }.start();  
	}
	
	/**
	 * Works like delete, but also sends today's date as the new creation date.
	 */
	final void reset(final int pos) {
		_UI.showProgDialog(this, "", getString(R.string.pd_loading));
	    new Thread() {
	    	@Override
	    	public void run() {
	    		Bundle bdl = _UI.setRequest(null, hashCode()+"reset");
	    		
	    		// rebuild url
                String url = URLs.urlTaskReset() + URLs.qryTaskReset;
                int id = taskList.tasks.get(pos).id;
                url = url .replace("{id}", "" + id);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
				// Locale.US keeps the digits ASCII in the yyyy-MM-dd value placed in the URL.
				url = url.replace("{createdate}", dateFormat.format(new Date()));
                url = url.replace("{md5}", HashUtils.md5Hex("" + id + Settings.KEY_TASK));
		
                HttpClient httpc = new HttpClient();
    	    	String resp = httpc.get(url, "UTF-8");
    	    	resp = resp.replace("\n", "");
    	    	resp = resp.replace("\r", "");
    	    	
				//send dlResult to text message
                Message msg = new Message();
    	        msg.setData(bdl);
    	        bdl.putString("resp", resp);
    	        hdlrReset.sendMessage(msg);
    	    }
        }.start(); 
	}
	
	/**
	 * The style index from Settings picks the text and bookmark colours for the adapter. A long
	 * press marks the row as selected and opens the action menu, returning true so no normal click
	 * follows.
	 */
	private void initList() {
		try {
			int style = Settings.checkStyle(this);
			
			itemTitle = new ArrayList<String>();
			listAdapter = new ListAdapter(this, R.layout.task_list_item, itemTitle, Settings.GOLIST_TEXT[style], Settings.GOLIST_BOOKMARK[style], Settings.GOLIST_BOOKMARK_ALPHA[style]);
	
			listView = this.getListView();
			listView.setAdapter(listAdapter);
			
			listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
                @Override
                public boolean onItemLongClick(AdapterView<?> arg0, View v, int pos, long id) {
                	if (listAdapter != null) {
    					listAdapter.notifyDataSetChanged();
    					listAdapter.setSelectItem(pos);
    				}
                	showTaskActions(pos);
					return true;
                }
            });
		} catch (Exception|Error e) {
		}
	}
	
	/**
	 * The progress dialog shown here is dismissed by hdlrloadList whether the load succeeds or
	 * fails.
	 */
	final void loadList() {
		_UI.showProgDialog(this, "", getString(R.string.pd_loading));
	    new Thread() {
	    	@Override
	    	public void run() {
	    		Bundle bdl = _UI.setRequest(null, hashCode()+"loadList");
	    		
	    		// rebuild url
	    		String url = urlTaskList;
	    		
                HttpClient httpc = new HttpClient();
    	    	String resp = httpc.get(url, "UTF-8");
    	    	resp = resp.replace("\n", "");
    	    	resp = resp.replace("\r", "");
    	    	
				//send dlResult to text message
                Message msg = new Message();
    	        msg.setData(bdl);
    	        bdl.putString("resp", resp);
                hdlrloadList.sendMessage(msg);
    	    }
        }.start();  
	}
	
	/**
	 * commit writes the preference at once, so other screens read the new in-progress count as
	 * soon as it returns.
	 */
	final void recordTaskNum(int taskNum) {
		try {
			SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(activity);
			SharedPreferences.Editor editor = preference.edit();
			editor.putInt("task_inProgress", taskNum);
			editor.commit();
		} catch (Exception|Error e) {}
	}
	
	/**
	 * Menu entry 0 asks to reset the plan and entry 1 asks to delete it; other entries only close
	 * the menu.
	 */
	final void showTaskActions(final int pos) {
		new AlertDialog.Builder(this)
		.setItems(getResources().getStringArray(R.array.task_actions), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					confirmReset(pos);
				} else if (1 == which) {
					if (taskList.getNextTaskInAlbum(pos) < 0) {
						confirmDelete(pos);
					} else {
						_UI.showError(activity, tvTaskHint, R.string.err_delete_in_album); 
					}
				}
				
				dialog.dismiss();
			}
		})
		.show();
	}
	
	/**
	 * Created with the activity, so handleMessage runs on that thread and may touch views.
	 */
	Handler hdlrloadList = new Handler() {
		@Override
		public void handleMessage(Message msg) {  
			try {
				_UI.dismissProgDialog(activity);
				
				// Checks are made in order: a known failure prefix, the no-plans message (which
				// also records a count of 0), any other non-empty text (parsed as tasks), and
				// finally empty text, shown as a network error.
				if (_UI.isResponse(msg) == false) return;
				itemTitle.clear();
				
				Bundle bdl = msg.getData();
				String resp = (String) bdl.get("resp");
				if (resp.contains( "读取计划列表失败:" )) {
					_UI.showError(activity, tvTaskHint, resp);
				} else if (resp.contains("您尚未自建学习计划；请点击右上角新建。")) {
					recordTaskNum(0);
					_UI.showError(activity, tvTaskHint, resp);
				} else if (resp.equals("") == false) {
					taskList = new TaskList(resp);
					tvTaskHint.setText(R.string.tts_help);
					int taskInprogress = 0;
					
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
					// "14^249,棋悟,深蓝棋报,【每日一练】3D第037期 养记（什么征着站不住？）,1,2014-06-11,1,85,4,0"
					for (int i=0; i<taskList.tasks.size(); i++) {
						Task task = taskList.tasks.get(i);
						// Same counting rule as Task.done: the number of done dates is the
						// progress, and PERIOD of them means finished.
						String[] ss = task.dates_done.split("\\|", -1);
						int endDate = (ss[0].equals("")==false) ? ss.length : 0;
						
						// Parsing and reformatting normalises createdate; a bad date throws, and
						// the catch below shows the failure text and refreshes the adapter.
						Date d1 = dateFormat.parse(task.createdate);
						String str1 = dateFormat.format(d1);
						
						if (PERIOD != endDate) {
							taskInprogress++;
						}
						
						String colorStart = "";
						if (PERIOD == endDate) { // 完成
							colorStart = "<font color=\"#007500\">";
						} else { // 进行中
							colorStart = "<font color=\"#AE0000\">";
						}
						
						String todayIsDone = "";
						String sDateNow = dateFormat.format(new Date());
						// The check mark appears only when the last recorded done date is today's
						// date.
						if (endDate > 0 && ss[ss.length-1].equals(sDateNow)) {
							todayIsDone = "√ ";
						}
						
						// Example: fromid 1 and toid 85 show a question count of 85, since both
						// ends are counted.
						String taskTitle = todayIsDone+colorStart+task.name+"</font>"
								                  +"<br> "+"进度："+endDate+" / "+PERIOD+"天<br>"+"题量："
								                  +(task.toid-task.fromid+1)+"(<b>"+colorStart+task.fromid+"</font></b>~"+task.toid+")<br>"
								                  +"创建："+str1+"<br>";
						
						itemTitle.add(taskTitle);
					}
					
					// Only unfinished tasks are counted, and the preference is written before the
					// adapter redraws.
					recordTaskNum(taskInprogress);
					listAdapter.notifyDataSetChanged();
				} else {
					_UI.showError(activity, tvTaskHint, "网络异常，请重试。");
				}
			} catch (Exception|Error e) {
				if (listAdapter != null) listAdapter.notifyDataSetChanged();
				_UI.showError(activity, tvTaskHint, "读取计划列表失败:" + e);
			}
		}
	};
	


	/**
	 * The server replies with a row count on success. Text that is not a count of at most nine
	 * digits is shown as it stands; a count other than 1 is reported as no change, and 1 shows a
	 * toast and reloads.
	 */
	Handler hdlrDelete = new Handler() {
		@Override
		public void handleMessage(Message msg) {  
			try {
				_UI.dismissProgDialog(activity);
				
				if (_UI.isResponse(msg) == false) return;

				Bundle bdl = msg.getData();
				String resp = (String) bdl.get("resp");
				if (resp.contains( "删除计划失败:" )) {
					_UI.showError(activity, tvTaskHint, resp);
				} else if (resp.equals("")) { // 表明网络异常
					_UI.showError(activity, tvTaskHint, "网络异常，请重试。");
				} else if (!resp.matches("-?\\d{1,9}")) {
					_UI.showError(activity, tvTaskHint, resp);
				} else {
					int changed = Integer.valueOf(resp);
					if (1 != changed) {
						_UI.showError(activity, tvTaskHint, "数据无变化");
					} else {
						Toast.makeText(activity, R.string.info_delete_done, Toast.LENGTH_LONG).show();
						loadList(); // 重新加载
					}
				}
			} catch (Exception|Error e) {
			}
		}
	};
	
	/**
	 * Reads the reset reply by the same rules as hdlrDelete, with its own failure prefix and
	 * success message.
	 */
	Handler hdlrReset = new Handler() {
		@Override
		public void handleMessage(Message msg) {  
			try {
				_UI.dismissProgDialog(activity);
				
				if (_UI.isResponse(msg) == false) return;

				Bundle bdl = msg.getData();
				String resp = (String) bdl.get("resp");
				if (resp.contains( "重置计划失败:" )) {
					_UI.showError(activity, tvTaskHint, resp);
				} else if (resp.equals("")) { // 表明网络异常
					_UI.showError(activity, tvTaskHint, "网络异常，请重试。");
				} else if (!resp.matches("-?\\d{1,9}")) {
					_UI.showError(activity, tvTaskHint, resp);
				} else {
					int changed = Integer.valueOf(resp);
					if (1 != changed) {
						_UI.showError(activity, tvTaskHint, "数据无变化");
					} else {
						Toast.makeText(activity, R.string.info_reset_done, Toast.LENGTH_LONG).show();
						loadList(); // 重新加载
					}
				}
			} catch (Exception|Error e) {
			}
		}
	};
	
	/**
	 * The views are bound first and the list set up before any identity check, so the error paths
	 * can still write to tvTaskHint.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		setContentView(R.layout.task_list);

		btnHelp = (Button)findViewById(R.id.btnHelp);
		btnHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(activity, TaskHelpA.class);
				startActivity(intent);
			}
		});
		
		tvTaskHint = (TextView)findViewById(R.id.tvTaskHint);
		tvDeviceInfo = (TextView)findViewById(R.id.tvDeviceInfo);
		
		btnNew = (Button)findViewById(R.id.btnCreate);
		btnNew.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bdlTask == null) {
					_UI.showError(activity, tvTaskHint, R.string.e_paystate_vip_no);
				} else {
					// taskList is null until the first load succeeds, which counts as zero plans.
					int count = (taskList == null) ? 0 : taskList.tasks.size();
					String uid = bdlTask.getString("uid");
					if (uid == null) {
						_UI.showError(activity, tvTaskHint, "btnNew: bdlTask.uid is null");
					} else if (uid.equals("") && count > 0 && taskList.getTaskNumInProgress() > 1) {
						_UI.showError(activity, tvTaskHint, R.string.err_create_task_beyond_limit);
					} else if (uid.equals("")) {
						confirmCreate();			
					} else {
						create();
					}
				}
			}
		});
		
		initList();
		
		boolean isValidPhone = _PhoneState.isValidPhone();
		boolean isValidWifimac = _PhoneState.isValidWifimac();
		
		// A null PAY_VIP_UID is made empty so the equals checks below and the URL replace never
		// see null.
		if (_BAE.PAY_VIP_UID == null) {
			_BAE.PAY_VIP_UID = "";
		}
		
		// With no uid and neither device id valid, bdlTask and urlTaskList stay null and the
		// new-plan button is hidden.
		if (_BAE.PAY_VIP_UID.equals("") && !isValidPhone && !isValidWifimac) {
			_UI.showError(activity, tvTaskHint, R.string.e_paystate_vip_no);
			btnNew.setVisibility(View.INVISIBLE);
		} else {
			urlTaskList = URLs.urlTaskList() + URLs.qryTaskList;
			// params for constructing bdlTask
			String uid = _BAE.PAY_VIP_UID;
			urlTaskList = urlTaskList.replace("{uid}", uid);  
			// An invalid device id is sent as an empty string, and the same value goes into both
			// the URL and bdlTask.
			String imei = (isValidPhone) ? _PhoneState.imei : "";
			urlTaskList = urlTaskList.replace("{id_phone}", imei);
			String wifimac = (isValidWifimac) ? _PhoneState.wifimac : "";
			urlTaskList = urlTaskList.replace("{id_wifimac}", wifimac);			
			// bdlTask
			bdlTask = new Bundle();
			bdlTask.putString("uid", uid);
			bdlTask.putString("id_phone", imei);
			bdlTask.putString("id_wifimac", wifimac);			
			// The hash covers uid, imei and wifimac in that order followed by the key, so it must
			// match the values placed in the URL above.
			String md5 = HashUtils.md5Hex(uid + imei + wifimac + Settings.KEY_TASK);
			urlTaskList = urlTaskList.replace("{md5}", md5);
			
			tvDeviceInfo.setText(_BAE.PAY_VIP_NICK+" | "+_PhoneState.imei+" | "+_PhoneState.wifimac);
			loadList();
		}
		
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		listAdapter = null;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if (KeyEvent.KEYCODE_BACK == keyCode) { // 返回键
    		finish(); // 退出当前Activity
    		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    	} else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) { // 音量加键
    		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			String s0 = ""+Settings.VOLKEY_FUNC;
			// The stored preference is a string; the default is Settings.VOLKEY_FUNC as text, and
			// a non-numeric value would throw here.
			int v0 = Integer.valueOf(sp.getString("key_volkey_func", s0));
    		// The value 5 makes volume-up close this screen like the back key; any other value
    		// keeps the default key handling.
    		if (5 == v0) {
    			finish(); // 退出当前Activity
    			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    		} else {
    			flag = super.onKeyDown(keyCode, event);
    		}			
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		
		return flag;
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Selection is marked before the click is handled, so the highlight shows even when the
		// click is refused.
		if (listAdapter != null) {
			listAdapter.notifyDataSetChanged();
			listAdapter.setSelectItem(position);
		}
		_onListItemClick(position);
		
        super.onListItemClick(l, v, position, id);
	}
	
	@Override
	protected void onPause() {
		BaiduStatWrap.onPause(this);  //Baidu
		super.onPause();
	}
	
	@Override
	protected void onRestart() { // 此事件发生在onStart()之前
		Settings.rebuildMainSm(this);
		Settings.rebuildPhoneSate(this);
		// Reloads the list on return from a task or catalog screen, so progress and new plans
		// appear; skipped when no identity was found.
		if (urlTaskList != null) loadList();
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		BaiduStatWrap.onResume(this);  //Baidu
		super.onResume();
	}
}
