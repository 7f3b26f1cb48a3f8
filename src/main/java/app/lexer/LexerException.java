/*
 * Unchecked error that reports a bad character with its line and column.
 */
package app.lexer;

/**
 * A character that no token can start or continue. Unchecked, so the token reader declares nothing.
 */
public final class LexerException extends RuntimeException {
    /**
     * sourceName is not part of the message, and lineText follows on a line of its own.
     */
    public LexerException(String sourceName, String lineText, int line, int column, char ch) {
        super("Unexpected '" + ch + "' (line " + line + ", column " + column + ")\n" + lineText);
    }
}
