/*
 * Drives correspondence play through its screens against the backend started once for the class.
 * It covers IntroActivity's sign-in, guest and registration paths, then game lists, search, game
 * creation, board play, counting and teaching-room applications. Each step clicks a view; settle
 * then runs the app's worker threads and main-looper messages, and next builds the screen whose
 * Intent the previous one fired. Results are read from GameService's static fields (gameList,
 * gameDetail, selfUser, matchRoomList, lastRequest) right after the step whose reply they hold.
 * Tests register fresh accounts from newName, so accounts kept on the backend by other runs do not
 * collide.
 */
package com.solvatra.weiqi.duiyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.app.game.GameInfo;
import com.app.game.GameService;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * weiqi.cn correspondence play from its entry screen, as the home screen opens it, against the
 * loopback stand-in (stubs/server/nrt.py) at the app's default site, reached through the proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

	/**
	 * Once per class, the backend is started on the proxy port only when nothing listens there
	 * yet.
	 */
	@BeforeClass
	public static void standIn() throws Exception {
		com.solvatra.weiqi.Screens.standIn();
	}

	/** Runs ReqLoading's worker and the answer it posts to the screen. */
	static void settle() throws InterruptedException {
		// Three rounds each idle the main looper and join every thread whose class name starts
		// with com.solvatra., each for up to 30 seconds. This covers a worker whose answer starts
		// another one, and the final idle delivers the last answer.
		for (int round = 0; round < 3; round++) {
			shadowOf(Looper.getMainLooper()).idle();
			for (Thread t : Thread.getAllStackTraces().keySet())
				if (t.getClass().getName().startsWith("com.solvatra."))
					t.join(30000);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Takes the next started Intent from the queue of from and fails if there is none or it names
	 * another class. It then builds that activity through setup, without settling its loads.
	 */
	static <T extends Activity> T next(Activity from, Class<T> c) {
		Intent it = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started", it);
		assertEquals(c.getName(), it.getComponent().getClassName());
		return Robolectric.buildActivity(c, it).setup().get();
	}

	static void click(Activity a, int id) throws InterruptedException {
		a.findViewById(id).performClick();
		settle();
	}

	static void text(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/**
	 * Clicks item which in the latest alert dialog's list and runs out what the click starts.
	 */
	static void chooseItem(int which) throws InterruptedException {
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		shadowOf(d).clickOnItem(which);
		settle();
	}

	/**
	 * Each build reads the remembered user name afresh, as the sign-in test relies on.
	 */
	static IntroActivity intro() {
		return Robolectric.buildActivity(IntroActivity.class).setup().get();
	}

	/** A new account, registered on its screen, which signs in and opens the game list. */
	static GameListActivity register(String name) throws InterruptedException {
		IntroActivity intro = intro();
		intro.findViewById(R.id.nrt_btnToReg).performClick();
		RegActivity reg = next(intro, RegActivity.class);
		// The password is "pw" followed by the name, so a test can derive it; the grade field is
		// filled as plain text.
		text(reg, R.id.nrt_etUsername, name);
		text(reg, R.id.nrt_etPassword, "pw" + name);
		text(reg, R.id.nrt_tvDan, "5级");
		// btnReg registers and signs in, so the next screen is the game list.
		click(reg, R.id.btnReg);
		return next(reg, GameListActivity.class);
	}

	/**
	 * The name is "u" followed by the nanosecond clock modulo 10^9, at most nine digits: for
	 * example, 1234567890123 ns gives "u567890123".
	 */
	static String newName() {
		return "u" + System.nanoTime() % 1000000000L;
	}

	/**
	 * Builds the adapter's view for the position with no recycled view, so the row's buttons can
	 * be clicked without laying out the list.
	 */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void signInIsRefusedOnAWrongPasswordGuestsSeeTheHallAndANewAccountSignsIn() throws Exception {
		IntroActivity a = intro();
		text(a, R.id.nrt_username, "robot");
		text(a, R.id.nrt_password, "wrong");
		// A wrong password yields the backend's error code and text as a toast, and no screen
		// opens.
		click(a, R.id.nrt_btnLogin);
		assertEquals("Error 1: 密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());

		// Guests reach the game list on the hall, where the backend serves ten games.
		click(a, R.id.nrt_btnGuest);
		next(a, GameListActivity.class);
		assertEquals("hall", GameListActivity.place);
		assertEquals(10, GameService.gameList.gameCount);

		String name = newName();
		register(name);
		assertEquals(name, GameService.selfUser.username);
		assertEquals("5级", GameService.selfUser.danGrading);
		// The password is not among the values saved in the nrt preferences.
		assertFalse(a.getSharedPreferences("nrt", Activity.MODE_PRIVATE).getAll().containsValue("pw" + name));

		// A new entry screen fills in the name remembered from registration, and signing in
		// succeeds without typing the password.
		a = intro();
		assertEquals(name, ((TextView) a.findViewById(R.id.nrt_username)).getText().toString());
		click(a, R.id.nrt_btnLogin);
		next(a, GameListActivity.class);
		assertEquals(name, GameService.selfUser.username);
	}

	@Test
	public void guestsSeeTheHallOfASiteSetWithHttps() throws Exception {
		// An https site in key_nrt_site keeps its scheme, with /playnrt/mo.php appended for the
		// service URL.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("key_nrt_site", "https://www.weiqi.cn").commit();
		IntroActivity a = intro();
		click(a, R.id.nrt_btnGuest);
		next(a, GameListActivity.class);
		assertEquals("https://www.weiqi.cn/playnrt/mo.php", GameService.serverUrl);
	}

	@Test
	public void listsPageSwitchSearchAndOpenAGameById() throws Exception {
		GameListActivity list = register(newName());
		// nrt_btnIng requests the segmentLevels states, starting at page index "0" with at least
		// two pages; Next then moves to "1".
		click(list, R.id.nrt_btnIng);
		assertEquals(GameInfo.segmentLevels, GameService.gameList.states);
		assertEquals("0", GameService.gameList.pageIndex);
		assertTrue(Integer.parseInt(GameService.gameList.pageTotal) >= 2);
		click(list, R.id.nrt_btnNext);
		assertEquals("1", GameService.gameList.pageIndex);
		// Wait lists games in noneState, and Done lists games in state "3".
		click(list, R.id.nrt_btnWait);
		assertEquals(GameInfo.noneState, GameService.gameList.games.get(0).gameState);
		click(list, R.id.nrt_btnDone);
		assertEquals("3", GameService.gameList.games.get(0).gameState);
		assertEquals("hall", GameListActivity.place);
		// Switch moves from hall to space, where the fresh account has no games.
		click(list, R.id.nrt_btnSwitch);
		assertEquals("space", GameListActivity.place);
		assertEquals(0, GameService.gameList.gameCount);

		list.findViewById(R.id.nrt_btnSearch).performClick();
		SearchActivity search = next(list, SearchActivity.class);
		// The search kind is chosen by setting the type field's text: adv_search finds games by a
		// player's name, and enter_js opens a game by its id on the board.
		search.tvType.setText(R.string.adv_search);
		search.et.setText("robot2");
		click(search, R.id.nrt_btnSearch);
		next(search, GameListActivity.class);
		assertEquals("search", GameListActivity.place);
		GameInfo g = GameService.gameList.games.get(0);
		assertTrue(g.pBlack.equals("robot2") || g.pWhite.equals("robot2"));

		search.tvType.setText(R.string.enter_js);
		search.et.setText(g.gameId);
		click(search, R.id.nrt_btnSearch);
		next(search, BoardActivity.class);
		settle();
		// The board has loaded the chosen game's details.
		assertEquals(g.gameId, GameService.gameDetail.gameId);
	}

	@Test
	public void theNextPageFollowsAListThatCameWithoutItsPageIndex() throws Exception {
		GameListActivity list = register(newName());
		click(list, R.id.nrt_btnIng);
		// Clearing pageIndex simulates a reply without it; setPrevNextButton must then treat the
		// list as page 0, so Next asks for page 1.
		GameService.gameList.pageIndex = null; // no index in the reply: the first page
		list.setPrevNextButton();
		click(list, R.id.nrt_btnNext);
		assertEquals("1", GameService.gameList.pageIndex);
	}

	@Test
	public void createIsRefusedOverNineteenWithHandicapThenTheApplicantIsAcceptedAndAChallengeStartsAGame() throws Exception {
		String name = newName();
		GameListActivity list = register(name);
		list.findViewById(R.id.nrt_btnToCreate).performClick();
		CreateActivity create = next(list, CreateActivity.class);
		// Size 21 with a two-stone handicap is refused on the create screen with the over-19
		// message, and no screen opens.
		create.tvSize.setText("21");
		create.tvHandi.setText("让2子");
		click(create, R.id.nrt_btnCreate);
		assertEquals(create.getString(R.string.duiyi_data_jbb_limit_bigger_19_but_handi), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(create).getNextStartedActivity());

		create.tvSize.setText("9");
		create.tvHandi.setText("分先");
		create.tvSente.setText("执黑");
		click(create, R.id.nrt_btnCreate);
		// The new 9x9 even game lists first, with the account as black and robot already applied.
		list = next(create, GameListActivity.class);
		GameInfo mine = GameService.gameList.games.get(0);
		assertEquals(name, mine.pBlack);
		assertEquals("robot", mine.applyPlayer);
		ListView rows = list.getListView();
		// Accepting robot's application starts the game: its state becomes "1" with robot as
		// white, and the list shows segmentLevels again.
		row(rows, 0).findViewById(R.id.nrt_btnAcceptInvite).performClick();
		settle();
		assertEquals(GameInfo.segmentLevels, GameService.gameList.states);
		assertEquals("1", GameService.gameList.getGame(mine.gameId).gameState);
		assertEquals("robot", GameService.gameList.getGame(mine.gameId).pWhite);

		// In space, the first waiting game offers a challenge button; challenging it starts the
		// game with the account to move.
		click(list, R.id.nrt_btnSwitch);
		click(list, R.id.nrt_btnWait);
		String robots = GameService.gameList.games.get(0).gameId;
		Button challenge = (Button) row(rows, 0).findViewById(R.id.nrt_btnChallenge);
		assertEquals(View.VISIBLE, challenge.getVisibility());
		challenge.performClick();
		settle();
		GameInfo started = GameService.gameList.getGame(robots);
		assertEquals("1", started.gameState);
		assertTrue(started.isTurnToMove());
	}

	/** A challenge to a robot's open game, then the game on the board screen to its end. */
	@Test
	public void playOnTheBoardAgainstTheStandInOpponentToAGiveUp() throws Exception {
		String name = newName();
		GameListActivity list = register(name);
		click(list, R.id.nrt_btnWait);
		// Challenges the first waiting game by calling op directly, then opens the list's first
		// row on the board.
		list.op(GameService.gameList.games.get(0).gameId, "challenge", "");
		settle();
		list.enterBoard(0);
		BoardActivity board = next(list, BoardActivity.class);
		settle();
		GameInfo g = GameService.gameDetail;
		// Records the move count before playing, and the account's colour as 1 for black or 2 for
		// white.
		int moves = Integer.parseInt(g.moveCount);
		int mine = name.equals(g.pBlack) ? 1 : 2;

		// Touching 0,0 then pressing btnPlay and nrt_btnPlayMove sends the move at aa. The reply
		// already holds the opponent's answer, so the count grows by two and it is the account's
		// turn again.
		board.onBoardTouch(0, 0);
		board.findViewById(R.id.btnPlay).performClick();
		click(board, R.id.nrt_btnPlayMove);
		g = GameService.gameDetail;
		assertEquals(moves + 2, Integer.parseInt(g.moveCount));
		assertTrue(g.moveSteps, g.moveSteps.contains((mine == 1 ? ";B" : ";W") + "[aa]"));
		assertTrue(g.isTurnToMove());

		// A reload with no change in between returns the same game version.
		click(board, R.id.nrt_btnPlayReload);
		assertEquals(g.gameVer, GameService.gameDetail.gameVer);
		// After favouring the game, the button offers to undo it.
		click(board, R.id.nrt_btnOpFavor);
		assertEquals("取消收藏", ((Button) board.findViewById(R.id.nrt_btnOpFavor)).getText().toString());

		board.findViewById(R.id.nrt_btnPlayChat).performClick();
		ChatActivity chat = next(board, ChatActivity.class);
		chat.et.setText("你好");
		chat.btnChat.performClick();
		settle();
		// The chat log holds the sent text followed by an @ part.
		assertTrue(GameInfo.chatLog, GameInfo.chatLog.contains("你好@"));

		// Item 1 of the More menu starts SaveActivity with the record, which contains the aa move.
		click(board, R.id.nrt_btnMore);
		chooseItem(1);
		Intent save = shadowOf(board).getNextStartedActivity();
		assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
		assertTrue(save.getStringExtra("sgf").contains("[aa]"));

		// Giving up is confirmed; the board marks the game over, and after a reload the opponent
		// is the winner.
		click(board, R.id.nrt_btnPlayGiveup);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(board.isOver);
		click(board, R.id.nrt_btnPlayReload);
		assertEquals(mine == 1 ? "2" : "1", GameService.gameDetail.overWinner);
		// the chat sent shows on its own game's board, not on the board of another game
		assertTrue(comment(board).startsWith("你好@"));
		// Opening game 2 by id shows an empty comment, so the chat stays with its own game.
		list.findViewById(R.id.nrt_btnSearch).performClick();
		SearchActivity search = next(list, SearchActivity.class);
		search.tvType.setText(R.string.enter_js);
		search.et.setText("2");
		click(search, R.id.nrt_btnSearch);
		BoardActivity other = next(search, BoardActivity.class);
		settle();
		assertEquals("", comment(other));
	}

	static String comment(BoardActivity b) {
		return ((TextView) b.findViewById(R.id.tvComment)).getText().toString();
	}

	/** A 9x9 game made as black with the handicap given and taken by the robot, on its board. */
	static BoardActivity ownGame(GameListActivity list, String handicap) throws InterruptedException {
		// Creates the game as black, accepts robot's application from the list's first row, then
		// opens that game's board.
		list.findViewById(R.id.nrt_btnToCreate).performClick();
		CreateActivity create = next(list, CreateActivity.class);
		create.tvSize.setText("9");
		create.tvHandi.setText(handicap);
		create.tvSente.setText("执黑");
		click(create, R.id.nrt_btnCreate);
		list = next(create, GameListActivity.class);
		row(list.getListView(), 0).findViewById(R.id.nrt_btnAcceptInvite).performClick();
		settle();
		list.enterBoard(0);
		BoardActivity board = next(list, BoardActivity.class);
		settle();
		return board;
	}

	/**
	 * Asks for the count, then confirms it, which ends the game with a result.
	 */
	static void count(BoardActivity board) throws InterruptedException {
		click(board, R.id.nrt_btnPlayResult);
		click(board, R.id.nrt_btnPlayResultConfirm);
	}

	@Test
	public void countsTheGameWithItsKomi() throws Exception {
		GameListActivity list = register(newName());
		BoardActivity board = ownGame(list, "分先");
		// Each point's letters become column and row counted from 'a', so "cd" touches 2,3 and
		// "eg" touches 4,6.
		for (String p : new String[] { "cd", "eg" }) {
			board.onBoardTouch(p.charAt(0) - 'a', p.charAt(1) - 'a');
			board.findViewById(R.id.btnPlay).performClick();
			click(board, R.id.nrt_btnPlayMove);
		}
		// black leads by 3 on the board, less than the komi of 6.5: white wins by 3.5
		count(board);
		assertEquals("胜3.5目", GameService.gameDetail.overResult);
		assertEquals("2", GameService.gameDetail.overWinner);
		// two handicap stones and a komi of 0.5: black wins
		count(ownGame(list, "让2子"));
		assertEquals("1", GameService.gameDetail.overWinner);
	}

	@Test
	public void teachingRoomsListTheirMatchesAndApplyWithAHandicapWithinTheBalance() throws Exception {
		GameListActivity list = register(newName());
		// Item 1 of the teaching menu opens the room list.
		list.findViewById(R.id.nrt_btnTeach).performClick();
		chooseItem(1);
		RoomListActivity rooms = next(list, RoomListActivity.class);
		settle();
		ListView roomRows = rooms.getListView();
		// The first room's detail opens its match list, which holds two matches.
		row(roomRows, 0).findViewById(R.id.nrt_btnRLdetail).performClick();
		settle();
		MatchListActivity matches = next(rooms, MatchListActivity.class);
		settle();
		assertEquals(2, GameService.matchRoomList.matchRooms.size());
		ListView rows = matches.getListView();
		// the balance of 100 covers the first match (50), not the second (5000)
		assertFalse(row(rows, 1).findViewById(R.id.btnApply).isEnabled());
		String before = GameService.matchRoomList.matchRooms.get(0).applyCnt;
		// Applying to the first match asks for a handicap; choosing item 2 and confirming raises
		// applyCnt by one and sends <handicaps>2</handicaps>.
		row(rows, 0).findViewById(R.id.btnApply).performClick();
		settle();
		chooseItem(2);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(GameService.matchRoomList.matchRooms.get(0).applyCnt));
		assertTrue(GameService.lastRequest.contains("<handicaps>2</handicaps>"));
	}
}
