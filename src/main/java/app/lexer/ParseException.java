/*
 * Builds syntax-error exceptions whose messages are looked up by key and filled with the source
 * name, line number, detail, current source line and a caret line. capture stores the position in
 * static fields before each message is built, so those fields hold the latest error. The
 * constructor prints the message to standard error and, in debug mode, also logs it.
 */
package app.lexer;

import android.util.Log;

import org.lsposed.lsparanoid.DeobfuscatorHelper;

import app.strings.EmptyStringHolder;

public final class ParseException extends Exception {
    /**
     * These hold the last captured position. Each error call overwrites them through capture
     * before formatting.
     */
    public static int line;
    public static String sourceName = "";
    public static String caret = "^";
    public static String sourceLine = "";

    public ParseException(String str) {
        super(str);
        System.err.println(str);
        if (Config.debug) {
            Log.d(DeobfuscatorHelper.getString(-4197905493254L, EmptyStringHolder.emptyValues), str + toString());
        }
    }

    public static ParseException error(SourceReader sourceReader, int[] expectedCodes, int i) {
        String messageFor = Token.imageOf(i);
        String expected = "";
        for (int i2 = 0; i2 < expectedCodes.length; i2++) {
            // Each expected code adds a space and its image in a backquote and quote, so images ;
            // and ) give " `;' `)'".
            expected = expected + " `" + Token.imageOf(expectedCodes[i2]) + "'";
        }
        return error("syntax2", sourceReader, expected, messageFor);
    }

    public static ParseException error(String str, SourceReader sourceReader, String detail) {
        capture(sourceReader);
        // The array order fixes which numbered placeholder each value fills: 0 is the name, 1 the
        // line, 2 the detail, 3 the source line and 4 the caret.
        return new ParseException(ErrorMessages.format("ParseException.".concat(str), new String[]{sourceName, Integer.toString(line), detail, sourceLine, caret}));
    }

    public static ParseException error(String str, SourceReader sourceReader, String detail, String extra) {
        capture(sourceReader);
        return new ParseException(ErrorMessages.format("ParseException.".concat(str), new String[]{sourceName, Integer.toString(line), detail, extra, sourceLine, caret}));
    }

    // Records the source position and builds a caret line pointing at the current column
    public static void capture(SourceReader sourceReader) {
        ReaderState readerState = sourceReader.state;
        sourceName = readerState.sourceName;
        int i = readerState.tokenStart;
        // tokenStart points at the current offset only during the lineText call and is then
        // restored.
        readerState.tokenStart = readerState.offset;
        String currentLine = sourceReader.lineText();
        readerState.tokenStart = i;
        sourceLine = currentLine;
        line = readerState.line;
        // An offset 5 past startOffset gives four spaces then ^; a column of 1 or less leaves a
        // bare ^.
        int column = readerState.offset - sourceReader.startOffset;
        caret = "^";
        if (column > 1) {
            byte[] spaces = new byte[column - 1];
            for (int i3 = 0; i3 < column - 1; i3++) {
                spaces[i3] = 32;
            }
            caret = new String(spaces) + caret;
        }
    }
}
