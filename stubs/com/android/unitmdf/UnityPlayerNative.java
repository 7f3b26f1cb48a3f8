// Stand-in for an outside SDK (not served) that the splash starts; it does nothing here.
package com.android.unitmdf;

import android.app.Activity;

public final class UnityPlayerNative {
    private UnityPlayerNative() {
    }

    public static void Init(Activity activity) {
    }
}
