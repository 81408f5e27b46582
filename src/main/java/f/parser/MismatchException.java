package f.parser;

/**
 * Thrown when a line does not fit its pattern, or when a field is read at a bad index or as the
 * wrong type.
 */
public class MismatchException extends ParserException {
 /**
  * Construct a MismatchException with the specified detail message.
  */
 public MismatchException(String message) {
  super(message);
 }
}
