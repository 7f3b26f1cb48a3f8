package app.ui;

import com.obtavan.evil.lunch.lady.drowingactivaccty;

/**
 * TouchResetListener for the colour drawer.
 */
public final class TouchResetAltListener extends TouchResetListener {
    public TouchResetAltListener(drowingactivaccty activity) {
        super(activity);
    }

    @Override
    protected boolean panelVisible() {
        return activity.colorPanelVisible;
    }
}
