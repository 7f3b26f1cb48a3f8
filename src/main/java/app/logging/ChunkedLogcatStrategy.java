/*
 * Writes each log message to Android logcat through Log.println under one tag. A message longer
 * than 4000 characters is split into consecutive pieces of at most 4000 characters, each printed
 * as its own entry. The tag is the prefix alone when the given tag is null or empty. Otherwise it
 * is the prefix, then a looked-up separator string, then the tag.
 */
package app.logging;

import android.util.Log;

import app.strings.EmptyStringHolder;

import com.orhanobut.logger.FormatStrategy;

import org.lsposed.lsparanoid.DeobfuscatorHelper;

public final class ChunkedLogcatStrategy implements FormatStrategy {

    private static final int CHUNK_MAX_LENGTH = 4000;

    public final String tagPrefix;

    public ChunkedLogcatStrategy(final String tagPrefix) {
        this.tagPrefix = tagPrefix;
    }

    @Override
    public final void log(int priority, String tag, String message) {
        final String effectiveTag = (tag == null || tag.isEmpty())
                ? tagPrefix
                : tagPrefix + DeobfuscatorHelper.getString(-1101234072838L, EmptyStringHolder.emptyValues) + tag;

        if (message.length() <= CHUNK_MAX_LENGTH) {
            Log.println(priority, effectiveTag, message);
            return;
        }

        final int length = message.length();
        // Example: a 9000-character message prints as pieces of 4000, 4000 and 1000 characters,
        // starting at offsets 0, 4000 and 8000.
        for (int i = 0; i < length; i += CHUNK_MAX_LENGTH) {
            // Math.min keeps the final piece's end index within the message length.
            final int chunkLength = Math.min(length - i, CHUNK_MAX_LENGTH);
            Log.println(priority, effectiveTag, message.substring(i, i + chunkLength));
        }
    }

}
