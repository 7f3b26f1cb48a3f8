/*
 * Walks a ScriptSource's text one character at a time, keeping line and offset in a ReaderState
 * and the current line's start for error text. The identifier, number, escape and comment scanners
 * are built with this reader and read through it. The constructor's advance loads the first
 * character, so state.ch is valid from the start. A pushback of one character lets a scanner
 * un-read a character.
 */
package app.lexer;

import java.io.EOFException;

import invoke.ScriptSource;
import lombok.SneakyThrows;

/**
 * Reads a script one character at a time into state.ch, starting on its first character. After the
 * last character it shows one line end, and the advance after that throws EOFException.
 */
public final class SourceReader {
    public final ReaderState state = new ReaderState();
    public final IdentifierParser identifierScanner = new IdentifierParser(this);
    public final NumberParser numberScanner = new NumberParser(this);
    public final EscapeParser charScanner = new EscapeParser(this);
    public final CommentScanner commentScanner = new CommentScanner(this);
    /** Offset of the first character of the current line. */
    public int startOffset;
    /** When set, a name may not begin with two '_'. */
    public boolean atStart;
    private final String text;
    private boolean pushedBack;
    private char pushed;

    public SourceReader(ScriptSource source) {
        this.text = source.text;
        advance();
    }

    @SneakyThrows
    public void advance() {
        // A pushed character leaves offset and line alone, so state keeps the position of the last
        // real read.
        if (pushedBack) {
            pushedBack = false;
            state.ch = pushed;
            return;
        }
        // For the text "ab", successive advances set offset to 1, 2 and 3 and show 'a', 'b' and
        // '\n'. The next call finds 3 > 2 and throws.
        if (state.offset > text.length()) {
            throw new EOFException();
        }
        // The line count moves only when leaving a line end, so the '\n' itself still belongs to
        // the line it ends.
        if (state.ch == '\n') {
            state.line++;
            startOffset = state.offset;
        }
        state.ch = state.offset < text.length() ? text.charAt(state.offset) : '\n';
        state.offset++;
    }

    /** The next advance gives c again instead of reading on. */
    public void pushBack(char c) {
        pushed = c;
        pushedBack = true;
    }

    /**
     * Appends the current character of a string literal to text and moves on; a string left open
     * ends in EOFException. Neither flag changes how a character is read.
     */
    public String scanStringChar(String text, boolean escapes, boolean multiLine) throws EOFException {
        String result = text + state.ch;
        advance();
        return result;
    }

    /** The text of the current line, without its line end. */
    public String lineText() {
        int end = text.indexOf('\n', startOffset);
        return text.substring(startOffset, end < 0 ? text.length() : end);
    }
}
