/*
 * Banner callback for the grid screen. It inserts the activity's bannerLayout into a
 * RelativeLayout with the given layout parameters.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;
import com.obtavan.evil.lunch.lady.GridActivitydrawingpage;

/**
 * Adds the grid's banner to its container once the banner has loaded, and only once.
 */
public final class BannerAdListener implements BannerListener {
    public final GridActivitydrawingpage activity;
    public final RelativeLayout container;
    public final FrameLayout.LayoutParams params;

    public BannerAdListener(GridActivitydrawingpage activity, RelativeLayout container, FrameLayout.LayoutParams params) {
        this.activity = activity;
        this.container = container;
        this.params = params;
    }

    @Override
    public void onBannerAdLoaded() {
        // A view can have only one parent. Checking getParent stops a repeated load from adding
        // the same layout twice, which would throw IllegalStateException.
        if (activity.bannerLayout.getParent() == null) {
            container.addView(activity.bannerLayout, params);
        }
    }
}
