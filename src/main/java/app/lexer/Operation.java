/*
 * Unchecked exception carrying either a message or a wrapped cause.
 */
package app.lexer;

public final class Operation extends RuntimeException {
    public Operation(String str) {
        super(str);
    }

    public Operation(Exception exc) {
        super(exc);
    }
}
