/*
 * Drives the splash, main menu and exit dialog under Robolectric. The tests check the launch
 * counter in preferences, the music and animation, the intent each button starts and the exit
 * prompt.
 */
package com.obtavan.evil.lunch.lady;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import app.ui.IntPreference;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * A handle on the stored int that the splash and the menu each increment.
     */
    private final IntPreference launches = new IntPreference("pref_name", "pref_key");

    @Before
    public void sounds() {
        // Robolectric's MediaPlayer needs media info for a source before it can prepare. Every
        // source gets a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void theSplashCountsTheLaunchAndGivesWayToTheMenu() {
        // Seeding 4 shows the splash adds one on start: 4 becomes 5.
        launches.writeInt(RuntimeEnvironment.getApplication(), 4);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(5, launches.readInt(splash));
        // At 2400 ms of main-looper time the splash is still up. Another 100 ms, 2500 in all,
        // starts MainActivity and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theMenuCountsPlaysAndAnimatesUntilItIsLeft() {
        // Read first rather than assumed, so the check is that the menu adds exactly one.
        int before = launches.readInt(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity menu = controller.get();
        assertEquals(before + 1, launches.readInt(menu));
        assertTrue(menu.soundPlayer.player.isPlaying());
        assertNotNull(menu.findViewById(R.id.unicorn).getAnimation());
        // pause runs onPause, which must stop the music.
        controller.pause();
        assertFalse(menu.soundPlayer.player.isPlaying());
        // Tapping the unicorn view opens the picture grid and closes the menu.
        menu.findViewById(R.id.unicorn).performClick();
        assertEquals(GridActivitydrawingpage.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void theMenuButtonsOpenTheirPages() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends text ending in the app's store path.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.obtavan.evil.lunch.lady"));
        menu.findViewById(R.id.btnprivacy).performClick();
        assertEquals("https://developer.example/privacy", shadowOf(menu).getNextStartedActivity().getDataString());
        menu.findViewById(R.id.btnRateUs).performClick();
        // Rate us stores 1 in neverShowPrefs before opening the store page.
        assertEquals(1, MainActivity.neverShowPrefs.readInt(menu));
        assertEquals("https://play.google.com/store/apps/details?id=com.obtavan.evil.lunch.lady",
                shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateUsWithNoAppForTheLinkOnlyWarns() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // checkActivities(true) makes startActivity throw when no activity matches. Rate us must
        // catch that, log a warning and keep the menu open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu.findViewById(R.id.btnRateUs).performClick();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("Android Market is not installed")));
        assertFalse(menu.isFinishing());
    }

    @Test
    public void theBackButtonAndTheBackKeyAskBeforeLeaving() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The back view and the back key both start jostomDialog instead of finishing, so the menu
        // stays open until the dialog is answered.
        menu.findViewById(R.id.back).performClick();
        assertEquals(jostomDialog.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.onBackPressed();
        assertEquals(jostomDialog.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void theExitDialogClosesOnEitherAnswer() {
        jostomDialog no = Robolectric.buildActivity(jostomDialog.class).setup().get();
        Button noButton = no.findViewById(R.id.no);
        assertEquals("No", noButton.getText().toString());
        noButton.performClick();
        assertTrue(no.isFinishing());
        jostomDialog yes = Robolectric.buildActivity(jostomDialog.class).setup().get();
        Button yesButton = yes.findViewById(R.id.yes);
        assertEquals("Yes", yesButton.getText().toString());
        yesButton.performClick();
        assertTrue(yes.isFinishing());
    }
}
