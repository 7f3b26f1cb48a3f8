/*
 * Handles a tap on one item of the pattern list. It plays a click, stores the item's position as
 * the current pattern and redraws the list. In pattern mode it then hands the item's text to the
 * drawing view; otherwise it resolves the item's colour and paints the path and two framing views
 * with it. The position is fixed when the listener is built.
 */
package com.obtavan.evil.lunch.lady;

import app.ui.GameConfig;

import android.view.View;

import colors.ColorResolver;

public final class ItemClickListener implements View.OnClickListener {
    public final DrawingActivity.PatternAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.adapter.activity.appHelper.play(R.raw.click);
        this.adapter.activity.prepareSelection();
        this.adapter.activity.currentPattern = this.position;
        // notifyDataSetChanged rebinds every row, so the rows can show the new currentPattern.
        this.adapter.notifyDataSetChanged();
        // patternMode is a static flag; UnicornActivity sets it false in onCreate, so on that
        // screen the colour branch runs unless something else sets the flag.
        if (DrawingActivity.patternMode) {
            this.adapter.activity.drawingView.setPattern(this.adapter.patterns.get(this.position).getTxt());
            return;
        }
        // The resolved colour is kept in GameConfig.currentColor and applied to the path,
        // recyclerFrame and leftTop alike.
        GameConfig.currentColor = ColorResolver.getColor(this.adapter.context,
                this.adapter.patterns.get(this.position).colorId);
        this.adapter.activity.drawingView.setPathColor(GameConfig.currentColor);
        this.adapter.activity.recyclerFrame.setBackgroundColor(GameConfig.currentColor);
        this.adapter.activity.leftTop.setBackgroundColor(GameConfig.currentColor);
    }

    public ItemClickListener(DrawingActivity.PatternAdapter patternAdapter, int i) {
        this.adapter = patternAdapter;
        this.position = i;
    }
}
