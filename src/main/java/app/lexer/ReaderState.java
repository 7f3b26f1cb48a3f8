/*
 * Mutable cursor that SourceReader advances; line starts at 1 and offset at 0 before the first
 * read.
 */
package app.lexer;

/**
 * Position of a SourceReader. offset counts the characters read, so the current character ch sits
 * at offset - 1; sourceName names the source.
 */
public final class ReaderState {
    public char ch;
    public String sourceName = "";
    public int offset;
    public int line = 1;
    public int tokenStart;
    public int tokenLine;
}
