/*
 * Parses SGF game-record text into a tree of SgfNode strings plus a map of root properties, and
 * also offers static helpers that convert GIB and ZGF text to SGF, split or flatten variations,
 * and rewrite results. The constructor does the whole parse. It decodes and normalizes the text,
 * cuts out the root node and the move section, and fills the property map. It then reads setup
 * stones, adds default handicap stones when none are given, and builds the tree with buildTree,
 * which recurses into each parenthesized variation and numbers moves through numberMoves and
 * fillBranchLabels. Success is reported through the static parsed flag, which each construction
 * clears first and sets only at its end, so callers read it right after constructing.
 */
package com.go.board;

import com.go.util.LogScrollTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

import com.go.util.BracketMatcher;
import com.go.util.DirectoryLister;
import com.go.util.SgfNode;

public class SgfParser {
	
	/**
	 * The part of firstNode before its first '(', which is the same text buildTree takes as its
	 * main line.
	 */
	private String gameName;
	/**
	 * The part of firstNode from its first '(' on, or empty when it has no variations.
	 */
	private String gameArgs;
	
	/**
	 * Setup points as entries such as "B[pd]", filled from the lists after parsing; the empty
	 * arrays keep the getters non-null when the root has no such property.
	 */
	private String[] addBlackPoints = new String[] {};
	private String[] addWhitePoints = new String[] {};
	private String[] addEmptyPoints = new String[] {};
	
	/**
	 * Working lists filled by parseAddStones; the AE pass removes matching entries from the black
	 * and white lists, so AB and AW must be parsed first.
	 */
	private ArrayList<String> addBlackList = new ArrayList<String>();
	private ArrayList<String> addWhiteList = new ArrayList<String>();
	private ArrayList<String> addEmptyList = new ArrayList<String>();
	
	/**
	 * Length of the tree built from firstNode, taken before any stem node is put in front of it.
	 */
	private int mainLineLength = 0;
	
	/**
	 * Root header values keyed by property id, filled by the constructor from rootNode; missing
	 * properties are stored as empty strings.
	 */
	private HashMap<String,String> properties = new HashMap<String,String>();
	
	/**
	 * Set to the position argument at each buildTree call; after nested calls it holds the
	 * position of the last call made.
	 */
	int currentPosition = 0;
	
	/**
	 * Static, so shared by every instance: the constructor clears both at its start, parsed is set
	 * only after a complete parse with a board size from 1 to 25, and buildTree counts each
	 * variation it descends into in nodeCounter.
	 */
	public static boolean parsed = false;
	public static int nodeCounter = 0;
	/**
	 * Read by buildTree; when set, a lone variation without sub-variations is joined onto its
	 * parent's main line instead of being kept as a branch.
	 */
	public static boolean soloBranchEnabled = false;
	/**
	 * Setup text indexed by handicap count: entries 0 and 1 are empty, and entry n holds n AB
	 * points followed by PL[W]; a count above 9 indexes past the end and throws.
	 */
	public static final String[] HANDICAP_PATTERNS = new String[] {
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
	
	/**
	 * Root node text without the leading "(;", running up to the first move or the first '(';
	 * getProperty, getMarkValues and parseAddStones read from it.
	 */
	private String rootNode;
	/**
	 * Text from the first move (or an earlier '(') up to the last ')', which is the move section
	 * fed to buildTree; empty when there are no moves.
	 */
	private String firstNode;
	/**
	 * The decoded and normalized text that parseRootNode, parseGameInfo and findFirstMoveIndex
	 * scan.
	 */
	private String sgfText;
	
	/**
	 * Root of the parsed tree; if buildTree's result is not a stem, an empty node is linked in
	 * front of it and becomes this root.
	 */
	SgfNode<String> tree;
	
	/**
	 * Board size used when SZ is absent, and the range a parse must fall in for parsed to be set.
	 */
	static int DEFAULT_BOARD_SIZE = 19;
	static int MIN_BOARD_SIZE = 1;
	static int MAX_BOARD_SIZE = 25;
	
	/**
	 * Any early return leaves parsed false and later fields at their defaults. sanitizeBrackets
	 * chooses between the two ways of rewriting semicolons and parentheses inside values, and
	 * isBase64 adds decoding and skips the zero-before-semicolon cleanup.
	 */
	public SgfParser(String strSgf, boolean isBase64, boolean sanitizeBrackets) {
		
		parsed = false;
		nodeCounter = 0;
		
		if (null == strSgf) {
			DebugLog.log(DebugLog.initTag, "null == strSgf");
			return;
		}
		
		if (isBase64) {
			try {
				// Decodes the input as Base64 text in UTF-8; any failure here aborts the parse.
				byte[] bytes = Base64.decodeBase64(StringUtils.getBytesUtf8(strSgf));
				sgfText = StringUtils.newStringUtf8(bytes);
			} catch (Exception e) {
				DebugLog.log(DebugLog.initTag, "getBytesUtf8 or newStringUtf8");
				return;
			}
		} else {
			sgfText = strSgf;
		}
		
		if (null == sgfText) {
			DebugLog.log(DebugLog.initTag, "null == this.strSgf");
			return;
		}
		
		try {
			
			// Line breaks and tabs are removed before any index-based scanning, so later searches
			// such as ";B[" or "];" are not broken up by whitespace.
			sgfText = sgfText.replace("\r\n", "");
			sgfText = sgfText.replace("\n", "");
			sgfText = sgfText.replace("\t", "");
	
			// Empty black or white values are pass moves; giving them SgfPoint.emptyCoordinate
			// makes hasMove count them, since hasMove treats an empty value as no move.
			sgfText = sgfText.replace(";B[]", ";B[" + SgfPoint.emptyCoordinate + "]");
			sgfText = sgfText.replace(";W[]", ";W[" + SgfPoint.emptyCoordinate + "]");
			// Empty N[] names and empty "()" variations are removed, values separated by a single
			// space are joined, and HD is read as HA.
			sgfText = sgfText.replace(";N[]", "");
			sgfText = sgfText.replace("()", "");
			sgfText = sgfText.replace("] [", "][");
			sgfText = sgfText.replace("HD[", "HA[");

			try{
				// Applies only when the text contains that application marker: a '?' or '-' before
				// an escaped closing bracket is dropped and "[\]" pairs are removed.
				if(sgfText.contains("CGoban")){
					sgfText = sgfText.replace("?\\]", "\\]");
					sgfText = sgfText.replace("-\\]", "\\]");
					sgfText = sgfText.replace("[\\]", "");
					
					//strip the escaped brackets around CGoban labels
					Pattern p = Pattern.compile("(?<=\\[)(((●|○)[0-9]{1,3})|([0-9]{1,2}([a-z]|[A-Z])))(?=\\\\])", Pattern.MULTILINE);
					// The pattern matches a label of a filled or hollow circle with one to three
					// digits, or one or two digits followed by one letter, that sits between '['
					// and an escaped closing bracket; each "[label\]" is replaced by the bare
					// label. Failures in this block are ignored.
					Matcher m = p.matcher(sgfText);
					while(m.find()){
						sgfText = sgfText.replace("[" + m.group() + "\\]", m.group());
					}
				}
			}catch(Exception e){
				
			}
			
			// Both paths turn ';', '(' and ')' inside values into full-width forms so later
			// bracket and node scanning sees only structural characters, and both delete escaped
			// closing brackets.
			if (sanitizeBrackets)
				sgfText = SgfParser.sanitizeBrackets(sgfText);
			else
				sgfText = SgfParser.escapeSgfSpecials(sgfText);
	
			// A '0' directly before a semicolon, ASCII or full-width, is dropped, and the pair
			// becomes a plain ';'.
			if (!isBase64){
				sgfText = sgfText.replace("];0；", "];");
				sgfText = sgfText.replace("];0;", "];");
				sgfText = sgfText.replace("0；", ";");
				sgfText = sgfText.replace("0;", ";");
			}
			
		} catch (Exception e) {
			DebugLog.log(DebugLog.initTag, "replace or replaceAll");
			return;
		}
		
		// rootNode must be non-empty because getProperty and parseAddStones index into it.
		rootNode = parseRootNode();
		if (null == rootNode || rootNode.equals("")) {
			DebugLog.log(DebugLog.headerTag, "");
			return;
		}
		
		// A text without moves gives null here; the empty string keeps parseGameName and
		// parseGameArgs from failing on it.
		firstNode = parseGameInfo();
		if (null == firstNode) {
			firstNode = "";
		}
		
		// Each value is the first value of that property in the root, or an empty string.
		properties.put("DT", getProperty("DT"));
		properties.put("PC", getProperty("PC"));
		
		properties.put("PB", getProperty("PB"));
		properties.put("PW", getProperty("PW"));
		properties.put("BR", getProperty("BR"));
		properties.put("WR", getProperty("WR"));
		
		properties.put("GN", getProperty("GN"));
		properties.put("AN", getProperty("AN"));
		properties.put("RE", getProperty("RE"));
		
		properties.put("TM", getProperty("TM"));
		properties.put("KM", getProperty("KM"));
		
		properties.put("HA", getProperty("HA"));
		properties.put("PL", getProperty("PL"));
		
		properties.put("C", getProperty("C"));
		properties.put("N", getProperty("N"));
		properties.put("SZ", getProperty("SZ"));// default is 19, int
		
		properties.put("AP", getProperty("AP"));
		properties.put("EV", getProperty("EV"));
		properties.put("E", getProperty("E"));
		properties.put("TE", getProperty("TE"));
		properties.put("RD", getProperty("RD"));
		
		// The fallbacks run in this order, so E can reach GN through TE and EV: with only E[Cup]
		// set, TE, EV and GN all become Cup. DT falls back to RD.
		if (getHeaderValue("DT").equals(""))
			properties.put("DT", getHeaderValue("RD"));
		if (getHeaderValue("TE").equals(""))
			properties.put("TE", getHeaderValue("E"));
		if (getHeaderValue("EV").equals(""))
			properties.put("EV", getHeaderValue("TE"));
		if (getHeaderValue("GN").equals(""))
			properties.put("GN", getHeaderValue("EV"));
		
		properties.put("id", getProperty("id"));
		properties.put("GC", getProperty("GC"));
		properties.put("EC", getProperty("EC"));
		properties.put("csr", getProperty("csr"));
		properties.put("st", getProperty("st"));
		properties.put("style", getProperty("style"));
		properties.put("MN", getProperty("MN"));
		
		// On boards up to 19, "tt" on a move is a pass and gets the empty coordinate; firstNode
		// was already cut, so this only changes the text getSgfText returns.
		if (getBoardSize() <= DEFAULT_BOARD_SIZE) {
			sgfText = sgfText.replace(";B[tt]", ";B[" + SgfPoint.emptyCoordinate + "]");
			sgfText = sgfText.replace(";W[tt]", ";W[" + SgfPoint.emptyCoordinate + "]");
		}
		
		// AE must come last since it removes matching points from the black and white lists.
		parseAddStones("AB");
		parseAddStones("AW");
		parseAddStones("AE");
		
		try{
			// The lists are turned into the arrays the getters return.
			addBlackPoints = (String[]) addBlackList.toArray(new String[] {});
			addWhitePoints = (String[]) addWhiteList.toArray(new String[] {});
			addEmptyPoints = (String[]) addEmptyList.toArray(new String[] {});
		}catch(Exception e){
			
		}catch(Error e){
			
		}
		
		
		// Default stones are added only on a 19 board with an HA value and no AB stones: the
		// pattern is appended to rootNode and AB parsed again. HA of 0 or 1 adds nothing; a
		// non-numeric HA or one above 9 throws and is ignored.
		String tempStr = getHeaderValue("HA");
		try{
			if(!tempStr.equals("") && DEFAULT_BOARD_SIZE == getBoardSize()){
				int handicap = Integer.valueOf(tempStr);
				if(addBlackPoints.length == 0){
					rootNode += HANDICAP_PATTERNS[handicap];
					parseAddStones("AB");
					addBlackPoints = (String[]) addBlackList.toArray(new String[] {});
				}
			}
		}catch(Exception e){
			
		}
		
		// gameName is null only when its substring fails, which aborts with parsed still false.
		parseGameName();
		if (null == gameName) {
			DebugLog.log(DebugLog.stemTag, "");
			return;
		}
		
		parseGameArgs();
		
		// The move section is built at position 0 and depth 0 with no parent.
		tree = buildTree(firstNode, null, 0, 0);
		if (null == tree) {
			DebugLog.log(DebugLog.posTag, "");
			return;
		}
		
		// Recorded before the optional stem node is inserted.
		mainLineLength = tree.getLength();
		
		// An empty node at index 0 is linked as the predecessor and then taken as the root, so
		// getTree returns that empty node.
		if (!tree.isStem()){
			SgfNode<String> stemNode = new SgfNode<String>("", 0);
			tree.setPrevious(stemNode);
			tree = tree.getPrevious();
		}
		
		parsed = true;
		
		// An SZ that does not parse gives 0 from getBoardSize, which also clears parsed.
		if( MIN_BOARD_SIZE > getBoardSize() || getBoardSize() > MAX_BOARD_SIZE)
			parsed = false;
		
	}

	/**
	 * Builds the node chain for one variation string and recurses into its child variations. The
	 * text before the first '(' becomes a chain with one node per ';' segment, numbered by
	 * numberMoves; each parenthesized group after it is built with depth + 1 and its index among
	 * siblings, then added as a variation of the chain's tail. Returns null when the matcher finds
	 * a start without an end or any step throws.
	 */
	public SgfNode<String> buildTree(String sgfText, SgfNode<String> parent, int position, int depth) {
		String strMainLine;
		SgfNode<String> firstNode;
		String strVariation;
		SgfNode<String> tail;
		try{
			strMainLine = getMainLine(sgfText);
			String strVariationPart = getVariationPart(sgfText);
			
			currentPosition = position;
			// An empty main line still needs a node to hang variations on, so one empty node at
			// this depth serves as both head and tail.
			if (strMainLine.length() > 0) {
				
				firstNode = new SgfNode<String>(
						splitNodes(strMainLine), parent, position, depth);
				
				// Only with logging on: each node's marks and point are parsed so malformed values
				// reach the log; the results are not kept.
				if(DebugLog.enabled){
					SgfNode<String> tempNode = firstNode;
					while (null != tempNode) {
						recordMarks(tempNode);
						new SgfPoint(tempNode.getValue());
						tempNode = tempNode.getNext();
					}
				}
				
				// numberMoves splits the same string, so its slot i matches the i-th node of this
				// chain.
				firstNode.setMoveNumbering(numberMoves(strMainLine, firstNode));
				tail = firstNode.getTail();
			} else {
				tail = new SgfNode<String>("", depth);
				firstNode = tail;
			}
			
			//keep the variation part with first open parenthesis
			BracketMatcher matcher = new BracketMatcher('(', ')');
			int begin = 0;
			int end = 0;
			int index = 0;
			
			strVariation = "";

			while (strVariationPart.length() > 0) {
				
				begin = matcher.indexOfBegin(strVariationPart);
				end = matcher.indexOfEnd(strVariationPart);
				
				// With no start found, or neither found, the rest of the text is built as one
				// variation; the loop stops there unless an end was found, in which case it goes
				// on after that end. A start without an end aborts the whole build with null.
				if (-1 == begin || -1 == end) {
					if(begin < 0 || -1 != end){
						DebugLog.log(DebugLog.bodyTag, "buildTree [begin,end]");
						strVariation = strVariationPart;
					}
					else
						return null;
				}else{
					// The group's own parentheses are dropped before recursing.
					strVariation = strVariationPart.substring(begin + 1, end);
				}
				
				try{
					// Counts each variation built; the solo merge below takes one back.
					nodeCounter++;
					tail.addVariation(buildTree(strVariation, tail, index, depth + 1));
					
					if (-1 == end) {
						strVariationPart = "";
					} else {
						strVariationPart = strVariationPart.substring(end + 1);
					}
					index++;
				}catch(Exception e){
					DebugLog.log(DebugLog.bodyTag, "buildTree substring");
					return null;
				}			
			}

			// Only when soloBranchEnabled is set and there is exactly one variation, with no
			// variations of its own, is that variation merged back into the main line.
			// nodeCounter then gives back the count added for it.
			if (1 != index || !soloBranchEnabled || -1 != strVariation.indexOf('('))
				return firstNode;
		}catch(Exception e){
			return null;
		}catch(Error e){
			return null;
		}
		
		try {
			System.out.println("Sgf: solo branch: " + strVariation);
			nodeCounter--;
		} catch (Exception e) {
			return firstNode;
		} catch (Error e) {
			return firstNode;
		}
		
		//merge the only variation into the main line
		try {
			// The single branch's text is appended to the main line and the whole chain rebuilt
			// with the original parent, position and depth, and that chain's head is returned.
			// Example: main ";B[pd]" with variation ";W[dd];B[pp]" gives one chain of three nodes.
			tail.clearVariations();
			String strMerged = strMainLine + strVariation;

			if (strMerged.length() > 0) {
				tail = new SgfNode<String>(
						splitNodes(strMerged), parent, position, depth);
				tail.setMoveNumbering(numberMoves(strMerged, tail));
			} else {
				tail = new SgfNode<String>("", depth);
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
		
		return tail;
	}

	/**
	 * Sets move numbers and labels on the first branchCount nodes of a chain. A node without a
	 * move keeps its predecessor's number and appends its text plus "-N/A-i" to its label; a move
	 * node is numbered one past its predecessor and either appends its own text, after a non-move,
	 * or copies the predecessor's label. The first node gets number 0 only when it is not a move.
	 * Example: for B[pd], C[x], W[dd], C[x] shares B[pd]'s number and W[dd] is one above it.
	 * Errors end the pass silently.
	 */
	private void fillBranchLabels(SgfNode<String> firstNode, int branchCount) {
		try{
			if(!hasMove(firstNode.getValue())){
				firstNode.setMoveNumber(0);
				firstNode.setLabel(firstNode.getLabel() + "-N/A");
			}
			
			SgfNode<String> tempNode = firstNode.getNext();
			if(null != tempNode){
				for(int i = 1;i < branchCount;i++){
					String moveStr = tempNode.getValue();
					if(!hasMove(moveStr)){
						tempNode.setMoveNumber(tempNode.getPrevious().getMoveNumber());
						tempNode.setLabel(tempNode.getLabel() + moveStr + "-N/A-" + i);
					}else{
						tempNode.setMoveNumber(tempNode.getPrevious().getMoveNumber() + 1);
						
						if(!hasMove(tempNode.getPrevious().getValue()))
							tempNode.setLabel(tempNode.getLabel() + moveStr);
						else{
							tempNode.setLabel(tempNode.getPrevious().getLabel());
						}
					}
					
					tempNode = tempNode.getNext();
					if(null == tempNode)
						break;
				}
			}
		}catch(Exception e){
			
		}catch(Error e){
			
		}
	}

	/**
	 * Builds one Slots entry per node, with values holding move numbers and names holding labels.
	 * An MN property on a node restarts the count there, and the following nodes without MN count
	 * up by one each, move or not. Example: MN[10] on the second node, with two nodes after it,
	 * gives 10, 11, 12. Any unparseable MN makes the whole result null.
	 */
	private Slots numberMoves(String sgfMoves, SgfNode<String> node) {
		Slots numbering;
		try{
			String rootNumber = getHeaderValue("MN");
			ArrayList<String> nodeList = splitNodes(sgfMoves);
			int size = nodeList.size();
			if(size == 0)
				return null;
			
			fillBranchLabels(node, size);
			numbering = new Slots(size);
			numbering.values[0] = node.getMoveNumber();
			numbering.names[0] = node.getLabel();
			
			// Without its own MN, a first node whose label is empty takes the root MN plus one, so
			// a root MN[20] starts the chain at 21; negative values count as 0 there and as 1 on
			// later nodes.
			String firstNumber = getPropertyValue(nodeList.get(0), "MN");
			if(!firstNumber.equals("")){
				int number = Integer.parseInt(firstNumber);
				numbering.values[0] = number >= 0 ? number : 0;
				numbering.names[0] = node.getLabel() + "-MN-0";
			}else if(node.getLabel().equals("") && !rootNumber.equals("")){
				int number = Integer.parseInt(rootNumber);
				if(number < 0)
					number = 0;
				numbering.values[0] = number + 1;
				numbering.names[0] = node.getLabel() + "-MN-0";
			}
			
			for(int i = 1;i < size;i++){
				node = node.getNext();
				String moveNumber = getPropertyValue(nodeList.get(i), "MN");
				if(!moveNumber.equals("")){
					int number = Integer.parseInt(moveNumber);
					if(number <= 0)
						number = 1;
					numbering.values[i] = number;
					numbering.names[i] = node.getLabel() + "-MN-" + i;
				}else{
					// A name carrying "-MN-" marks a run started by an MN value; outside such a
					// run the number set by fillBranchLabels is used.
					numbering.names[i] = numbering.names[i - 1];
					if(numbering.names[i].contains("-MN-"))
						numbering.values[i] = numbering.values[i - 1] + 1;
					else
						numbering.values[i] = node.getMoveNumber();
				}
			}
		}catch(Exception e){
			numbering = null;
		}
		return numbering;
	}

	public String getAddBlackPoint(int index){
		return addBlackPoints[index];
	}
	
	public String[] getAddBlackPoints(){
		return addBlackPoints;
	}
	
	public String getAddWhitePoint(int index){
		return addWhitePoints[index];
	}
	
	public String[] getAddWhitePoints(){
		return addWhitePoints;
	}
	
	public SgfNode<String> getTree(){
		return tree;
	}
	
	/**
	 * Format: EV @ DT(B)PB[BR] VS PW[WR], with empty text for missing values.
	 */
	public String getTitle(){
		return getHeaderValue("EV") + " @ " + getHeaderValue("DT") + "(B)" + getHeaderValue("PB") + "[" + getHeaderValue("BR") + "]"
				+ " VS " + getHeaderValue("PW") + "[" + getHeaderValue("WR") + "]";
	}
	
	public int getMainLineLength(){
		return this.mainLineLength;
	}
	
	public void setProperty(String keyString, String valueString){
		
		try{
			properties.remove(keyString);
			properties.put(keyString, valueString);
		}catch(Exception e){
			
		}
	}
	
	/**
	 * Reads the first value of keyString from rootNode. The key must follow a ']' or open the
	 * root, so "C" does not match inside "GC[". Example: in "GM[1]SZ[19]", "]SZ[" is at 4, begin
	 * is 4 + 2 + 2 = 8 and the next ']' is at 10, giving "19". Returns an empty string when the
	 * key is absent or unterminated; rootNode must be set.
	 */
	public String getProperty(String keyString){
		
		int indexOfNode = rootNode.indexOf("]" + keyString + "[");
		if (-1 == indexOfNode && !rootNode.startsWith(keyString + "[")) 
			return "";
		else if(-1 == indexOfNode)
			indexOfNode = 0;
		
		int begin = (indexOfNode > 0) ? indexOfNode + keyString.length() + 2: 
				indexOfNode + keyString.length() + 1;
			
		int end = rootNode.indexOf(']',begin);
		
		String nodeActual = "";
		if (-1 == end){
			DebugLog.log(DebugLog.keyTag, keyString);
		}else{
			try{
				nodeActual = rootNode.substring(begin, end);
			}catch(Exception e){
				DebugLog.log(DebugLog.keyTag, keyString + "[" + begin + "," + end + "]");
			}
		}
		
		return nodeActual;
	}
	
	/**
	 * Returns the color of whichever of ";B[" or ";W[" occurs first in firstNode, and 'B' when
	 * neither occurs.
	 */
	public char getNextColor() {
		if (null == firstNode)
			return 'B';

		int indexBlack = firstNode.indexOf(";B[");

		int indexWhite = firstNode.indexOf(";W[");

		if (-1 == indexBlack) {
			if (-1 != indexWhite)
				return 'W';
		} else {
			if (-1 != indexWhite && indexBlack >= indexWhite) {
				return 'W';
			}
		}

		return 'B';
	}
		
	public String getSgfText(){
		return sgfText;
	}
	
	/**
	 * The results are dropped; the calls only let getMarkValues log values that lack a closing
	 * bracket.
	 */
	void recordMarks(SgfNode<String> moveNode){
		
		getMarkValues(moveNode.getValue(), "MA");
		getMarkValues(moveNode.getValue(), "CR");
		getMarkValues(moveNode.getValue(), "SQ");
		getMarkValues(moveNode.getValue(), "TR");
		getMarkValues(moveNode.getValue(), "LB");
	}
	
	/**
	 * Collects the values of the first markString property together with any values directly after
	 * it, so "LB[pd:A][dd:B]" gives pd:A and dd:B. An empty node means the root node. The property
	 * is found by a plain search, not tied to a ']' before it. A value that cannot be cut out is
	 * logged and skipped.
	 */
	public String[] getMarkValues(String currentNode, String markString){
		
		if (null == currentNode || null == markString)
			return new String[0]; 
		else if(currentNode.equals(""))
			currentNode = rootNode;
			
		int posiMA = -1 ;/* only need to get the values, no need to
			split the whole node into detailed properties */
		ArrayList<String> maList = null;
		int startPosition;
		int endPosition;
		
		posiMA = currentNode.indexOf(markString + "[");
		
		if (-1 != posiMA) { 
			maList = new ArrayList<String>();
			startPosition = posiMA + markString.length();
			//find the end of the first value of this property
			endPosition = currentNode.indexOf(']',startPosition);
			
			if(DebugLog.enabled && -1 == endPosition)
				DebugLog.log(DebugLog.markTag, markString);
			
			try{
				maList.add(currentNode.substring(startPosition + 1, endPosition)); 
			}catch(Exception e){
				DebugLog.log(DebugLog.markTag, markString + "[" + (startPosition + 1) + "," + (endPosition) + "]");
			}
			
			//find the others
			if (endPosition != (currentNode.length() - 1)) {
				while ('[' == currentNode.charAt(endPosition + 1)) {
					
					int nextPosition = 2 + endPosition; 
					endPosition = currentNode.indexOf(']',nextPosition);
					
					if(DebugLog.enabled && -1 == endPosition)
						DebugLog.log(DebugLog.markTag, markString);
					
					try{
						maList.add(currentNode.substring(nextPosition, endPosition)); 
					}catch(Exception e){
						DebugLog.log(DebugLog.markTag, markString + "[" + (nextPosition) + "," + (endPosition) + "]");
					}
					
					if (endPosition == (currentNode.length() - 1))
						break;
				}
				return maList.toArray(new String[0]);
			} else {
				return maList.toArray(new String[0]);
			}
		}else{
			return new String[0];
		}
	}
	
	/**
	 * Returns the text before the first '(', which is this variation's own nodes; the whole string
	 * when there is no '(' and empty for null.
	 */
	public static String getMainLine(String strVariation){
		
		if(null == strVariation){
			strVariation = "";
			return strVariation;
		}
		
		int flagPosition = 0;
		flagPosition = strVariation.indexOf('(');
		if (-1 != flagPosition) {
			try{
				strVariation = strVariation.substring(0, flagPosition);
			}catch(Exception e){
				DebugLog.log(DebugLog.stemTag, strVariation + "[0," + flagPosition+"]");
				strVariation = "";
			}
		}
		return strVariation;
	}
	
	/**
	 * True when the node has a non-empty B or W value; pass moves count only after the constructor
	 * filled their empty values.
	 */
	public static boolean hasMove(String sgfNodeStr) {
		return !getPropertyValue(sgfNodeStr, "B").equals("") || !getPropertyValue(sgfNodeStr, "W").equals("");
	}
	
	/**
	 * Codes: 1 black, 2 white, 100 no move, 101 null node; B is checked first.
	 */
	public static int getMoveColor(String sgfNodeStr) {
		if(sgfNodeStr == null)
			return 101;
		else if(!getPropertyValue(sgfNodeStr, "B").equals(""))
			return 1;
		else if(!getPropertyValue(sgfNodeStr, "W").equals(""))
			return 2;
		else
			return 100;
	}
	
	/**
	 * Reads the first value of property in one node. Example: for "B[pd]C[hi]", indexOfProperty
	 * gives 5 for C, the next ']' is at 9, and the value runs from 5 + 1 + 1 = 7 to 9, giving
	 * "hi". Returns empty when absent, unterminated or null.
	 */
	public static String getPropertyValue(String node, String property){
		
		String result = "";
		if(null == node || null == property)
			return result;
		
		int startIndex = indexOfProperty(node, property);
		
		if(-1 == startIndex){
			return result;
		}
		
		int endIndex = node.indexOf(']', startIndex);
		if(-1 == endIndex)
		{
			if(DebugLog.enabled)
				DebugLog.log(DebugLog.beginTag, node + ":" + property);
			return result;
		}
		
		try{
			result = node.substring(startIndex + property.length() + 1, endIndex);
		}catch(Exception e){
		}
		return result;
	}
	
	/**
	 * Returns where the property name starts, matching only at the node's start or right after a
	 * ']', so B does not match inside PB; -1 when absent.
	 */
	static int indexOfProperty(String node, String property)
	{
		if(null == node)
			return -1;
		
		String propertyString = "]" + property + "[";
		int index = node.indexOf(propertyString);
		if(-1 == index){
			if(node.startsWith(property + "["))
				index = 0;
		}
		else{
			index = index + 1;
		}
		return index;
	}
	
	/**
	 * Never returns null, so callers can call equals on the result directly.
	 */
	public String getHeaderValue(String propertyString){
		String temp = "";
		try{
			temp = properties.get(propertyString);
			if(null == temp)
				return "";
			
		}catch(Exception e){
			return "";
		}
		
		return temp;
	}
	
	/**
	 * Splits on ';' into node strings and drops a blank segment before the first ';', so
	 * ";B[pd];W[dd]" gives B[pd] and W[dd]. String.split drops trailing empty segments, while
	 * inner empty ones are kept as nodes.
	 */
	private ArrayList<String> splitNodes(String strNode) {
		
		ArrayList<String> nodeList = new ArrayList<String>();
		
		String[] nodes;
		try{
			nodes = strNode.split(";");
		}catch(Exception e){
			DebugLog.log(DebugLog.stemTag, strNode);
			return nodeList;
		}
		
		getHeaderValue("csr").equals("");
		
		if (!nodes[0].trim().equals("")){
			nodeList.add(nodes[0]);
		}
		
		for (int i = 1; i < nodes.length; i++) {
			nodeList.add(nodes[i]);
		}

		return nodeList;
	}
	
	/**
	 * Returns the text from the first '(' on, including it, or empty when there is none; the
	 * counterpart of getMainLine.
	 */
	public static String getVariationPart(String strVariation){

		String strVariationPart = "";
		
		if(null == strVariation){
			strVariationPart = "";
			return strVariationPart;
		}
		
		int flagIndex = 0;
		flagIndex = strVariation.indexOf('(');
		if (flagIndex < 0) {
			strVariationPart = "";
		} else {
			strVariationPart = strVariation.substring(flagIndex);
		}
		return strVariationPart;
	}
	
	/**
	 * Returns 19 when SZ is missing and 0 when it does not parse as an int.
	 */
	public int getBoardSize(){
		
		int boardSize = 0;
		
		try{
			String defaultSize = getHeaderValue("SZ");
			
			if(defaultSize.equals("")){
				boardSize = DEFAULT_BOARD_SIZE;
				return boardSize;
			}
			
			boardSize = Integer.parseInt(defaultSize);
		}catch(Exception e){
			
		}
		
		return boardSize;
	}
	
	
	/**
	 * Reads all values of one setup property from rootNode and stores each as the color's second
	 * letter plus the bracketed point, so AB[pd][dd] gives B[pd] and B[dd]. Each value is taken as
	 * exactly four characters, a two-letter point with its brackets, and scanning stops at the
	 * first value not followed by '['. The field list is replaced only when the property exists
	 * and scanning does not throw.
	 */
	private void parseAddStones(String color) {
		if (!color.equals("AB") && !color.equals("AW") && !color.equals("AE"))
			return;

		char[] colors = color.toCharArray();

		String addStringNode = extractPropertyValues(rootNode, color);

		ArrayList<String> addList = new ArrayList<String>();

		int begin = 0, end = 0;

		try {
			if (-1 != addStringNode.indexOf(color + "[")) {

				begin = addStringNode.indexOf(color + "[") + color.length();
				end = begin + 4;

				addList.add(colors[1] + addStringNode.substring(begin, end));
				int totalLength = addStringNode.length();

				while (end < totalLength) {
					if ('[' == addStringNode.charAt(end)) {
						addStringNode = addStringNode.substring(end);
					} else {
						break;
					}

					begin = addStringNode.indexOf("[");
					end = begin + 4;
					addList.add(colors[1]
							+ addStringNode.substring(begin, end));
					totalLength = addStringNode.length();

					if (end >= totalLength || end < 0) {
						break;
					}
				}
				if (color.equals("AB")) {
					addBlackList = addList;
				} else if (color.equals("AW")) {
					addWhiteList = addList;
				} else if (color.equals("AE")) {
					addEmptyList = addList;
					
					// Each AE point removes every equal black and white entry, compared by
					// swapping its E for B or W; i is stepped back after a removal so the next
					// element is not skipped.
					for(int j = 0;j < addEmptyList.size(); j++){
						
						for(int i = 0;i < addBlackList.size();i++){
							if(addBlackList.get(i).equals(addEmptyList.get(j).replace('E', 'B'))){
								addBlackList.remove(i);
								i--;
							}
						}
						
						for(int i = 0;i < addWhiteList.size();i++){
							if(addWhiteList.get(i).equals(addEmptyList.get(j).replace('E', 'W'))){
								addWhiteList.remove(i);
								i--;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			DebugLog.log(DebugLog.addTag, addStringNode + "[" + begin + "," + end + "]");
		}
	}
	
	/**
	 * Walks the text bracket by bracket and rewrites ';', '(' and ')' into full-width forms only
	 * inside values, meaning the text between a '[' and the next ']'; text outside values is kept.
	 * Example: "(;C[a;b]B[pd])" becomes "(;C[a；b]B[pd])". Escaped closing brackets are deleted
	 * together with their backslash at the end. A null input gives an empty string.
	 */
	public static String sanitizeBrackets(String sgfTextBracketed){
		
		String result = "";
		
		if(null == sgfTextBracketed){
			return result;
		}
		
		StringBuilder blankResult = new StringBuilder();
		
		int begin;
		int end;
		String head;
		while(true){
			begin = sgfTextBracketed.indexOf("[");
			if(-1 == begin){
				
				end = sgfTextBracketed.indexOf(']');
				if(-1 != end){
					String sgfWithoutRight = sgfTextBracketed.substring(0, end) + "]";
					result = sgfTextBracketed.substring(end + 1);
					sgfWithoutRight = sgfWithoutRight.replace(';', '；').replace('(', '（').replace(')', '）');
					blankResult.append(sgfWithoutRight + result);
					result = "";
				}else{
					blankResult.append(sgfTextBracketed);
				}
								
				return blankResult.toString().replace("\\]", "");
			}
			
			// head ends with this '['; a ']' inside it closes the value opened by the previous
			// '['.
			head = sgfTextBracketed.substring(0, begin) + "[";
			end = head.indexOf(']');
			
			if(-1 == end){
				try{
				blankResult.append(head);
				sgfTextBracketed = sgfTextBracketed.substring(begin + 1);
				}catch(Exception e){
					break;
				}catch(Error e){
					break;
				}
			}else{	
				String sgfWithoutRight = head.substring(0, end) + "]";
				String sgfTail = head.substring(end + 1);
				sgfWithoutRight = sgfWithoutRight.replace(';', '；').replace('(', '（').replace(')', '）');
				
				blankResult.append(sgfWithoutRight + sgfTail);
				
				try{
					sgfTextBracketed = sgfTextBracketed.substring(begin + 1);
				}catch(Exception e){
				}catch(Error e){
				}
			}			
		}
		
		return result;
	}
	
	/**
	 * Repeats until no bracketed value holds '(', ')' or ';'. Each pass rewrites the first such
	 * character found with its own full-width form. Every pass removes one, so the loop ends.
	 */
	public static String escapeSgfSpecials(String sgfTextBracketed) {
		
		String temp = "";
		
		// A match is one value without inner brackets; the lazy group 1 and group 3 are the text
		// around group 2, the first special character in it.
		Pattern pattern = Pattern.compile("\\[([^\\[\\]]*?)([\\(\\);])([^\\[\\]]*?)\\]", Pattern.MULTILINE);
		Matcher matcher = pattern.matcher(sgfTextBracketed);

		while (matcher.find()) {
			if (matcher.group(2).equals("(")) {
				temp = "（";
			} else if (matcher.group(2).equals(")")) {
				temp = "）";
			} else if (matcher.group(2).equals(";")) {
				temp = "；";
			} else {
				temp = "";
			}

			sgfTextBracketed = matcher
					.replaceFirst("[$1" + temp + "$3]");
			
			// The text has changed, so a fresh matcher scans it again from the start.
			matcher = pattern.matcher(sgfTextBracketed);
		}
		
		// Escaped closing brackets are deleted along with their backslash, as sanitizeBrackets
		// does.
		sgfTextBracketed = sgfTextBracketed.replace("\\]", "");
		
		return sgfTextBracketed;
	}
	
	/**
	 * True only when a fixed PC value appears together with BL[ and WL[; null input gives false.
	 */
	public static boolean isSpecialHeader(String strSgf){
		try{
			if(strSgf.contains("PC[弈城围棋]") && strSgf.contains("BL[") && strSgf.contains("WL["))
				return true;
		}catch(Exception e){
			
		}catch(Error e){
			
		}
		return false;
	}
	
	/**
	 * Requires all four section markers and at least one "STO " record; null input gives false.
	 */
	public static boolean isGibFormat(String strSgf){
		try{
			if(strSgf.contains("\\HS") && strSgf.contains("\\HE") &&
					strSgf.contains("\\GS") && strSgf.contains("\\GE") &&
					strSgf.contains("STO ")){
				return true;
			}
		}catch(Exception e){
			
		}catch(Error e){
			
		}
		
		return false;
	}
	
	/**
	 * Rewrites a result value into Chinese text: '-' becomes '.', the single letters W/w and B/b
	 * become color words, resign and a lone R become one fixed phrase, and a '+' is replaced by
	 * fixed text. Example: "B+" splits into one part, so the color word gets a fixed suffix. A
	 * numeric part after '+' gets fixed text before and after it, and a part ending in one of two
	 * fixed characters only gets the prefix. Last, color words before one fixed phrase are removed
	 * and doubled color words collapse.
	 */
	public static String translateResult(String result){
		
		String[] tmpStr;
		try{
			result = result.replace('-', '.');
			result = result.replaceAll("\\b[wW]\\b", "白").replaceAll("\\b[bB]\\b", "黑");
			// Resign is replaced before the bare R, so the whole word becomes one token.
			// Lower-case "resign" also matches, since case is ignored here.
			result = result.replaceAll("\\b(?i:resign)\\b", "中盘胜");
			result = result.replaceAll("\\b[rR]\\b", "中盘胜");
			
			if (result.contains("+")) {
				tmpStr = result.split("\\+");
				if (1 == tmpStr.length) {
					return tmpStr[0] + "胜";
				}
				if (LogScrollTask.isNumeric(tmpStr[1])) {
					tmpStr[1] = "胜" + tmpStr[1] + "目";
				} else if(tmpStr[1].endsWith("目") || tmpStr[1].endsWith("子")){
					tmpStr[1] = "胜" + tmpStr[1];
				}
				result = tmpStr[0] + tmpStr[1];
			}
			result = result.replace("黑和棋", "和棋");
			result = result.replace("白和棋", "和棋");
			result = result.replace("黑黑", "黑");
			result = result.replace("白白", "白");
		}catch(Exception e){
			e.printStackTrace();
		}catch(Error e){
			
		}
		return result;
	}
	
	/**
	 * Gathers every occurrence of property with its run of adjacent values into one property:
	 * "AB[pd][dd]PL[W]AB[pp]" gives "AB[pd][dd][pp]". Returns empty when absent. A value without a
	 * closing bracket ends the search with what was gathered so far.
	 */
	public static String extractPropertyValues(String node, String property){
		
		int begin;
		int end;
		
		begin = node.indexOf(property + "[");
		
		String extraction = "";		
		while(-1 != begin){
			
			try{
				node = node.substring(begin + property.length() + 1);
				
				end = node.indexOf(']');
				
				while(-1 != end){
					if(end + 1 == node.length())
						break;
					
					if(node.charAt(end + 1) == '[')
						end++;
					else
						break;
					
					end = node.indexOf(']', end);
				}
				
				extraction += "[" + node.substring(0, end) + "]";
				
				node = node.substring(end + 1);
				begin = node.indexOf(property + "[");
			}catch(Exception e){
				break;
			}
		}
		
		if(!extraction.equals(""))
			extraction = property + extraction;
		
		return extraction;
	}
	
	/**
	 * Turns one level of a game into one string per top-level variation, each "(" + stem + "(" +
	 * variation + "))", where the stem is the text DirectoryLister gives for srcDirectory +
	 * ".stem" plus this level's main line. The stem is written to destDirectory + ".stem" and the
	 * source level plus one to destDirectory + ".level". With exactly one variation it recurses
	 * into it. On unbalanced brackets it returns what it has; other failures print the message and
	 * return the list so far.
	 */
	public static ArrayList<String> splitVariations(String mainStr, String srcDirectory, String destDirectory){
				
		ArrayList<String> list = new ArrayList<String>();
		try{
			String mainLine = null;
			
			mainLine = getMainLine(mainStr);
			// Peels outer parentheses while nothing precedes the first '(': "((;B[pd]))" becomes
			// "(;B[pd])" and then ";B[pd]".
			while(mainLine.equals("")){
				int lastIndexOf = mainStr.lastIndexOf(')');
				if(-1 == lastIndexOf){
					System.out.println("Less ):" + mainStr);
					return list;
				}
				mainStr = mainStr.substring(1,lastIndexOf);
				mainLine = getMainLine(mainStr);
			}
			
			//mainLine
			String stemStr = new DirectoryLister(
					srcDirectory + ".stem", "UTF-8").toString();
			
			if(null == stemStr){
				stemStr = "";
			}
			
			stemStr += mainLine;
			DirectoryLister.write(destDirectory + ".stem", stemStr, "UTF-8");
			
			//level
			String levelStr = new DirectoryLister(
					srcDirectory + ".level", "UTF-8").toString();
			
			if(null == levelStr){
				levelStr = "0";
			}
			
			// Line breaks are stripped so the stored level parses as an int; a value that still
			// fails throws and ends the split.
			levelStr = levelStr.replace("\n", "").replace("\r", "");
			
			int levelValue = Integer.valueOf(levelStr);
			
			DirectoryLister.write(destDirectory + ".level", (levelValue + 1) + "", "UTF-8");
			
			//split the variation part
			String variations = getVariationPart(mainStr);
			
			BracketMatcher matcher = new BracketMatcher('(', ')');
			
			int begin = 0;
			int end = 0;
			int index = 0;
			
			while(variations.length() > 0){
				begin = matcher.indexOfBegin(variations);
				end = matcher.indexOfEnd(variations);
				
				if(-1 == begin || -1 == end){
					System.out.println("Broken at " + index + ":" + variations);
					return list;
				}
				
				list.add("(" + stemStr + "(" + variations.substring(begin + 1, end) + "))");
				variations = variations.substring(end + 1);
				index++;
			}
			// When the stem holds no '(', the single entry is cut back to "(" + variation + ")" by
			// dropping its first '(', the stem and its last ')', then split again.
			if(1 == list.size()){
				mainStr = list.get(0);
				mainStr = mainStr.substring(1);
				mainStr = mainStr.substring(mainStr.indexOf('('), mainStr.length() - 1);
				list = splitVariations(mainStr, srcDirectory, destDirectory);
			}
			
		}catch(Exception e){
			System.out.println(e.getMessage());
		}catch(Error e){
			System.out.println(e.getMessage());
		}
		return list;
	}
	
	/**
	 * Converts ZGF markup to SGF by plain substring extraction: header values become root
	 * properties, the handicap pattern supplies AB stones, and each line of the Tree section
	 * becomes a move, setup stone or parenthesis. Non-ZGF input or any exception gives a one-node
	 * SGF whose comment says so.
	 */
	public static String convertZgf(String zgfTxt){
		String sgf;
		try{
			if(isZgfFormat(zgfTxt)){
				
				LogScrollTask tu2 = new LogScrollTask(zgfTxt);
				
				int boardSize = 19;
				int handicap = 0;
				// The handicap and the board size are parsed separately. A value that fails keeps
				// its default.
				try{
					handicap = Integer.valueOf(tu2.between("<Handicap value=\"", "\""));
				}catch(Exception e){
					
				}
				try{
					boardSize = Integer.valueOf(tu2.between("<BoardSize value=\"", "\""));
				}catch(Exception e){
					
				}
				sgf = "AP[com.example.sgfviewer]";
				sgf += "SZ[" + boardSize + "]";
				sgf += "HA[" + handicap + "]";
				sgf += "KM[" + tu2.between("<Komi value=\"", "\"") + "]";
				sgf += "PW[" + tu2.between("<WhitePlayer name=\"", "\"") + "]";
				sgf += "PB[" + tu2.between("<BlackPlayer name=\"", "\"") + "]";
				sgf += "DT[" + tu2.between("<Date value=\"", "\"") + "]";
				sgf += "RE[" + tu2.between("<Result value=\"", "\"") + "]";
				
				// A handicap above 9 indexes past the pattern table, and the exception produces
				// the failure SGF.
				sgf += HANDICAP_PATTERNS[handicap];
	
				String zgfTree = tu2.between("<Tree>", "</Tree>");
				
				String line;
				String[] branches = zgfTree.split("\n");
				
				String trimmed;
				for(String branch : branches){
					trimmed = branch.trim();
					if(trimmed.startsWith("<Black move=\"") || 
							trimmed.startsWith("<White move=\"") || 
							trimmed.startsWith("<AddBlack point=\"") || 
							trimmed.startsWith("<AddWhite point=\"") ||
							trimmed.startsWith("<Branch>") ||
							trimmed.startsWith("</Branch>")){
						
						if(trimmed.startsWith("<Branch>")){
							sgf += "(";
							continue;
						}
						
						if(trimmed.startsWith("</Branch>")){
							sgf += ")";
							continue;
						}
						
						line = trimmed;
						// temp[1] is the first quoted attribute value, either a point or "pass".
						String[] temp = line.split("\"");
						
						if(temp[1].equals("pass")){
							if(line.startsWith("<Black move=\"")){
								// Passes are written as empty values, which the parser's
								// constructor later fills with the empty coordinate.
								sgf += ";B[]";
							}else if(line.startsWith("<White move=\"")){
								sgf += ";W[]";
							}
							continue;
						}
						
						// The point is a column letter followed by a row number, mapped to SGF
						// letters through RefreshTask using the board size.
						String col = temp[1].substring(0, 1);
						int row = Integer.valueOf(temp[1].substring(1));
						
						String firstChar = RefreshTask.LETTERS[RefreshTask.columnIndex(col)] + RefreshTask.rowLetter(row, boardSize) + "]";
						if(line.startsWith("<AddBlack point=\"")){
							// Setup stones are appended without ';', so they join whichever node
							// was written last.
							sgf += "AB[" + firstChar;
						}else if(line.startsWith("<AddWhite point=\"")){
							sgf += "AW[" + firstChar;
						}
						else if(line.startsWith("<Black move=\"")){
							sgf += ";B[" + firstChar;
						}else if(line.startsWith("<White move=\"")){
							sgf += ";W[" + firstChar;
						}						
					}
				}
				// The leading ';' opens the root node, which holds the header and setup up to the
				// first move's ';'.
				sgf = "(" + ";" + sgf + ")";
			}else{
				sgf = "(;FF[4]C[Not a valid zgf.])";
			}
		}catch(Exception e){
			sgf = "(;FF[4]C[Convert failed:" + e.getMessage() + "])";
		}catch(Error e){
			sgf = "(;FF[4]C[Convert failed:" + e.getMessage() + "])";
		}
		return sgf;
	}
	
	/**
	 * Detects the format by one application attribute; null input gives false.
	 */
	public static boolean isZgfFormat(String zgfTxt){
		try{
			if(zgfTxt.contains("<Application name=\"Zenith\"")){
				return true;
			}
		}catch(Exception e){
			
		}catch(Error e){
			
		}
		return false;
	}
	
	/**
	 * Returns the index of the first ';' after the opening "(;" whose next character is B or W, or
	 * -1. Only that one letter is checked, so a node opening with any property starting with B or
	 * W also counts. A ';' at the very end throws and gives -1.
	 */
	private int findFirstMoveIndex(){
		try{
			int moveIndex = -1;
			int startingIndex = 2;
			int tempIndex;
			
			while(true){
				
				tempIndex = sgfText.indexOf(';', startingIndex);
				if(-1 == tempIndex){
					break;
				}
				
				char moveChar = sgfText.charAt(tempIndex + 1);
				if(moveChar == 'B' || moveChar == 'W'){
					moveIndex = tempIndex;
					break;
				}else{
					startingIndex = tempIndex + 1;
				}
			}
			return moveIndex;
		}catch(Exception e){
			return -1;
		}catch(Error e){
			return -1;
		}
	}
	
	/**
	 * Root text runs from index 2 up to the first move's ';' or the first '(' after the start,
	 * whichever is earlier, so non-move nodes before the first move stay in it. Example:
	 * "(;GM[1];C[x];B[pd])" gives "GM[1];C[x]". With logging on, text not starting with "(;" gives
	 * null.
	 */
	private String parseRootNode(){

		if(DebugLog.enabled && !sgfText.startsWith("(;")){
			DebugLog.log(DebugLog.beginTag, "startsWith");
			return null;
		}
		
		int rootBegin = 0, rootEnd = 0;
		
		int rootEndFirstGuess = sgfText.indexOf(';', 2);
		
		rootEnd = findFirstMoveIndex();
		if(rootEndFirstGuess == rootEnd){
			rootEnd = rootEndFirstGuess;
		}
		
		if(-1 == rootEnd)
			rootEnd = sgfText.length();
		
		rootBegin = sgfText.indexOf('(', 2);
		if(-1 == rootBegin)
			rootBegin = sgfText.length();
		
		if(rootEnd >= rootBegin)
			rootEnd = rootBegin;
	
		String rootStr;
		
		try{
			rootStr = sgfText.substring(2, rootEnd);
		}catch(Exception e){
			DebugLog.log(DebugLog.headerTag, "[2," + rootEnd+"]");
			rootStr = null;
		}
		
		return rootStr;
	}

	/**
	 * Returns the text from the first move's ';', or an earlier '(', up to the last ')', excluded.
	 * Example: "(;GM[1];C[x];B[pd])" gives ";B[pd]". Returns null when there is no move.
	 */
	private String parseGameInfo(){

		if(DebugLog.enabled && !sgfText.endsWith(")"))
			DebugLog.log(DebugLog.endTag, "");
		
		int flagFirstGuess = sgfText.indexOf(';', 2);
		
		int flag = findFirstMoveIndex();	
		if(flagFirstGuess == flag){
			flag = flagFirstGuess;
		}
		
		if (-1 == flag)
			return null;

		int firstBracket = sgfText.indexOf('(', 2);
		if (-1 == firstBracket)
			firstBracket = sgfText.length();

		if (flag >= firstBracket) {
			flag = firstBracket;
		}
		
		int endBracket = sgfText.lastIndexOf(')');
		if (-1 == endBracket)
			endBracket = sgfText.length() - 1;
		
		String gameInfo;
		try{
			gameInfo = sgfText.substring(flag, endBracket);
		}catch(Exception e){
			DebugLog.log(DebugLog.bodyTag, sgfText + "[" + flag + "," + endBracket + "]");
			gameInfo = null;
		}
		return gameInfo;
	}

	/**
	 * firstNode must be non-null, which the constructor ensures before calling.
	 */
	public void parseGameName() {
		
		int indexOfBracket = firstNode.indexOf('(');
		if (-1 == indexOfBracket) {
			gameName = firstNode;
		} else {
			try{
				gameName = firstNode.substring(0, indexOfBracket);
			}catch(Exception e){
				DebugLog.log(DebugLog.stemTag, firstNode + "[0," + indexOfBracket +"]");
				gameName = null;
			}
		}
	}

	public void parseGameArgs() {

		int indexOfLeftBracket = firstNode.indexOf('(');
		if (-1 == indexOfLeftBracket) {
			gameArgs = "";
		} else {
			gameArgs = firstNode.substring(indexOfLeftBracket);
		}
	}
	
	/**
	 * Total count of mark and label values on a node; an empty string counts the root node's
	 * marks.
	 */
	public int countMarks(String nodeString){
		String[] labels = getMarkValues(nodeString, "LB");
		String[] triangles = getMarkValues(nodeString, "TR");
		String[] circles = getMarkValues(nodeString, "CR");
		String[] squares = getMarkValues(nodeString, "SQ");
		String[] crosses = getMarkValues(nodeString, "MA");
		
		return labels.length + triangles.length + circles.length + squares.length + crosses.length;
	}
	
	/**
	 * Drops all parse results and releases the tree; getters then return null, while header
	 * lookups return empty strings because getHeaderValue catches the failure.
	 */
	public void release(){
		try{
			firstNode = null;
			gameName = null;
			gameArgs = null;
			rootNode = null;
			sgfText = null;
			addEmptyPoints = null;
			addWhitePoints = null;
			addBlackPoints = null;
			addEmptyList = null;
			addWhiteList = null;
			addBlackList = null;
			if(null != tree){
				tree.release();
				tree = null;
			}
			if(null != properties){
				properties.clear();
				properties = null;
			}
		}catch(Exception e){
			
		}
	}
	
	/**
	 * Collapses a ';'-separated list of setup entries, each a two-letter id and one bracketed
	 * point such as "AB[pd]", into one entry per point. An exact repeat is dropped, a new entry on
	 * an occupied point replaces the old one and moves to the end, and AE removes the most recent
	 * entry on its point. Example: "AB[pd];AW[pd];AB[dd]" gives "AW[pd]AB[dd]", joined with no
	 * separator. An AE arriving while the list is empty is kept. A failure returns an empty
	 * string.
	 */
	public static String mergeDuplicateMoves(String moves){
		
		String first = "";
		
		try{
			ArrayList<String> stones = new ArrayList<String>();
			String[] nodes = moves.split(";");
			
			String current;
			String tempScoordinate;
			String tempSflag;
			
			for(String node : nodes){
				if(node.length() == 0)
					continue;
				
				current = node.substring(3, node.length() - 1);
				tempSflag = node.substring(0, 2);
				
				if(stones.size() == 0 && !tempSflag.equals("AE")){
					stones.add(node);
					continue;
				}
								
				boolean toAdd = true;
				for(int i = 0, size = stones.size();i < size;i++){
					
					tempScoordinate = stones.get(i);
					
					if(tempSflag.equals("AE")){
											
						for(int j = stones.size() - 1;j >= 0;j--){
							
							if(stones.get(j).contains("[" + current + "]")){
								stones.remove(j);
								break;
							}
						}
						toAdd = false;
						break;
					}
					
					if(node.equals(tempScoordinate)){
						toAdd = false;
						break;
					}else if(tempScoordinate.contains("[" + current + "]")){
						stones.remove(i);
						stones.add(node);
						toAdd = false;
						break;
					}
				}
				if(toAdd)
					stones.add(node);
			}
			
			for(String stone : stones){
				first += stone;
			}
		}catch(Exception e){
			
		}catch(Error e){
			
		}
		
		return first;
	}
	
	/**
	 * Rewrites values with sanitizeBrackets, drops BL[0] and WL[0], then cuts the text into
	 * blocks: runs without parentheses, and runs of adjacent innermost groups. For "(;A(;B)(;C))"
	 * the blocks are ";A" and "(;B)(;C)". The list is then wrapped in "(" and ")" blocks. Any
	 * failure returns "(;FF[4])".
	 */
	public static String flattenVariations(String sgfText){
		try{
			sgfText = SgfParser.sanitizeBrackets(sgfText);
			
			sgfText = sgfText.replace("BL[0]", "");
			sgfText = sgfText.replace("WL[0]", "");
			
			ArrayList<String> blocks = new ArrayList<String>();
			Pattern p = Pattern.compile("[^\\(\\)]+|(\\([^\\(\\)]+?\\))+");
			Matcher m = p.matcher(sgfText);
			
			while(m.find()){
				blocks.add(m.group());
			}
	
			blocks.add(0, "(");
			blocks.add(blocks.size(), ")");
	
			int start = blocks.size() - 1;
			
			// Walking back from the block before the last, each group block is moved to the end
			// inside an extra ')', the block after it gains a '(', and start is reset to the new
			// last index.
			for(int i = start;i > 0;i--){
				if(i == start)
					continue;
				if(blocks.get(i).startsWith("(")){
					blocks.set(i + 1, "(" + blocks.get(i + 1));
					blocks.set(start, blocks.get(start) + blocks.get(i) + ")");
					blocks.remove(i);
					start = blocks.size() - 1;
				}	
			}
			
			String str = null;
			try{
				
				str = "";
				for(String s : blocks){
					str += s;
				}
			}catch(Exception e){
				
			}catch(Error e){
				
			}
			
			return str;
			
		}catch(Exception e){
			return "(;FF[4])";
		}catch(Error e){
			return "(;FF[4])";
		}
	}
	
	/**
	 * Converts GIB text to SGF: bracketed header fields become root properties, the INI line gives
	 * the handicap, and each STO line becomes one move. Non-GIB input or any exception gives a
	 * one-node SGF whose comment says so.
	 */
	public static String convertGib(String gibText) {
		
		String sgf = "";
		try{
	
			if(SgfParser.isGibFormat(gibText)){
				
				LogScrollTask tu2 = new LogScrollTask(gibText);
				
				sgf += "AP[com.example.sgfviewer]";
				sgf += "DT[" + tu2.between("\\[GAMEDATE=", "\\]") + "]";		
				sgf += "PB[" + tu2.between("\\[GAMEBLACKNAME=", "(") + "]";
				sgf += "BR[" + tu2.between("\\[GAMEBLACKLEVEL=", "\\]") + "]";
				sgf += "PW[" + tu2.between("\\[GAMEWHITENAME=", "(") + "]";
				sgf += "WR[" + tu2.between("\\[GAMEWHITELEVEL=", "\\]") + "]";
				sgf += "KM[" + tu2.between("\\[GAMECONDITION=", "\\]") + "]";
				// Line breaks inside the time value are removed so the property stays on one line.
				sgf += "TM[" + tu2.between("\\[GAMETIME=", "\\]").replace("\r\n", "") + "]";
				sgf += "RE[" + tu2.between("\\[GAMERESULT=", "\\]") + "]";
				
				int handicap = 0;
				try{
					// The handicap is the fourth space-separated field of the text after INI; on
					// any failure it stays 0, which adds no stones.
					String[] temp = tu2.between("INI", "\n").split(" ");
	
					handicap = Integer.parseInt(temp[3]);
				}catch(Exception e){
					
				}
				
				sgf += HANDICAP_PATTERNS[handicap];
	
				String lines = "STO" + tu2.between("STO", "\\GE");	
				String[] strs = lines.split("\n");
				for(String s : strs){
					if(!s.startsWith("STO"))
						continue;
					
					String[] fields = s.split(" ");
					// Field 3 is the color, 1 for black and anything else white, and fields 4 and
					// 5 are 0-based coordinates turned into letters by adding 97. Example: "STO 0
					// 2 1 3 15" gives ";B[dp]".
					for(int i = 0;i < fields.length;i++){
						if(i == 3){
							if(fields[i].equals("1"))
								sgf += ";B[";
							else
								sgf += ";W[";
						}
						
						if(i == 4 || i == 5){
							sgf += (char) (Integer.parseInt(fields[i]) + 97);
							if(i == 5){
								sgf += "]";
							}
						}
					}
				}
				sgf = "(" + ";" + sgf + ")";
			}else{
				sgf = "(;FF[4]C[Not a valid gib.])";
			}
		}catch(Exception e){
			
			sgf = "(;FF[4]C[Convert failed:" + e.getMessage() + "])";
		}catch(Error e){
			
			sgf = "(;FF[4]C[Convert failed:" + e.getMessage() + "])";
		}
		return sgf;
	}
}
