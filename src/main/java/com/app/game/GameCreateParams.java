/*
 * Holds the options of a game to be created, all as strings, set once by the constructor in the
 * order of its parameters; nothing here checks or converts them.
 */
package com.app.game;

/*
 * 建局参数
 */
public class GameCreateParams {

	public String gameId;
	public String type;
	public String size;
	public String sente;
	public String handicaps;
	public String limitTime;
	public String limitRank;
	public String limitOpponent;
	public String deposit;

	public GameCreateParams(String gameId, String type, String size,
			String sente, String handicaps, String limitTime,
			String limitRank, String limitOpponent, String deposit) {
		this.gameId = gameId;
		this.type = type;
		this.size = size;
		this.sente = sente;
		this.handicaps = handicaps;
		this.limitTime = limitTime;
		this.limitRank = limitRank;
		this.limitOpponent = limitOpponent;
		this.deposit = deposit;
	}
}
