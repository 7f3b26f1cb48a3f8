/*
 * Opens the colouring screen on picture 7 under Robolectric's native graphics, then feeds drags to
 * the drawing view and reads its bitmap back. The tests check colours, patterns, the eraser,
 * clearing, saving and the interstitial on back. pictureAt scales a view point into the source
 * picture, so a pixel can be compared with what the background shows there.
 */
package com.obtavan.evil.lunch.lady;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.ui.AdCounter;
import app.ui.GameConfig;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColoringTest {
    /**
     * The value the first palette colour resolves to, and the colour every fresh stroke starts in.
     */
    private static final int RED = 0xFFE53935;
    private UnicornActivity screen;

    @Before
    public void openPictureSeven() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // completeSetup reads this static; 7 picks the picture that the preview is checked
        // against.
        GameConfig.selectedIndex = 7;
        // Starts the interstitial counter at 1, so the back tests can trace it from a known value.
        AdCounter.readyCount = 1;
        screen = Robolectric.buildActivity(UnicornActivity.class).setup().get();
        // Runs pending main-looper work so layout is finished before the tests read sizes.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        // All three events share one timestamp; only their positions matter to the view.
        long now = SystemClock.uptimeMillis();
        screen.drawingView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        screen.drawingView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, toY, 0));
        screen.drawingView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private int pixel(int x, int y) {
        return screen.drawingView.getBitmap().getPixel(x, y);
    }

    private int pictureAt(int x, int y) {
        Bitmap picture = BitmapFactory.decodeResource(screen.getResources(), R.drawable.unicorn7);
        // Integer scaling from view to picture pixels. For example, x 100 in a 400-wide view over
        // a 200-wide picture reads column 50.
        return picture.getPixel(x * picture.getWidth() / screen.drawingView.getWidth(),
                y * picture.getHeight() / screen.drawingView.getHeight());
    }

    private View paletteItem(int position) {
        // Scrolling and then idling makes RecyclerView bind the row; otherwise an off-screen
        // position can have no holder.
        screen.recyclerView.scrollToPosition(position);
        idle();
        return screen.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theChosenPictureShowsWithTheColoursPalette() {
        int centreX = screen.drawingView.getWidth() / 2, centreY = screen.drawingView.getHeight() / 2;
        // Before any drawing, the centre pixel matches the scaled picture.
        assertEquals(pictureAt(centreX, centreY), pixel(centreX, centreY));
        assertEquals(R.drawable.unicorn7, shadowOf(DrawingActivity.previewImage.getDrawable()).getCreatedFromResId());
        // Nine is the COLORS count, which shows kind 0 is the starting palette.
        assertEquals(9, screen.adapter.getItemCount());
        assertEquals(RED, ((ColorDrawable) screen.leftTop.getBackground()).getColor());
    }

    @Test
    public void aFingerDrawsInTheTappedColour() {
        // Position 3 of the colour palette. The test expects its value in the stroke and in both
        // tinted views.
        paletteItem(3).performClick();
        idle();
        drag(20, 20, 120, 20);
        // (70, 20) lies on the stroke from x 20 to x 120 at y 20.
        assertEquals(0xFF43A047, pixel(70, 20));
        assertEquals(0xFF43A047, ((ColorDrawable) screen.leftTop.getBackground()).getColor());
        assertEquals(0xFF43A047, ((ColorDrawable) screen.recyclerFrame.getBackground()).getColor());
    }

    @Test
    public void theDrawersSetThePatternAndTheWidthThenGetOutOfTheWay() {
        screen.findViewById(R.id.choose_colortype).performClick();
        idle();
        assertTrue(screen.colorDrawer.isDrawerOpen(screen.colorPanel));
        // The second colour-type option turns pattern mode on and hides the colour drawer.
        screen.findViewById(R.id.ivColorSize2).performClick();
        idle();
        assertTrue(DrawingActivity.patternMode);
        assertEquals(View.GONE, screen.colorDrawer.getVisibility());
        // Item 0 of the pattern palette is pattern1.
        paletteItem(0).performClick();
        screen.findViewById(R.id.mPaint).performClick();
        idle();
        // The third brush size sets the stroke width and also hides its drawer.
        screen.findViewById(R.id.ivBrushSize3).performClick();
        idle();
        assertEquals(View.GONE, screen.brushDrawer.getVisibility());
        drag(16, 80, 200, 80);
        Bitmap tile = BitmapFactory.decodeResource(screen.getResources(), R.drawable.pattern1);
        // The test treats the tile as repeating every 32 pixels, so the expected value is the
        // tile's pixel at (48 % 32, 80 % 32) = (16, 16).
        assertEquals(tile.getPixel(48 % 32, 80 % 32), pixel(48, 80));
        assertEquals(tile.getPixel(48 % 32, 98 % 32), pixel(48, 98));
        // y 98 is still covered by the stroke centred on y 80, while y 102 shows the picture. The
        // stroke therefore reaches past 18 pixels below its centre line but not 22.
        assertEquals(pictureAt(48, 102), pixel(48, 102));
    }

    @Test
    public void theThirdPaletteReplacesTheColours() {
        screen.findViewById(R.id.choose_colortype).performClick();
        // The third option loads the six pastels and leaves pattern mode off.
        screen.findViewById(R.id.ivColorSize3).performClick();
        idle();
        assertFalse(DrawingActivity.patternMode);
        assertEquals(6, screen.adapter.getItemCount());
    }

    @Test
    public void theEraserAndANewPageBringThePictureBack() {
        drag(20, 40, 200, 40);
        // Strokes start in the first palette colour.
        assertEquals(RED, pixel(100, 40));
        screen.findViewById(R.id.eraser).performClick();
        drag(20, 40, 200, 40);
        // The eraser brings the picture back under its stroke rather than painting a colour.
        assertEquals(pictureAt(100, 40), pixel(100, 40));
        screen.findViewById(R.id.pen).performClick();
        drag(20, 60, 200, 60);
        assertEquals(RED, pixel(100, 60));
        screen.findViewById(R.id.newPage).performClick();
        // newPage clears every stroke, so the picture shows again.
        assertEquals(pictureAt(100, 60), pixel(100, 60));
    }

    @Test
    public void saveWritesTheDrawingAsAPng() {
        drag(20, 40, 200, 40);
        screen.findViewById(R.id.save).performClick();
        // Exactly one file must exist, which relies on the app's Pictures directory being empty at
        // the start of the test.
        File[] saved = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // The PNG keeps the stroke's pixels and has the view's width.
        assertEquals(RED, png.getPixel(100, 40));
        assertEquals(screen.drawingView.getWidth(), png.getWidth());
    }

    @Test
    public void backGoesThroughTheInterstitialEverySecondTime() {
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
        // The first back finishes the screen and moves readyCount from 1 to 2. A second screen's
        // back also finishes and brings it back to 1.
        assertEquals(2, AdCounter.readyCount);
        UnicornActivity again = Robolectric.buildActivity(UnicornActivity.class).setup().get();
        again.findViewById(R.id.back).performClick();
        assertTrue(again.isFinishing());
        assertEquals(1, AdCounter.readyCount);
    }

    @Test
    public void everySecondReadyInterstitialIsShownAndWaitedFor() {
        int[] proceeded = {0};
        InterstitialCallback callback = new InterstitialCallback(screen, () -> proceeded[0]++);
        // From readyCount 1, the first ready proceeds at once. The second is the shown one, so
        // proceed waits for onInterstitialAdClosed.
        callback.onInterstitialAdReady();
        assertEquals(1, proceeded[0]);
        callback.onInterstitialAdReady();
        assertEquals(1, proceeded[0]);
        assertEquals(1, AdCounter.readyCount);
        callback.onInterstitialAdClosed();
        assertEquals(2, proceeded[0]);
        // A failed load, even with a null error, lets the flow go on.
        callback.onInterstitialAdLoadFailed(null);
        assertEquals(3, proceeded[0]);
    }
}
