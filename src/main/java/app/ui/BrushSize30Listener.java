/*
 * Reuses BrushSize20Listener's click handling and only passes 30 through its protected
 * constructor.
 */
package app.ui;

import com.obtavan.evil.lunch.lady.DrawingActivity;

/**
 * Sets the brush width to 30 and closes the brush drawer.
 */
public final class BrushSize30Listener extends BrushSize20Listener {
    public BrushSize30Listener(DrawingActivity activity) {
        super(activity, 30);
    }
}
