/*
 * Reuses TouchResetListener's handling but checks colorPanelVisible, the flag that DrawerToggle
 * sets and clears.
 */
package app.ui;

import com.obtavan.evil.lunch.lady.DrawingActivity;

/**
 * TouchResetListener for the colour drawer.
 */
public final class TouchResetAltListener extends TouchResetListener {
    public TouchResetAltListener(DrawingActivity activity) {
        super(activity);
    }

    @Override
    protected boolean panelVisible() {
        return activity.colorPanelVisible;
    }
}
