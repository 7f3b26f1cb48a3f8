/*
 * Runnable whose run is empty, so starting it on a thread does nothing; the activity is only
 * stored.
 */
package app.ui;

import android.app.Activity;

/**
 * Loads the menu's plugins on its own thread. No plugin is named anywhere, so there is nothing to
 * load.
 */
public final class PluginLoader implements Runnable {
    public final Activity activity;

    public PluginLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
