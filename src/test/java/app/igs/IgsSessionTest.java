package app.igs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalnenia.droid.MsgRouter;

import f.parser.Parser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IgsSessionTest {

	final List<String> mainLog = new ArrayList<String>();
	final List<String> boardLog = new ArrayList<String>();

	static Handler log(final List<String> to) {
		return new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message m) {
				to.add(m.what + ":" + m.getData().getString("msg"));
			}
		};
	}

	/**
	 * Logs in over loopback as amy and then serves the given server lines, until the main screen
	 * gets the message last (at most a minute). Gives the lines the client sent, in order.
	 */
	List<String> serve(final String lines, String last) throws Exception {
		MsgRouter.setMainHandler(log(mainLog));
		GatewayConfig.serialNumber = "amy";
		GatewayConfig.user = "secret";
		GatewayConfig.wifiMode = "on";

		final List<String> received = new CopyOnWriteArrayList<String>();
		final CountDownLatch done = new CountDownLatch(1);
		final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		Thread igs = new Thread() {
			public void run() {
				try (Socket s = server.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
					OutputStream out = s.getOutputStream();
					out.write("Login: ".getBytes());
					received.add(in.readLine());
					received.add(in.readLine());
					// the space after "Login:" is read with the next line
					out.write("\r\n39 IGS entry\r\n1 5\r\n".getBytes());
					for (int i = 0; i < 5; i++)
						received.add(in.readLine());
					out.write(lines.getBytes("UTF-8"));
					while (!done.await(20, TimeUnit.MILLISECONDS) || in.ready())
						while (in.ready())
							received.add(in.readLine());
				} catch (Exception e) {
				}
			}
		};
		igs.start();

		ClientHolder.client = new GatewayConnection();
		ClientHolder.client.connectTo(new PlayerEntry("127.0.0.1", server.getLocalPort(), "IGS", "IGS"));
		try {
			long end = System.currentTimeMillis() + 60000;
			while (!mainLog.contains(last) && System.currentTimeMillis() < end) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertTrue(mainLog.toString(), MsgRouter.boardReady);
		} finally {
			// the server hangs up; the reading thread then lets go of the connection
			done.countDown();
			igs.join(5000);
			server.close();
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return received;
	}

	@Test
	public void logsInOverLoopbackInOrderAndListsAGameInTheChosenRange() throws Exception {
		MsgRouter.resetState();
		IgsGame.resetBoard();
		List<String> received = serve("7 [##]  white name [ rk ] black name [ rk ] (Move size H Komi BY FR) (###)\r\n"
				+ "7 [12]  bob [ 3d*] vs.  cat [ 2d*] ( 45 19  0  6.5 10  I) (  3)\r\n"
				+ "7 [13]  dan [ 5k ] vs.  eve [ 4k ] ( 10 19  0  6.5 10  I) (  0)\r\n1 5\r\n", "11:房间1d-10d: 1");

		// the password follows the user name, and the settings follow the login, in the order sent
		assertEquals(Arrays.asList("amy", "secret", "toggle open on", "toggle client on", "toggle quiet on",
				"toggle verbose off", "stats"), received);
		// only the dan game falls in the first range; its row is padded with '…'
		assertTrue(mainLog.contains("22:12… bob………………… 3d*… cat………………… 2d*… 45…"));
		assertTrue(mainLog.contains("11:房间1d-10d: 1"));
	}

	/** The lobby's onDestroy disconnects while the server says nothing: it returns at once and hangs up. */
	@Test
	public void disconnectsWhileTheServerIsSilent() throws Exception {
		MsgRouter.setMainHandler(log(mainLog));
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			final GatewayConnection client = new GatewayConnection();
			client.connectTo(new PlayerEntry("127.0.0.1", server.getLocalPort(), "IGS", "IGS"));
			try (Socket s = server.accept()) {
				for (long end = System.currentTimeMillis() + 5000; !client.isConnected() && System.currentTimeMillis() < end; )
					Thread.sleep(20);
				Thread.sleep(200); // the reading thread now waits for the server
				Thread quit = new Thread(client::disconnect);
				quit.start();
				quit.join(5000);
				assertFalse(quit.isAlive());
				s.setSoTimeout(5000);
				assertEquals(-1, s.getInputStream().read());
			}
		}
	}

	/** Each server code the session reads, and the malformed lines: an empty 9 line, a 5k+ rank. */
	@Test
	public void readsEachServerCode() throws Exception {
		MsgRouter.resetState();
		IgsGame.resetBoard();
		IgsGame.roomId = "5";
		MsgRouter.setBoardHandler("5", log(boardLog));
		List<String> received = serve("9\r\n9 bob has typed done.\r\n"
				+ "27  Info Name Idle Rank | Info Name Idle Rank\r\n"
				+ "27  Q! -- -- fox 1m 5k+ |  X  -- 5 gil 2m 5k \r\n"
				+ "27                 ******** 2 Players 1 Total Games ********\r\n"
				+ "9 Use <match bob W 19 1 10> or <decline bob> to respond.\r\n"
				+ "9 Player:      bob\r\n9 Rank:  5k+  21\r\n9 Wins:        3\r\n9 Losses:      4\r\n9 Country:     China\r\n"
				+ "9 Requesting match in 1 min with bob as Black\r\n1 5\r\n"
				+ "15 Game 5 I: bob (0 600 -1) vs amy (0 600 -1)\r\n15   0(B): D4\r\n"
				+ "22 bob 5k 0 591 -1 T 6.5 0\r\n22 amy 5k+ 2 580 -1 T 6.5 0\r\n"
				+ "24 *bob*: hi\r\n"
				+ "8 File\r\n99 hidden\r\n8 File\r\n"
				+ "5 Invalid Game Number\r\n5 bob is not logged on.\r\n5 It is not your turn.\r\n"
				+ "9 You can check your score with the score command, type 'done' when finished.\r\n"
				+ "49 Game 5 bob is removing @ C3\r\n1 7\r\n"
				+ "21 {Game 5: bob vs amy : W 70.5 B 60.0}\r\n21 {Game 5: bob vs amy : Black resigns.}\r\n"
				+ "9 bob has resigned the game.\r\n"
				+ "99 end\r\n", "0:end");

		// the empty 9 line leaves the session up; 5k+ ranks are read in the player list and in stats
		assertTrue(mainLog.toString(), mainLog.stream().anyMatch(l -> l.matches("21:fox…+ 5k\\+…* …+ …+ Yes")));
		assertTrue(mainLog.stream().anyMatch(l -> l.matches("21:gil…+ 5k…* 5…* …+ No")));
		assertTrue(mainLog.contains("11:玩家1d-10d: 2"));
		// an invitation: the inviter's stats, then the offer on the open board
		assertTrue(received.contains("stats bob"));
		assertTrue(boardLog.toString(), boardLog.contains("100:bob W 19 1 10 bob 5k+ 3 4 China"));
		// 1 5 after our match request: the game that follows is ours (we are black) and its board is asked for
		assertTrue(received.contains("games 5"));
		assertTrue(boardLog.contains("1:;B[dp]"));
		assertTrue(boardLog.contains("-1:-9 -20"));
		assertTrue(mainLog.stream().anyMatch(l -> l.matches("120:\\d+:\\d+ bob:  hi")));
		assertFalse(mainLog.contains("0:hidden"));
		assertTrue(mainLog.contains("111:5: Invalid Game Number"));
		assertTrue(mainLog.contains("102:5 bob is not logged on."));
		assertTrue(boardLog.contains("107:"));
		assertTrue(boardLog.contains("14:"));
		assertTrue(boardLog.contains("17:C3"));
		assertTrue(mainLog.contains("0:Enter dead group:"));
		assertTrue(received.contains("score"));
		assertTrue(boardLog.contains("3:bob amy 5 W 10.5"));
		assertTrue(boardLog.contains("4:bob amy 5 W Resign"));
		assertTrue(boardLog.contains("8:bob"));
	}

	@Test
	public void aFailedTryParseLeavesNoFieldBehind() throws Exception {
		Parser p = new Parser("27 bob 7", "%i ");
		assertNull(p.tryParse("%s x"));
		assertEquals(7, p.tryParse("%s %i").getInt(2));
	}
}
