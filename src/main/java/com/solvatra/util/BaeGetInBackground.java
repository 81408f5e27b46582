/*
 * Fetches a table of rows in the background through PrintRClient. For the VIP action, it copies
 * the first row into the _Vip fields and fills in the _BAE pay record if its nickname is still
 * empty. It then notifies DroidWeiqiActivity's handler.
 */
package com.solvatra.util;

import android.os.AsyncTask;

import com.go.util.ServerDateTime;
import com.go.util.PrintRClient;
import com.solvatra.weiqi.DroidWeiqiActivity;

import java.util.ArrayList;

public class BaeGetInBackground extends AsyncTask<String, Integer, String> {
	String action;
	public static final String ACTION_VIP = "vip";

	public ArrayList<ArrayList<String>> al = null;

	/**
	 * Expects three arguments: the first two go to fetchPrintR, and the third names the action and
	 * is returned as the result. With fewer than three, action is left unset, and a null result
	 * skips the copy.
	 */
	@Override
	protected String doInBackground(String... strs) {
		try {
			action = strs[2];
			if (al == null)
				al = new ArrayList<ArrayList<String>>();
			else
				al.clear();
			al = PrintRClient.fetchPrintR(strs[0], strs[1]);
		} catch (Exception e) {
		} catch (Error e) {
		}
		return action;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(String result) {

		if (result == null || al == null || al.size() <= 0) {
		} else {
			try {
				if (action.equals(ACTION_VIP)) {
					// Row 0 needs at least seven columns, in the order name, board, branch, mode,
					// judge, exam, uid. A shorter row throws and leaves the copy partly done.
					_Vip.name_qq = al.get(0).get(0);
					_Vip.priv_board = al.get(0).get(1);
					_Vip.priv_branch = al.get(0).get(2);
					_Vip.priv_mode = al.get(0).get(3);
					_Vip.priv_judge = al.get(0).get(4);
					_Vip.priv_exam = al.get(0).get(5);
					_Vip.uid = al.get(0).get(6);
					if (_BAE.PAY_VIP_NICK.equals("")
							&& !_Vip.name_qq.equals("")) { // 补全"支付验证"的内容
						_BAE.PAY_VIP_UID = _Vip.uid;
						_BAE.PAY_VIP_NICK = _Vip.name_qq;
						
						// The sdcard record is stamped with the server time, refreshed just
						// before.
						ServerDateTime.refresh();
						long systime = ServerDateTime.time;
						_BAE.recordVipToSdcard(_BAE.getSdcardArtiVipFilePath(), _BAE.PAY_VIP_UID, systime);
					}
				}
			} catch (Exception e) {
			} catch (Error e) {
			}
		}

		// For the VIP action the handler gets message 1 even when nothing was fetched, so the
		// caller learns that the lookup ended either way.
		try {
			if (action.equals(ACTION_VIP))
				DroidWeiqiActivity.hdlr.sendEmptyMessage(1);
		} catch (Exception e) {
		} catch (Error e) {
		}

		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}
}
