/*
 * Opens the picture grid under Robolectric. The tests check its 31 cells, the banner and the
 * music, and that a tap stores the picture index and opens the colouring screen. They also check
 * the per-cell flags in AdHelper and that back returns to a fresh menu.
 */
package com.obtavan.evil.lunch.lady;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import app.ui.GameConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GridTest {
    private GridActivitydrawingpage grid;
    private GridView cells;

    @Before
    public void openTheGrid() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        grid = Robolectric.buildActivity(GridActivitydrawingpage.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        cells = grid.findViewById(R.id.grid_view);
    }

    private void tap(int cell) {
        // With a null view, performItemClick still passes the position and id to the grid's item
        // listener.
        cells.performItemClick(null, cell, cell);
        assertEquals(UnicornActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyPictureHasACellAndTheBannerShows() {
        // 31 cells, positions 0 to 30, one per picture; position 30 maps to unicornDrawables[30].
        assertEquals(31, cells.getAdapter().getCount());
        ImageView first = (ImageView) cells.getChildAt(0);
        assertEquals(R.drawable.unicorn0, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertEquals(GameConfig.unicornDrawables[30], cells.getAdapter().getItem(30));
        // The banner container must hold exactly one child, the banner view.
        assertEquals(1, ((ViewGroup) grid.findViewById(R.id.bannerAdmain)).getChildCount());
        assertTrue(grid.soundPlayer.player.isPlaying());
    }

    @Test
    public void aTappedCellOpensItsPictureCellZeroIncluded() {
        // Cell 0 is tapped after cell 5, so a leftover index cannot pass the check.
        tap(5);
        assertEquals(5, GameConfig.selectedIndex);
        tap(0);
        assertEquals(0, GameConfig.selectedIndex);
    }

    @Test
    public void cellsElevenToThirtyClearTheirFlagOnceOpened() {
        // Both flags start at 1 so clearing can be seen: cell 14 clears counter4 and cell 30
        // clears counter20.
        AdHelper.counter4 = 1;
        AdHelper.counter20 = 1;
        tap(14);
        assertEquals(14, GameConfig.selectedIndex);
        assertEquals(0, AdHelper.counter4);
        tap(30);
        assertEquals(0, AdHelper.counter20);
    }

    @Test
    public void backLeavesForAFreshMenu() {
        grid.findViewById(R.id.back).performClick();
        Intent menu = shadowOf(grid).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
        // The intent carries CLEAR_TASK, so the earlier screens are dropped when the menu starts.
        assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(grid.isFinishing());
        // The back key leads to the menu as well.
        grid.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }
}
