/*
 * Static hub between network code and screens. It holds one Handler each for the main, board, chat
 * and invite screens and wraps text plus a what code into a Message with the text under "msg".
 * Board messages for the current room are queued while no board handler is registered and flushed
 * once one is. It also keeps send-window timing, the main log counters, rank tables used to filter
 * listings, and fixed-width summary formatting. All state is static and shared, so the order of
 * register, reset and send calls decides where messages go.
 */
package com.zalnenia.droid;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.igs.GatewayConfig;
import app.igs.IgsGame;

import com.go.util.LogScrollTask;

import java.util.ArrayList;

public class MsgRouter {

	/** Main ui. */
	public static Handler mainHandler;
	/** Board u/i. */
	public static Handler boardHandler;
	/** Chat u/i. */
	public static Handler chatHandler;
	/** Invite u/i. */
	public static Handler inviteHandler;

	public final static String[] boardNames = { "1d-10d", "4k-1k", "9k-5k", "17k-10k", "NR" };
	public static int boardIndex = 0;

	public final static String[] inviteNames = { "1d-10d", "17k-1k", "NR" };
	public static int inviteIndex = 0;
	/**
	 * Indexed by matchRange's dimension: 0 lists dan ranks, 1 kyu ranks 17k to 1k, 2 NR. split("
	 * ") drops the trailing empty piece of "NR ", leaving just "NR".
	 */
	final static String[] rangeNames = { "1d 2d 3d 4d 5d 6d 7d 8d 9d 10d", "17k 16k 15k 14k 13k 12k 11k 10k 9k 8k 7k 6k 5k 4k 3k 2k 1k", "NR " };
	public static int levelIndex = 0;

	public static long lastSendTime;
	public static long windowStart;
	public static long windowEnd;
	public static long sendTime;

	public static boolean boardReady = false;
	public static boolean inviteReady = false;
	public static boolean chatReady = false;

	public static boolean sendBlocked = false;

	public static boolean waitingForBoard = false;
	private static ArrayList<PendingMessage> pendingMessages = new ArrayList<PendingMessage>();
	public static int pendingCount = 0;
	public static int pendingDelta = 0;
	public static int messageCount = 0;

	/**
	 * Hyphens become the pad character, then fields go to LogScrollTask.pad with widths 10, 4, 4,
	 * 4; note that up is placed before low. The last column is "Yes" only when the invite has no
	 * "X" and up is empty once pad characters are removed. Any failure returns "".
	 */
	public static String formatBoardSummary(String invite, String low, String up, String opName2, String opRank2) {
		String match = "";
		try {
			opName2 = opName2.replaceAll("-", "…");
			opRank2 = opRank2.replaceAll("-", "…");
			up = up.replaceAll("-", "…");
			low = low.replaceAll("-", "…");

			match = LogScrollTask.pad(opName2, 0, 10L, '…') + " " + LogScrollTask.pad(opRank2, 0, 4L, '…') + " "
					+ LogScrollTask.pad(up, 0, 4L, '…') + " " + LogScrollTask.pad(low, 0, 4L, '…') + " "
					+ (hasNoCross(invite, up) ? "Yes" : "No");
		} catch (Exception e) {
		} catch (Error e) {
		}

		return match;
	}

	/**
	 * Returns "" when neither rank matches the pendingCount range. Otherwise the six fields are
	 * padded with widths 3, 10, 4, 10, 4, 3 and joined by spaces. pendingCount must be 0 to 2,
	 * since matchRange runs outside the try.
	 */
	public static String formatInviteSummary(String num, String opName, String opRank, String myName, String myRank, String other) {
		String match = "";

		if (!matchRange(pendingCount, opRank, myRank)) {
			return match;
		}

		try {
			match = LogScrollTask.pad(num, 0, 3L, '…') + " " + LogScrollTask.pad(opName, 0, 10L, '…') + " "
					+ LogScrollTask.pad(opRank, 0, 4L, '…') + " " + LogScrollTask.pad(myName, 0, 10L, '…') + " "
					+ LogScrollTask.pad(myRank, 0, 4L, '…') + " " + LogScrollTask.pad(other, 0, 3L, '…');

		} catch (Exception e) {
		} catch (Error e) {
		}
		return match;
	}

	/**
	 * Leaves windowStart equal to lastSendTime, the idle state in which the next checkSendRate
	 * opens a fresh 10-second window.
	 */
	public static void resetTimer() {
		lastSendTime = System.currentTimeMillis();
		windowStart = lastSendTime;
		windowEnd = windowStart + 10000L;
		sendTime = lastSendTime + 1;
	}

	public static void setMainHandler(Handler handler) {
		mainHandler = handler;
	}

	/**
	 * Copying windowStart into lastSendTime returns checkSendRate to its idle state, so the next
	 * check starts a new window.
	 */
	public static void markSendFinished(String log) {
		sendTime = System.currentTimeMillis();
		lastSendTime = windowStart;
	}

	/**
	 * A null handler always clears the registration. A non-null one is kept only if its room is
	 * the current IgsGame.roomId; for any other room it is only logged.
	 */
	public static void setBoardHandler(String roomId, Handler handler) {
		if (null == handler) {
			boardHandler = null;
		} else {
			if (roomId.equals(IgsGame.roomId)) {
				boardHandler = handler;
			} else {
				Log.w("IGS", roomId + " destroyed after " + IgsGame.roomId + " created.");
			}
		}
	}

	/**
	 * Room "0" goes straight to the board handler. Any other room must equal IgsGame.roomId or the
	 * message is dropped with an error log. With no board handler the message is queued; with one,
	 * queued messages are flushed first so they arrive before this one.
	 */
	public static void updateUiBoard(String uiBoard, String msg, int what) {
		if (uiBoard.equals("0")) {
			sendToHandler(msg, what, boardHandler);
			return;
		}

		if (!IgsGame.roomId.equals(uiBoard)) {
			Log.e("IGS", "updateUiBoard:" + IgsGame.roomId + " != " + uiBoard);
			return;
		}

		if (null == boardHandler) {
			Log.w("IGS", "updateUiBoard:" + "wait=" + uiBoard + ":" + msg);
			pendingMessages.add(new PendingMessage(uiBoard, msg, what));
		} else {
			flushWaitingMessages(uiBoard, false);
			sendToHandler(msg, what, boardHandler);
		}
	}

	/**
	 * Delivers queued messages for roomId in arrival order, then clears the whole queue, including
	 * entries for other rooms.
	 */
	public static void flushWaitingMessages(String roomId, boolean isBoard) {
		if (pendingMessages == null || pendingMessages.size() == 0) {
			return;
		}

		Log.w("IGS", "sendMsgWait:" + (isBoard ? "by board" : "by msg"));
		for (PendingMessage v : pendingMessages) {
			if (roomId.equals(v.uiBoard)) {
				sendToHandler(v.msg, v.what, boardHandler);
			}
		}
		pendingMessages.clear();
	}

	/**
	 * Strips "*", "+" and "?" from both ranks and tests by substring. With dimension 1, "5k+"
	 * becomes "5k" and matches entry "5k", and also "15k".
	 */
	private static boolean matchRange(int dimension, String oppo, String me) {
		String[] ranges = rangeNames[dimension].split(" ");
		oppo = oppo.replace("*", "");
		oppo = oppo.replace("+", "");
		oppo = oppo.replace("?", "");
		me = me.replace("*", "");
		me = me.replace("+", "");
		me = me.replace("?", "");
		for (int i = 0; i < ranges.length; i++) {
			if (ranges[i].contains(oppo) || ranges[i].contains(me)) {
				return true;
			}
		}
		return false;
	}

	private static boolean hasNoCross(String invite, String high) {
		return !invite.contains("X") && high.replaceAll("…", "").equals("");
	}

	/**
	 * When idle it opens a 10-second window from now and returns 1. Otherwise it returns 0 inside
	 * the window and -1 after it. Example: a window opened at 1000 ends at 11000; a call at 5000
	 * returns 0 and one at 12000 returns -1. Only resetTimer or markSendFinished make it idle
	 * again.
	 */
	public static int checkSendRate(String from) {
		long currentTimeMillis = System.currentTimeMillis();

		if (windowStart == lastSendTime) {
			windowStart = currentTimeMillis;
			windowEnd = windowStart + 10000L;
		} else {
			if (currentTimeMillis > windowEnd) {
				Log.e("IGS", "send:" + currentTimeMillis + ">" + windowEnd + ":" + from);
				return -1;
			} else {
				Log.w("IGS", "send:" + currentTimeMillis + "<" + windowEnd + ":" + from);
				return 0;
			}
		}

		return 1;
	}

	/**
	 * Clears the counters and the main and board handlers; the chat and invite handlers and the
	 * board queue are left as they are.
	 */
	public static void resetState() {
		pendingCount = 0;
		pendingDelta = 0;
		messageCount = 0;

		mainHandler = null;
		boardHandler = null;
	}

	public static void setChatHandler(Handler chatHandler) {
		MsgRouter.chatHandler = chatHandler;
	}

	public static void sendToChat(String msg, int what) {
		sendToHandler(msg, what, chatHandler);
	}

	public static void setInviteHandler(Handler inviteHandler) {
		MsgRouter.inviteHandler = inviteHandler;
	}

	/**
	 * MainHandler checks this before appending each log line.
	 */
	public static boolean isBufferFull() {
		return messageCount > 512;
	}

	/**
	 * Compares the range op, such as "5k-1k", with GatewayConfig.pin. A dan pin matches any op
	 * containing "d". For a kyu op, "5k-1k" gives high 5 and low 1, so pin "3k" is inside and the
	 * result is true. An NR op matches only when it has no "d" or "k". A parse failure returns
	 * false.
	 */
	public static boolean isLevelInRange(String op) {
		boolean ret = false;
		try {
			if (GatewayConfig.pin.contains("d")) {
				ret = op.contains("d");
			} else if (op.contains("k")) {
				if (op.contains("d")) {
					ret = false;
				} else if (op.contains("k")) {
					String[] rr = op.replace("k", "").split("-");
					int low = Integer.parseInt(rr[1]);
					int high = Integer.parseInt(rr[0]);
					int opponent = Integer.parseInt(GatewayConfig.pin.replace("k", ""));
					if (opponent >= low && opponent <= high) {
						ret = true;
					}
				} else {
					ret = op.contains("NR") ? false : false;
				}
			} else if (op.contains("NR")) {
				if (op.contains("d")) {
					ret = false;
				} else if (op.contains("k")) {
					ret = false;
				} else if (op.contains("NR")) {
					ret = true;
				}
			}
		} catch (Exception e) {
		} catch (Error e) {
		}

		return ret;
	}

	public static void clearMessageCount() {
		messageCount = 0;
	}

	// send current u/i
	public static void sendToCurrent(String msg, int what) {
		// Room "0" selects the main handler; any other room selects the board handler.
		Handler handler = IgsGame.roomId.equals("0") ? mainHandler : boardHandler;
		sendToHandler(msg, what, handler);
	}

	// send to main u/i
	public static void sendToMainHandler(String msg, int what) {
		sendToHandler(msg, what, mainHandler);
	}

	/**
	 * Adding pendingDelta here is what moves messageCount toward the 512 limit that makes
	 * MainHandler clear the log.
	 */
	public static void flushAndSendMain(String msg, int what) {
		messageCount += pendingDelta;
		pendingDelta = 0;
		sendToHandler(msg, what, mainHandler);
	}

	/**
	 * A null target throws a NullPointerException that is swallowed here, so messages for a screen
	 * with no registered handler are dropped.
	 */
	private static void sendToHandler(String msg, int what, Handler target) {
		try {
			Bundle content = new Bundle();
			content.putString("msg", msg);
			Message m = new Message();
			m.what = what;
			m.setData(content);
			target.sendMessage(m);
		} catch (Exception e) {
		}
	}

	public static void sendToInvite(String text, int what) {
		sendToHandler(text, what, inviteHandler);
	}

}
