package app.lexer;

import app.strings.EmptyStringHolder;
import org.lsposed.lsparanoid.DeobfuscatorHelper;

/**
 * Scans one numeric literal from the shared reader and returns it as a Token: code 202 for
 * hex, octal and integer forms, 203 once a fraction or exponent is seen.
 */
public final class NumberParser {

    public final SourceReader reader;

    public NumberParser(SourceReader reader) {
        this.reader = reader;
    }

    /**
     * Starts on the first character of the literal and leaves the reader on the first character
     * after it, which is not consumed.
     */
    public final Token parseNumber() throws LexerException {
        char ch = reader.state.ch;
        /* Hexadecimal, octal, or decimal constant character.
         */
        if (ch == '.') {
            /* Decimal constant.
             */
            reader.advance();
            ch = reader.state.ch;
            // A '.' not followed by a digit is not a number, so code 113 is returned rather than
            // thrown.
            if (ch >= '0' && ch <= '9')
                return readDigits(DeobfuscatorHelper.getString(-3957387324678L, EmptyStringHolder.emptyValues));
            else
                return new Token(113);
        }
        if (ch == '0') {
            /* Hex, octal, decimal constant starting with zero.
             */
            reader.advance();
            ch = reader.state.ch;
            if (ch == '.') {
                /* Decimal constant starting with zero.
                 */
                reader.advance();
                return readDigits(DeobfuscatorHelper.getString(-3965977259270L, EmptyStringHolder.emptyValues));
            }
            // After "0x" at least one hex digit is required; "0x" alone throws at the character
            // after the x.
            if (ch == 'x' || ch == 'X') {
                /* Can only be a hexadecimal number - no decimal portion allowed.
                 */
                String str = DeobfuscatorHelper.getString(-3978862161158L, EmptyStringHolder.emptyValues);
                reader.advance();
                ch = reader.state.ch;
                if (ch >= '0' && ch <= '9' || ch >= 'a' && ch <= 'f' || ch >= 'A' && ch <= 'F') {
                    while (true) {
                        str = str + reader.state.ch;
                        reader.advance();
                        /* Hex digit 0-9|A_F|a-f?
                         */
                        ch = reader.state.ch;
                        // The first non-hex character ends the literal and stays unread for the
                        // next token.
                        if (ch >= '0' && ch <= '9' || ch >= 'a' && ch <= 'f' || ch >= 'A' && ch <= 'F')
                            continue;
                        else
                            break;
                    }
                    /* Return hexadecimal constant
                     */
                    return new Token(202, str);
                } else
                    throw new LexerException(reader.state.sourceName, reader.lineText(), reader.state.line, reader.state.offset - reader.startOffset, reader.state.ch);
            }
            /* Invalid numbers.
             */
            if (ch == '8' || ch == '9')
                throw new LexerException(reader.state.sourceName, reader.lineText(), reader.state.line, reader.state.offset - reader.startOffset, reader.state.ch);
            /* Octal digits 0-7?
             */
            if (ch >= '0' && ch <= '7') {
                // A leading zero followed by 0-7 is octal; any 8 or 9 later in the run throws, so
                // "0178" is rejected rather than split into two numbers.
                String str = DeobfuscatorHelper.getString(-4013221899526L, EmptyStringHolder.emptyValues) + reader.state.ch;
                reader.advance();
                /* Read digits.
                 */
                ch = reader.state.ch;
                while (true) {
                    /* Decimal (or invalid octal) digits?
                     */
                    if (ch >= '0' && ch <= '9') {
                        /* Invalid number.
                         */
                        if (ch == '8' || ch == '9')
                            throw new LexerException(reader.state.sourceName, reader.lineText(), reader.state.line, reader.state.offset - reader.startOffset, reader.state.ch);
                        str = str + reader.state.ch;
                        /* Continue with octal digits.
                         */
                        reader.advance();
                        ch = reader.state.ch;
                        continue;
                    } else
                        break;
                }
                /* Return octal constant.
                 */
                return new Token(202, str);
            }
            /* Exponent character?
             */
            if (ch == 'e' || ch == 'E')
                /* Floating point number.
                 */
                return readExponent(DeobfuscatorHelper.getString(-3991747063046L, EmptyStringHolder.emptyValues));
            else
                /* Return integer constant.
                 */
                return new Token(202, DeobfuscatorHelper.getString(-4004631964934L, EmptyStringHolder.emptyValues));
        }
        /* Parse decimal constant.
         */
        String str = DeobfuscatorHelper.getString(-4021811834118L, EmptyStringHolder.emptyValues) + reader.state.ch;
        // One digit is now consumed; a '.' or exponent right after it goes straight to the
        // fraction or exponent reader.
        reader.advance();
        /* Decimal point character?
         */
        ch = reader.state.ch;
        if (ch == '.') {
            reader.advance();
            /* Read decimal constant.
             */
            return readDigits(str + '.');
        } else {
            /* Exponent character?
             */
            if (ch == 'e' || ch == 'E')
                /* Floating point number.
                 */
                return readExponent(str + 'E');
            else {
                /* Number?
                 */
                if (ch >= '0' && ch <= '9') {
                    // Each digit is appended before advancing; a '.' inside the run hands over to
                    // readDigits, so "123.4" becomes one code 203 literal.
                    while (true) {
                        str = str + reader.state.ch;
                        reader.advance();
                        ch = reader.state.ch;
                        /* Decimal point character?
                         */
                        if (ch == '.') {
                            reader.advance();
                            /* Read decimal constant.
                             */
                            return readDigits(str + '.');
                        }
                        /* Continue reading digits.
                         */
                        if (ch < '0' || ch > '9')
                            break;
                    }
                }
                /* Return decimal constant.
                 */
                return new Token(202, str);
            }
        }
    }

    /**
     * Collects zero or more fraction digits after a point already consumed. The result is always
     * code 203, even with no digits, as in "0.".
     */
    public final Token readDigits(String str) throws LexerException {
        /* Read digits.
         */
        char ch = reader.state.ch;

        while (true) {
            /* Decimal digits 0-9?
             */
            if (ch >= '0' && ch <= '9') {
                str = str + reader.state.ch;
                reader.advance();
                /* Continue reading.
                 */
                ch = reader.state.ch;
            } else
                break;
        }
        /* Exponent character?
         */
        if (ch == 'e' || ch == 'E')
            /* Floating point number.
             */
            return readExponent(str + 'E');
        else
            /* Return floating point number.
             */
            return new Token(203, str);
    }

    /**
     * Entered with the reader still on the exponent marker, which is skipped first. The sign is
     * optional; without one, at least one digit must follow or it throws.
     */
    public final Token readExponent(String str) throws LexerException {
        reader.advance();
        /* Plus or minus sign.
         */
        char ch = reader.state.ch;
        if (ch == '+' || ch == '-') {
            str = str + reader.state.ch;
            reader.advance();
        } else {
            /* No sign, so digits are mandatory.
             */
            if (ch < '0' || ch > '9')
                throw new LexerException(reader.state.sourceName, reader.lineText(), reader.state.line, reader.state.offset - reader.startOffset, reader.state.ch);
        }
        ch = reader.state.ch;
        while (ch >= '0' && ch <= '9') {
            str = str + reader.state.ch;
            reader.advance();
            ch = reader.state.ch;
        }
        /* Return floating point number.
         */
        return new Token(203, str);
    }

}
