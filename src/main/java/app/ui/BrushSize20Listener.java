/*
 * Click handler that applies a fixed width to the activity's drawingView. BrushSize30Listener and
 * BrushSize40Listener reuse it through the protected constructor.
 */
package app.ui;

import android.view.View;

import com.obtavan.evil.lunch.lady.DrawingActivity;

/**
 * Sets the brush width to 20 and closes the brush drawer.
 */
public class BrushSize20Listener implements View.OnClickListener {
    public final DrawingActivity activity;
    public final int width;

    public BrushSize20Listener(DrawingActivity activity) {
        this(activity, 20);
    }

    protected BrushSize20Listener(DrawingActivity activity, int width) {
        this.activity = activity;
        this.width = width;
    }

    @Override
    public void onClick(View view) {
        activity.drawingView.setStrokeWidth(width);
        // false closes the drawer at once, without the slide animation.
        activity.brushDrawer.closeDrawer(activity.brushPanel, false);
    }
}
