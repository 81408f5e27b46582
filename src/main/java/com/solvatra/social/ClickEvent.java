/*
 * Dispatches clicks from EnergyA's views by comparing the clicked view's identity with the
 * activity's view fields, so EnergyA must assign those fields before any click arrives. A matching
 * branch calls back into EnergyA, opens offers through CoinWallet or SessionReporter, publishes a
 * help string through Bulletin, or starts another activity. A view that matches no field is
 * ignored.
 */
package com.solvatra.social;

import com.solvatra.weiqi.R;
import reporter.SessionReporter;
import wallet.CoinWallet;

import android.content.Intent;
import android.view.View;

import com.solvatra.weiqi.DroidWeiqiPref;

class ClickEvent implements View.OnClickListener {

	final EnergyA energyA;

	ClickEvent(EnergyA energyA) {
		this.energyA = energyA;
	}

	public void onClick(View v) {
		if (v == energyA.btnRefresh) {
			// Anything thrown in these calls is caught, so the click handler returns normally.
			try {
				energyA.showUI();
			} catch (Exception e) {
			} catch (Error e) {
			}
		} else if (v == energyA.btnReport) {
			try {
				energyA.report();
			} catch (Exception e) {
			} catch (Error e) {
			}
		} else if (v == energyA.btnYoumi) {
			try {
				CoinWallet.showOffers(energyA);
			} catch (Exception e) {
			} catch (Error e) {
			}
		} else if (v == energyA.btnWaps) {
			try {
				SessionReporter.showOffers(energyA);
			} catch (Exception e) {
			} catch (Error e) {
			}
		} else if (v == energyA.tvHelp) {			
			// Both help links publish with an empty title and a null last argument; only the
			// message string differs.
			Bulletin.publish(energyA, "", energyA.getString(R.string.help_video),null);			
		} else if (v == energyA.tvHelp2) {			
			Bulletin.publish(energyA, "", energyA.getString(R.string.help_video2),null);			
		} else if (v == energyA.tvBoards) {
			Intent intent = new Intent();
			intent.setClass(energyA, EnergyBoardA.class);
			energyA.startActivity(intent);
		}else if (v == energyA.ivExam) {
			energyA.enternExam();
		}else if (v == energyA.btnDonate) {
			Intent intent = new Intent();
			intent.setClass(energyA, SelectMyUserA.class);
			energyA.startActivity(intent);
		}else if (v == energyA.btnVideo) {			
			
		} else if (v == energyA.tvGetBoard) {
			Intent intent = new Intent();
			intent.putExtra("popupStyle", false);			
			intent.setClass(energyA, DroidWeiqiPref.class);
			energyA.startActivity(intent);
		}
	}
}
