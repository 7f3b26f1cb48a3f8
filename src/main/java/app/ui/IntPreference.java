/*
 * Wrapper over SharedPreferences for a single int, opening the named file on every read and write
 * instead of caching it.
 */
package app.ui;

import android.content.Context;

/**
 * One int kept in the SharedPreferences file prefName under key; it reads 0 until written.
 */
public final class IntPreference {
    public final String prefName;
    public final String key;

    public IntPreference(String prefName, String key) {
        this.prefName = prefName;
        this.key = key;
    }

    public int readInt(Context context) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public void writeInt(Context context, int value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // readInt already sees the value.
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
