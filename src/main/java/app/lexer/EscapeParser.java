package app.lexer;

import app.strings.EmptyStringHolder;
import org.lsposed.lsparanoid.DeobfuscatorHelper;

public final class EscapeParser {

    public final SourceReader reader;

    public EscapeParser(SourceReader reader) {
        this.reader = reader;
    }

    public final Token parseEscape() throws LexerException {
        Token token = null;

        // Steps past the character the reader is on at entry, so decoding starts at the next one.
        reader.advance();
        if (reader.state.ch == '\\') {
            /* Escape sequences.
             */
            reader.advance();
            char ch = reader.state.ch;

            if (ch == 'x' || ch == 'u') {
                int digits = 0;
                /* Hexadecimal value.
                 */
                switch (ch) {
                    case 'x':
                        /* Only two hex digits allowed.
                         */
                        digits = 2;
                        break;
                    case 'u' :
                        /* Four hex digits allowed.
                         */
                        digits = 4;
                        break;
                    default:
                        digits = 0;
                        break;
                }
                // Moves past the x or u. At least one hex digit must follow, otherwise the else
                // branch throws at the current character.
                reader.advance();
                if (isHexDigit()) {
                    String str = DeobfuscatorHelper.getString(-3738343992582L, EmptyStringHolder.emptyValues) + reader.state.ch;
                    reader.advance();
                    for (int i = 2; i <= digits && isHexDigit(); i++) {
                        str = str + reader.state.ch;
                        reader.advance();
                    }
                    // If parsing fails, value stays 0. The token text joins the char for value, a
                    // fixed string, the escape letter, and value rewritten in lowercase hex
                    // without leading zeros; for example, value 10 is written as a.
                    int value = 0;
                    try {
                        value = Integer.parseInt(str, 16);
                    } catch (NumberFormatException ex) {
                    }
                    /* \xHH character.
                     */
                    token = new Token(201, ((char)value) + DeobfuscatorHelper.getString(-3716869156102L, EmptyStringHolder.emptyValues) + ch + Integer.toString(value, 16));
                } else
                    throw new LexerException(reader.state.sourceName, reader.lineText(), reader.state.line, reader.state.offset - reader.startOffset, reader.state.ch);
            } else {
                /* Process octal integer.
                 */
                if (ch >= '0' && ch <= '7') {
                    // Up to three octal digits are collected. A fourth digit is never read, so
                    // \0123 yields \012 followed by a literal 3 in the reader.
                    String str = DeobfuscatorHelper.getString(-3742638959878L, EmptyStringHolder.emptyValues) + reader.state.ch;
                    reader.advance();
                    char next = reader.state.ch;
                    if (next >= '0' && next <= '7') {
                        str = str + reader.state.ch;
                        reader.advance();
                        next = reader.state.ch;
                        if (next >= '0' && next <= '7') {
                            // A third digit is accepted only if the first digit is at most 3, so
                            // the value stays at or below octal 377 (255). \477 throws with 4 as
                            // the offending character, while \47 is accepted as two digits.
                            str = str + reader.state.ch;
                            /* 377 is maximum.
                             */
                            if (ch > '3')
                                throw new LexerException(reader.state.sourceName, reader.lineText(), reader.state.line, reader.state.offset - reader.startOffset, ch);
                            reader.advance();
                        }
                    }
                    try {
                        // Integer.toString(value, 8) rewrites the value without leading zeros:
                        // \012 gives value 10 and text 12.
                        int value = Integer.parseInt(str, 8);
                        /* \NNN character.
                         */
                        token = new Token(201, ((char)value) + DeobfuscatorHelper.getString(-3725459090694L, EmptyStringHolder.emptyValues) + Integer.toString(value, 8));
                    } catch (NumberFormatException ex) {
                        // A failed parse is reported against the first character of the collected
                        // text.
                        throw new LexerException(reader.state.sourceName, reader.lineText(), reader.state.line, reader.state.offset - reader.startOffset, str.charAt(0));
                    }
                } else if (ch == 'n') {
                    /* Newline character.
                     */
                    token = new Token(201, DeobfuscatorHelper.getString(-3746933927174L, EmptyStringHolder.emptyValues));
                    // Each single-character escape below advances past its character, so the
                    // reader ends just after the escape.
                    reader.advance();
                } else if (ch == 't') {
                    /* Horizontal tab character.
                     */
                    token = new Token(201, DeobfuscatorHelper.getString(-3764113796358L, EmptyStringHolder.emptyValues));
                    reader.advance();
                } else if (ch == 'v') {
                    /* Vertical tab character.
                     */
                    token = new Token(201, DeobfuscatorHelper.getString(-3781293665542L, EmptyStringHolder.emptyValues));
                    reader.advance();
                } else if (ch == 'b') {
                    /* Backspace character.
                     */
                    token = new Token(201, DeobfuscatorHelper.getString(-3798473534726L, EmptyStringHolder.emptyValues));
                    reader.advance();
                } else if (ch == 'r') {
                    /* Carriage return character.
                     */
                    token = new Token(201, DeobfuscatorHelper.getString(-3815653403910L, EmptyStringHolder.emptyValues));
                    reader.advance();
                } else if (ch == 'f') {
                    /* Form feed character.
                     */
                    token = new Token(201, DeobfuscatorHelper.getString(-3832833273094L, EmptyStringHolder.emptyValues));
                    reader.advance();
                } else if (ch == 'a') {
                    /* Audible bell character.
                     */
                    token = new Token(201, DeobfuscatorHelper.getString(-3850013142278L, EmptyStringHolder.emptyValues));
                    reader.advance();
                } else if (ch == '\\') {
                    /* Backslash character.
                     */
                    token = new Token(201, DeobfuscatorHelper.getString(-3867193011462L, EmptyStringHolder.emptyValues));
                    reader.advance();
                } else if (ch == '?') {
                    /* Question mark character.
                     */
                    token = new Token(201, DeobfuscatorHelper.getString(-3884372880646L, EmptyStringHolder.emptyValues));
                    reader.advance();
                } else if (ch == '\'') {
                    /* Single quote character.
                     */
                    token = new Token(201, DeobfuscatorHelper.getString(-3901552749830L, EmptyStringHolder.emptyValues));
                    reader.advance();
                } else if (ch == '"') {
                    /* Double quote character.
                     */
                    token = new Token(201, DeobfuscatorHelper.getString(-3918732619014L, EmptyStringHolder.emptyValues));
                    reader.advance();
                } else {
                    // Any other character after a backslash is rejected at its own position and is
                    // not consumed.
                    throw new LexerException(reader.state.sourceName, reader.lineText(), reader.state.line, reader.state.offset - reader.startOffset, reader.state.ch);
                }
            }
        } else {
            /* Literal character.
             */
            token = new Token(201, DeobfuscatorHelper.getString(-3734049025286L, EmptyStringHolder.emptyValues) + reader.state.ch + reader.state.ch);
            // A non-backslash character is used as is. Its text is a fixed string followed by the
            // character twice, and the reader then moves past it.
            reader.advance();
        }
        /* Return character.
         */
        return token;
    }

    /**
     * Tests the reader's current character without advancing. Only ASCII 0-9, a-f and A-F count.
     */
    public final boolean isHexDigit() {
        char ch = reader.state.ch;
        return ch >= '0' && ch <= '9' || ch >= 'a' && ch <= 'f' || ch >= 'A' && ch <= 'F';
    }

}
