/*
 * Runs the own-account flow under Robolectric against the sign-in server. A device that has never
 * signed in registers through SelectMyUserA and lands on the Console, then changes its nick and
 * signs out. It is then refused with a wrong password and signs in again with the saved one. A
 * second test marks a board as owned, backs it up from the Console, clears the local goods and
 * restores the board. setUp gives every run a random IMEI and deletes the local token file, so
 * each test starts as a device never signed in. Background results are waited for with
 * KifuSearchTest.await rather than read at once.
 */
package com.solvatra.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.solvatra.publicdata._Goods;
import com.solvatra.util.GobibleUser;
import com.solvatra.util._BAE;
import com.solvatra.util._PhoneState;
import com.solvatra.util.weiqi.ItemBackupA;
import com.solvatra.util.weiqi.ItemRestoreA;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Screens;
import com.solvatra.weiqi.kifu.KifuSearchTest;
import com.solvatra.weiqi.user.Console;

import java.io.File;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The own account (GobibleUser) against the sign-in stand-in (stubs/server/users.py through
 * backend.py, over HTTPS): register, the console, a changed nick, sign-out and sign-in again; the
 * console's item backup and restore.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnAccountTest {
	Context app;

	@Before
	public void setUp() throws Exception {
		KifuSearchTest.standIn();
		app = RuntimeEnvironment.getApplication();
		// External storage is reported as mounted so that code checking the storage state goes on.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// a device of its own for each run: the stand-in keeps the devices that registered on it
		_PhoneState.imei = "35690" + (1000000000L + new Random().nextInt(1000000000));
		// The test stops here unless the new IMEI is accepted as the phone state.
		assertTrue(_PhoneState.rebuildPhoneSate(app));
		// With the token file gone, the device has no saved sign-in; a false return when no file
		// exists is ignored.
		new File(_BAE.guGetLocalTokenPath()).delete();
	}

	@After
	public void resetDevice() {
		// Puts back the IMEI_BAD value so that later tests do not run as this device.
		_PhoneState.imei = _PhoneState.IMEI_BAD();
	}

	/**
	 * Any RuntimeException while reading the latest dialog's items, for instance when no dialog
	 * exists yet, becomes null, so await can poll until a list appears.
	 */
	static CharSequence[] items() {
		try {
			return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
		} catch (RuntimeException noItemList) {
			return null;
		}
	}

	/**
	 * Opens a fresh SelectMyUserA, checks its rows, taps 帐号登录 and picks item once the dialog has
	 * items. The tests pass 0 to register a new device and 1 to reach the login dialog.
	 */
	static SelectMyUserA chooseOwnAccount(int item) throws Exception {
		SelectMyUserA s = Robolectric.buildActivity(SelectMyUserA.class).setup().get();
		assertTrue(Screens.shown(s).contains("帐号\n帐号登录\nQQ\nQQ登录\n微博\n微博登录\n"));
		Screens.tap(s, "帐号登录");
		KifuSearchTest.await(() -> items() != null);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		return s;
	}

	@Test
	public void registerShowTheAccountNotVipChangeNickSignOutAndSignIn() throws Exception {
		// a device that never signed in is offered to register
		SelectMyUserA s = chooseOwnAccount(0);
		Console c = KifuSearchTest.follow(s, Console.class);
		GobibleUser u = new GobibleUser(GobibleUser.getLocalTokenString());
		// The uid from the saved token must map to the gobible user type.
		assertEquals("gobible", GobibleUser.getUtypeByUid(u.uid));
		TextView nick = c.findViewById(R.id.tvNick), msg = c.findViewById(R.id.tvLoginMsg);
		// The message is filled in later; waiting for *** makes the checks below read the loaded
		// text.
		KifuSearchTest.await(() -> msg.getText().toString().contains("***"));
		assertEquals(u.nick, nick.getText().toString());
		// Only the first six characters of the uid are shown, followed by ***.
		assertTrue(msg.getText().toString().startsWith(u.uid.substring(0, 6) + "***"));
		assertEquals("", _BAE.PAY_VIP_NICK);

		c.findViewById(R.id.btnModify).performClick();
		AlertDialog m = ShadowAlertDialog.getLatestAlertDialog();
		// The modify dialog shows the account id, and the new nick embeds it, so the nick differs
		// on every run.
		assertEquals(u.id, ((TextView) m.findViewById(R.id.tvId)).getText().toString());
		((EditText) m.findViewById(R.id.etNick)).setText("新昵称" + u.id);
		m.findViewById(R.id.btnModify).performClick();
		KifuSearchTest.await(() -> nick.getText().toString().equals("新昵称" + u.id));

		c.findViewById(R.id.btnLogout).performClick();
		// Signing out finishes the Console and leaves no valid token in local storage.
		assertTrue(c.isFinishing());
		assertFalse(GobibleUser.isToken(GobibleUser.getLocalTokenString()));

		// the device is known again; the login dialog keeps an empty field, refuses a wrong password
		s = chooseOwnAccount(1);
		// dlgGobibleLoginReg is the login dialog that choosing item 1 opened.
		AlertDialog l = s.dlgGobibleLoginReg;
		((EditText) l.findViewById(R.id.etId)).setText(u.id);
		l.findViewById(R.id.btnLogin).performClick();
		// With no password entered, the dialog stays open.
		assertTrue(l.isShowing());
		((EditText) l.findViewById(R.id.etPass)).setText("wrong");
		l.findViewById(R.id.btnLogin).performClick();
		KifuSearchTest.await(() -> "帐号或密码错误".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// After the refusal appears, the main looper is idled so pending UI work runs before the
		// message is read again.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("帐号或密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(GobibleUser.isToken(GobibleUser.getLocalTokenString())); // the refusal keeps the device's token

		// A fresh screen and login dialog are used for the sign-in with the right password.
		s = chooseOwnAccount(1);
		l = s.dlgGobibleLoginReg;
		((EditText) l.findViewById(R.id.etId)).setText(u.id);
		((EditText) l.findViewById(R.id.etPass)).setText(u.pass);
		l.findViewById(R.id.btnLogin).performClick();
		KifuSearchTest.follow(s, Console.class);
		// The new token carries the nick changed earlier, so the server kept the change across
		// sign-out.
		assertEquals("新昵称" + u.id, new GobibleUser(GobibleUser.getLocalTokenString()).nick);
		assertFalse(GobibleUser.isToken("")); // an empty reply is no token
	}

	/** The item screen that the console's button opens for boards (the first item type), once it lists the board. */
	static <T extends Activity> T boards(Console c, int button, Class<T> cls, String board) throws Exception {
		// The button opens an item-type dialog whose item 0 is boards; await returns once tvItems
		// lists the board, since the list loads in the background.
		c.findViewById(button).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		T a = KifuSearchTest.follow(c, cls);
		KifuSearchTest.await(() -> ((TextView) a.findViewById(R.id.tvItems)).getText().toString().contains(board));
		return a;
	}

	@Test
	public void itemBackupKeepsTheBoardsAndARestoreGrantsOnlyThoseKept() throws Exception {
		SharedPreferences goods = app.getSharedPreferences("goods", Context.MODE_PRIVATE);
		// Writing ULTIMATE_TRIAL_COUNT under ice in the goods preferences marks that board as
		// owned before the Console opens.
		goods.edit().putInt("ice", _Goods.ULTIMATE_TRIAL_COUNT).commit(); // a board owned for good
		Console c = KifuSearchTest.follow(chooseOwnAccount(0), Console.class);
		// Before the backup, the board is listed with a trailing asterisk.
		ItemBackupA b = boards(c, R.id.btnItemsBackup, ItemBackupA.class, "千年寒冰 *");
		TextView backup = b.findViewById(R.id.btnBackup);
		backup.performClick();
		// The button text turning into the no-backup-needed string marks the backup as finished.
		KifuSearchTest.await(() -> backup.getText().toString().equals(app.getString(com.solvatra.util.R.string.btnNeedNotBackup)));
		assertEquals("千年寒冰", ((TextView) b.findViewById(R.id.tvItems)).getText().toString().trim()); // as kept

		goods.edit().clear().commit(); // the app installed again
		// The restore list shows the board kept on the server although it is gone locally.
		ItemRestoreA r = boards(c, R.id.btnItemsRestore, ItemRestoreA.class, "千年寒冰");
		TextView restore = r.findViewById(R.id.btnRestore);
		restore.performClick();
		KifuSearchTest.await(() -> restore.getText().toString().equals(app.getString(com.solvatra.util.R.string.btnNeedNotRestore)));
		// After the restore, the local goods hold exactly that board, in the id:name, form that
		// getBoards returns.
		assertEquals("ice:千年寒冰,", _Goods.getBoards(app));
	}
}
