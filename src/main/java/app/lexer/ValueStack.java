/*
 * Fixed ten-slot token stack; top is -1 while empty.
 */
package app.lexer;

public final class ValueStack {
    public final Token[] items = new Token[10];
    public int top = -1;
}
