/*
 * Robolectric tests of the IGS lobby and its board screen, against a local server. Each test
 * stores settings in the default preferences and logs in through MainActivity. It then clicks
 * lobby buttons and picks dialog items, while waitFor idles the main looper until the server's
 * reply shows in the status text or in static state such as IgsGame, IgsSession and MsgRouter.
 * board() builds BoardActivity from the intent the lobby started last, and stone reads the board's
 * private array by reflection. After each test, logout ends any session that is still up and waits
 * until MsgRouter.boardReady drops, so the static connection state does not reach the next test.
 */
package com.zalnenia.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import app.igs.ClientHolder;
import app.igs.GatewayConfig;
import app.igs.IgsGame;
import app.igs.IgsSession;

import com.go.board.GoBoard;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The IGS jobs from the lobby (com.zalnenia.droid.MainActivity, as the home screen starts it)
 * against the IGS stand-in (stubs/server/igs.py, started by stubs/start.sh), reached at the
 * lobby's default server igs.joyjoy.net:6969 through stubs/hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class IgsPlayTest {

	/**
	 * Set by openLobby; the helpers and logout read it, so a test must open the lobby before
	 * logout can use it.
	 */
	MainActivity lobby;

	/**
	 * Idles the looper before each check and sleeps 20 ms between checks, for up to 30 s. It
	 * returns false instead of failing, so the caller's assert can show the current status text.
	 */
	static boolean waitFor(BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean())
				return true;
		}
		return false;
	}

	static String status(MainActivity a) {
		return a.statusText.getText().toString();
	}

	/** Stores the IGS settings as the settings screen does; the lobby reads them on each login. */
	static void settings(String user, String password, String port, String open) {
		// commit writes synchronously, so the next login click already reads the new values.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("key_user", user).putString("key_pass", password).putString("key_server_port", port)
				.putString("key_igs_toggle_invite", open).commit();
	}

	MainActivity openLobby() {
		// windowFocusChanged(true) also delivers window focus, which setup() alone does not.
		return lobby = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().windowFocusChanged(true).get();
	}

	MainActivity login(String open) throws InterruptedException {
		settings("tester", "secret", "6969", open);
		openLobby().loginButton.performClick();
		// A welcome line with the account and rank in the status text is the sign that login has
		// finished.
		assertTrue(status(lobby), waitFor(() -> status(lobby).startsWith("欢迎 tester 5k")));
		return lobby;
	}

	@After
	public void logout() throws InterruptedException {
		// While a session is up, the login button logs out, as the first test shows.
		if (MsgRouter.boardReady)
			lobby.loginButton.performClick();
		waitFor(() -> !MsgRouter.boardReady);
	}

	/** Picks item i of the list dialog shown last. */
	static void pick(int i) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
	}

	static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// The idle lets whatever the click posted run before the caller checks it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the board screen that the lobby started last. */
	BoardActivity board() throws InterruptedException {
		// peek does not consume the intent, so a start of another class keeps this waiting until
		// the time runs out.
		assertTrue(waitFor(() -> shadowOf(lobby).peekNextStartedActivity() != null
				&& BoardActivity.class.getName().equals(shadowOf(lobby).peekNextStartedActivity().getComponent().getClassName())));
		Intent it = shadowOf(lobby).getNextStartedActivity();
		assertEquals("igs", it.getStringExtra("type"));
		return Robolectric.buildActivity(BoardActivity.class, it).setup().get();
	}

	static int stone(BoardActivity b, int x, int y) throws Exception {
		java.lang.reflect.Field f = BoardActivity.class.getDeclaredField("bd");
		f.setAccessible(true);
		return ((GoBoard) f.get(b)).board[x][y];
	}

	static String text(BoardActivity b, int id) {
		return ((TextView) b.findViewById(id)).getText().toString();
	}

	@Test
	public void logsInAndOutAndRefusesBadSettingsAndAWrongPassword() throws Exception {
		settings("", "secret", "6969", "off");
		openLobby().loginButton.performClick();
		// An empty user name gives one warning; a port of "x" gives the other.
		assertEquals(lobby.getString(R.string.cfg_usr_fields), ShadowToast.getTextOfLatestToast());
		settings("tester", "secret", "x", "off");
		lobby.loginButton.performClick();
		assertEquals(lobby.getString(R.string.cfg_both_fields), ShadowToast.getTextOfLatestToast());
		settings("tester", "wrong", "6969", "off");
		lobby.loginButton.performClick();
		// The server's wrong-password text ends up in the status line, and no session starts.
		assertTrue(status(lobby), waitFor(() -> status(lobby).equals("密码错误，请注意区分大小写")));
		assertFalse(MsgRouter.boardReady);

		settings("tester", "secret", "6969", "off");
		lobby.loginButton.performClick();
		assertTrue(status(lobby), waitFor(() -> status(lobby).startsWith("欢迎 tester 5k")));
		// After login, GatewayConfig.pin holds the rank and the button shows the match text; a
		// second click logs out.
		assertEquals("5k", GatewayConfig.pin);
		assertEquals(lobby.getString(R.string.s_match), lobby.loginButton.getText().toString());
		lobby.loginButton.performClick();
		assertTrue(waitFor(() -> !MsgRouter.boardReady
				&& lobby.getString(R.string.s_challenge).equals(lobby.loginButton.getText().toString())));
	}

	@Test
	public void listsPlayersAndGamesByRangeSearchesAndInvitesAutomatically() throws Exception {
		login("off");
		lobby.refreshUsersButton.performClick();
		// Item 2 of the range chooser is 9k-5k; the status shows the player count for that range.
		pick(2); // 9k-5k
		assertTrue(waitFor(() -> status(lobby).equals("玩家9k-5k: 4")));
		// name, rank, playing, observing, open for a match (wu has toggled open off)
		assertTrue(lobby.userNames.toString(), lobby.userNames.stream().anyMatch(u -> u.replaceAll("…+", " ").matches("chen +5k\\* +Yes"))
				&& lobby.userNames.stream().anyMatch(u -> u.replaceAll("…+", " ").matches("wu +7k +No")));
		// Typing a name prefix in another case still selects the row of the matching player.
		lobby.userInput.setText("ZHA");
		lobby.userSubmitButton.performClick();
		assertTrue(lobby.userNames.get(lobby.userSelectedIndex).startsWith("zhao"));

		lobby.refreshGamesButton.performClick();
		pick(0); // 1d-10d
		assertTrue(waitFor(() -> status(lobby).equals("房间1d-10d: 1")));
		assertTrue(lobby.gameNames.get(0), lobby.gameNames.get(0).replaceAll("[… ]+", " ").startsWith("1 lee 3d* kim 2d* "));
		// Game number 1 selects the list's first row.
		lobby.gameInput.setText("1");
		lobby.gameSubmitButton.performClick();
		assertEquals(0, lobby.gameSelectedIndex);

		// auto-invite: a match request to the first open player of my rank, then every 10 s
		lobby.autoInviteButton.performClick();
		// While inviting, the status names the player invited and that player's rank.
		assertTrue(status(lobby), status(lobby).matches(".*(chen|zhao) 5k\\.\\.\\."));
		assertEquals(lobby.getString(R.string.igs_refresh_stop), lobby.autoInviteButton.getText().toString());
		lobby.autoInviteButton.performClick();
		assertEquals(lobby.getString(R.string.start), lobby.autoInviteButton.getText().toString());
		assertEquals(lobby.getString(R.string.igs_refresh_stopped), status(lobby));
		// the invited player took the match: its game starts
		assertTrue(waitFor(() -> IgsGame.isPlaying() && !IgsSession.gameNumber.equals("0")));
	}

	/** Lists the players of 9k-5k and asks name for a match, taking colour; gives the board of the game. */
	BoardActivity match(String name, String colour) throws Exception {
		login("off");
		lobby.refreshUsersButton.performClick();
		pick(2); // 9k-5k
		assertTrue(waitFor(() -> status(lobby).equals("玩家9k-5k: 4")));
		int i = 0;
		// Finds the player's row by prefix; if no row starts with name, get runs past the end and
		// throws.
		while (!lobby.userNames.get(i).startsWith(name))
			i++;
		lobby.userList.performItemClick(null, i, i);
		InviteA invite = Robolectric.buildActivity(InviteA.class, shadowOf(lobby).getNextStartedActivity()).setup().get();
		invite.colorInput.setText(colour);
		invite.acceptButton.performClick();
		return board();
	}

	/** Plays D4 from the board and waits for the server's echo and the answer. */
	static void playD4(BoardActivity b, int moves) throws Exception {
		Button move = (Button) b.findViewById(R.id.igs_btnPlayMove);
		// Until a point is chosen, the move button offers a pass.
		assertEquals(b.getString(R.string.igs_play_pass), move.getText().toString());
		// Touching D4 and pressing play turns the button into a move button.
		b.onBoardTouch(3, 15);
		b.findViewById(R.id.btnPlay).performClick();
		assertEquals(b.getString(R.string.igs_play_move), move.getText().toString());
		move.performClick();
		// back to pass at once; the server's echo puts the move on the board, then the opponent answers
		assertEquals(b.getString(R.string.igs_play_pass), move.getText().toString());
		// moves counts the whole record: our echoed move plus the answer, and the opponent's
		// opening too when we are white.
		assertTrue(waitFor(() -> IgsGame.sgfMoves.size() == moves));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void playsZhaoWhoseRankCarriesAPlusListsTheGameAndResigns() throws Exception {
		BoardActivity b = match("zhao", "B");
		assertTrue(b.getIntent().getStringExtra("title"), b.getIntent().getStringExtra("title").endsWith("vs zhao 5k+"));
		// As black: D4 and the reply make two moves.
		playD4(b, 2);
		assertEquals(1, stone(b, 3, 15));
		assertEquals(2, stone(b, 15, 3)); // Q16
		lobby.refreshGamesButton.performClick();
		// Item 1 is 17k-1k, which lists two kyu games.
		pick(1); // the kyu games: sun's and ours
		assertTrue(status(lobby), waitFor(() -> status(lobby).equals("房间17k-1k: 2")));
		assertTrue(lobby.gameNames.toString(), lobby.gameNames.stream().anyMatch(g -> g.replaceAll("[… ]+", " ").matches("\\d+ zhao 5k\\+ tester 5k 2 ")));
		b.findViewById(R.id.igs_btnPlayGiveup).performClick();
		// Confirms the resign dialog; the result line then shows white winning by resignation.
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(waitFor(() -> IgsGame.gameEnded));
		assertTrue(text(b, R.id.tvComment), text(b, R.id.tvComment).matches("zhao tester \\d+ W Resign"));
	}

	@Test
	public void playsWhiteAgainstAStandInPlayerWhoOpensToTheCountedResultAndLeavesTheBoard() throws Exception {
		BoardActivity b = match("chen", "W");
		// chen's first move came before the board opened: it shows once, and the game goes on
		playD4(b, 3);
		assertTrue(text(b, R.id.tvPath), text(b, R.id.tvPath).startsWith("第3手"));
		assertEquals(1, stone(b, 15, 3)); // Q16
		assertEquals(2, stone(b, 3, 15));
		assertEquals(1, stone(b, 15, 15)); // Q4

		b.findViewById(R.id.igs_btnPlayMove).performClick();
		press(DialogInterface.BUTTON_POSITIVE); // pass; chen passes too, and counting starts
		assertTrue(waitFor(() -> b.findViewById(R.id.igs_btnPlayResultConfirm).getVisibility() == android.view.View.VISIBLE));
		// During counting, touching a stone marks it dead.
		b.onBoardTouch(15, 3); // chen's Q16 is dead
		b.findViewById(R.id.igs_btnPlayResultConfirm).performClick();
		assertTrue(waitFor(() -> IgsGame.gameEnded));
		assertTrue(text(b, R.id.tvComment), text(b, R.id.tvComment).matches("tester chen \\d+ W 6.5"));

		// Back asks whether to leave; confirming finishes the board with IGS_RESULT_EXIT as its
		// result.
		b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(b.isFinishing());
		assertEquals(b.IGS_RESULT_EXIT, shadowOf(b).getResultCode());
	}

	static int stones(BoardActivity b) throws Exception {
		// Counts the occupied points over the full 19x19 board.
		int n = 0;
		for (int x = 0; x < 19; x++)
			for (int y = 0; y < 19; y++)
				n += stone(b, x, y) == 0 ? 0 : 1;
		return n;
	}

	/** Lists the dan games and opens the first (lee vs kim, 8 moves in) from the game list. */
	BoardActivity watch() throws Exception {
		// Item 0 is 1d-10d, whose single game is opened from the first row.
		lobby.refreshGamesButton.performClick();
		pick(0);
		assertTrue(waitFor(() -> status(lobby).equals("房间1d-10d: 1")));
		lobby.gameList.performItemClick(null, 0, 0);
		return board();
	}

	@Test
	public void watchesAGameFromTheGameListWithItsRecordAndNewMoves() throws Exception {
		login("off");
		BoardActivity b = watch();
		assertEquals("围棋宝典@IGS房间1,kim 2d*(黑) vs lee 3d*", b.getIntent().getStringExtra("title"));
		// The record sent on opening plus moves played since make at least ten.
		assertTrue(waitFor(() -> IgsGame.sgfMoves.size() >= 10));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, stone(b, 15, 3)); // kim's Q16 and lee's D4, the first moves of the record
		assertEquals(2, stone(b, 3, 15));
		assertTrue(stones(b) >= 10);
	}

	@Test
	public void answersInvitationsInTheLobbyAndOnTheBoard() throws Exception {
		// The open setting lets players invite us; an invitation shown in the lobby sets phase 2.
		login("on");
		// kim, looking for a game, asks at once
		assertTrue(waitFor(() -> IgsGame.phase == 2));
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("kim"));
		press(DialogInterface.BUTTON_NEUTRAL); // decline
		assertEquals(0, IgsGame.phase);

		BoardActivity b = watch(); // kim asks again while we watch: ignore, then
		// While we watch, the invitation shows on the board screen with phase 1; declining returns
		// phase to 0.
		assertTrue(waitFor(() -> IgsGame.phase == 1));
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("kim 邀请你对局\n我方执"));
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(0, IgsGame.phase);
		b.finish();
		b = watch(); // accept: the board of kim's game takes its place, and we resign it
		assertTrue(waitFor(() -> IgsGame.phase == 1));
		// Accepting finishes the watching board, and the lobby starts a board for the new game.
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(b.isFinishing());
		b = board();
		assertTrue(b.getIntent().getStringExtra("title"), b.getIntent().getStringExtra("title").endsWith("kim 2d*(黑) vs tester 5k"));
		// The inviting player is black and moves first, so the record holds one move before we
		// resign.
		assertTrue(waitFor(() -> IgsGame.sgfMoves.size() == 1)); // kim opens
		b.findViewById(R.id.igs_btnPlayGiveup).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(waitFor(() -> IgsGame.gameEnded));
		assertTrue(text(b, R.id.tvComment), text(b, R.id.tvComment).matches("tester kim \\d+ B Resign"));
	}

	@Test
	@SuppressWarnings("deprecation")
	public void chatsOpensTheSettingsAndTheRegisterAndRecoverLinks() throws Exception {
		login("off");
		lobby.refreshUsersButton.performClick();
		pick(2);
		assertTrue(waitFor(() -> status(lobby).equals("玩家9k-5k: 4")));
		int chen = 0;
		while (!lobby.userNames.get(chen).startsWith("chen"))
			chen++;
		lobby.userList.performItemClick(null, chen, chen);
		InviteA invite = Robolectric.buildActivity(InviteA.class, shadowOf(lobby).getNextStartedActivity()).setup().get();
		// Declining on the invite screen for a player with no game opens a chat with that player.
		invite.declineButton.performClick(); // chen plays no game: chat with chen
		ChatA chat = Robolectric.buildActivity(ChatA.class, shadowOf(invite).getNextStartedActivity()).setup().get();
		assertEquals("chen", chat.titleView.getText().toString());
		chat.inputField.setText("你好");
		chat.sendButton.performClick();
		// The sent line and the reply make two rows, and pendingMessages holds both.
		assertTrue(waitFor(() -> chat.listView.getAdapter().getCount() == 2));
		assertTrue(GatewayConfig.pendingMessages.toString(), GatewayConfig.pendingMessages.get(0).endsWith(" To-chen: 你好")
				&& GatewayConfig.pendingMessages.get(1).matches("[0-9:]+ chen: +你好，tester"));

		lobby.configButton.performClick();
		PrefA pref = Robolectric.buildActivity(PrefA.class, shadowOf(lobby).getNextStartedActivity()).setup().get();
		assertEquals("igs.joyjoy.net", pref.findPreference("key_server").getSummary().toString());
		// The settings screen shows the server name and masks the password.
		assertEquals("******", pref.findPreference("key_pass").getSummary().toString());

		lobby.regButton.performClick();
		// Each link asks first, and confirming starts a view of the site page.
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://pandanet-igs.com/igs_users/register", shadowOf(lobby).getNextStartedActivity().getDataString());
		lobby.helpButton.performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://pandanet-igs.com/igs_users/recover_password", shadowOf(lobby).getNextStartedActivity().getDataString());
	}
}
