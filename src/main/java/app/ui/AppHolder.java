/*
 * Static fields shared by the whole process; nothing here initializes them, so both start null.
 */
package app.ui;

import android.content.Context;

/**
 * Holds the application context, set by each new main menu, for the whole process.
 */
public final class AppHolder {
    public static AppHolder instance;
    public static Context context;
}
