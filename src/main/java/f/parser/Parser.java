package f.parser;

import java.util.Vector;

/**
 * In a pattern, '%' escapes: %s non-whitespace, %w letters, digits and '*', '+' or '?', %c one char, %i
 * integer, %f simple float, %a alphanumeric, %r rest of line, "% " exactly one space, "%%" a
 * literal '%'. A bare space skips zero or more whitespace characters, and any other character must
 * match exactly. For example, "12 abc" with "%i %s" gives the fields 12 and "abc".
 */
public class Parser {
	
	public String input;
	public int position = 0;
	private char escapeChar = '%';
	private Vector fields = new Vector();


public Parser(String line, String pattern) throws MismatchException {
	// Every parse appends to the same field list and continues from position, so field indexes
	// keep counting across parseFrom and tryParse calls.
	parseFields(line, pattern, Integer.MAX_VALUE);
}


public String getInput() {
	return input;
}
public String remainder() {
	return input.substring(position);
}

/**
 * Parse the line against the pattern, starting at the current position,
 * and add the matched fields.
 *
 * @param line
 * @param pattern
 * @param maxFields The maximum number of fields to parse, non-zero.
 * @exception f.parser.MismatchException
 */
private void parseFields(String line, String pattern, int maxFields)throws MismatchException
{
	input = line;
	int tempPos;
	boolean escapeFound=false;
	int linelength;
	linelength= line.length();
	int thislength;
	thislength= pattern.length();
	char linechar,patternchar;
	int nextpatternPosition= 0;
	// position is only updated once parsing completes without a mismatch
	int pos = position;
	while (fields.size() < maxFields) {
		// Parsing stops when either the line or the pattern runs out. Unused pattern text is not
		// checked, so "ab" matches "abc", and leftover input stays available through remainder().
		if ((pos < linelength) && nextpatternPosition < thislength) {
			linechar= line.charAt(pos);
			patternchar=pattern.charAt(nextpatternPosition);
			if (patternchar==escapeChar) {
				if (escapeFound) {
					if (patternchar!=linechar)
						throw new MismatchException("No Match at " + pos +".  Expected '"+patternchar+"'.  Got '"+linechar+"'.");
						pos++;
					escapeFound=false;
				} else
					escapeFound=true;
			} else {
				if (escapeFound) {
					switch(patternchar) {
						case 's':
							for(tempPos=pos;(tempPos < linelength) &&
								(!Character.isWhitespace(line.charAt(tempPos))); tempPos++);
							if (pos == tempPos) {
								throw new MismatchException("No match at " + tempPos
									+ ".  Non-whitespace string expected.");
							}
							fields.addElement(line.substring(pos,tempPos));
							pos=tempPos;
							break;
						case 'w':
							for(tempPos=pos;tempPos < linelength; tempPos++) {
								linechar = line.charAt(tempPos);
								if ((!Character.isLetterOrDigit(linechar)) &&
									(linechar != '*') && (linechar != '+') && (linechar != '?'))
									break;
							}
							if (pos == tempPos)
								throw new MismatchException("No match at " + tempPos
									+".  Word expected.");
							fields.addElement(line.substring(pos,tempPos));
							pos=tempPos;
							break;
						case 'c':
							fields.addElement(new Character(linechar));
							pos++;
							break;
						case 'i':
							boolean firstDigit=true;
							for(tempPos=pos;tempPos < linelength; tempPos++) {
								linechar = line.charAt(tempPos);
								if (Character.isDigit(linechar)) {
									firstDigit=false;
								} else if ((firstDigit) && (linechar == '-')) {
									firstDigit=false;
								} else
									break;
							}
							if (pos == tempPos)
								throw new MismatchException("No match at " + tempPos
									+".  Integer expected.");
							// Digits that overflow an int, such as "99999999999", raise
							// NumberFormatException and become a mismatch.
							try {
								fields.addElement(new Integer(line.substring(pos,tempPos)));
							} catch (NumberFormatException nfe) {
								throw new MismatchException("No match at " + tempPos
									+".  Integer expected.");
							}
							pos=tempPos;
							break;
						case 'f':
							firstDigit=true;
							for(tempPos=pos;tempPos < linelength; tempPos++) {
								linechar = line.charAt(tempPos);
								if (Character.isDigit(linechar)) {
									firstDigit=false;
								} else if ((linechar == '.')) {
									firstDigit=false;
								} else if ((firstDigit) && (linechar == '-')) {
									firstDigit=false;
								} else
									break;
							}
							if (pos == tempPos)
								throw new MismatchException("No match at " + tempPos
									+".  Simple float expected.");
							try {
								fields.addElement(new Double(line.substring(pos,tempPos)));
							} catch (NumberFormatException nfe) {
								throw new MismatchException("No match at " + tempPos
									+".  Integer expected.");
							}
							pos=tempPos;
							break;
						case ' ': //remove white space
							if (linechar == ' ') {
								pos++;
							} else
								throw new MismatchException("No match at " + pos
									+".  Expected ' ', got '" + linechar + "'.");
							break;
						case 'r': //rest of line
							// This may add an empty string when the line is already consumed.
							fields.addElement(line.substring(pos));
							pos=linelength;
							break;
						case 'a':
							for(tempPos=pos;(tempPos < linelength) &&
								(Character.isLetterOrDigit(line.charAt(tempPos))); tempPos++);
							if (pos == tempPos) {
								throw new MismatchException("No match at " + tempPos
									+".  Alphanumeric expected.");
							}
							fields.addElement(line.substring(pos,tempPos));
							pos=tempPos;
							break;
						default:
							throw new MismatchException("Unrecognized escape sequence: "
								+ escapeChar + patternchar);
					}
					escapeFound=false;
				} else {
					if (patternchar==' ') { //matching lenient white space
						while (pos < linelength &&
							Character.isWhitespace(line.charAt(pos))) {
								pos++;
						}
					} else {
						if (patternchar==linechar) {
							pos++;
						} else {
							throw new MismatchException("No match at " + pos +".  Expected '"+patternchar+"'.  Got '"+linechar+"'.");
						}
					}
				}
			}
		} else {
			// Every caller passes Integer.MAX_VALUE, so running out of input simply ends the
			// parse.
			if ((maxFields < Integer.MAX_VALUE) && (fields.size() < maxFields)) {
				throw new MismatchException("Too few fields parsed");
			} else {
				break;
			}
		}
		// The pattern advances one character per pass, counting the '%' of an escape as its own
		// pass.
		nextpatternPosition++;
	}
	// A mismatch skips this, so position is unchanged, but fields added before the mismatch remain
	// in the list until tryParse drops them.
	position = pos;
}

public int getInt(int elementIndex) throws MismatchException {
	Object temp = getField(elementIndex);
	if (!(temp instanceof Integer))
		throw new MismatchException("Illegal field access - not an Integer.");
	return ((Integer) temp).intValue();
}

public double getDouble(int elementIndex) throws MismatchException {
    Object temp = getField(elementIndex);
    if (!(temp instanceof Double))
        throw new MismatchException("Illegal field access - not a Double.");
    return ((Double) temp).doubleValue();
}

/**
 * Return the field at the given index as a String,
 * through its toString() method.
 */
public String getString(int index) throws MismatchException {
	return getField(index).toString();
}

public Object getField(int index) throws MismatchException {
    // A negative index is not caught here; Vector throws its own exception.
    if (index >= fields.size())
	throw new MismatchException("Illegal field access - asked for " + index +
				    ".");
    return fields.elementAt(index);
}

public void parseFrom(String expression) throws MismatchException {
	parseFields(input, expression, Integer.MAX_VALUE);
}

/**
 * Return this Parser if the given expression matches, or null.
 */
public Parser tryParse(String expression) {
	Parser ret = this;
	int size = fields.size();
	try {
		parseFields(input, expression, Integer.MAX_VALUE);
	} catch (MismatchException me) {
		// On null, the fields matched before the failure are dropped again.
		fields.setSize(size);
		ret = null;
	}
	return ret;
}
}
