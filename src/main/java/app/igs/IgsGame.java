/*
 * Keeps the state of one IGS Go game in static fields and translates between IGS board coordinates
 * (a column letter that skips I, then a row counted from the bottom) and SGF coordinates. Incoming
 * moves go through appendSgf, which stores them as SGF nodes, and buildSgf joins the header
 * written by startGame with those nodes into one game record. Outgoing actions are plain text
 * commands sent through ClientHolder.client, and each send is skipped while that connection is
 * null. resetBoard, resetAll and clearGameFlags clear overlapping subsets of the state between
 * games, and isMyTurn compares lastMoverColor with myColor.
 */
package app.igs;

import android.util.Log;

import com.zalnenia.droid.MsgRouter;
import com.go.board.BoardPoint;
import com.go.util.ServerDateTime;

import java.util.ArrayList;

public class IgsGame
{
	/**
	 * Indexed by handicap: entry n from 2 to 9 places n black setup stones with AB and sets white
	 * to play with PL[W], while entries 0 and 1 place no stones. startGame reads it directly, so
	 * the handicap must be 0 to 9.
	 */
	public static final String[] handicapStones = {
		"",
		"",
		"AB[pd]AB[dp]PL[W]",
		"AB[pd]AB[dd]AB[dp]PL[W]",
		"AB[pd]AB[dd]AB[dp]AB[pp]PL[W]",
		"AB[pd]AB[dd]AB[dp]AB[pp]AB[jj]PL[W]",
		"AB[pd]AB[dd]AB[dp]AB[pp]AB[dj]AB[pj]PL[W]",
		"AB[pd]AB[dd]AB[dp]AB[pp]AB[dj]AB[pj]AB[jj]PL[W]",
		"AB[pd]AB[dd]AB[dp]AB[pp]AB[dj]AB[pj]AB[jd]AB[jp]PL[W]",
		"AB[pd]AB[dd]AB[dp]AB[pp]AB[dj]AB[pj]AB[jd]AB[jp]AB[jj]PL[W]"
	};
	static final String[] upperLetters = new String[] { "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T" };
	static final String[] lowerLetters = new String[] { "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s" };
	/**
	 * SGF row letters indexed from the bottom row of a 19 board; toSgfCoord shifts the index for
	 * smaller boards.
	 */
	static final String[] reversedLowerLetters = new String[] { "s", "r", "q", "p", "o", "n", "m", "l", "k", "j", "i", "h", "g", "f", "e", "d", "c", "b", "a" };
	public static int   boardSize     = 19;
	public static double komi          = 5.5;
	public static int   handicap      = 0;

	public static String blackName    = "";
	public static String whiteName    = "";
	public static String blackSgfName = "";
	public static String whiteSgfName = "";

	public static int    phase        = 0;
	public static int    mode         = 0;

	public static boolean gameEnded   = false;

	public static String  roomId      = "0";
	public static boolean inRoom      = false;
	public static String  whitePlayer = "";
	public static int     blackTime   = 0;
	public static int     whiteTime   = 0;
	public static int     overtime    = 0;
	public static String  blackPlayer = "";
	public static int     stoneCount  = 0;
	public static int     captureCount= 0;
	public static int     koCount     = 0;

	/**
	 * SGF move nodes in play order, each like ;B[dd], with every fifth one carrying a C[n]
	 * move-number comment; only appendSgf adds to it.
	 */
	public static ArrayList<String> sgfMoves = new ArrayList<String>();

	public static String sgfHeader  = "";
	public static String blackRank = "";
	public static String whiteRank = "";

	public static String myColor = "";
	/**
	 * startGame seeds this from the handicap, and appendSgf overwrites it with each recorded
	 * mover; isMyTurn compares it with myColor.
	 */
	public static String lastMoverColor = "B";
	/**
	 * Once set, sendMoveToServer stops greeting until resetAll or clearGameFlags clears it.
	 */
	static boolean greeted       = false;
	public static String opponentName = "";

	public static int indexOfLetter(String c)
	{
		for (int i=0;i<upperLetters.length;i++)
		{
			if (upperLetters[i].equals(c))
			{
				return i;
			}
		}
		return -1;
	}

	//List is sorted from high rank to low.
	public static int findInsertIndex(ArrayList<String> list,String attributes,int rankSymbolIndex)
	{
		// Binary search over entries whose space-separated token at rankSymbolIndex holds a rank,
		// with any … removed. If the new rank is weaker than the probe, the search moves right; if
		// it is stronger, the search moves left; an equal rank returns the probe index. Example
		// with ranks 5d, 1d, 3k and a new 2k: probe 1 (1d) is stronger, so left becomes 2; probe 2
		// (3k) is weaker, so right becomes 1 and index 2 places 2k between 1d and 3k. An empty
		// list returns 0.
		int left = 0;
		int index = 0;
		int right = list.size()-1;
		String ranks[] = attributes.split(" ");
		String rank = ranks[rankSymbolIndex].replace("…","");
		if (list.size()==0)
		{
			index=0;
		}
		else
		{
			while (left<=right&&list.size()>=0)
			{
				index = (left+right)/2;
				String refRanks[] = list.get(index).split(" ");
				String refRank = refRanks[rankSymbolIndex].replace("…","");
				int compareResult = compareRank(rank,refRank);

				if (compareResult<0)
				{
					left = index+1;
					// The search ran past the last probe, so the insert goes after it.
					if (left>right)
					{
						index++;
						break;
					}
				}
				else if (compareResult==0)
				{
					break;
				}
				else
				{
					right = index-1;
					// Leaving index at the probe places the stronger rank before it.
					if (right<left)
					{	
						break;
					}
				}
			}
		}
		return index;
	}

	/**
	 * Builds IGS notation from zero-based column and row indices counted from the top: on a 19
	 * board, (3, 3) gives D16. An out-of-range column index throws inside the try and yields an
	 * empty string.
	 */
	public static String coordinateOf(int iX,int iY)
	{
		String xy = "";
		try{
			String x = upperLetters[iX];
			int y = boardSize-iY;
			xy = x+y;
		}catch(Exception ex){}catch(Error e){}
		return xy;
	}

	/**
	 * Returns the SGF node for a move in the current room. It returns an empty string when no room
	 * is joined, when the room id differs, or when the node equals the last stored one after any
	 * C[...] is cut off. A pass returns ;B[tt] or ;W[tt]. Example: with four stored moves, W at
	 * D16 becomes ;W[dd]C[5].
	 */
	public static String appendSgf(String rid,String color,String xy)
	{
		String sgfXy = "";
		if (inRoom==false)
		{
			Log.e("IGS","appendSgf:"+xy+" belong to other room.");
		}
		else if (roomId.equals(rid)==false)
		{
			Log.e("IGS","appendSgf:"+roomId+" != "+rid);
		}
		else
		{
			// lastMoverColor tracks the colour of the last recorded mover.
			lastMoverColor = color;
			if (xy.toLowerCase().equals("pass"))
			{
				sgfXy = ";"+color+"[tt]";
			}
			else
			{
				sgfXy = ";"+color+"["+toSgfCoord(xy)+"]";
				if (sgfMoves.size()==0)
				{
					sgfMoves.add(sgfXy);
				}
				else
				{
					String previousStep = sgfMoves.get(sgfMoves.size()-1);
					String purePreviousStep = previousStep;
					// Stored nodes may carry a C[n] comment, so it is cut off before comparing
					// with the new bare node; a repeat of the same move is then dropped.
					if (purePreviousStep.contains("C["))
					{
						purePreviousStep = purePreviousStep.substring(0,purePreviousStep.indexOf("C["));
					}
					if (purePreviousStep.equals(sgfXy)==false)
					{
						if ((sgfMoves.size()+1)%5==0)
						{
							sgfXy = sgfXy+"C["+(sgfMoves.size()+1)+"]";
						}
						sgfMoves.add(sgfXy);
					}
					else
					{
						sgfXy = "";
					}
				}
			}
		}
		return sgfXy;
	}

	/**
	 * Restores board defaults and both plain player names, then resetAll clears the room, timing
	 * and SGF state. myColor, lastMoverColor, opponentName and the SGF name pair are left
	 * unchanged.
	 */
	public static void resetBoard()
	{
		boardSize = 19;
		komi      = 5.5;
		handicap  = 0;
		whiteName = "";
		blackName = "";
		phase     = 0;
		mode      = 0;
		resetAll();
	}

	public static void setKomiHandicap(double k,int h)
	{
		// Komi and handicap are not applied here.
	}

	public static void setGameInfo(String whitePlayer,int blackTime,int whiteTime,int overtime,String blackPlayer,int stoneCount,int captureCount,int koCount)
	{
		IgsGame.whitePlayer = whitePlayer;
		IgsGame.blackTime = blackTime;
		IgsGame.whiteTime = whiteTime;
		IgsGame.overtime = overtime;
		IgsGame.blackPlayer = blackPlayer;
		IgsGame.stoneCount = stoneCount;
		IgsGame.captureCount = captureCount;
		IgsGame.koCount = koCount;
	}

	/**
	 * Fills the SGF name pair from our own colour, putting GatewayConfig.serialNumber on our side;
	 * any colour other than B counts as white. resolveColorSwap later matches ids against this
	 * pair.
	 */
	public static void assignColor(String opponent,String ownColor)
	{
		opponentName = opponent;
		myColor = ownColor;
		if (ownColor.equals("B"))
		{
			blackSgfName = GatewayConfig.serialNumber;
			whiteSgfName = opponent; 
		}
		else
		{
			blackSgfName = opponent;
			whiteSgfName = GatewayConfig.serialNumber; 
		}
	}

	/**
	 * Stores the game parameters and builds sgfHeader. The header reads roomId as it stands,
	 * ServerDateTime and handicapStones[handicap], so a handicap outside 0 to 9 throws.
	 */
	public static void startGame(String whitePlayer2,String whiteRank2,String blackPlayer2,String blackRank2,int size,int handicap2,double komi2)
	{
		IgsGame.whitePlayer = whitePlayer2;
		whiteRank = whiteRank2;
		IgsGame.blackPlayer = blackPlayer2;
		blackRank = blackRank2;
		boardSize = size;
		komi = komi2;
		handicap = handicap2;
		// Above handicap 1, black's stones count as the last move, so white moves next.
		if (handicap>1)
		{
			lastMoverColor = "B";
		}
		else
		{
			lastMoverColor = "W";
		}

		/**
		 * SGF header
		 */
		String date = ServerDateTime.date;
		// Hour and minute are joined with no separator, so 9 and 5 give 95.
		String time = ServerDateTime.hour+""+ServerDateTime.minute;

		sgfHeader = ";FF[4]C[围棋宝典@IGS]id["+date+"-"+time+"]DT["+date+"]PC[围棋宝典@IGS房间"+roomId+"]PW["+whitePlayer+"]WR["+whiteRank+"]PB["+blackPlayer+"]BR["+blackRank+"]SZ["+boardSize+"]KM["+komi+"]HA["+handicap+"]"+handicapStones[handicap];
	}

	/**
	 * Converts IGS notation to zero-based board indices through toSgfCoord. A pass, empty or
	 * unparsable input becomes tt there, and t is not in lowerLetters, so both indices end as -1.
	 */
	public static BoardPoint parseCoordinate(String xy)
	{
		BoardPoint result = new BoardPoint(-1,-1);
		try{
			xy = toSgfCoord(xy);//xy has changed.
			result.x = indexOfLowerLetter(xy.charAt(0)+"");
			result.y = indexOfLowerLetter(xy.charAt(1)+"");
		}catch(Exception e){}
		return result;
	}

	/**
	 * Clears only the per-game flags and the move list; unlike resetAll, it keeps roomId, the
	 * header and the names.
	 */
	public static void clearGameFlags()
	{
		gameEnded = false;
		greeted = false;
		inRoom = false;
		sgfMoves.clear();
	}

	/**
	 * Same as assignColor but fills blackName and whiteName; resolveColorSwap tests this pair
	 * before the SGF pair.
	 */
	public static void assignInitialColor(String opponent,String ownColor)
	{
		opponentName = opponent;
		myColor = ownColor;
		if (ownColor.equals("B"))
		{
			blackName = GatewayConfig.serialNumber;
			whiteName = opponent; 
		}
		else
		{
			blackName = opponent;
			whiteName = GatewayConfig.serialNumber; 
		}
	}

	/**
	 * Leaves boardSize, komi, handicap, mode, phase, the name pairs and the colour fields alone;
	 * resetBoard restores the first five.
	 */
	public static void resetAll()
	{
		gameEnded = false;
		greeted = false;
		roomId    = "0";
		inRoom      = false;
		whitePlayer = "";
		overtime    = 0;
		whiteTime   = 0;
		blackTime   = 0;
		whiteRank = "";
		blackPlayer = "";
		koCount = 0;
		captureCount = 0;
		stoneCount = 0;
		sgfHeader = "";
		blackRank = "";
		sgfMoves.clear();
	}

	/*
	 * Sends the move to the server, greeting the opponent before the first one.
	 */
	public static void sendMoveToServer(String xy)
	{
		try{
			// Expects an SGF node such as ;B[dd], where characters 2 and 3 are the coordinate,
			// which is sent as D16 on a 19 board. A shorter string throws and nothing is sent.
			xy = xy.substring(2,4);
			if (ClientHolder.client!=null)
			{
				// The greeting also goes into GatewayConfig.pendingMessages, stamped with the hour
				// and minute after ServerDateTime.update.
				if (greeted==false) {
					String hi = "Hi!(by Go Bible Android client)";
					ClientHolder.client.send("say "+hi);
					greeted = true;
					ServerDateTime.update();
					GatewayConfig.pendingMessages.add(ServerDateTime.hour+":"+ServerDateTime.minute+" To-"+IgsGame.opponentName+" "+hi);
				}
				ClientHolder.client.send(convertCoordinate(xy));
			}
		}catch(Exception e){}
	}

	/**
	 * Matches the two ids against either name pair in reverse order. A black-then-white match
	 * flips myColor. Any match clears both pairs. No match changes nothing and returns false.
	 */
	public static boolean resolveColorSwap(String firstOpponentId,String FinalOpponentId)
	{
		boolean result = true;
		// The blackName/whiteName pair is tested before the SGF pair, so when both would match,
		// only the earlier branch runs.
		if (firstOpponentId.equals(whiteName) && FinalOpponentId.equals(blackName))
		{
			blackName = "";
			whiteName = "";
			blackSgfName = "";
			whiteSgfName = ""; 
		}
		else if (firstOpponentId.equals(blackName) && FinalOpponentId.equals(whiteName))
		{
			if(myColor.equals("B"))
			{
				myColor = "W";
			}
			else
			{
				myColor = "B";
			}
			blackName = "";
			whiteName = "";
			blackSgfName = "";
			whiteSgfName = ""; 
		}
		else if (firstOpponentId.equals(whiteSgfName) && FinalOpponentId.equals(blackSgfName))
		{
			blackSgfName = "";
			whiteSgfName = "";
			blackName = "";
			whiteName = ""; 
		}
		else if (firstOpponentId.equals(blackSgfName) && FinalOpponentId.equals(whiteSgfName))
		{
			if(myColor.equals("B"))
			{
				myColor = "W";
			}
			else
			{
				myColor = "B";
			}
			blackSgfName = "";
			whiteSgfName = "";
			blackName = "";
			whiteName = ""; 
		}
		else
		{
			result = false;
		}
		return result;
	}

	/**
	 * Wraps the header and the stored nodes in one SGF game tree: a header plus ;B[dd] gives
	 * (header;B[dd]). With nothing recorded, it returns ().
	 */
	public static String buildSgf()
	{
		String result = "(";
		try{
			result = result+sgfHeader;
			for (String step:sgfMoves)
			{
				result = result+step;
			}
		}catch(Exception ex){}
		return result+")";
	}

	public static void sendCommand(String refresh)
	{
		if (ClientHolder.client!=null)
		{
			ClientHolder.client.send(refresh);
		}
	}

	public static void sendTell(String commaSeperatedIgsids,String message)
	{
		if (ClientHolder.client!=null)
		{
			ClientHolder.client.send("tell "+commaSeperatedIgsids+" "+message);
		}
	}

	// Negative when rank is weaker than refRank, 0 when equal.
	public static int compareRank(String rank, String refRank)
	{
		// Pro ranks sit above dan ranks, which sit above kyu ranks. Within p or d, the strings are
		// compared lexically after removing *, + and ?, so 3d against 1d is positive. Kyu numbers
		// are compared numerically, and a larger number is weaker, so 5k against 3k gives -1. A
		// rank with no p, d or k, or one that fails to parse, gives -1.
		int result = 1;
		try{
			rank = rank.toLowerCase();
			refRank = refRank.toLowerCase();
			if(rank.contains("p"))
			{
				if(refRank.contains("p"))
				{
					result = rank.replace("*","").replace("+","").replace("?","").compareTo(refRank.replace("*","").replace("+","").replace("?",""));
				}
				else
				{
					result = 1;
				}
			}
			else if(rank.contains("d"))
			{
				if(refRank.contains("p"))
				{
					result = -1;
				}
				else if(refRank.contains("d"))
				{
					result = rank.replace("*","").replace("+","").replace("?","").compareTo(refRank.replace("*","").replace("+","").replace("?",""));
				}
				else
				{
					result = 1;
				}
			}
			else if(rank.contains("k"))
			{
				if(refRank.contains("k"))
				{
					String rankNumber = rank.replace("*","").replace("+","").replace("?","").replace("k","");
					String refRankNumber = refRank.replace("*","").replace("+","").replace("?","").replace("k","");
					result = (Integer.parseInt(rankNumber)>=Integer.parseInt(refRankNumber))?((Integer.parseInt(rankNumber)==Integer.parseInt(refRankNumber))?0:-1):1;
				}
				else if(refRank.contains("p")||refRank.contains("d"))
				{
					result = -1;
				}
				else
				{
					result = 1;
				}
			}
			else
			{
				result = -1;
			}
		}catch(Exception e){result = -1;
		}catch(Error e){result = -1;}
		return result;
	}

	/**
	 * Builds a one-line title from roomId and both players, with black's name and rank first.
	 */
	public static String getMatchTitle()
	{
		String matchTitle = "";
		try{
			matchTitle = matchTitle+"围棋宝典@IGS房间";
			matchTitle = matchTitle + roomId+",";
			matchTitle = matchTitle + blackPlayer+" "+blackRank+"(黑)";
			matchTitle = matchTitle + " vs ";
			matchTitle = matchTitle + whitePlayer+" "+whiteRank;
		}catch(Exception ex){matchTitle = "";}catch(Error e){matchTitle = "";}
		return matchTitle;
	}

	public static void sendStatus()
	{
		if (ClientHolder.client!=null)
		{
			ClientHolder.client.send("status "+roomId);
		}

	}

	public static void sendMatch(String igsidsSeparatedByComma)
	{
		if (ClientHolder.client!=null)
		{
			ClientHolder.client.send("match "+igsidsSeparatedByComma);
		}
	}

	public static void sendStats(String igsid)
	{
		if (ClientHolder.client!=null)
		{
			ClientHolder.client.send("stats "+igsid);
		}
	}

	public static boolean canStartGame()
	{
		// mode 1 means observing and 2 means playing; a game cannot start while playing.
		return (phase==0)&&(2!=mode);
	}

	/**
	 * Picks white only when whitePlayer equals GatewayConfig.serialNumber; every other case makes
	 * us black, facing whitePlayer.
	 */
	public static void chooseOpponentColor()
	{
		if (whitePlayer.equals(GatewayConfig.serialNumber))
		{
			myColor = "W";
			opponentName = blackPlayer;
		}
		else
		{
			myColor = "B";
			opponentName = whitePlayer;
		}
	}

	public static void sendToggleOpen(String on)
	{
		if (ClientHolder.client!=null)
		{
			ClientHolder.client.send("toggle open "+on);
		}
	}

	/**
	 * Example: with handicap 2, startGame sets B as the last mover, so a player whose myColor is W
	 * moves first.
	 */
	public static boolean isMyTurn()
	{
		return !myColor.equals(lastMoverColor);
	}

	/**
	 * Returns false while a board reply is still awaited or no connection exists. Otherwise it
	 * switches to observing the given room and sends the games command.
	 */
	public static boolean sendGamesRequest(String igsidOrGameId)
	{
		boolean result = false;
		if (!MsgRouter.waitingForBoard && ClientHolder.client!=null)
		{
			IgsGame.roomId = igsidOrGameId;
			IgsGame.mode = 1;
			MsgRouter.waitingForBoard = true; // before the send: the reader clears it at the reply's end
			ClientHolder.client.send("games "+igsidOrGameId);
			result = true;
		}
		return result;
	}

	public static void sendUnobserve(String gameId)
	{
		if (ClientHolder.client!=null)
		{
			ClientHolder.client.send("unobserve "+gameId);
		}

	}

	public static boolean isPlaying()
	{
		return 2==mode;
	}

	private static int indexOfLowerLetter(String c)
	{
		for (int i=0;i<lowerLetters.length;i++)
		{
			if (lowerLetters[i].equals(c))
			{
				return i;
			}
		}
		return -1;
	}

	public static boolean isObserving()
	{
		return 1==mode;
	}

	// Converts an SGF coordinate to IGS notation.
	private static String convertCoordinate(String xy)
	{
		// Inverse of toSgfCoord: dd gives indices 3 and 3, which coordinateOf turns into D16 on a
		// 19 board.
		String xLetter = xy.charAt(0)+"";
		String yLetter = xy.charAt(1)+"";
		return coordinateOf(indexOfLowerLetter(xLetter),indexOfLowerLetter(yLetter));
	}

	public static void sendResign()
	{
		if (ClientHolder.client!=null)
		{
			ClientHolder.client.send("resign");
		}
	}

	/*
	 * Converts an IGS coordinate (column letter followed by row number) to SGF notation.
	 */
	private static String toSgfCoord(String xy)
	{
		// Rows count from the bottom, so the reversed-letter index is offset by 19 minus
		// boardSize: on a 19 board D16 gives index 15, d, so dd; on a 9 board D4 gives 4-1+10=13,
		// f, so df. An unknown column letter or a non-numeric row throws and returns tt, the SGF
		// pass point.
		try{
			String x = xy.charAt(0)+"";
			int y = Integer.parseInt(xy.substring(1));
			String sgfx = lowerLetters[indexOfLetter(x)];
			String sgfy = reversedLowerLetters[y-1+(reversedLowerLetters.length-boardSize)];
			return sgfx + sgfy;
		}catch(Exception e){}catch(Error ex){}
		return "tt";
	}

	/**
	 * Sends a fixed thank-you to opponentName and logs it to pendingMessages like the greeting,
	 * without touching greeted.
	 */
	public static void sendThanks()
	{
		try{
			if (ClientHolder.client!=null)
			{
				String thanks = "Thx.(by Go Bible Android client)";
				ClientHolder.client.send("tell "+IgsGame.opponentName+" "+thanks);
				ServerDateTime.update();
				GatewayConfig.pendingMessages.add(ServerDateTime.hour+":"+ServerDateTime.minute+" To-"+IgsGame.opponentName+" "+thanks);

			}
		}catch(Exception e){}
	}

	public static void sendPass()
	{
		if (ClientHolder.client!=null)
		{
			ClientHolder.client.send("pass");
		}

	}

	public static void sendDone()
	{
		if (ClientHolder.client!=null)
		{
			ClientHolder.client.send("done");
		}
	}

	public static void sendUndo()
	{
		if (ClientHolder.client!=null)
		{
			ClientHolder.client.send("undo");
		}

	}

}
