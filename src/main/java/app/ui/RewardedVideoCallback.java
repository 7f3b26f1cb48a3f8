/*
 * Holds an optional activity for a RewardedVideoListener; there are no callback bodies here.
 */
package app.ui;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * The rewarded video listener of the splash and the grid. No screen shows a rewarded video, so
 * nothing calls back here.
 */
public final class RewardedVideoCallback implements RewardedVideoListener {
    public final Activity activity;

    public RewardedVideoCallback() {
        // Delegates with null, so activity must be checked before any use.
        this(null);
    }

    public RewardedVideoCallback(Activity activity) {
        this.activity = activity;
    }
}
