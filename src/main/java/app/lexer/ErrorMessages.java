/*
 * Resolves message keys against a Properties table loaded once from a class-path resource and
 * fills placeholders in the text found. Both format methods and label fall back to lookupMessage
 * when a key has no entry.
 */
package app.lexer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;

import org.lsposed.lsparanoid.DeobfuscatorHelper;

import app.strings.EmptyStringHolder;

public abstract class ErrorMessages {
    public static final Vector entries = new Vector<>();
    /**
     * Loaded from the ErrorMessages.properties resource beside this class when the class loads.
     */
    public static Properties properties = new Properties();

    static {
        // A failed load aborts class initialization, so later uses of the class fail instead of
        // running with an empty table.
        try (InputStream in = ErrorMessages.class.getResourceAsStream("ErrorMessages.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    // Replaces the first placeholder in the message with the argument
    public static String format(String key, String argument) {
        String property = properties.getProperty(key);
        if (property == null) {
            return lookupMessage(key);
        }
        int indexOf = property.indexOf(DeobfuscatorHelper.getString(-5739798752518L, EmptyStringHolder.emptyValues));
        if (indexOf < 0) {
            return property;
        }
        // Two characters are cut at the match, so the placeholder is taken to be two characters
        // long; only its first occurrence is replaced.
        return property.substring(0, indexOf) + argument + property.substring(indexOf + 2);
    }

    public static String label(String key) {
        String property = properties.getProperty(key);
        return property == null ? lookupMessage(key) : property;
    }

    // Replaces each numbered placeholder with the matching argument
    public static String format(String key, String[] arguments) {
        String property = properties.getProperty(key);
        if (property == null) {
            return lookupMessage(key);
        }
        for (int i = 0; i < arguments.length; i++) {
            // The token searched for is the looked-up prefix followed by the index, so argument i
            // fills only the first match of its own token; a token that is not found is skipped.
            int indexOf = property.indexOf(DeobfuscatorHelper.getString(-5752683654406L, EmptyStringHolder.emptyValues) + i);
            if (indexOf >= 0) {
                property = property.substring(0, indexOf) + arguments[i] + property.substring(indexOf + 2);
            }
        }
        return property;
    }

    // Fallback message for keys that have no entry
    public static String lookupMessage(String key) {
        Properties props = properties;
        String[] chunks = EmptyStringHolder.emptyValues;
        String property = props.getProperty(DeobfuscatorHelper.getString(-5580884962566L, chunks));
        // A marker that is absent or at position 0 returns the fallback text unchanged; otherwise
        // the text from the marker on is replaced by the key.
        int indexOf = property.indexOf(DeobfuscatorHelper.getString(-5761273588998L, chunks));
        if (indexOf <= 0) {
            return property;
        }
        return property.substring(0, indexOf) + key;
    }
}
