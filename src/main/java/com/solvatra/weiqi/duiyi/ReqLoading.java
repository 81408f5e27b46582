/*
 * Runs one network request of a Go game client on a worker thread, then updates or leaves the
 * current screen on the thread that built the object. loading() shows a progress dialog and starts
 * a thread that reads the Bundle's "action", calls the matching blocking GameService operation and
 * stores the outcome in the shared success field. It then posts the same Bundle to handler. The
 * handler switches on the action again: it sets GameListActivity.place and the list states, picks
 * the next activity, and either refreshes the current screen or starts the next one. It then
 * dismisses the dialog, or on failure shows a toast with GameService's error code and message.
 */
package com.solvatra.weiqi.duiyi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.app.game.GameCreateParams;
import com.app.game.GameInfo;
import com.app.game.GameService;
import com.go.util.HashUtils;
import com.baidu.mobstat.StatService;
import com.solvatra.util.BaeGetInBackground;
import com.solvatra.util.URLs;
import com.solvatra.util._PhoneState;
import com.solvatra.util._Sys;
import com.solvatra.util._UI;
import com.solvatra.util.SpMan;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.GetOnlineParamTask;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;

import java.net.URLEncoder;

public class ReqLoading {

	/**
	 * Last search keyword, shared by all instances; getUser falls back to it when a "search"
	 * request carries no keyword.
	 */
	static String search;

	String me = "dRL";
	/**
	 * success is written by the worker thread and read by the handler once the message arrives.
	 * jump is set by login when it had to fetch the first page of games itself.
	 */
	public boolean success = false, jump = false;
	/**
	 * Passed to listGames as its third argument. getUser sets it to "recommend" and nothing here
	 * resets it, so later list requests on this instance reuse that value.
	 */
	String extra = "";
	/**
	 * Set by the handler to tell its final step which calling screen (register, create, search or
	 * chat) to finish.
	 */
	boolean isRegFinish = false, isCreateFinish = false, isSearchFinish = false, isChatFinish = false;

	Context context;
	
	static {
		search = "";
	}

	@SuppressLint("HandlerLeak")
	Handler handler;

	public ReqLoading(Context context) {
		handler = new Handler() {
			public void handleMessage(Message msg) {
				try {
					Bundle data = msg.getData();
					// The worker assigns success before sendMessage, and message delivery orders
					// that write before this read.
					if (success == true) {
						Intent goto_next = new Intent();
						Class goto_c = GameListActivity.class;
						String action = data.getString("action");
						if (action.equals("login")) {
							StatService.onEvent(context, "weiqicn_login", "login", 1);
							_record_login();
							BoardActivity.nrt_strChatAppend = "";
							GameInfo.chatLog = "";
							// jump means the account had no games and login listed the first ten
							// with noneState, so the list is shown as the hall with that state.
							if (jump) {
								GameListActivity.place = "hall";
								GameService.gameList.states = GameInfo.noneState;
							} else {
								GameListActivity.place = "space";
								GameService.gameList.states = GameInfo.segmentLevels;
							}
						} else if (action.equals("reg")) {
							StatService.onEvent(context, "weiqicn_reg", "reg", 1);
							BoardActivity.nrt_strChatAppend = "";
							GameInfo.chatLog = "";
							GameListActivity.place = "hall";
							GameService.gameList.states = GameInfo.noneState;
							isRegFinish = true;
						} else if (action.equals("guest")) {
							StatService.onEvent(context, "weiqicn_guest", "guest", 1);
							GameListActivity.place = "hall";
							GameService.gameList.states = GameInfo.segmentLevels;
						} else if (action.equals("create")) {
							StatService.onEvent(context, "weiqicn_create", "create", 1);
							GameListActivity.place = "space";
							GameService.gameList.states = GameInfo.noneState;
							isCreateFinish = true;
						} else if (action.equals("challenge")) {
							StatService.onEvent(context, "weiqicn_challenge", "challenge", 1);
							GameListActivity.place = "space";
							GameService.gameList.states = GameInfo.segmentLevels;
						} else if (action.equals("invite")) {
							StatService.onEvent(context, "weiqicn_invite", "invite", 1);
							GameListActivity.place = "space";
							GameService.gameList.states = GameInfo.segmentLevels;
						} else if (action.equals("favour")) {
							goto_c = BoardActivity.class;
							BoardActivity.isSgfLoaded = true;
							// toggle the favourite flag of the current game
							GameService.gameDetail.gameFavour = GameService.gameDetail.gameFavour
									.equals("1") ? "0" : "1";
							// Writes the toggled flag into the list row whose game id matches the
							// request, so the list agrees with the detail view.
							GameService.gameList
									.setFavour(GameService.gameList.indexOfGame(data
											.getString("game_id")),
											GameService.gameDetail.gameFavour);
						} else if (action.equals("ing")) {
							// The search event is counted and the screen finished only when the
							// search results come back to SearchActivity itself.
							if (data.getString("place").equals("search")
									&& context.getClass() == SearchActivity.class) {
								StatService.onEvent(context, "weiqicn_search", "search", 1);
								isSearchFinish = true;
							}
							GameListActivity.place = data.getString("place");
							GameService.gameList.states = GameInfo.segmentLevels;
						} else if (action.equals("wait")) {
							GameListActivity.place = data.getString("place");
							GameService.gameList.states = GameInfo.noneState;
						} else if (action.equals("done")) {
							GameListActivity.place = data.getString("place");
							GameService.gameList.states = GameInfo.segmentLevelsAlt;
						} else if (action.equals("prev")
								|| action.equals("next")) {
							GameListActivity.place = data.getString("place");
						} else if (action.equals("rooms")
								|| action.equals("prev_rl")
								|| action.equals("next_rl")) {
							goto_c = RoomListActivity.class;
						} else if (action.equals("matches")
								|| action.equals("prev_ml")
								|| action.equals("next_ml")) {
							goto_c = MatchListActivity.class;
						} else if (action.equals("match_join")) {
							goto_c = MatchListActivity.class;
							// applyCnt is kept as a string, so it is parsed, increased and stored
							// back; "4" becomes "5". A non-numeric value or an unknown match id
							// throws, and the outer catch only dismisses the dialog.
							int pc = Integer.parseInt(GameService.matchRoomList
									.findByMatchId(data.getString("match_id")).applyCnt);
							GameService.matchRoomList
									.findByMatchId(data.getString("match_id")).applyCnt = (pc + 1)
									+ "";
						} else if (action.equals("switch")) {
							// Flips between the user's own space and the hall; the worker already
							// fetched the matching list.
							GameListActivity.place = GameListActivity.place
									.equals("space") ? "hall" : "space";
							GameService.gameList.states = GameInfo.segmentLevels;
						} else if (action.equals("game")) {
							StatService.onEvent(context, "weiqicn_game", "game", 1);
							goto_c = BoardActivity.class;
							BoardActivity.isSgfLoaded = true;
						} else if (action.equals("users")) {
							goto_c = BoardActivity.class;
							BoardActivity.isSgfLoaded = true;
						} else if (action.equals("giveup")) {
							StatService.onEvent(context, "weiqicn_giveup", "giveup", 1);
							goto_c = BoardActivity.class;
							BoardActivity.isSgfLoaded = true;
						} else if (action.equals("chat")) {
							StatService.onEvent(context, "weiqicn_chat", "chat", 1);
							isChatFinish = true;
							goto_c = ChatActivity.class;
						} else if (action.equals("result")) {
							StatService.onEvent(context, "weiqicn_result", "result", 1);
							goto_c = BoardActivity.class;
							BoardActivity.isSgfLoaded = true;
						}
						// goto_c stays GameListActivity unless a branch above chose another
						// screen.
						goto_next.setClass(context, goto_c);
						if (goto_c == BoardActivity.class) {
							// When the board is already open it is refreshed in place: moves are
							// replayed from the start to the end and lastStep is set to the full
							// step count, instead of opening a second board.
							if (context.getClass() == BoardActivity.class) {
								((BoardActivity) context).toBegin();
								((BoardActivity) context).toEnd(true);
								((BoardActivity) context).lastStep = ((BoardActivity) context).steps;
								((BoardActivity) context).nrt_btnPlayMove
										.setEnabled(true);
								// A game counts as over after a give-up or when overWinner is
								// neither "0" nor empty; "0" or "" means it is still running.
								if (action.equals("giveup")
										|| (!GameService.gameDetail.overWinner
												.equals("0") && !GameService.gameDetail.overWinner
												.equals(""))) {
									((BoardActivity) context).isOver = true;
									if (action.equals("users"))
										((BoardActivity) context).nrtShowUsers();
								} else if (action.equals("favour")) {
									((BoardActivity) context)
											.switchFavorButton();
								} else if (action.equals("users")) {
									((BoardActivity) context).nrtShowUsers();
								}
								((BoardActivity) context).setViews();
							} else {
								context.startActivity(goto_next);
							}
						} else if (context.getClass() == IntroActivity.class) {
							context.startActivity(goto_next);
						} else if (context.getClass() == CreateActivity.class) {
							context.startActivity(goto_next);
						} else if (context.getClass() == SearchActivity.class) {
							context.startActivity(goto_next);
						} else if (context.getClass() == RegActivity.class) {
							context.startActivity(goto_next);

						} else if (context.getClass() == GameListActivity.class) {
							((GameListActivity) context)
									.setListData(GameService.gameList);
							((GameListActivity) context).setPrevNextButton();
							((GameListActivity) context).setCurrentButton();
							((GameListActivity) context).setSpaceButton();
						} else if (context.getClass() == RoomListActivity.class) {
							// From the room list, match actions open MatchListActivity for the
							// tapped room. Paging through rooms stays here and refreshes the list.
							if (goto_c == MatchListActivity.class) {
								goto_next.putExtra("room_id",
										data.getString("room_id"));
								context.startActivity(goto_next);
							} else {
								((RoomListActivity) context)
										.setListData(GameService.teachRoomList);
								((RoomListActivity) context).setPrevNextButton();
								((RoomListActivity) context).setPageInfoButton();
							}
						} else if (context.getClass() == MatchListActivity.class) {
							((MatchListActivity) context)
									.setListData(GameService.matchRoomList);
							((MatchListActivity) context).setPrevNextButton();
							((MatchListActivity) context).setPageInfoButton();
						} else if (context.getClass() == ChatActivity.class) {
							// A chat sent from ChatActivity is handed to the board through these
							// statics before ChatActivity is finished below.
							BoardActivity.nrt_strChatAppend = data
									.getString("msg");
							BoardActivity.nrt_strChatGameId = data.getString("gameid");
						}
						// The casts throw when context is not the expected activity. The exception
						// is swallowed, so a wrong flag just leaves the screen open.
						try {
							_UI.dismissProgDialog((Activity) context);
							// Only the first flag that is set is acted on, in the order register,
							// create, search, chat.
							if (isRegFinish) {
								((RegActivity) context).finish();
							} else if (isCreateFinish) {
								((CreateActivity) context).finish();
							} else if (isSearchFinish) {
								((SearchActivity) context).finish();
							} else if (isChatFinish) {
								((ChatActivity) context).finish();
							}
						} catch (Exception e) {
						}
					} else {
						try {
							_UI.dismissProgDialog((Activity) context);
							Toast.makeText(context,
									"Error " + GameService.errorCode + ": "
											+ GameService.errorMessage, Toast.LENGTH_LONG).show();
						} catch (Exception e) {
						}
					}
				} catch (Exception e) {
					// Any exception while handling, such as a missing "place" or an unknown game
					// id, skips the rest but still closes the progress dialog.
					try {
						_UI.dismissProgDialog((Activity) context);
					} catch (Exception e2) {
					}
				} catch (Error err) {
				}
			}
		};
		this.context = context;
	}

	/**
	 * Called by the handler after a successful login. It skips when the online parameter for login
	 * logging is empty. Otherwise it builds a GET URL with the URL-encoded username, device ids
	 * and an MD5 of those ids plus Settings.KEY, and sends it through BaeGetInBackground. Any
	 * failure is swallowed.
	 */
	final void _record_login() {
		try {
			if (GetOnlineParamTask.ui.getLogLogin().equals(""))
				return;
			String name = URLEncoder.encode(GameService.selfUser.username, "UTF-8");
			String b_url = URLs.siteOthers() + "/record_igs_login.php";
			String md5_id = HashUtils.md5Hex(_PhoneState.imei
					+ _PhoneState.wifimac + Settings.KEY);
			b_url += "?name=" + name + "&id_phone=" + _PhoneState.imei
					+ "&id_wifimac=" + _PhoneState.wifimac + "&md5=" + md5_id;
			b_url += "&type=nrt&version=" + _Sys.version();
			new BaeGetInBackground().execute(b_url, "UTF-8", "");
		} catch (Exception err) {
		} catch (Error e2) {
		}
	}

	/**
	 * Chooses whose games to list from the Bundle's "place". "space" keeps the given user.
	 * "recommend" lists all users and sets extra. "search" uses the keyword, remembering a new one
	 * or reusing the last. Any other place lists all users. For example, after a search for "go",
	 * a paging request with place "search" and no keyword lists "go" again.
	 */
	final String getUser(Bundle data, String user) {
		String place = data.getString("place");
		if (!place.equals("space")) {
			if (place.equals("recommend")) {
				StatService.onEvent(context, "weiqicn_recommend", "recommend", 1);
				user = "";
				extra = place;
			} else if (place.equals("search")) {
				String k = data.getString("search");
				if (k == null) {
					k = search;
				} else {
					search = k;
				}
				user = k;
			} else {
				user = "";
			}
		}
		return user;
	}

	/**
	 * Always true, so the isNRTCoop() == false branches in login and loading never run.
	 */
	final boolean isNRTCoop() {
		return true;
	}

	/**
	 * The local success shadows the field; the caller assigns the result to the field.
	 */
	final boolean login(String account, String password) {
		boolean success = false;
		if (isNRTCoop() == false) {
			success = false;
		} else {
			// the sign-in screen fills in the saved hash, which is sent as it is
			String md5 = password.equals(IntroActivity.sm.getString("password_md5", null)) ? password
					: HashUtils.md5(password);
			success = GameService.login(account, md5);
			if (success == true) {
				// After a successful login the account, hash and session cookies are saved and the
				// plain password is blanked.
				IntroActivity.sm.putString("account", account);
				IntroActivity.sm.putString("password", "");
				IntroActivity.sm.putString("password_md5", md5);
				IntroActivity.sm.putString("cookies",
						GameService.httpClient.getCookies());
			}
			// An account with no listed games gets its first ten fetched here; the page's result
			// replaces the login result.
			if (success == true && GameService.gameList.gameCount == 0) {
				success = GameService.listGames("", GameInfo.noneState, "", "0",
						"10");
				jump = true;
			}
		}
		return success;
	}

	
	/**
	 * Does nothing when data is null. Otherwise the dialog opened here is closed by the handler on
	 * every path it reaches.
	 */
	public void loading(final Bundle data) {
		if (data != null) {
			String action = data.getString("action");
			if (action == null) {
			}
				
			_UI.showProgDialog(context, data.getString("title"), data.getString("message") + context.getString(R.string.LOADING_TIP));
			// All GameService calls below block on the network, so they run off the UI thread, and
			// only the handler touches views.
			new Thread() {

				public void run() {
					String states = data.getString("states");
					String page_index = data.getString("page_index");
					String page_item_cnt = data.getString("page_item_cnt");

					String user = "";
					// By default requests list the signed-in user's own games; the empty string
					// means no user filter.
					if (GameService.selfUser.loaded)
						user = GameService.selfUser.username;

					String action = data.getString("action");
					String game_id = data.getString("game_id");

					if (action.equals("login")) {
						String account = data.getString("account");
						String password = data.getString("password");
						success = login(account, password);
						
						// When the server's news version differs from the saved one, the new
						// version is stored and the game list is told to show the news once.
						if (GameService.checkNews()){
							SpMan sm = new SpMan(context, "droidweiqi");
							String dt_new = sm.getString("nrt_dt_version", "");
							if (dt_new.equals(GameService.newsVersion) == false) {
								sm.putString("nrt_dt_version", GameService.newsVersion);
								GameListActivity.showDt = true;
							} else {
								GameListActivity.showDt = false;
							}
						} 
					} else if (action.equals("reg")) {
						if (isNRTCoop() == false) {
							success = false;
						} else {
							String account = data.getString("account");
							String password = data.getString("password");
							String email = data.getString("email");
							if (email == null)
								email = "";
							String rank = data.getString("rank");
							// Registration sends the hashed password. login then receives the
							// plain one and hashes it unless it matches the saved hash.
							if (GameService.register(account, HashUtils.md5(password), email, rank)) {
								success = login(account, password);
							} else {
								success = false;
							}
						}
					} else if (action.equals("create")) {
						GameCreateParams gameCreate;
						gameCreate = new GameCreateParams(data.getString("game_id"), data.getString("type"), data.getString("size"),
								data.getString("sente"), data.getString("handicaps"), data.getString("limit_time"), data.getString("limit_rank"),
								data.getString("limit_opponent"), data.getString("deposit"));
						// After creating a game, the first page of the user's own games is fetched
						// with noneState, matching the create branch of the handler.
						success = GameService.createGame(gameCreate);
						if (success == true)
							success = GameService.listGames(GameService.selfUser.username,
									GameInfo.noneState, "", "0", page_item_cnt);
					} else if (action.equals("challenge")
							|| action.equals("invite")) {
						success = GameService.gameOp(game_id,
								action,
								data.getString("param"));
						if (success == true)
							success = GameService.listGames(user,
									GameInfo.segmentLevels, "", "0",
									page_item_cnt);
					} else if (action.equals("favour")) {
						success = GameService.gameOp(game_id,
								action,
								data.getString("param"));
					} else if (action.equals("ing") || action.equals("wait")
							|| action.equals("done")) {
						user = getUser(data, user);
						// The favourites place only supports the in-progress tab; wait and done
						// report failure and so end in the error toast.
						if (data.getString("place").equals("favor")) {
							if (action.equals("wait") || action.equals("done")) {
								success = false;
							} else {
								StatService.onEvent(context, "weiqicn_favor", "favor", 1);
								success = GameService.listFavourites("1");
							}
						} else {
							if (data.getString("place").equals("search")) {
								success = GameService.listGames(user, states,
										extra, "0", page_item_cnt);
							} else {
								success = GameService.listGames(user, states,
										extra, "0", page_item_cnt);
							}
						}
					} else if (action.equals("guest")) {
						if (isNRTCoop() == false) {
							success = false;
						} else {
							user = "";
							success = GameService.listGames(user, states, "",
									"0", page_item_cnt);
						}
					} else if (action.equals("prev") || action.equals("next")) {
						user = getUser(data, user);
						success = GameService.listGames(user, states, extra,
								page_index, page_item_cnt);
					} else if (action.equals("rooms")
							|| action.equals("prev_rl")
							|| action.equals("next_rl")) {
						String room_id = data.getString("room_id");
						success = GameService.queryTeachRoom(room_id,
								page_index, page_item_cnt);
					} else if (action.equals("matches")
							|| action.equals("prev_ml")
							|| action.equals("next_ml")) {
						String room_id = data.getString("room_id");
						success = GameService.queryTeachMatch(room_id,
								page_index, page_item_cnt);
					} else if (action.equals("match_join")) {
						String match_id = data.getString("match_id");
						String handi = data.getString("handi");
						success = GameService.joinTeachMatch(match_id, handi);
					} else if (action.equals("switch")) {
						// Leaving "space" for the hall lists every user's games, so the user
						// filter is cleared.
						user = data.getString("place").equals("space") ? ""
								: user;
						success = GameService.listGames(user, states, "",
								page_index, page_item_cnt);
					} else if (action.equals("game")) {
						success = GameService.getDetail("game", game_id);
					} else if (action.equals("users")) {
						success = GameService.getDetail("users",
								data.getString("players"));
					} else if (action.equals("move")) {
						// After a move the time is saved and the game detail reloaded. The action
						// is rewritten to "game", because the handler has no branch for "move".
						success = GameService.submitMoves("move", game_id,
								data.getString("moves"),
								data.getString("game_ver"), "", "", "", "");
						if (success == true) {
							IntroActivity.sm.putLong("time",
									System.currentTimeMillis());
							success = GameService.getDetail("game", game_id);
							data.putString("action", "game");
						}
					} else if (action.equals("giveup")) {
						// The handler's giveup branch marks the board as over, whatever overWinner
						// says.
						success = GameService.submitMoves("giveup", game_id, "",
								data.getString("game_ver"), "", "", "", "");
					} else if (action.equals("chat")) {
						success = GameService.gameExt(data.getString("gameid"),
								"comment", data.getString("msg"));
					} else if (action.equals("result")) {
						// As with a move, the detail is reloaded and the action rewritten to
						// "game" so the handler redraws the board.
						success = GameService.submitMoves("result", game_id, "",
								data.getString("game_ver"),
								data.getString("win_color"),
								data.getString("result"),
								data.getString("black"),
								data.getString("white"));
						if (success == true) {
							success = GameService.getDetail("game", game_id);
							data.putString("action", "game");
						}
					}
					// The Bundle, possibly with its action rewritten, is the only payload. The
					// result travels in the success field, which the handler reads on its own
					// thread.
					Message msg = new Message();// 结构是Message
					msg.setData(data);
					handler.sendMessage(msg);
				}
			}.start();

		}

	}

}
