/*
 * Both calls pass false, so the panels shut at once without animation; the runnable touches only
 * the activity's drawer fields.
 */
package app.ui;

import com.obtavan.evil.lunch.lady.DrawingActivity;

/**
 * Closes both drawer panels of the coloring screen some time after it resumes.
 */
public final class DelayedPanelHide implements Runnable {
    public final DrawingActivity activity;

    public DelayedPanelHide(DrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.brushDrawer.closeDrawer(activity.brushPanel, false);
        activity.colorDrawer.closeDrawer(activity.colorPanel, false);
    }
}
