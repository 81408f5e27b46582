/*
 * Maps cache keys, built by keyOf from GameInfo's prefix and a game id, to game details.
 */
package com.app.game;

import java.util.HashMap;

/*
 * 对局详细信息缓存, 键为 GameInfo 的前缀加棋局编号
 */
public class GameCache extends HashMap<String, GameInfo> {

	public String keyOf(String gameId) {
		return new GameInfo().gameKeyPrefix + gameId;
	}
}
