/*
 * Click handler for the main screen's buttons that branches on the clicked view's id. The login
 * and SSO buttons act directly, and the order, dialog and item-type buttons act and then return.
 * The rest shake the view, and the share buttons also open QQShareActivity, either marking image
 * sharing with an extra or, for the share-all button, only showing a hint dialog.
 */
package com.tencent.sample.activitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.solvatra.util.SimpleDialog;
import com.solvatra.util._BAE;
import com.tencent.sample.R;

class MainButtonClickListener implements View.OnClickListener {
	final MainActivity mainActivity;
	
	MainButtonClickListener(MainActivity mainActivity) {
		super();
		this.mainActivity = mainActivity;
	}
	@Override
	public void onClick(View v) {
	    Class target = null;
	    // The view's context is used both to load the animation and to build and start the intent.
	    final Context self = v.getContext();
	    Animation shakeAnim = AnimationUtils.loadAnimation(self, R.anim.shake);
	    if (v.getId() == R.id.new_login_btn) {
			// Login resets the VIP state and empties the login message text, then starts login,
			// shakes the button and shows a long toast.
			_BAE.clearVip();
			mainActivity.tvLoginMsg.setText("");
			mainActivity.onClickLogin();
			v.startAnimation(shakeAnim);
			Toast.makeText(mainActivity, R.string.tipLoginQQ, Toast.LENGTH_LONG).show();
		} else if(v.getId() == R.id.main_sso_btn) {
			MainActivity.mTencent.isSupportSSOLogin(mainActivity);			
		} else {
			// Buttons without a target activity only play the animation
			if (v.getId() == R.id.main_getInfo_btn) {
			}else if (v.getId() == R.id.main_qqShare_btn) {
	            target = QQShareActivity.class;
	        } else if (v.getId() == R.id.main_qzoneShare_btn) {
	        } else if (v.getId() == R.id.share_img) {
	            target = QQShareActivity.class;
	        }else if (v.getId() == R.id.share_img_all) {
	            target = QQShareActivity.class;
	        }else if (v.getId() == R.id.btnDonate) {
	        	// These branches return early, so they skip the shake animation and the intent
	        	// launch below.
	        	mainActivity.enterOrder();
	        	return;
	        }else if (v.getId() == R.id.btnMyMoney) {
	        	new SimpleDialog(mainActivity.activity, R.drawable.ic_launcher, R.string.error_decrpted_func, mainActivity.getString(R.string.error_mymoney), R.string.tipReloginOk, 1.0F);
	        	return;
	        }else if (v.getId() == R.id.btnItemsBackup) {
	        	mainActivity.showItemTypes(0);
	        	return;
	        }else if (v.getId() == R.id.btnItemsRestore) {
	        	mainActivity.showItemTypes(1);
	        	return;
	        }else if (v.getId() == R.id.main_social_api_btn) {
	        } else if (v.getId() == R.id.main_qzonePic_btn) {
	        } else if (v.getId() == R.id.main_tqqInfo_btn) {
	        } else if (v.getId() == R.id.main_weiyun_btn) {
	        } else if (v.getId() == R.id.main_wap_btn) {
	        } else if (v.getId() == R.id.main_others_btn) {
	        } else if (v.getId() == R.id.main_avatar_btn) {
	        } else if (v.getId() == R.id.main_appbar_btn) {
	        } else if (v.getId() == R.id.main_qqgroup_btn) {
	        } else if(v.getId() == R.id.tvContact){
				new SimpleDialog(mainActivity.activity, R.drawable.ic_launcher, R.string.tip_contact, mainActivity.getString(R.string.tip_contact_detail), R.string.tipReloginOk, 1.0F);
	        } else if(v.getId() == R.id.tvGobibleUserInfo){
	        	// Requests user info for the fixed VIP uid held by _BAE.
	        	mainActivity.t_getGuInfo(_BAE.PAY_VIP_UID);
	        }
			// Every id that reaches here shakes, including ids that matched no branch, but only
			// ids that set target go on to launch an activity.
			v.startAnimation(shakeAnim);
			if(target != null) {
				Intent intent = new Intent(self, target);
				if (v.getId() == R.id.share_img) {
					intent.putExtra("isImage", true);
				} else if (v.getId() == R.id.share_img_all) {
					// The share-all button never starts the activity: it shows a hint dialog whose
					// button does nothing, then returns.
					new AlertDialog.Builder(mainActivity)
					.setMessage(mainActivity.getString(R.string.tip_how2shareimg2zone))
					.setPositiveButton(R.string.btn_iknow, new NoOpDialogListener(this)).create().show();
					return;
				}
				self.startActivity(intent);
			}
		}
	}
}
