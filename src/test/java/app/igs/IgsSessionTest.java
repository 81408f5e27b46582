package app.igs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalnenia.droid.MsgRouter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IgsSessionTest {

	final List<String> mainLog = new ArrayList<String>();

	@Test
	public void logsInOverLoopbackAndListsAGameInTheChosenRange() throws Exception {
		MsgRouter.resetState();
		IgsGame.resetBoard();
		MsgRouter.setMainHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message m) {
				mainLog.add(m.what + ":" + m.getData().getString("msg"));
			}
		});
		GatewayConfig.serialNumber = "amy";
		GatewayConfig.user = "secret";
		GatewayConfig.wifiMode = "on";

		final Set<String> received = new HashSet<String>();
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
					out.write(("7 [##]  white name [ rk ] black name [ rk ] (Move size H Komi BY FR) (###)\r\n"
							+ "7 [12]  bob [ 3d*] vs.  cat [ 2d*] ( 45 19  0  6.5 10  I) (  3)\r\n"
							+ "7 [13]  dan [ 5k ] vs.  eve [ 4k ] ( 10 19  0  6.5 10  I) (  0)\r\n1 5\r\n").getBytes());
					done.await(60, TimeUnit.SECONDS);
				} catch (Exception e) {
				}
			}
		};
		igs.start();

		ClientHolder.client = new GatewayConnection();
		ClientHolder.client.connectTo(new PlayerEntry("127.0.0.1", server.getLocalPort(), "IGS", "IGS"));
		boolean ready = false;
		try {
			// the room count comes last; under load it may take a while, so wait up to a minute
			long end = System.currentTimeMillis() + 60000;
			while (!mainLog.contains("11:房间1d-10d: 1") && System.currentTimeMillis() < end) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			ready = MsgRouter.boardReady;
		} finally {
			// the server hangs up; the reading thread then lets go of the connection
			done.countDown();
			igs.join(5000);
			server.close();
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}

		Set<String> expected = new HashSet<String>();
		for (String l : new String[] { "amy", "secret", "toggle open on", "toggle client on",
				"toggle quiet on", "toggle verbose off", "stats" })
			expected.add(l);
		assertEquals(expected, received);
		assertTrue(ready);
		// only the dan game falls in the first range; its row is padded with '…'
		assertTrue(mainLog.contains("22:12… bob………………… 3d*… cat………………… 2d*… 45…"));
		assertTrue(mainLog.contains("11:房间1d-10d: 1"));
	}
}
