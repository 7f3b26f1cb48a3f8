/*
 * Shows the unicorn picture grid and opens the drawing screen for the tapped cell. onCreate sets
 * up interstitial, rewarded and banner ads, stores the display size and image set in GameConfig,
 * then builds the grid and its listeners. Each tap removes the banner, may clear one AdHelper
 * counter, and calls openUnicorn, which records the index in GameConfig before starting
 * UnicornActivity. The back button and the back key both return to MainActivity in a cleared task.
 * The menu sound follows the lifecycle: it is resumed on resume, paused on pause and stop, and
 * released on destroy.
 */
package com.obtavan.evil.lunch.lady;

import app.ui.BannerAdListener;
import app.ui.GameConfig;
import app.ui.GridImageAdapter;
import app.ui.RewardedVideoCallback;
import app.ui.SoundPlayer;
import app.ui.AppHelper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

public class GridActivitydrawingpage extends Activity implements View.OnClickListener {

    /**
     * Holds the last intent built by goBack. It stays null until goBack runs.
     */
    public Intent intent;

    public SoundPlayer soundPlayer;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdHelper.initInterstitial(GridActivitydrawingpage.this);
        // The rewarded video listener is registered before AdHelper.initRewardedVideo is called,
        // so it is already in place when that call runs.
        IronSource.setRewardedVideoListener(new RewardedVideoCallback(this));
        AdHelper.initRewardedVideo(GridActivitydrawingpage.this);
        AdHelper.initBanner(GridActivitydrawingpage.this);

        // -1 means no cell is selected yet. openUnicorn stores the index of the tapped cell.
        GameConfig.selectedIndex = -1;
        Display display = getWindowManager().getDefaultDisplay();


        // The display height goes into screenHeight and the width into screenWidth. Both are read
        // before the layout, since the spacing below derives from the width.
        GameConfig.screenHeight = display.getHeight();
        GameConfig.screenWidth = display.getWidth();

        // The shared image list is pointed at the unicorn set before the grid adapter is created
        // further down in onCreate.
        GameConfig.gridImageIds = GameConfig.unicornDrawables;

        setContentView(R.layout.grid_layout);

        // Portrait is requested after the layout is set. The width stored above was read from the
        // display before this request.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // helper plays short effects such as the click in goBack. soundPlayer holds the looping
        // menu track that the lifecycle methods resume, pause and release.
        helper = new AppHelper(this);
        soundPlayer = new SoundPlayer();
        soundPlayer.load(this, R.raw.grid_menu);

        int screenWidth = GameConfig.screenWidth;

        // Spacing is a twentieth of the screen width, used both horizontally and vertically. For
        // example, a width of 1080 gives 54 px between cells.
        int margin = screenWidth / 20;

        LinearLayout topLayout = findViewById(R.id.topll);

        gridView = findViewById(R.id.grid_view);
        // The column count follows the available width.
        gridView.setNumColumns(GridView.AUTO_FIT);
        gridView.setGravity(Gravity.CENTER);
        gridView.setHorizontalSpacing(margin);
        gridView.setVerticalSpacing(margin);
        gridView.setFastScrollEnabled(true);

        ImageView imageView = findViewById(R.id.back);
        imageView.setOnClickListener(this);
        RelativeLayout adContainer = findViewById(R.id.bannerAdmain);

        // A smart-size banner is created here and its listener gets the container and full-width,
        // wrap-content params. loadBanner then starts the request.
        bannerLayout = IronSource.createBanner(this, ISBannerSize.SMART);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.
                LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The BannerAdListener receives the container and layout params from this line, so any
        // placement of the banner is left to that listener.
        bannerLayout.setBannerListener(new BannerAdListener(this,adContainer,layoutParams));
        IronSource.loadBanner(bannerLayout);


        gridView.setAdapter(new GridImageAdapter(this));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {

                // The banner is destroyed on every tap, before any branch runs, so it is gone by
                // the time the drawing screen opens.
                IronSource.destroyBanner( bannerLayout);

                // Items 11 to 30 reset their flag once they are opened
                if (i == 11 && AdHelper.counter1 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter1 = 0;
                } else if (i == 12 && AdHelper.counter2 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter2 = 0;
                } else if (i == 13 && AdHelper.counter3 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter3 = 0;
                } else if (i == 14 && AdHelper.counter4 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter4 = 0;
                } else if (i == 15 && AdHelper.counter5 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter5 = 0;
                } else if (i == 16 && AdHelper.counter6 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter6 = 0;
                } else if (i == 17 && AdHelper.counter7 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter7 = 0;
                } else if (i == 18 && AdHelper.counter8 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter8 = 0;
                } else if (i == 19 && AdHelper.counter9 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter9 = 0;
                } else if (i == 20 && AdHelper.counter10 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter10 = 0;

                }else if (i == 21 && AdHelper.counter11 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter11 = 0;
                }else if (i == 22 && AdHelper.counter12 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter12 = 0;
                }else if (i == 23 && AdHelper.counter13 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter13 = 0;
                }else if (i == 24 && AdHelper.counter14 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter14 = 0;
                }else if (i == 25 && AdHelper.counter15 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter15 = 0;
                }else if (i == 26 && AdHelper.counter16 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter16 = 0;
                }else if (i == 27 && AdHelper.counter17 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter17 = 0;
                }else if (i == 28 && AdHelper.counter18 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter18 = 0;
                }else if (i == 29 && AdHelper.counter19 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter19 = 0;
                }else if (i == 30 && AdHelper.counter20 == 1) {
                    openUnicorn(GridActivitydrawingpage.this,i);
                    AdHelper.counter20 = 0;
                }
                else {
                    // Indices 0 to 10, indices above 30, and any index whose counter is not 1 all
                    // reach this branch.
                    openUnicorn(GridActivitydrawingpage.this,i);
                }



            }
        });

        // The long-press listener returns false, so a long press is not consumed.
        gridView.setOnItemLongClickListener(new GridLongClickListener());

    }

    /**
     * Every index, 0 included, is stored in selectedIndex before UnicornActivity opens on it.
     */
    public static void openUnicorn(GridActivitydrawingpage activity, int i) {
        // isPaused is set to true and pageCount to 0 before the start, so UnicornActivity sees
        // these values when it opens. The grid is not finished, so it stays below in the back
        // stack.
        GameConfig.selectedIndex = i;
        GameConfig.isPaused = true;
        GameConfig.pageCount = 0;
        Intent intent = new Intent(activity,UnicornActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This releases the player that was loaded in onCreate. The player cannot be used after
        // this call.
        soundPlayer.player.release();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The immersive flags are set again on every resume, because the system can show the bars
        // again while the activity is in the background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        soundPlayer.resume();
    }

    public final void goBack() {
        // finish only marks the activity for closing, so the click sound and the start of
        // MainActivity below still run.
        finish();
        helper.play(R.raw.click);
        this.intent = new Intent(this, MainActivity.class);
        // NEW_TASK and CLEAR_TASK together clear the existing task, so MainActivity starts as the
        // new root and the grid cannot be reached with back.
        this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(this.intent);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes the activity. goBack still plays the click and opens
        // MainActivity afterwards.
        super.onBackPressed();

            goBack();

    }

    @Override
    public void onClick(View view) {
        // The back image is the only view registered with this listener in onCreate.
        if (view.getId() == R.id.back) {
            goBack();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The track is paused on both pause and stop. It is resumed only in onResume.
        soundPlayer.pause();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        soundPlayer.pause();
    }
    /**
     * gridView is assigned in onCreate from R.id.grid_view and receives the adapter and both
     * listeners there.
     */
    public GridView gridView;
    public AppHelper helper;
    /**
     * bannerLayout is created and loaded in onCreate, then destroyed on the first grid tap.
     */
    public IronSourceBannerLayout bannerLayout;
}
