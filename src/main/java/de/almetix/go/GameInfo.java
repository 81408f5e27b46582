package de.almetix.go;

import com.go.util.SgfNode;

import java.util.List;

/**
 * The settings of a game against the engine (as the new-game dialog sets them), its record and,
 * while a file with several games is being loaded, that collection.
 */
final class GameInfo {

	// colours as GoBoard numbers them: 1 black, 2 white; 0 = the human plays both sides
	int _humanColor = 1;
	int _level = 1;
	String _komi = "6.5";
	int _scoring; // 0 area (Chinese), 1 territory (Japanese)
	int _boardSize = 9;
	int _handicap;

	// set while the dialog fills its spinners, so their first selections are not taken as changes
	boolean _invalid;

	String _sgfFileName;
	boolean _isCollection;
	List<String> _collection;

	// root node (game properties and setup stones) followed by the moves, one node each
	SgfNode<String> _setupNode;

	GameInfo copyCollection(GameInfo gi) {
		_sgfFileName = gi._sgfFileName;
		_isCollection = gi._isCollection;
		_collection = gi._collection;
		return this;
	}

	/**
	 * Rebuilds the record: the root node (SGF properties) and the first count moves, each a node
	 * like ";B[dd]" as GoBoard keeps them.
	 */
	void setRecord(String root, String[] moves, int count) {
		_setupNode = new SgfNode<String>(root, 0) {
			@Override
			public String toString() {
				StringBuilder sb = new StringBuilder();
				for (SgfNode<String> node = this; node != null; node = node.getNext())
					sb.append(';').append(node.getValue());
				return sb.toString();
			}
		};
		SgfNode<String> tail = _setupNode;
		for (int i = 0; i < count; i++) {
			tail.addChild(moves[i].substring(1));
			tail = tail.getNext();
		}
	}
}
