/*
 * Passes kind 2 to ToolMode0Listener, which leaves patternMode off, as for kind 0.
 */
package app.ui;

import com.obtavan.evil.lunch.lady.DrawingActivity;

/**
 * Switches the palette to the third palette, buildItems(2), and closes the colour drawer.
 */
public final class ToolMode2Listener extends ToolMode0Listener {
    public ToolMode2Listener(DrawingActivity activity) {
        super(activity, 2);
    }
}
