/*
 * Subclass of DrawerToggle that only redirects setPanelVisible to brushPanelVisible. It keeps the
 * open and close handling, including hiding the parent layout.
 */
package app.ui;

import android.content.Context;

import com.obtavan.evil.lunch.lady.DrawingActivity;

/**
 * Follows the brush drawer as DrawerToggle follows the colour drawer.
 */
public final class DrawerStateToggle extends DrawerToggle {
    public DrawerStateToggle(Context context, DrawingActivity activity) {
        super(context, activity);
    }

    @Override
    protected void setPanelVisible(boolean visible) {
        activity.brushPanelVisible = visible;
    }
}
