// Stand-in for an outside start-up SDK (not served). It runs before the splash's super.onCreate and
// touches nothing.
package hm.startup;

import android.app.Activity;

public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Activity activity) {
    }
}
