/*
 * Reads an identifier from the reader: an optional leading underscore, then letters, digits or
 * underscores as judged by Character.isLetterOrDigit. When there is no reserved-start underscore,
 * the name is checked against the first sixteen entries of Token.keywords(), which can turn it
 * into a keyword token instead.
 */
package app.lexer;

import app.strings.EmptyStringHolder;
import org.lsposed.lsparanoid.DeobfuscatorHelper;

public final class IdentifierParser {

    public final SourceReader reader;

    public IdentifierParser(SourceReader reader) {
        this.reader = reader;
    }

    public final Token parseIdentifier() throws LexerException {
        Token token = null;
        StringBuffer buf = new StringBuffer();
        boolean flag;
        char ch = reader.state.ch;

        if (ch == '_') {
            buf.append(ch);
            reader.advance();
            // flag takes reader.atStart only after a leading underscore. When it is true, a second
            // underscore throws, and the keyword lookup is skipped.
            flag = reader.atStart;
            /* Consecutive _ is reserved.
             */
            if (flag && reader.state.ch == '_')
                throw new LexerException(reader.state.sourceName, reader.lineText(), reader.state.line, reader.state.offset - reader.startOffset, reader.state.ch);
        } else
            flag = false;
        ch = reader.state.ch;
        while (Character.isLetterOrDigit(ch) || ch == '_') {
            buf.append(ch);
            reader.advance();
            ch = reader.state.ch;
        }
        String name = buf.toString();
        /* Is it not a reserved word?
         */
        if (!flag) {
            token = null;
            /* Search reserved words table.
             */
            for (int i = 0; i <= 15; i++) {
                // An exact match with entry i gives Token(i + 6), so entry 0 gives code 6 and
                // entry 15 gives code 21. The two names tested here give code 200 carrying the
                // name instead.
                if (name.equals(Token.keywords()[i])) {
                    String[] chunks = EmptyStringHolder.emptyValues;
                    if (i <= 15 && !name.equals(DeobfuscatorHelper.getString(-5164273134854L, chunks)) && !name.equals(DeobfuscatorHelper.getString(-5185747971334L, chunks)))
                        token = new Token(i + 6);
                    else
                        token = new Token(200, name);

                    break;
                }
                // A word that matches an entry only when case is ignored stops the search and
                // becomes a plain identifier.
                if (name.equalsIgnoreCase(Token.keywords()[i])) {
                    token = null;
                    break;
                }
            }
            /* Might be a valid reserved word.
             */
            if (token != null) {
                return token;
            }
        }
        /* Return identifier.
         */
        return new Token(name);
    }

}
