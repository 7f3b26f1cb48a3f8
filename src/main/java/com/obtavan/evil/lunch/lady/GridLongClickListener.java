package com.obtavan.evil.lunch.lady;

import android.view.View;
import android.widget.AdapterView;

public final class GridLongClickListener implements AdapterView.OnItemLongClickListener {

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Returning false marks the long press as not handled, so it is not consumed.
        return false;
    }
}
