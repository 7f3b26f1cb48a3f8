/*
 * Touch listener that decides whether to hide the layout from a flag DrawerStateToggle sets on
 * open and clears on close. Subclasses swap in another flag by overriding panelVisible.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.obtavan.evil.lunch.lady.DrawingActivity;

/**
 * A touch on the brush DrawerLayout while its panel is closed hides the layout, so that the
 * drawing gets the touches that follow.
 */
public class TouchResetListener implements View.OnTouchListener {
    public final DrawingActivity activity;

    public TouchResetListener(DrawingActivity activity) {
        this.activity = activity;
    }

    protected boolean panelVisible() {
        return activity.brushPanelVisible;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!panelVisible()) {
            view.setVisibility(View.GONE);
        }
        // Returning false leaves the touch unconsumed, so the view itself and any other handlers
        // still see the event.
        return false;
    }
}
