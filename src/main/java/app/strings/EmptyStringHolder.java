/*
 * Shares a one-element string array, filled once during class initialization.
 */
package app.strings;

public abstract class EmptyStringHolder {
    public static final String[] emptyValues;

    static {
        emptyValues = new String[1];
        emptyValues[0] = "";
    }
}
