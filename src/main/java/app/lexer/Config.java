package app.lexer;

/**
 * Settings taken from the command line's options.
 */
public final class Config {
    /** When set, each ParseException is also written to the Android log. */
    public static boolean debug;
}
