/*
 * Shows the form for creating a game. The form has eight selector fields, two free-text fields
 * (opponent and deposit) and a create button. The selectors and the button each get their own
 * CreateClickEvent. Each instance holds only the activity, so clicks behave the same whichever
 * instance handles them. All views are package fields because CreateClickEvent reads their text
 * directly, both to open choice dialogs and to build the request. Pause and resume are reported to
 * BaiduStatWrap.
 */
package com.solvatra.weiqi.duiyi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.solvatra.util.BaiduStatWrap;
import com.solvatra.weiqi.R;

/**
 * 创建对局页
 */
public class CreateActivity extends Activity{

	/**
	 * etOp and etDeposit get no listener; their text is read as typed when the game is created.
	 */
	TextView tvType,
	         tvSente,
	         tvSize,
	         tvHandi,
	         tvTimeCnt,
	         tvTimeLen,
	         tvRankLo,
	         tvRankHi,
	         etOp,
	         etDeposit;
	Button btnCreate;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.duiyi_create);
		
		tvType = (TextView) findViewById(R.id.nrt_create_type);
		tvSente = (TextView) findViewById(R.id.nrt_create_sente);
		tvSize = (TextView) findViewById(R.id.nrt_create_size);
		tvHandi = (TextView) findViewById(R.id.nrt_create_handi);
		tvTimeCnt = (TextView) findViewById(R.id.nrt_create_time_cnt);
		tvTimeLen = (TextView) findViewById(R.id.nrt_create_time_len);
		tvRankLo = (TextView)findViewById(R.id.nrt_create_rank_lo);
		tvRankHi = (TextView)findViewById(R.id.nrt_create_rank_hi);
		etOp = (TextView)findViewById(R.id.nrt_create_op);
		etDeposit = (TextView) findViewById(R.id.nrt_create_deposit);
		btnCreate = (Button)findViewById(R.id.nrt_btnCreate);
		
		// The order here only wires listeners. Which action runs is chosen in
		// CreateClickEvent.onClick by comparing the clicked view.
		tvType.setOnClickListener(new CreateClickEvent(this));
		tvSente.setOnClickListener(new CreateClickEvent(this));
		tvSize.setOnClickListener(new CreateClickEvent(this));
		tvHandi.setOnClickListener(new CreateClickEvent(this));
		tvTimeCnt.setOnClickListener(new CreateClickEvent(this));
		tvTimeLen.setOnClickListener(new CreateClickEvent(this));
		tvRankLo.setOnClickListener(new CreateClickEvent(this));
		tvRankHi.setOnClickListener(new CreateClickEvent(this));
		btnCreate.setOnClickListener(new CreateClickEvent(this));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		BaiduStatWrap.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BaiduStatWrap.onResume(this);
	}
}
