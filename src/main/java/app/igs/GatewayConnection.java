package app.igs;

import com.zalnenia.droid.MsgRouter;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A GatewayConnection represents a communication link
 * to an IGS Gateway Server using a Socket.
 *
 */

public class GatewayConnection {
	public PlayerEntry address;
	public IgsSession controller;
	private Socket socket;
	private BufferedReader reader;
	PrintWriter writer;
	Thread connectThread;
	private boolean active = true;
	public volatile Thread controllerThread = null;
	private StringBuffer lineBuffer = new StringBuffer(150);
	private String lastLine;
	private final ExecutorService sender = Executors.newSingleThreadExecutor();

	/**
	 * Verify that the line buffer matches in value to that
	 * of the given String, starting at the start character
	 * and ignoring case.
	 */
	private boolean matchesIgnoreCase(String test, int start) {
		// Only indices from start to the end of the buffer are compared with the same indices of
		// test, so with start 1 the first character never has to match.
		for (int i = start; i < lineBuffer.length(); i++)
			if (Character.toLowerCase(lineBuffer.charAt(i)) != Character.toLowerCase(test.charAt(i)))
				return false;
		return true; // same, all chars OK
	}
	
	/**
	 * Send a line of text over the socket connection to the gateway.
	 */
		private void sendLine(String text) {
		// one sending thread, so that lines go out in the order sent
		sender.execute(new SendTask(this, text));
	}

	

	/**
	 * Connect to the gateway.
	 */
	final boolean connect() {
		boolean success = true;
		try {
			// Try disconnecting to clean up from any previous connect.
			try {
				// Closes streams left from an earlier connect before their fields are replaced; a
				// failure here does not stop the new attempt.
				disconnect();
			} catch (Exception e1) {
				// ignore Failure to disconnect.. probably already disconnected.
			}

			// Start up new connection.
			socket = new Socket(address.name, address.rank);
			socket.setKeepAlive(true);

			// Allocate output and input streams.
			writer = new PrintWriter(socket.getOutputStream(), true); // auto-flush true
			reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));

			// disableLoginPrompts may have cleared this in an earlier session; each new connection
			// watches for prompts again.
			active = true; // Re-enable detection of login prompts.

			// Spawn the controller thread.
			controller = new IgsSession(this);
			// The controller is started only after both streams exist, so it can read from the
			// first moment.
			controllerThread = new Thread(controller, "Controller");
			controllerThread.start();
			MsgRouter.flushAndSendMain("# 已连接网关", 0);

		} catch (Exception e) {
			// Any failure tears down whatever was opened, and connect returns false.
			disconnect();
			String conn = "请检查网络或网关设置：" + address.name + ":" + address.rank;
			MsgRouter.flushAndSendMain("", 10);
			MsgRouter.flushAndSendMain(conn, 11);
			MsgRouter.flushAndSendMain("exc\n\t" +
							e.getMessage().replace(' ', '\n') + "\n\t" +
							address.name +
							":" + address.rank,
					0);
			success = false;
		} catch (Error e) {
			disconnect();
			MsgRouter.flushAndSendMain("err\n\t" +
							e.getMessage().replace(' ', '\n') + "\n\t" +
							address.name +
							":" + address.rank,
					0);
			success = false;
		}
		return success;
	}

	/**
	 * Disconnect from the gateway.
	 */
	public synchronized void disconnect() {
		// Each resource is set to null after closing, so a repeated call skips it. An exception on
		// the socket, including a null socket, is swallowed.
		try {
			socket.close();
			socket = null;
		} catch (Exception e2) {
		}
		if (reader != null) {
			try {
				if (controllerThread != null) {
					// This only drops the reference; the controller thread is not stopped here.
					controllerThread = null;
				}
				// Close the reader.
				reader.close();
				reader = null; // Note that no stream is active.
			} catch (Exception e) {
			}
		}
		if (writer != null) {
			writer.close();
			writer = null;
		}
	}

	/**
	 * Connect to the given gateway address.
	 */
	public void connectTo(PlayerEntry address_param) {
		if (isConnected()) {
			String mm = "Attempt to connect to " + address_param.toString() + "\n";
			MsgRouter.flushAndSendMain(mm + "  while already connected to " +
					address.toString(), 0);
		} else {
			address = address_param;
			connectThread = null;
			// connect runs on a new thread, so connectTo returns before the socket is open.
			startConnectThread();
			connectThread.start();
		}
	}

	/**
	 * Connection to the gateway terminated: close the streams
	 * and notify the UI.
	 *
	 */
	public synchronized void handleDisconnect(boolean is_requested) {
		// The UI is told of the loss only when a reader was still open, so a second call stays
		// silent.
		if (reader != null) {
			try {
				if (controllerThread != null) {
					controllerThread = null;
				}
				// Close the reader.
				reader.close();
				reader = null; // Note that no stream is active.
				MsgRouter.boardReady = false;

				MsgRouter.flushAndSendMain("", 10);
				MsgRouter.flushAndSendMain("# 与网关连接断开，可能原因：\nWIFI与数据网络同时开启导致网络自动切换\n",
						is_requested ? 3 : 4);
				String drawText = "# 与网关连接断开，可能原因：\nWIFI与数据网络同时开启导致网络自动切换\n";
				drawText += "请重进IGS";
				MsgRouter.updateUiBoard("0", drawText, 6);
			} catch (Exception e) {
				System.err.println("Unable to close input connection to server.");
				System.err.println("Exiting anyway.");
			}
		}
		if (writer != null) {
			writer.close();
			writer = null;
		}
		try {
			socket.close();
			socket = null;
		} catch (Exception e2) {
		}
	}

	public boolean send(String what) {
		boolean result = false;
		// Send a line of data, and detect errors.
		if (!isConnected()) {
			MsgRouter.flushAndSendMain("ServerConnection.send\n\tnot connected.", 0);
			MsgRouter.updateUiBoard("0", "No conn while send.", 6);
		} else {
			String showWhat = "> " + "围棋宝典向IGS网关发出请求...";
			MsgRouter.flushAndSendMain(showWhat, 0);
			// A result of -1 from the rate check only updates the board with code 61; the line is
			// still sent.
			if ((-1 == MsgRouter.checkSendRate(what))) {
				MsgRouter.updateUiBoard("0", "", 61);
			}
			sendLine(what);
			// True means the line was handed to a send thread, not that it was delivered.
			result = true;
		}
		return result;
	}

	// Create the thread that sets up a connection to the server.
	void startConnectThread() {
		connectThread = new Thread(new ConnectTask(this));
	}

	/**
	 * Is it connected?
	 */
	public boolean isConnected() {
		// A null reader is the marker for "not connected" that disconnect and handleDisconnect
		// leave behind.
		return (reader != null) && socket.isConnected();
	}

	/* Read a line, handling the 
	   carriage return/line feed combinations found in IGS.
	   line feed: '\n'
	   carriage return: '\r'
	   Also, prompts (such as password: or login:) must be read
	   since they are not terminated by a line feed.
	*/
	public String readLine() throws IOException {
		// Initialize reading a line of characters from the
		// server.
		BufferedReader in = reader;
		lineBuffer.setLength(0); // clear buffer
		// Any value other than '\r' works here, so the first character is not treated as following
		// a carriage return.
		char lastChar = 'a'; // initialize last character

		// Loop does not check reader or isConnected.
		while (true) {
			// Characters are read one at a time so that prompts without a line feed can end a
			// line.
			int curInt = in.read();

			// Check for end of stream.
			if (curInt == -1) { // end reached
				// Connection must be terminated
				handleDisconnect(false);
				// At end of stream the partial line is returned and the connection is torn down.
				return lineBuffer.toString();
			}
			char curChar = (char) curInt;
			// Process the current character.
			// A line ends on a line feed, or on a carriage return
			// followed by another character.
			if (curChar == '\r') {
				// A carriage return, which some IGS servers place
				// at the end of the line.
				if (lastChar == '\r')
					continue; // continue in loop
				// Mark position at which we will reset.
				// This allows us to "forget" about the '\r'
				in.mark(2); // length 2
			} else if (curChar == '\n') { // a new line
				break; // exit from the while loop since we have reached the last char.
			} else // add this character
				lineBuffer.append(curChar);

			// Break after a carriage return, or on a character ending
			// a prompt:
			if (lastChar == '\r') {
				// lastChar is '\r'..  so reset.
				in.reset();
				// the character will be read again with the next line.
				lineBuffer.setLength(lineBuffer.length() - 1); // delete last char
				// After a lone '\r', the next character is pushed back to the mark and removed
				// from the buffer. For example, "abc\rdef" yields "abc" and then "def", while
				// "abc\r\n" yields "abc".
				break;
			} else if (active && (curChar == ':') &&
					(matchesIgnoreCase("Login:", 1) ||
							matchesIgnoreCase("Password:", 1))) {
				// A prompt line is returned as soon as its ':' arrives. This happens only while
				// active is true.
				break; // break out.
			}
			lastChar = curChar; // reset for next time.
		} // While reading characters
		lastLine = lineBuffer.toString();
		return lastLine;
	}

	/**
	 * Stop detecting Login: and Password: prompts while reading lines.
	 */
	public void disableLoginPrompts() {
		// This stays in effect until the next connect() resets it.
		active = false;
	}

	public String getRemainder() {
		return address.displayName();
	}

	public boolean isActive() {
		return active;
	}

}
