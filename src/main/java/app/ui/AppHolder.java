package app.ui;

import android.content.Context;

/**
 * Holds the context of the newest main menu for the whole process.
 */
public final class AppHolder {
    public static AppHolder instance;
    public static Context context;
}
