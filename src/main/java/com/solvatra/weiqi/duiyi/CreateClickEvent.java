/*
 * Handles every click on the create-game form. A selector click opens a SimpleDialog that gets the
 * matching GameFlags option list and the field to fill. A click on the create button first runs
 * canCreate. If the combination is allowed, it packs the form into a "create" request for
 * ReqLoading. Most choices are sent as their index in the GameFlags list, found again from the
 * field's current text. Size, the rank bounds, opponent and deposit are sent as their raw text.
 */
package com.solvatra.weiqi.duiyi;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.solvatra.util.SimpleDialog;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;
import com.app.game.GameFlags;
import com.go.util.LogScrollTask;

class CreateClickEvent implements OnClickListener{

	String tag = "CE@dCA";
	final CreateActivity activity;
	
	CreateClickEvent(CreateActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * tvSize must hold a decimal integer; parseInt throws otherwise, and nothing here catches it.
	 * For example, size 21 with handicap index 2 fails the first test. Game type index 1 with size
	 * 13, or with size 19 and handicap index 1, fails the second. Size 19 with handicap index 0
	 * passes either test.
	 */
	private boolean canCreate() {
		boolean result = false;
		int size = Integer.parseInt(this.activity.tvSize.getText().toString());
		int handi = GameFlags.valueIndex(GameFlags.handicap, 
				this.activity.tvHandi.getText().toString());
		int gametype = GameFlags.valueIndex(GameFlags.type, 
				this.activity.tvType.getText().toString());
		// The tests run in this order, so a size over 19 with a handicap shows the first message
		// even when the game type is 1.
		if(size > 19 && handi > 0) {
			//超过19路不支持让子
			Toast.makeText(this.activity, R.string.duiyi_data_jbb_limit_bigger_19_but_handi, Toast.LENGTH_SHORT).show();
			result = false;
		} else if(gametype == 1 && (size != 19 || handi > 0)) {
			//此类型只支持19路且不让子
			Toast.makeText(this.activity, R.string.duiyi_data_jbb_limit_in_1219, Toast.LENGTH_SHORT).show();
			result = false;
		} else {
			result = true;
		}
		return result;
	}
	
	@Override
	public void onClick(View v) {
		if(v == this.activity.btnCreate) {
			if(canCreate()) {
				Bundle param = new Bundle();
				//game_id, type, sente, size, handicaps, limit_time, limit_rank, limit_opponent, deposit
				param.putString("game_id", "");
				param.putString("type", GameFlags.valueIndex(GameFlags.type, 
						this.activity.tvType.getText().toString())+"");
				param.putString("sente", GameFlags.valueIndex(GameFlags.sente, 
						this.activity.tvSente.getText().toString())+"");
				param.putString("size", this.activity.tvSize.getText().toString());
				param.putString("handicaps", GameFlags.valueIndex(GameFlags.handicap, 
						this.activity.tvHandi.getText().toString())+"");
				// Sent as "<count index>;<length>". The length is converted through valueByUnit
				// with the timeUnit list instead of being sent as an index.
				param.putString("limit_time", GameFlags.valueIndex(GameFlags.timeCount, 
						this.activity.tvTimeCnt.getText().toString())
						+";"+
						GameFlags.valueByUnit(GameFlags.timeLength, GameFlags.timeUnit, 
						this.activity.tvTimeLen.getText().toString())
						);
				// Sent as "low-high" using the shown rank texts. The two bounds are not compared
				// here.
				param.putString("limit_rank", this.activity.tvRankLo.getText().toString()
						+"-"+this.activity.tvRankHi.getText().toString());
				param.putString("limit_opponent", this.activity.etOp.getText().toString());
				param.putString("deposit", this.activity.etDeposit.getText().toString());
				
				param.putString("action", "create");
				param.putString("title", this.activity.getString(R.string.string_prompt_title));
				param.putString("message", this.activity.getString(R.string.duiyi_data_jbb_loading_create));
				// Paging fields are fixed at the first page of ten items.
				param.putString("page_index", "0");
				param.putString("page_item_cnt", "10");
				new ReqLoading(this.activity).loading(param);
			}
		} else if(v == this.activity.tvType) {
			new SimpleDialog(this.activity, this.activity.tvType, Settings.icon, 
					R.string.duiyi_prompt_title_choose_gametype, GameFlags.type, R.string.UI_HAHA_TIG, 0.8f);
		} else if(v == this.activity.tvSente) {
			new SimpleDialog(this.activity, this.activity.tvSente, Settings.icon, 
					R.string.duiyi_prompt_title_choose_side, GameFlags.sente, R.string.UI_HAHA_TIG, 0.8f);
		} else if(v == this.activity.tvSize) {
			new SimpleDialog(this.activity, this.activity.tvSize, Settings.icon, 
					R.string.duiyi_prompt_title_choose_size, GameFlags.size, R.string.UI_HAHA_TIG, 0.8f);
		} else if(v == this.activity.tvHandi) {
			new SimpleDialog(this.activity, this.activity.tvHandi, Settings.icon, 
					R.string.duiyi_prompt_title_choose_handi, GameFlags.handicap, R.string.UI_HAHA_TIG, 0.8f);
		} else if(v == this.activity.tvTimeCnt) {
			// The count and rank lists go through LogScrollTask.removeEmpty; the other lists are
			// passed as is. Both time dialogs share one title.
			new SimpleDialog(this.activity, this.activity.tvTimeCnt, Settings.icon, 
					R.string.duiyi_prompt_title_choose_limit, LogScrollTask.removeEmpty(GameFlags.timeCount), R.string.UI_HAHA_TIG, 0.8f);
		} else if(v == this.activity.tvTimeLen) {
			new SimpleDialog(this.activity, this.activity.tvTimeLen, Settings.icon, 
					R.string.duiyi_prompt_title_choose_limit, GameFlags.timeLength, R.string.UI_HAHA_TIG, 0.8f);
		} else if(v == this.activity.tvRankLo) {
			new SimpleDialog(this.activity, this.activity.tvRankLo, Settings.icon, 
					R.string.duiyi_prompt_title_choose_rank, LogScrollTask.removeEmpty(GameFlags.rank), R.string.UI_HAHA_TIG, 0.8f);
		} else if(v == this.activity.tvRankHi) {
			new SimpleDialog(this.activity, this.activity.tvRankHi, Settings.icon, 
					R.string.duiyi_prompt_title_choose_rank,LogScrollTask.removeEmpty(GameFlags.rank), R.string.UI_HAHA_TIG, 0.8f);
		}
	}

}
