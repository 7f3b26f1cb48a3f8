/*
 * Holds the script source as one mutable string field, text.
 */
package app.lexer;

/**
 * The script text given on the command line.
 */
public final class InputText {
    public String text;
}
