/*
 * Checked base exception for parser errors that carries only a detail message.
 */
package f.parser;

public class ParserException extends Exception {

	public ParserException(String message) {
		super(message);
	}

}
