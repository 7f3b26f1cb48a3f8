/*
 * Sets up the unicorn drawing screen on top of DrawingActivity. onCreate locks portrait, records
 * the screen size, resets shared drawing state, and plays one random intro sound. It then routes
 * the toolbar buttons to the activity's own click handler, fills a horizontal list from
 * buildItems(0), and wires two side drawers. Finally it points GameConfig at the unicorn images
 * and calls completeSetup. onResume hides and disables both drawers, restores state, and schedules
 * DelayedPanelHide one second later. Much of this state lives in static GameConfig and
 * DrawingActivity fields shared across screens.
 */
package com.obtavan.evil.lunch.lady;

import app.ui.AppHelper;
import app.ui.BrushSize20Listener;
import app.ui.BrushSize30Listener;
import app.ui.BrushSize40Listener;
import app.ui.DelayedPanelHide;
import app.ui.DrawerStateToggle;
import app.ui.DrawerToggle;
import app.ui.GameConfig;
import app.ui.SoundPlayer;
import app.ui.ToolMode0Listener;
import app.ui.ToolMode1Listener;
import app.ui.ToolMode2Listener;
import app.ui.TouchResetAltListener;
import app.ui.TouchResetListener;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Random;

public class  UnicornActivity extends DrawingActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unicorn);
        // The orientation is locked before the display size is read below.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        currentActivity = this;
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        // Both sizes are in pixels and are stored statically for the rest of the drawing code.
        GameConfig.screenHeight = defaultDisplay.getHeight();
        GameConfig.screenWidth = defaultDisplay.getWidth();
        // These values are static, so they are reset on every create instead of carrying over from
        // an earlier drawing screen.
        GameConfig.loaded = false;
        GameConfig.lastY = -1;
        DrawingActivity.patternMode = false;
        GameConfig.colorIndex = 0;
        // appHelper must exist before the intro sound below, because both getIdentifier's package
        // name and play go through it.
        appHelper = new AppHelper(this);
        Resources resources = getResources();
        // Pick a random intro sound
        String name;
        // nextInt(7) + 1 yields 1 through 7. A roll of 3 has no case of its own and falls to the
        // default, art3, so each of art1 to art7 is picked with a chance of 1 in 7.
        switch (new Random().nextInt(7) + 1) {
            case 1:
                name = "art1";
                break;
            case 2:
                name = "art2";
                break;
            case 4:
                name = "art4";
                break;
            case 5:
                name = "art5";
                break;
            case 6:
                name = "art6";
                break;
            case 7:
                name = "art7";
                break;
            case 8:
                name = "art8";
                break;
            default:
                name = "art3";
                break;
        }
        // getIdentifier returns 0 when no raw resource has that name, and in that case the sound
        // is skipped instead of played with an invalid id.
        int identifier = resources.getIdentifier(name.toLowerCase(), "raw", appHelper.context.getPackageName());
        if (identifier != 0) {
            appHelper.play(identifier);
        }
        soundPlayer = new SoundPlayer();
        // welcomemain is only loaded here; this method does not play it.
        soundPlayer.load(this, R.raw.welcomemain);
        recyclerView = findViewById(R.id.horizontal_recycler_view);
        recyclerFrame = findViewById(R.id.horizontal_recycler_view_frameview);
        leftTop = findViewById(R.id.leftTop);
        drawingView = findViewById(R.id.draw);
        penButton = findViewById(R.id.pen);
        chooseColorButton = findViewById(R.id.choose_colortype);
        backButton = findViewById(R.id.back);
        eraserButton = findViewById(R.id.eraser);
        saveButton = findViewById(R.id.save);
        newPageButton = findViewById(R.id.newPage);
        paintButton = findViewById(R.id.mPaint);
        DrawingActivity.previewImage = findViewById(R.id.iv);
        // All seven buttons share the activity as their listener, so its onClick has to tell them
        // apart by the clicked view.
        penButton.setOnClickListener(this);
        eraserButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        newPageButton.setOnClickListener(this);
        paintButton.setOnClickListener(this);
        chooseColorButton.setOnClickListener(this);

        adapter = new PatternAdapter(DrawingActivity.buildItems(0), getApplication());
        // The third argument reverses the layout, so position 0 sits at the end side of the row
        // rather than the start.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);
        layoutManager.setStackFromEnd(true);

        brushDrawer = findViewById(R.id.dr_layout_brush);
        brushPanel = findViewById(R.id.drawer_brush);
        brushDrawer.setOnTouchListener(new TouchResetListener(this));
        View ivBrushSize1 = findViewById(R.id.ivBrushSize1);
        View ivBrushSize2 = findViewById(R.id.ivBrushSize2);
        View ivBrushSize3 = findViewById(R.id.ivBrushSize3);
        // Each drawer is closed and its visible flag cleared in the same step, so the flag starts
        // out matching the drawer's real state.
        brushDrawer.closeDrawer(brushPanel);
        brushPanelVisible = false;
        ivBrushSize1.setOnClickListener(new BrushSize20Listener(this));
        ivBrushSize2.setOnClickListener(new BrushSize30Listener(this));
        ivBrushSize3.setOnClickListener(new BrushSize40Listener(this));
        brushDrawer.addDrawerListener(new DrawerStateToggle(this, this));

        colorDrawer = findViewById(R.id.dr_layout_color);
        colorPanel = findViewById(R.id.drawer_color);
        colorDrawer.setOnTouchListener(new TouchResetAltListener(this));
        View ivColorSize1 = findViewById(R.id.ivColorSize1);
        View ivColorSize2 = findViewById(R.id.ivColorSize2);
        View ivColorSize3 = findViewById(R.id.ivColorSize3);
        colorDrawer.closeDrawer(colorPanel);
        colorPanelVisible = false;
        ivColorSize1.setOnClickListener(new ToolMode0Listener(this));
        ivColorSize2.setOnClickListener(new ToolMode1Listener(this));
        ivColorSize3.setOnClickListener(new ToolMode2Listener(this));
        colorDrawer.addDrawerListener(new DrawerToggle(this, this));

        // gridImageIds is set before completeSetup, so that call runs with the unicorn images in
        // place.
        GameConfig.gridImageIds = GameConfig.unicornDrawables;
        completeSetup();
    }

    @Override
    public final void onResume() {
        // Both drawers are hidden and made non-interactive before super.onResume and restoreState
        // run.
        this.colorDrawer.setVisibility(View.GONE);
        this.colorDrawer.setFocusable(false);
        this.colorDrawer.setClickable(false);
        this.colorDrawer.setEnabled(false);
        this.brushDrawer.setVisibility(View.GONE);
        this.brushDrawer.setFocusable(false);
        this.brushDrawer.setClickable(false);
        this.brushDrawer.setEnabled(false);
        super.onResume();
        restoreState();
        // The no-argument Handler uses the main looper here, so DelayedPanelHide runs on the UI
        // thread one second after resume.
        new Handler().postDelayed(new DelayedPanelHide(this), 1000);
    }
}
