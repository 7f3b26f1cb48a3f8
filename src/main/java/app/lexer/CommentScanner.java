/*
 * Collects the text of a block comment from a shared SourceReader by advancing it one character at
 * a time and appending each value of reader.state.ch to a buffer seeded with a looked-up string.
 */
package app.lexer;

import org.lsposed.lsparanoid.DeobfuscatorHelper;

import app.strings.EmptyStringHolder;

public final class CommentScanner {
    public final SourceReader reader;

    public CommentScanner(SourceReader sourceReader) {
        this.reader = sourceReader;
    }

    // Reads up to and including the closing "*/"
    public final String readComment() {
        StringBuffer buffer = new StringBuffer(DeobfuscatorHelper.getString(-3935912488198L, EmptyStringHolder.emptyValues));
        this.reader.advance();
        buffer.append(this.reader.state.ch);
        boolean done = false;
        while (!done) {
            while (true) {
                if (this.reader.state.ch == '*') {
                    break;
                }
                this.reader.advance();
                buffer.append(this.reader.state.ch);
            }
            this.reader.advance();
            buffer.append(this.reader.state.ch);
            if (this.reader.state.ch == '/') {
                done = true;
            }
        }
        return buffer.toString();
    }
}
