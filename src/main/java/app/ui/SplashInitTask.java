/*
 * Runnable that, when run, passes the activity and MainActivity's class name to
 * GameLauncher.toGame.
 */
package app.ui;

import android.app.Activity;

import com.obtavan.evil.lunch.lady.GameLauncher;
import com.obtavan.evil.lunch.lady.MainActivity;

/**
 * Leaves the splash for the main menu.
 */
public final class SplashInitTask implements Runnable {
    public final Activity activity;

    public SplashInitTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GameLauncher.toGame(activity, MainActivity.class.getName());
    }
}
