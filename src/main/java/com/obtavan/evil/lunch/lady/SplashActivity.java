/*
 * Launch screen. On create it runs two startup hooks, sets the splash layout, increments a stored
 * launch count, and initializes IronSource's interstitial, rewarded-video and banner units. It
 * then schedules SplashInitTask to run 2.5 seconds later on the main looper. Whenever window focus
 * changes, it reapplies the immersive full-screen flags.
 */
package com.obtavan.evil.lunch.lady;

import app.ui.IntPreference;
import app.ui.RewardedVideoCallback;
import app.ui.SplashInitTask;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.android.unitmdf.UnityPlayerNative;
import com.ironsource.mediationsdk.IronSource;

import hm.mod.update.up;
import hm.startup.AppInitializer;

public class SplashActivity extends Activity {
    public IntPreference prefHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // up.process and AppInitializer.init run before super.onCreate, so they see the activity
        // before its base setup and layout.
        up.process(this);
        AppInitializer.init(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // prefHelper is created only when it is null, so later onCreate calls on the same object
        // reuse the same instance.
        if (this.prefHelper == null) {
            this.prefHelper = new IntPreference("pref_name", "pref_key");
        }
        // Count app launches
        int prefValue = this.prefHelper.readInt(this);
        // Launch counter: a stored 4 becomes 5 on this launch.
        this.prefHelper.writeInt(this, prefValue + 1);
        AdHelper.initInterstitial(this);
        // The rewarded-video listener is registered before that unit is initialized, so it is
        // already in place for events that follow the init.
        IronSource.setRewardedVideoListener(new RewardedVideoCallback());
        AdHelper.initRewardedVideo(this);
        AdHelper.initBanner(this);
        // The Handler is built on the main thread here, so SplashInitTask runs there after 2500
        // ms.
        new Handler().postDelayed(new SplashInitTask(this), 2500);
        UnityPlayerNative.Init(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The flags are set on every focus change, not once, so full screen is restored each time
        // the window regains focus.
        super.onWindowFocusChanged(hasFocus);
        // Immersive full-screen flags
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
