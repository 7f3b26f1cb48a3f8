/*
 * Reuses BrushSize20Listener's click handling and only passes 40 through its protected
 * constructor.
 */
package app.ui;

import com.obtavan.evil.lunch.lady.DrawingActivity;

/**
 * Sets the brush width to 40 and closes the brush drawer.
 */
public final class BrushSize40Listener extends BrushSize20Listener {
    public BrushSize40Listener(DrawingActivity activity) {
        super(activity, 40);
    }
}
