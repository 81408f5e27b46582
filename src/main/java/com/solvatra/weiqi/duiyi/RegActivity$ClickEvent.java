package com.solvatra.weiqi.duiyi;

import com.solvatra.weiqi.R;
import android.view.View;
import android.widget.Toast;

import com.app.game.GameFlags;
import com.solvatra.util.SimpleDialog;
import com.solvatra.weiqi.Settings;

// -------------- 注册页点击事件 --------------
class RegActivity$ClickEvent implements View.OnClickListener {
	final RegActivity activity;
	String me;
	
	RegActivity$ClickEvent(final RegActivity activity) {
		super();
		
		this.activity = activity;
		this.me = "CE@dRA";
	} // end 构造函数
	
	@Override
	public void onClick(View v) {
		// ==============================
		// 1 注册按钮
		// ==============================
		if (v == activity.btnReg) {
			if (activity.etAccount.getText().toString().equals("")) {
				Toast.makeText(activity, R.string.INPUT_ACCOUNT_MSG, Toast.LENGTH_LONG).show();
			} else if (activity.etPassword.getText().toString().equals("")) {
				Toast.makeText(activity, R.string.INPUT_PASSWORD_MSG, Toast.LENGTH_LONG).show();
			} else if (activity.tvDan.getText().toString().equals(activity.getString(R.string.INPUT_RANK_MSG2))) {
				Toast.makeText(activity, R.string.INPUT_RANK_MSG, Toast.LENGTH_LONG).show();
			} else {
				activity.reg();
			}
		} 
		else if (v == activity.tvDan) {
			// 选择段位
			if (!activity.tvDan.getText().equals("")) {
				// tvDan and the GameFlags.flag list are handed to SimpleDialog together.
				new SimpleDialog(activity, 
						activity.tvDan,
						Settings.icon, 
						R.string.TITLE_ICON,
						GameFlags.flag, 
						R.string.VAL_CONFIRM_POS_BUTTON_TEXT,
						0.8F);
			}
		}
	} // end onClick
}
