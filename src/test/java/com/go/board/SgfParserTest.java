/*
 * Checks SgfParser on a nine-line record that ends in two variations. The test parses it, walks
 * the SgfNode tree (an empty stem, then the main line, then the variations hanging from its last
 * move), splits it into one record per variation, writes each record to disk and reads it back. It
 * also covers text rules: soloBranchEnabled merging, the static parsed flag on bad input, result
 * translation and conversion from ZGF. SgfParser.parsed and soloBranchEnabled are static, so every
 * check reads the state left by the constructor call just before it.
 */
package com.go.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.go.util.DirectoryLister;
import com.go.util.SgfNode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;

public class SgfParserTest {

	/**
	 * The ';' in the header comment and the parentheses in the move comment come back as the
	 * full-width characters '；', '（' and '）'. After W[gg] the record forks into B[cg];W[gc] and
	 * B[gc].
	 */
	static final String RECORD = "(;FF[4]SZ[9]PB[黑方]PW[白方]RE[B+R]C[start;here]"
			+ ";B[cc]C[first (move)];W[gg](;B[cg]C[main];W[gc])(;B[gc]C[alt]))";

	@Test
	public void parsesWalksAndWritesBackARecordWithAVariation() throws Exception {
		SgfParser sgf = new SgfParser(RECORD, false, false);
		// parsed is a static flag that is reset by each construction, so it reflects this record
		// only.
		assertTrue(SgfParser.parsed);
		assertEquals(9, sgf.getBoardSize());
		assertEquals("黑方", sgf.getHeaderValue("PB"));
		assertEquals("start；here", sgf.getHeaderValue("C"));
		// The main line has two moves, B[cc] and W[gg], before it forks.
		assertEquals(2, sgf.getMainLineLength());

		// an empty stem leads to the main line; the variations hang from its last move
		SgfNode<String> stem = sgf.getTree();
		assertTrue(stem.isStem());
		SgfNode<String> first = stem.getNext();
		assertEquals("B[cc]C[first （move）]", first.getValue());
		assertEquals("first （move）", SgfParser.getPropertyValue(first.getValue(), "C"));
		assertEquals(1, first.getMoveNumber());
		SgfNode<String> branch = first.getNext();
		assertEquals(branch, stem.getTail());
		assertEquals(2, branch.getMoveNumber());
		// Move numbers continue across the fork: both variations start at move 3, and the main
		// variation's second node is move 4.
		assertEquals(2, branch.getVariations().size());
		SgfNode<String> main = branch.getVariations().get(0);
		assertEquals("main", SgfParser.getPropertyValue(main.getValue(), "C"));
		assertEquals(3, main.getMoveNumber());
		assertEquals(2, main.getLength());
		assertEquals(4, main.getNext().getMoveNumber());
		SgfNode<String> alt = branch.getVariations().get(1);
		assertEquals("B[gc]C[alt]", alt.getValue());
		assertEquals(3, alt.getMoveNumber());
		assertNull(alt.getNext());

		// written back: one record per variation, each read again from its file
		File dir = Files.createTempDirectory("sgf").toFile();
		String dest = dir.getPath() + "/game.sgf__/";
		// splitVariations gives one whole record per variation and writes a .level file containing
		// "1" into the destination folder. The test writes the records itself as 01.sgf and
		// 02.sgf.
		ArrayList<String> records = SgfParser.splitVariations(SgfParser.escapeSgfSpecials(RECORD),
				dir.getPath() + "/", dest);
		assertEquals(2, records.size());
		assertEquals("1", new DirectoryLister(dest + ".level", "UTF-8").toString());
		for (int i = 0; i < records.size(); i++) {
			String path = dest + "0" + (i + 1) + ".sgf";
			assertTrue(DirectoryLister.writeFile(path, records.get(i)));
			SgfParser piece = new SgfParser(new DirectoryLister(path, "UTF-8").toString(), false, false);
			assertTrue(SgfParser.parsed);
			assertEquals("白方", piece.getHeaderValue("PW"));
			SgfNode<String> last = piece.getTree().getTail();
			// In each piece read back, the last stem node holds one variation, and the tail of
			// that variation is the move that ended the variation it came from.
			SgfNode<String> end = last.getVariations().get(0).getTail();
			assertEquals(i == 0 ? "W[gc]" : "B[gc]C[alt]", end.getValue());
		}
		// deleteFile also removes the game.sgf__ subfolder, since the folder itself no longer
		// exists afterwards.
		DirectoryLister.deleteFile(dir);
		assertFalse(dir.exists());
	}

	@Test
	public void textRules() {
		// a lone variation joins the main line only in solo-branch mode
		String lone = "(;SZ[9];B[cc](;W[gg];B[gc]))";
		// Without solo-branch mode, the lone variation stays a branch, so the main line holds only
		// B[cc]. With it enabled, B[cc], W[gg] and B[gc] form one line of 3.
		assertEquals(1, new SgfParser(lone, false, false).getMainLineLength());
		SgfParser.soloBranchEnabled = true;
		try {
			SgfParser merged = new SgfParser(lone, false, false);
			assertEquals(3, merged.getTree().getNext().getLength());
			assertEquals(3, merged.getTree().getTail().getMoveNumber());
		} finally {
			// The flag is static, so it is switched back in finally to keep it from leaking into
			// other tests.
			SgfParser.soloBranchEnabled = false;
		}
		// an unclosed variation fails the tree
		new SgfParser("(;SZ[9];B[cc](;W[gg]", false, false);
		assertFalse(SgfParser.parsed);
		// a board size outside 1..25 fails
		new SgfParser("(;SZ[26];B[cc])", false, false);
		assertFalse(SgfParser.parsed);
		assertEquals("黑中盘胜", SgfParser.translateResult("B+R"));
		assertEquals("白胜2.5目", SgfParser.translateResult("W+2.5"));
		// ZGF coordinates count rows from the bottom. On 9 lines, C4 gives column c and row 9 - 4
		// = 5, which is 'f', so the move is B[cf]. D7 gives row 9 - 7 = 2, which is 'c', so the
		// move is W[dc].
		assertEquals("(;AP[com.example.sgfviewer]SZ[9]HA[0]KM[6.5]PW[w]PB[b]DT[]RE[]"
				+ ";B[cf];W[dc])", SgfParser.convertZgf("<Application name=\"Zenith\"/>"
				+ "<Handicap value=\"0\"/><BoardSize value=\"9\"/><Komi value=\"6.5\"/>"
				+ "<WhitePlayer name=\"w\"/><BlackPlayer name=\"b\"/><Tree>\n"
				+ "<Black move=\"C4\"/>\n<White move=\"D7\"/>\n</Tree>"));
	}

	@Test
	public void zgfWithoutHandicapKeepsItsBoardSize() {
		// With no Handicap element, the result still writes HA[0] and keeps SZ[9].
		String sgf = SgfParser.convertZgf("<Application name=\"Zenith\"/><BoardSize value=\"9\"/>"
				+ "<Komi value=\"6.5\"/><Tree>\n<Black move=\"C4\"/>\n</Tree>");
		assertTrue(sgf, sgf.contains("SZ[9]HA[0]") && sgf.endsWith(";B[cf])"));
	}
}
