package app.igs;

import java.io.IOException;

import com.zalnenia.droid.MsgRouter;
import com.go.util.ServerDateTime;
import f.parser.Logger;
import f.parser.MismatchException;
import f.parser.Parser;
import f.parser.ParserException;

public class IgsSession extends Thread {
	private GatewayConnection connection;
	public static String gameNumber = "0";
	private boolean paused = false;
	private boolean initialized = false;
	int previousCode = -1;
	int loginRetries = 1;
	private long delayMillis = 500L;
	private int deadGroupState = 0;
	boolean awaitingFinalScore = false;
	String pendingMatchInfo = "";
	String playerInfo = "";
	String playerName = "";
	boolean gameRestarted = false;
	boolean opponentRestarted = false;
	int outgoingCount = 0;
	int scoreValue = 0;
	int listState = 0;
	int playerCount = 0;
	Parser lastMessage;

	public IgsSession(GatewayConnection connection) {
		this.connection = connection;
	}

	private void onConnected() {
		if (!initialized) {
			initialized = true;
			MsgRouter.boardReady = true;
			MsgRouter.flushAndSendMain("", 10);
			MsgRouter.flushAndSendMain("# 已连接", 11);
			this.connection.send("toggle open " + GatewayConfig.wifiMode);
			this.connection.send("toggle client on");
			this.connection.send("toggle quiet on");
			this.connection.send("toggle verbose off");
			this.connection.disableLoginPrompts();
			if ((this.connection.address).isUnknownClient())
				this.connection.send("client 6");
			this.connection.send("stats");
		}
	}

	private void dispatchMessage(Parser msg) throws MismatchException {
		int code = msg.getInt(0);
		switch (code) {
		case 1:
			handleState(msg);
			break;
		case 2:
			break;
		case 4:
			MsgRouter.flushAndSendMain("Controller.dispatchMessage DOWN\n\t" + msg.remainder(), 0);
			break;
		case 5:
			MsgRouter.flushAndSendMain(msg.remainder(), 0);
			if ("Invalid password".regionMatches(true, 0, msg.remainder(), 0, 15)) {
				this.connection.handleDisconnect(false);
				MsgRouter.flushAndSendMain("密码错误，请注意区分大小写", 11);
			} else if ("would normally expect".regionMatches(true, 0, msg.remainder(), 0, 20)) {
				this.connection.handleDisconnect(false);
				MsgRouter.flushAndSendMain("用户名 " + GatewayConfig.serialNumber + " 尚未注册，请注意区分大小写", 11);
			} else if (msg.input.contains("Invalid Game Number")) {
				MsgRouter.sendToMainHandler(gameNumber + ": Invalid Game Number", 111);
			} else if (msg.input.contains("Game failed to load.")) {
				IgsGame.mode = 0;
				IgsGame.gameEnded = true;
				MsgRouter.flushAndSendMain("Controller.dispatchMessage ERROR\n\t断线对局无法恢复，可能原因：\n\n1、曾频繁断线导致IGS的断线恢复额度降低\n2、对手已离开", 0);
			} else if (msg.input.contains("You cannot remove a liberty.")) {
			} else if (msg.input.contains("is not logged on.")) {
				MsgRouter.sendToMainHandler(msg.input, 102);
			} else if (msg.input.contains("is currently involved in a match")) {
				MsgRouter.sendToMainHandler(msg.input, 103);
			} else if (msg.input.contains("is currently not accepting")) {
				MsgRouter.sendToMainHandler(msg.input, 104);
			} else if (msg.input.contains("playing with yourself")) {
				MsgRouter.sendToMainHandler(msg.input, 105);
			} else if (msg.input.contains("Need a game")) {
				MsgRouter.updateUiBoard("0", "", 106);
			} else if (msg.input.contains("It is not your turn")) {
				MsgRouter.updateUiBoard("0", "", 107);
			} else if (msg.input.contains("Unknown command")) {
				MsgRouter.updateUiBoard("0", "", 108);
			} else if (msg.input.contains("is not on currently")) {
			}
			break;
		case 7:
			handleMatchOffer(msg);
			break;
		case 8:
		case 25:
			this.paused = !this.paused;
			break;
		case 9:
			handleGameEvent(msg);
			break;
		case 11:
			handleNoop(msg);
			break;
		case 15:
			handleGameUpdate(msg);
			break;
		case 19:
			handleShout(msg);
			break;
		case 20:
			handleIgnoredF(msg);
			break;
		case 21:
			handleBrace(msg);
			break;
		case 22:
			handleScore(msg);
			break;
		case 24:
			handleTalk(msg);
			break;
		case 27:
			handlePlayerList(msg);
			break;
		case 28:
			handleIgnoredE(msg);
			break;
		case 32:
			handleIgnoredH(msg);
			break;
		case 39:
			onConnected();
			break;

		case 49:
			handleRemoving(msg);
			break;

		default:
			MsgRouter.flushAndSendMain(msg.remainder(), 0);
			break;
		}
		if (this.previousCode == 7 && code != 7) {
			msg.remainder();
			MsgRouter.chatReady = true;

			MsgRouter.waitingForBoard = false;
			MsgRouter.flushAndSendMain("", 2);
			MsgRouter.flushAndSendMain((this.outgoingCount != 0) ? ("房间" + MsgRouter.inviteNames[MsgRouter.inviteIndex] + ": " + this.outgoingCount) : "", 11);
		}
		this.previousCode = code;
		this.lastMessage = msg;
	}

	private void handleRemoving(Parser msg) {
		String msg2 = msg.remainder();
		if (msg2.indexOf("is removing @") != -1)
			try {
				String makeMove = msg2.substring(msg2.indexOf("@") + 1).trim();
				MsgRouter.updateUiBoard(IgsGame.roomId, makeMove, 17);
			} catch (Exception exception) {

			}
	}

	private void handleNoop(Parser msg) {
	}

	private void handleGameEvent(Parser msg) {
		String event = msg.remainder();
		if (event.startsWith("\u0007"))
			return;
		if (this.deadGroupState == 7)
			try {
				new Parser(event, " Removing @ %a");
			} catch (MismatchException ex) {
			}
		Parser komiMatch1 = null;
		try {
			komiMatch1 = new Parser(event, " Set the komi to %f");
		} catch (MismatchException ex) {
		}
		if (komiMatch1 == null)
			try {
				komiMatch1 = new Parser(event, " Komi is now set to %f");
			} catch (MismatchException ex) {
			}
		try {
			if (komiMatch1 == null) {
				Parser komiMatch2 = new Parser(event, " Komi set to %f in match %i");
				IgsGame.setKomiHandicap(komiMatch2.getDouble(0), komiMatch2.getInt(1));
			} else {
				IgsGame.setKomiHandicap(komiMatch1.getDouble(0), -1);
			}
		} catch (MismatchException e) {
			try {
				Parser matchOffer = new Parser(event, " Use <match %s %s %s %s %i");
				String offer = matchOffer.getString(0) + " " + matchOffer.getString(1) + " " + matchOffer.getString(2) + " " + matchOffer.getString(3) + " " + ((Integer) matchOffer.getField(4)).toString();
				if (IgsGame.canStartGame()) {
					IgsGame.assignInitialColor(matchOffer.getString(0), matchOffer.getString(1));
					this.pendingMatchInfo = offer;
					IgsGame.sendStats(matchOffer.getString(0));
				}
			} catch (MismatchException ex) {
				try {
					new Parser(event, " Removing game %i from ob");
				} catch (MismatchException ex2) {
					event.regionMatches(true, 0, "This is now a FREE, UNRATED teaching game.", 0, "This is now a FREE, UNRATED teaching game.".length());
					try {
						Parser ratingSet = new Parser(event, " Ratings update: You are now %s");
						Logger.debug("Rank set to " + ratingSet.getString(0));
					} catch (MismatchException ex3) {
						try {
							Parser finalBwScore = new Parser(event, " White: %f, Black  %f, Dame %i");
							if (!this.awaitingFinalScore)
								return;
							this.awaitingFinalScore = false;
							double white = finalBwScore.getDouble(0);
							double black = finalBwScore.getDouble(1);
							int dame = finalBwScore.getInt(2);
							MsgRouter.updateUiBoard(IgsGame.roomId, "" + white + " " + black + " " + dame, 15);
						} catch (MismatchException mE) {
						}
						if (event.indexOf("has run out of time.") != -1) {
							String str = event.substring(0, event.indexOf(' '));
							MsgRouter.updateUiBoard(IgsGame.roomId, str, 7);
						} else if (event.indexOf("has resigned the game.") != -1) {
							String str = event.substring(0, event.indexOf(' '));
							MsgRouter.updateUiBoard(IgsGame.roomId, str, 8);
						} else if (event.indexOf("Your opponent has lost his/her connection.") != -1) {
							MsgRouter.updateUiBoard("0", "", 9);
						} else if (event.indexOf("You win the game") != -1 && event.indexOf("-times disconnection.") != -1) {
							MsgRouter.updateUiBoard("0", "", 10);
						} else if (event.indexOf("has restarted your game.") != -1) {
							this.gameRestarted = true;
							String player = event.substring(0, event.indexOf(' '));
							if (player.equals(GatewayConfig.serialNumber)) {
								this.opponentRestarted = false;
							} else {
								this.opponentRestarted = true;
								MsgRouter.updateUiBoard("0", player, 11);
							}
						} else if (event.indexOf("type 'done' when finished.") != -1) {
							MsgRouter.updateUiBoard(IgsGame.roomId, "", 14);
						} else if (event.indexOf("has typed done.") != -1) {
							ClientHolder.client.send("score");
						} else if (event.indexOf("The final score will be") != -1) {
							this.awaitingFinalScore = true;
						} else if (event.indexOf("Board is restored") != -1) {
							MsgRouter.updateUiBoard(IgsGame.roomId, "", 16);
						} else if (event.indexOf("game completed") != -1) {
							MsgRouter.updateUiBoard(IgsGame.roomId, "", 12);
						} else if (event.indexOf("declines your request") != -1) {
							MsgRouter.sendToMainHandler(event, 101);
						} else if (event.indexOf("has adjourned.") != -1) {
							MsgRouter.updateUiBoard(IgsGame.roomId, "adjourned.", 2);
						} else if (event.indexOf("Player:") != -1) {
							this.playerInfo = parseValue(event, false);
							this.playerName = this.playerInfo;
						} else if (event.indexOf("Rank:") != -1) {
							String rank = parseValue(event, true);
							this.playerInfo += " " + rank;
							if (this.playerName.equals(GatewayConfig.serialNumber)) {
								GatewayConfig.pin = rank.replace("*", "").replace("+", "").replace("?", "");
								String welcome = "欢迎 " + GatewayConfig.serialNumber + " " + GatewayConfig.pin + " 光临！";
								MsgRouter.flushAndSendMain((GatewayConfig.wifiMode.equals("off")) ? (welcome + "设置为禁止受邀。") : welcome, 11);
								MsgRouter.flushAndSendMain("", 12);
							}
						} else if (event.indexOf("Wins:") != -1) {
							this.playerInfo += " " + parseValue(event, false);
						} else if (event.indexOf("Losses:") != -1) {
							this.playerInfo += " " + parseValue(event, false);
						} else if (event.indexOf("Country:") != -1) {
							this.playerInfo += " " + parseValue(event, false);
							if (1 == IgsGame.phase) {
								MsgRouter.sendToChat(this.playerInfo, 0);
							} else if (!this.playerName.equals(GatewayConfig.serialNumber) && IgsGame.canStartGame() && !this.pendingMatchInfo.equals("")) {
								try {
									String[] parts = this.pendingMatchInfo.split(" ");
									if (this.playerName.equals(parts[0]))
										MsgRouter.sendToCurrent(this.pendingMatchInfo + " " + this.playerInfo, 100);
								} catch (Exception ex4) {
								}
							}
						}
						handleBrace(msg);
					}
				}
			}
		}
	}

	private void handleTalk(Parser msg) {
		handleShout(msg);
	}

	private void skipPrompt(Parser msg) {
		try {
			msg.parseFrom(" ");
		} catch (ParserException ex) {
		}
	}

	private void handlePlayerList(Parser msg) {
		if (msg.tryParse(" Info Name Idle Rank | Info Name Idle Rank ") != null) {
			this.listState = 1;
			this.playerCount = 0;
		} else if (msg.tryParse(" ******** %i Players %i Total Games %s ") != null) {
			this.listState = 0;
			MsgRouter.inviteReady = true;
			MsgRouter.sendBlocked = false;
			MsgRouter.flushAndSendMain("", 1);
			MsgRouter.flushAndSendMain("玩家" + MsgRouter.boardNames[MsgRouter.boardIndex] + ": " + this.playerCount, 11);
		} else {
			try {
				MsgRouter.pendingDelta++;
				int index = 0;
				while (true) {
					msg.parseFrom("% %c%c %s %s %s %s %s ");
					String flags = new String(((Character) msg.getField(index + 1)).toString() + ((Character) msg.getField(index + 2)).toString());
					try {
						String id = msg.getString(index + 3);
						String idle = msg.getString(index + 4);
						String rank = msg.getString(index + 5);
						String game = msg.getString(index + 7);
						String formatted = MsgRouter.formatBoardSummary(flags, id, idle, rank, game);
						if (!formatted.equals("")) {
							MsgRouter.flushAndSendMain(formatted, 21);
							this.playerCount++;
						}
					} catch (Exception e) {
						boolean isMismatch = e instanceof MismatchException;
					}
					msg.parseFrom("|% ");
					index += 7;
				}
			} catch (MismatchException ex) {
			}

		}
	}

	private void handleShout(Parser msg) {
		try {
			String shout = msg.remainder();
			String name = shout.substring(1, shout.indexOf("*:"));
			String text = shout.substring(shout.indexOf("*:") + 2);
			ServerDateTime.refresh();
			MsgRouter.flushAndSendMain(ServerDateTime.hour + ":" + ServerDateTime.minute + " " + name + ": " + text, 120);
			MsgRouter.sendToInvite("", 0);
			if (shout.indexOf("adjourned because board was restored") != -1) {
				MsgRouter.updateUiBoard(IgsGame.roomId, "", 13);
			} else if (shout.indexOf("Disconnected game with") == -1) {
			}
		} catch (Exception sE) {
		}
	}

	private void handleBrace(Parser msg) {
		skipPrompt(msg);
		String message = msg.remainder();
		switch (message.charAt(0)) {
		case '{':
			try {
				if (message.regionMatches(true, 0, "{Game ", 0, 6)) {
					msg.parseFrom("{Game %i: %a vs %a ");
					int gameId = msg.getInt(1);
					String player1 = msg.getString(2);
					String player2 = msg.getString(3);
					String result = msg.remainder();
					if (result.indexOf("adjourned.}") != -1) {
						MsgRouter.updateUiBoard("" + gameId, result, 2);
						break;
					}
					if (result.indexOf(" B ") != -1) {
						if (IgsGame.roomId.equals(gameId + ""))
							try {
								Parser scoreParser = new Parser(result, " : %s %f %s %f");
								double score1 = scoreParser.getDouble(1);
								double score2 = scoreParser.getDouble(3);
								String margin = "" + Math.abs(score1 - score2);
								String winner = (score1 < score2) ? "B" : "W";
								MsgRouter.updateUiBoard("" + gameId, player1 + " " + player2 + " " + gameId + " " + winner + " " + margin, 3);
							} catch (MismatchException e) {
								Logger.logException(e);
							}
						break;
					}
					if (result.indexOf("resigns.}") != -1) {
						String winner = (result.indexOf("White") != -1) ? "B" : "W";
						MsgRouter.updateUiBoard("" + gameId, player1 + " " + player2 + " " + gameId + " " + winner + " " + "Resign", 4);
						break;
					}
					if (result.indexOf("forfeit") != -1 || result.indexOf("Time") != -1) {
						String winner = (result.indexOf("White") != -1) ? "B" : "W";
						MsgRouter.updateUiBoard("" + gameId, player1 + " " + player2 + " " + gameId + " " + winner + " " + "Time", 5);
						break;
					}
					if (result.indexOf("@ Move") != -1)
						MsgRouter.flushAndSendMain("< " + message, 0);
				}
				if (message.regionMatches(true, 0, "{Match ", 0, 7)) {
					msg.parseFrom("{Match %i: %s [ %w ] vs. %s [ %w ]");
					MsgRouter.flushAndSendMain("< " + message, 0);
					break;
				}
				if (message.indexOf(" has connected.}") != -1) {
					msg.parseFrom("{%s [ %w ]");
					MsgRouter.flushAndSendMain("< " + message, 0);
					break;
				}
				if (message.indexOf(" has disconnected}") != -1)
					msg.parseFrom("{%s");
			} catch (MismatchException e) {
				e.printStackTrace(System.out);
			}
		default:
			return;
		}
	}

	private void handleIgnoredE(Parser msg) {
	}

	private void handleIgnoredF(Parser msg) {
	}

	String parseValue(String line, boolean isRank) {
		String value = "";
		try {
			String[] parts = line.split(":");
			if (isRank) {
				value = parts[1].trim().split(" ")[0];
			} else {
				value = parts[1].trim();
			}
		} catch (Exception | Error ex) {
			value = "UNKNOWN";
		}
		return value;
	}

	private void handleScore(Parser msg) {
		try {
			String parameters = msg.remainder();
			Parser score = new Parser(parameters, " %a %s %i %i %i %c %f %i");
			String player = score.getString(0);
			int points = score.getInt(3);
			score.getInt(4);
			if (IgsGame.whitePlayer.equals(player)) {
				this.scoreValue = points;
			} else if (IgsGame.blackPlayer.equals(player)) {
				String text = "";
				text += this.scoreValue - IgsGame.whiteTime;
				text += " ";
				text += points - IgsGame.captureCount;
				IgsGame.whiteTime = this.scoreValue;
				IgsGame.captureCount = points;
				MsgRouter.updateUiBoard(IgsGame.roomId, text, -1);
			}
		} catch (MismatchException ex) {
		}
	}

	private void handleIgnoredH(Parser msg) {
	}

	protected void handleGameUpdate(Parser msg) {
		skipPrompt(msg);
		if (msg.remainder().regionMatches(true, 0, "Game", 0, 4)) {
			if (!IgsGame.inRoom)
				IgsGame.inRoom = true;
			this.gameStartMessage = msg;
			try {
				MsgRouter.pendingDelta++;
				msg.parseFrom("Game %i %c: %s (%i %i %i) vs %s (%i %i %i)");
				gameNumber = "" + msg.getInt(1);
				String opponentName = msg.getString(3);
				int opponentLose = msg.getInt(4);
				int opponentRank = msg.getInt(5);
				int opponentRate = msg.getInt(6);
				String selfName = msg.getString(7);
				int selfLose = msg.getInt(8);
				int selfRank = msg.getInt(9);
				int selfVal = msg.getInt(10);

				IgsGame.setGameInfo(opponentName, opponentLose, opponentRank, opponentRate, selfName, selfLose, selfRank, selfVal);
				if (IgsGame.resolveColorSwap(opponentName, selfName)) {
					MsgRouter.flushAndSendMain("", 201);
					try {
						Thread.sleep(this.delayMillis);
					} catch (InterruptedException ex) {
						Thread.currentThread().interrupt();
					}
					MsgRouter.updateUiBoard("0", IgsGame.roomId, 30);
					IgsGame.mode = 2;
					IgsGame.roomId = gameNumber;
					ClientHolder.client.send("games " + gameNumber);
					MsgRouter.waitingForBoard = true;
					return;
				}
				if (this.gameRestarted) {
					IgsGame.chooseOpponentColor();
					IgsGame.roomId = gameNumber;
					IgsGame.mode = 2;
					if (!this.opponentRestarted) {
						ClientHolder.client.send("games " + gameNumber);
						MsgRouter.waitingForBoard = true;
					}
					return;
				}
				MsgRouter.updateUiBoard(gameNumber, msg.getInput(), 0);
			} catch (ParserException badGameEx) {
				Logger.logException(badGameEx);
				this.gameStartMessage = null;
			}
		} else if (this.gameStartMessage != null) {
			try {
				MsgRouter.pendingDelta++;
				msg.parseFrom("%i(%c): %a");
				if (this.gameRestarted) {
					this.gameRestarted = false;
					if (!this.opponentRestarted) {
						ClientHolder.client.send("moves " + gameNumber);
						return;
					}
					return;
				}
				char moveColor = ((Character) msg.getField(2)).charValue();
				String move = msg.getString(3);
				if (!move.contains("Handicap")) {
					String result = IgsGame.appendSgf(gameNumber, moveColor + "", move);
					if (!result.equals(""))
						MsgRouter.updateUiBoard(gameNumber, result, 1);
				}
				String remainder = msg.getString(3);
				if (remainder.contains("Handicap")) {
					msg.parseFrom(" %i");
					int handicap = msg.getInt(4);
					System.out.println(handicap);
					return;
				}
				if (remainder.regionMatches(true, 0, "pa", 0, 2))
					System.out.println(remainder);
			} catch (MismatchException maEx) {
				Logger.logException(maEx);
			}
		}
	}

	protected void handleState(Parser msg) {
		try {
			msg.parseFrom(" %i");
			int state = msg.getInt(1);
			switch (state) {
			case 1:
				break;
			case 5:
			case 8:
				// a pending match request carries the opponent name and the requested colour
				if (this.lastMessage != null && this.lastMessage.input.contains("Requesting match")) {
					try {
						String[] parts = this.lastMessage.input.split(" ");
						String color = parts[9].equalsIgnoreCase("Black") ? "B" : "W";
						IgsGame.assignColor(parts[7], color);
					} catch (Exception ex) {
					}
				}
				break;
			case 7:
				if (state != this.deadGroupState)
					this.connection.address.isUnknownClient();
				MsgRouter.flushAndSendMain("Enter dead group:", 0);
				break;
			default:
				this.connection.disableLoginPrompts();
				break;
			}
			this.deadGroupState = state;
		} catch (ParserException ex) {
		}
	}

	protected void handleMatchOffer(Parser msg) {
		skipPrompt(msg);
		try {
			MsgRouter.pendingDelta++;
			msg.parseFrom("[ %i ] %s [ %w ] vs. %s [ %w ] ( %i %i %i %f %i %w ) ( %i )");
			int roomNr = msg.getInt(1);
			String opponentName = msg.getString(2);
			String opponentRank = msg.getString(3);
			String playerName = msg.getString(4);
			String playerRank = msg.getString(5);
			int opponentLose = msg.getInt(6);
			int opponentRank2 = msg.getInt(7);
			int opponentRate = msg.getInt(8);
			double komiValue = msg.getDouble(9);
			msg.getInt(10);
			msg.getString(11);
			msg.getInt(12);
			if (IgsGame.isObserving()) {
				if (IgsGame.roomId.equals(roomNr + "")) {
					IgsGame.startGame(opponentName, opponentRank, playerName, playerRank, opponentRank2, opponentRate, komiValue);
					MsgRouter.flushAndSendMain("", 11);
					MsgRouter.flushAndSendMain("", 30);
				}
				return;
			}
			if (IgsGame.isPlaying()) {
				if (IgsGame.roomId.equals(roomNr + "")) {
					IgsGame.startGame(opponentName, opponentRank, playerName, playerRank, opponentRank2, opponentRate, komiValue);
					String rawColor = IgsGame.myColor;
					IgsGame.myColor = opponentName.equals(GatewayConfig.serialNumber) ? "W" : "B";
					IgsGame.opponentName = !opponentName.equals(GatewayConfig.serialNumber) ? opponentName : playerName;
					if (!rawColor.equals(IgsGame.myColor))
						System.out.println("Color adjusted!");
					MsgRouter.flushAndSendMain(IgsGame.roomId, 30);
				}
				return;
			}
			String offerSummary = MsgRouter.formatInviteSummary(roomNr + "", opponentName, opponentRank, playerName, playerRank, opponentLose + "");
			if (!offerSummary.equals("")) {
				this.outgoingCount++;
				MsgRouter.flushAndSendMain(offerSummary, 22);
			}
		} catch (MismatchException macEx) {
			this.outgoingCount = 0;
		}
	}

	private Parser gameStartMessage;

	@Override
	public void run() {
		try {
			while (!Thread.currentThread().isInterrupted()) {
				try {
					if (!this.connection.isConnected()) {
						this.connection.handleDisconnect(true);
						return;
					}
					String line = this.connection.readLine();
					MsgRouter.markSendFinished(line);
					if (!line.contains("Address") || !line.contains("@"))
						MsgRouter.flushAndSendMain("< " + line, 0);
					if (this.connection.isActive() && "Login:".regionMatches(true, 0, line, 0, 6)) {
						if (this.loginRetries > 0) {
							this.connection.send(GatewayConfig.serialNumber);
							this.connection.send(GatewayConfig.user);
							this.loginRetries--;
							continue;
						}
						this.connection.handleDisconnect(false);
						MsgRouter.flushAndSendMain("用户名不科学", 11);
						this.loginRetries = 1;
						continue;
					}

					if (this.paused) {
						if (line.startsWith("8 File") || line.startsWith("25 File"))
							this.paused = false;
						continue;
					}
					try {
						Parser parser = new Parser(line, "%i% ");
						dispatchMessage(parser);
					} catch (ParserException parserEx) {
						if (!this.initialized && (line.startsWith(this.connection.getRemainder()) || line.startsWith("#>")))
							onConnected();
					}
				} catch (IOException ioEx) {
					MsgRouter.flushAndSendMain("Controller.run IO\n\t" + ioEx.getMessage(), 0);
					this.connection.handleDisconnect(true);
				} catch (Exception ex) {
					MsgRouter.flushAndSendMain("Controller.run\n\t" + ex.getMessage(), 0);
					this.connection.handleDisconnect(true);
				}
			}
		} finally {
			this.connection.handleDisconnect(true);
		}
	}
}
