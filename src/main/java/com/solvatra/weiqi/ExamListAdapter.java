/*
 * Supplies list rows for a GoListActivity. Each row shows the title and detail strings at its
 * index, and tapping the row calls act.switchToSgfs. Both row buttons first call
 * act.setExamSpEditor(position), then go on only if act.smDroidweiqi has act.nameSpExam set or the
 * user is VIP; otherwise they show a toast. Restart asks for confirmation, then clears act.smExam
 * and reloads the list. Upload builds UpdateInfo.share_score_msg and calls showShares, which
 * fetches online parameters on a worker thread and hands control back through hdlrShare to open
 * the share UI.
 */
package com.solvatra.weiqi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import com.solvatra.publicdata._Grade;
import com.solvatra.util.AdUtil;
import com.solvatra.util.UserStat;
import com.solvatra.util._UI;

import java.util.ArrayList;

public class ExamListAdapter extends BaseAdapter implements Filterable {
	/**
	 * data, title and detail are all read with the same position, so title and detail must be at
	 * least as long as data. views is sized once from data.size(), so if data grows later,
	 * views[position] throws. The Context must be a GoListActivity or the cast throws
	 * ClassCastException.
	 */
	public ExamListAdapter(Context c, int resource, ArrayList<String> data,
			ArrayList<String> title, ArrayList<String> detail,
			String colorText, String colorBookmark, int alpha) {
		mInflater = LayoutInflater.from(c);
		this.resource = resource;
		this.data = data;
		this.title = title;
		this.detail = detail;
		this.colorText = colorText;
		this.colorBookmark = colorBookmark;
		this.alpha = alpha;
		views = new View[data.size()];
		act = (GoListActivity) c;
	}
	String me = "ELA";
	ArrayList<String> data;
	ArrayList<String> title;
	ArrayList<String> detail;
	String colorText;
	String colorBookmark;
	int alpha;
	private View[] views;
	GoListActivity act;
	/**
	 * -1 matches no position, so no row is highlighted until setSelectItem is called.
	 */
	private int mItemIndex = -1;

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	/**
	 * Every row reports id 0, so item ids cannot tell rows apart.
	 */
	public long getItemId(int position) {
		return 0;
	}

	static class ViewHolder {
		TextView title;
		TextView detail;
		Button restart;
		Button upload;
	}

	public void setColorText(String st) {
		this.colorText = st;
	}

	public void setColorBookmark(String st) {
		this.colorBookmark = st;
	}

	private LayoutInflater mInflater;
	private int resource;

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// 每次都重新创建条目视图，不复用convertView
		View currentView = null;
		// currentView is always null here, so this branch runs on every call and the else branch
		// below is never reached.
		if (null == currentView) {
			currentView = mInflater.inflate(resource, null);
			holder = new ViewHolder();
			if (null != holder) {
				holder.title = (TextView) currentView.findViewById(R.id.text1);
				holder.upload = (Button) currentView.findViewById(R.id.btnExamUpload);
				holder.restart = (Button) currentView
						.findViewById(R.id.btnExamRestart);
				holder.detail = (TextView) currentView.findViewById(R.id.text2);
			}
			currentView.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					act.switchToSgfs(v, position);
				}
			});
			if (null != holder) {
				holder.restart.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								act);
						builder.setCancelable(false);
						DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
							public boolean onKey(DialogInterface dialog,
									int keyCode, KeyEvent event) {
								// Returning true consumes only the search key; every other key
								// passes through to the non-cancelable dialog.
								return keyCode == KeyEvent.KEYCODE_SEARCH;
							}
						};
						builder.setOnKeyListener(keylistener);
						builder.setMessage(R.string.restart_exam_111);
						builder.setNegativeButton(R.string.cancel_1,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
									}
								});
						builder.setPositiveButton(act
								.getString(R.string.btn_title_restart),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// This runs before act.smDroidweiqi is checked for
										// act.nameSpExam, and that check decides between resetting
										// and the upgrade toast.
										act.setExamSpEditor(position);
										if (act.smDroidweiqi.getBoolean(
												act.nameSpExam, false)
												|| UserStat.isVip(act)) {
											act.smExam.clear();
											act.setListData(false);
										} else {
											// A duration of 0 is the value of Toast.LENGTH_SHORT.
											Toast.makeText(act,
													act.getString(R.string.upgrade_23),
													0).show();
										}
									}
								});
						builder.create().show();
					}
				});
				holder.upload.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						act.setExamSpEditor(position);
						if (act.smDroidweiqi.getBoolean(act.nameSpExam, false)
								|| UserStat.isVip(act)) {
							// The exam id picks the title resource from _Grade.examnames. The
							// score at this row's position gives the grade label, and the message
							// is exam_3 + title + exam_4 + grade + exam_5.
							int examID = Grade.getExamID(act.nameSpExam);
							int resID = _Grade.examnames[examID];
							String title = act.getString(resID);
							String grade = Grade.getGradeInfo(examID,
											act.m_score.get(position))
											.label();
							UpdateInfo.share_score_msg = act
									.getString(R.string.exam_3)
									+ title
									+ act.getString(R.string.exam_4)
									+ grade
									+ act.getString(R.string.exam_5);
							showShares();
						} else {
							Toast.makeText(act,
									act.getString(R.string.upgrade_23), 0)
									.show();
						}
					}
				});
			}
			currentView.setTag(holder);
		} else {
			holder = (ViewHolder) currentView.getTag();
			currentView = null;
		}
		if (null != holder) {
			holder.title.setText(this.title.get(position));
			holder.detail.setText(detail.get(position));
			// colorText is parsed on every bind, and Color.parseColor throws
			// IllegalArgumentException for text it does not recognise, such as a missing '#'.
			int cl = Color.parseColor(colorText);
			holder.title.setTextColor(cl);
			holder.detail.setTextColor(cl);
		}
		if (position == mItemIndex) {
			currentView.setSelected(true);
			currentView.setPressed(true);
			currentView.setBackgroundColor(Color.parseColor(colorBookmark));
			// alpha (0 to 255) is applied to the drawable that setBackgroundColor just installed,
			// so it must come after that call.
			currentView.getBackground().setAlpha(alpha);
		} else {
			currentView.setSelected(false);
			currentView.setPressed(false);
			currentView.setBackgroundColor(Color.TRANSPARENT);
		}
		views[position] = currentView;
		return currentView;
	}

	/**
	 * This only stores the index; the highlight appears once rows are redrawn by getView.
	 */
	public void setSelectItem(int mItemIndex) {
		this.mItemIndex = mItemIndex;
	}

	public Filter getFilter() {
		return null;
	}

	ProgressDialog progressDialog;

	/**
	 * A Handler built with no arguments uses the Looper of the thread that constructs the adapter,
	 * so handleMessage runs there. Failures are logged and shown as a toast.
	 */
	Handler hdlrShare = new Handler() {
		public void handleMessage(Message msg) {
			try {
				_UI.dismissProgDialog(act);
				AdUtil.showShares(act, "exam", null, null, null);
			} catch (Exception|Error t) {
				Log.e(me, "showShares failed", t);
				Toast.makeText(act, String.valueOf(t), Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * The message is sent whether or not fetch succeeded, so the share UI opens even when the
	 * parameters could not be loaded. Errors raised while showing the dialog or starting the
	 * thread are dropped.
	 */
	final void showShares() {
		try {
			_UI.showProgDialog(act, act.getString(R.string.waiting_1),
					act.getString(R.string.wait_2));
			new Thread() {
				public void run() {
					GetOnlineParamTask.fetch("HomeA");
					hdlrShare.sendEmptyMessage(0);
				}
			}.start();
		} catch (Exception|Error t) {
		}
	}
}
