/*
 * Checked exception whose whole message is the offending argument.
 */
package app.lexer;

/**
 * A command line argument that is not a well-formed option.
 */
public final class UnknownOptionException extends Exception {
    public UnknownOptionException(String option) {
        super(option);
    }
}
