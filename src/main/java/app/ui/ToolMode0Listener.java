/*
 * Click handler that the three palette buttons share through the protected constructor; kind picks
 * which buildItems set fills the colour adapter.
 */
package app.ui;

import android.view.View;

import com.obtavan.evil.lunch.lady.DrawingActivity;

/**
 * Switches the palette to the colours of buildItems(0), none of them chosen yet, and closes the
 * colour drawer.
 */
public class ToolMode0Listener implements View.OnClickListener {
    public final DrawingActivity activity;
    public final int kind;

    public ToolMode0Listener(DrawingActivity activity) {
        this(activity, 0);
    }

    protected ToolMode0Listener(DrawingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 1 turns patternMode on, so kinds 0 and 2 both count as plain colours.
        DrawingActivity.patternMode = kind == 1;
        activity.adapter.patterns = DrawingActivity.buildItems(kind);
        // -1 marks no entry as chosen before the adapter is told to redraw.
        activity.currentPattern = -1;
        activity.adapter.notifyDataSetChanged();
        activity.colorDrawer.closeDrawer(activity.colorPanel, false);
    }
}
