/*
 * A mutable holder of script text; it stays null until assigned.
 */
package invoke;

/**
 * The text of a script to parse.
 */
public final class ScriptSource {
    public String text;
}
