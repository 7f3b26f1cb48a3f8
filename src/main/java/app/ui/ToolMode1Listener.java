/*
 * Passes kind 1, the only kind that sets DrawingActivity.patternMode, to ToolMode0Listener.
 */
package app.ui;

import com.obtavan.evil.lunch.lady.DrawingActivity;

/**
 * Switches the palette to the patterns of buildItems(1), in pattern mode, and closes the colour
 * drawer.
 */
public final class ToolMode1Listener extends ToolMode0Listener {
    public ToolMode1Listener(DrawingActivity activity) {
        super(activity, 1);
    }
}
