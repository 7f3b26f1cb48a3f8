/*
 * Drawer listener whose open and close callbacks set a visibility flag on DrawingActivity through
 * the overridable setPanelVisible. That hook is how DrawerStateToggle reuses it for the brush
 * drawer.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.obtavan.evil.lunch.lady.DrawingActivity;

/**
 * Follows the colour drawer: its panel counts as visible while open, and once it closes the
 * DrawerLayout is hidden so that the drawing gets the touches again.
 */
public class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawingActivity activity;

    /**
     * context is accepted but not kept.
     */
    public DrawerToggle(Context context, DrawingActivity activity) {
        this.activity = activity;
    }

    protected void setPanelVisible(boolean visible) {
        activity.colorPanelVisible = visible;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPanelVisible(true);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // TouchResetListener and TouchResetAltListener read the same flags to decide whether a
        // touch should hide the layout. Clearing the flag here keeps them consistent with the
        // layout being hidden.
        setPanelVisible(false);
        ((View) drawerView.getParent()).setVisibility(View.GONE);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
