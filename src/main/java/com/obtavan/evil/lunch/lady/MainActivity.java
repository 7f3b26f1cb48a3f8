/*
 * Runs the home screen. On create it sets up the shared AppHolder and the preference wrappers,
 * counts the launch, starts a plugin loader on a background thread, and wires the buttons and a
 * flip animation. Clicks open the exit dialog, the store page, a share sheet, the privacy page or
 * the unicorn grid. Each resume sets immersive mode, gets or creates the shared BroadcastRegistry
 * and registers two filters with it. The welcome track and the click helper are stopped or paused
 * on pause, stop and destroy.
 */
package com.obtavan.evil.lunch.lady;

import app.ui.AppHelper;
import app.ui.AppHolder;
import app.ui.IntPreference;
import app.ui.PluginLoader;
import app.ui.SoundPlayer;
import broadcast.BroadcastRegistry;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * These three wrappers are static, so they are built once per process and survive new
     * instances of the activity. launchCountPrefs counts launches, and neverShowPrefs is set to 1
     * by the rate button.
     */
    public static IntPreference launchCountPrefs;
    public static IntPreference newAppPrefs;
    public static IntPreference neverShowPrefs;
    public SoundPlayer soundPlayer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The AppHolder instance is created at most once under the class lock. The application
        // context is assigned again on every create.
        synchronized (AppHolder.class) {
            if (AppHolder.instance == null) {
                AppHolder.instance = new AppHolder();
            }
        }
        AppHolder.context = getApplicationContext();

        this.helper = new AppHelper(this);
        if (newAppPrefs == null) {
            newAppPrefs = new IntPreference("pref_name_isshownewapp", "pref_key_isshownewapp");
        }
        if (neverShowPrefs == null) {
            neverShowPrefs = new IntPreference("pref_name_nevershow", "pref_key_nevershow");
        }
        if (launchCountPrefs == null) {
            launchCountPrefs = new IntPreference("pref_name", "pref_key");
        }
        // These are instance fields, so they are still null on each new activity, and these three
        // wrappers are built again on every onCreate.
        if (this.imagePrefs == null) {
            this.imagePrefs = new IntPreference("pref_name_image", "pref_key_image");

        }
        if (this.imageNamePrefs == null) {
            this.imageNamePrefs = new IntPreference("pref_name_image_name", "pref_key_image_name");
        }
        if (this.imageLinkPrefs == null) {
            this.imageLinkPrefs = new IntPreference("pref_name_image_link", "pref_key_image_link");
        }

        // The launch count is read and then written back one higher. For example, a stored value
        // of 4 becomes 5.
        int launchCount = launchCountPrefs.readInt(this);
        launchCountPrefs.writeInt(this, launchCount + 1);

        setContentView(R.layout.activity_main);

        PluginLoader pluginLoader = new PluginLoader(this);
        // The loader runs on its own thread, and onCreate continues without waiting for it.
        new Thread(pluginLoader).start();

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btnprivacy).setOnClickListener(this);
        findViewById(R.id.btnShare).setOnClickListener(this);
        findViewById(R.id.btnRateUs).setOnClickListener(this);
        findViewById(R.id.unicorn).setOnClickListener(this);

        soundPlayer = new SoundPlayer();
        soundPlayer.load(this, R.raw.welcomemain);


        ((InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // i runs one ahead of index, so animatedIds[i - 1] is the current id. Each view starts i ×
        // 200 ms later: the single unicorn view flips after 200 ms, and a second id would start at
        // 400 ms.
        int[] animatedIds = new int[]{R.id.unicorn};
        int i = 1;
        for (int index = 0; index < animatedIds.length; index++) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.flip);
            animation.setStartOffset(i * 200);
            findViewById(animatedIds[i - 1]).startAnimation(animation);
            i++;
        }


    }


    @Override
    public final void onDestroy() {
        // The helper and the player are stopped and released before super.onDestroy runs.
        this.helper.stop();
        soundPlayer.player.release();
        super.onDestroy();
    }

    /**
     * super is not called, so the back key does not finish this activity. It opens jostomDialog
     * instead.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public final void onBackPressed() {
        this.helper.play(R.raw.click);
        this.helper.stop();
        startActivity(new Intent(this, jostomDialog.class));

    }

    @Override
    public void onClick(View view) {

        // Focus is moved onto the tapped view, then focusable-in-touch-mode is turned off again.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setFocusableInTouchMode(false);

        // Every click first stops any playing effect and then plays the click. The rate branch
        // plays the click a second time.
        this.helper.stop();
        this.helper.play(R.raw.click);


        switch (view.getId()) {
            // The back button acts like the back key and opens jostomDialog.
            case R.id.back:
                this.helper.stop();
                startActivity(new Intent(this, jostomDialog.class));
                helper.stop();
                return;
            case R.id.btnRateUs:
                this.helper.play(R.raw.click);
                // The flag is written before the store is opened, so it is set even when no app
                // can open the link.
                neverShowPrefs.writeInt(this, 1);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.obtavan.evil.lunch.lady")));
                    return;
                } catch (ActivityNotFoundException e) {
                    Log.w("", "Android Market is not installed");
                    return;
                }
            case R.id.btnShare:

                // The share text is built from the package name read at runtime.
                String packageName = getPackageName();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.SUBJECT", "Unicorn Coloring");
                intent.putExtra("android.intent.extra.TEXT", "Try this awesome unicorn coloring game: https://play.google.com/store/apps/details?id=" + packageName);
                intent.setType("text/plain");
                startActivity(intent);
                return;

            case R.id.btnprivacy:
                Intent intent1 = new Intent("android.intent.action.VIEW");
                intent1.setData(Uri.parse("https://developer.example/privacy"));
                startActivity(intent1);
                return;
            case R.id.unicorn:
                // This activity is finished before the grid starts. The grid's goBack starts a new
                // MainActivity when the user returns.
                finish();
                startActivity(new Intent(this, GridActivitydrawingpage.class));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Shared registry instance, created lazily under its lock
        Object lock = BroadcastRegistry.lock;
        BroadcastRegistry registry;
        synchronized (lock) {
            if (BroadcastRegistry.instance == null) {
                BroadcastRegistry.instance = new BroadcastRegistry(getApplicationContext());
            }
            registry = BroadcastRegistry.instance;
        }
        // Both filters are registered again on every resume.
        registry.register(new IntentFilter("registrationComplete"));
        BroadcastRegistry registry1;
        synchronized (lock) {
            if (BroadcastRegistry.instance == null) {
                BroadcastRegistry.instance = new BroadcastRegistry(getApplicationContext());
            }
            registry1 = BroadcastRegistry.instance;
        }
        registry1.register(new IntentFilter("pushNotification"));

        this.soundPlayer.resume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When focus returns, the flags are applied with LAYOUT_STABLE instead of the IMMERSIVE
        // flag used in onResume.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.helper.stop();
        soundPlayer.pause();
        // The interstitial is set up again every time this screen pauses.
        AdHelper.initInterstitial(MainActivity.this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The track is resumed here and again in onResume, so a normal start resumes it twice.
        soundPlayer.resume();
    }

    @Override
    public final void onStop() {
        // Sounds are stopped before super.onStop runs.
        this.helper.stop();
        soundPlayer.pause();
        super.onStop();
    }

    public AppHelper helper;

    /**
     * imageLinkPrefs, imageNamePrefs and imagePrefs are only created in onCreate and are not read
     * in this class.
     */
    public IntPreference imageLinkPrefs;

    public IntPreference imageNamePrefs;

    public IntPreference imagePrefs;
}
