// Stand-in for an outside update SDK (not served). It runs before the splash's super.onCreate and
// touches nothing.
package hm.mod.update;

import android.app.Activity;

public final class up {
    private up() {
    }

    public static void process(Activity activity) {
    }
}
