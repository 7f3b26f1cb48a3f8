package app.ui;

import android.view.View;

import com.obtavan.evil.lunch.lady.drowingactivaccty;

/**
 * Switches the palette to the colours of buildItems(0), none of them chosen yet, and closes the
 * colour drawer.
 */
public class ToolMode0Listener implements View.OnClickListener {
    public final drowingactivaccty activity;
    public final int kind;

    public ToolMode0Listener(drowingactivaccty activity) {
        this(activity, 0);
    }

    protected ToolMode0Listener(drowingactivaccty activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        drowingactivaccty.patternMode = kind == 1;
        activity.adapter.patterns = drowingactivaccty.buildItems(kind);
        activity.currentPattern = -1;
        activity.adapter.notifyDataSetChanged();
        activity.colorDrawer.closeDrawer(activity.colorPanel, false);
    }
}
