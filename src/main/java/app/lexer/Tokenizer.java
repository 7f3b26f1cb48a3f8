/*
 * Declares a final, memberless Tokenizer class that holds no state and defines no behavior.
 */
package app.lexer;

public final class Tokenizer {
}
