/*
 * Holds the colouring screen's views, palette data and tool handling, but no method here assigns
 * the views. completeSetup needs them, previewImage and a non-empty adapter in place before it
 * runs. The palette is a list of Databs built by buildItems and shown by PatternAdapter. A tap on
 * an item goes to ItemClickListener with the adapter and position, and currentPattern together
 * with the static patternMode decide what restoreState paints with. Every button lands in onClick,
 * which plays a click and switches on the view id. Going back runs through AdFlow, and music is
 * paused in onPause, resumed in restoreState and released in onDestroy.
 */
package com.obtavan.evil.lunch.lady;

import app.ui.AppHelper;
import app.ui.DrawingView;
import app.ui.GameConfig;
import app.ui.SoundPlayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import colors.ColorResolver;
import lombok.SneakyThrows;

/**
 * Base of the coloring screen: its views and palette, the tools behind its buttons, the
 * interstitial on the way back, and music that follows the lifecycle.
 */
public class DrawingActivity extends Activity implements View.OnClickListener {
    /**
     * Palette kind 0, in display order. completeSetup takes its starting colour from the first
     * item of whichever list the adapter holds.
     */
    private static final int[] COLORS = {R.color.red, R.color.orange, R.color.yellow, R.color.green,
            R.color.blue, R.color.purple, R.color.pink, R.color.brown, R.color.black};
    /**
     * Palette kind 2. With these six entries the adapter reports 6 items.
     */
    private static final int[] PASTELS = {R.color.pastel_pink, R.color.pastel_blue, R.color.pastel_green,
            R.color.pastel_yellow, R.color.pastel_purple, R.color.gray};
    /**
     * Palette kind 1. Each drawable is shown as an image, and its name is built from the index
     * rather than from the resource.
     */
    private static final int[] PATTERNS = {R.drawable.pattern1, R.drawable.pattern2, R.drawable.pattern3,
            R.drawable.pattern4};

    /** Set while the palette holds patterns: a tapped item paints with its pattern. */
    public static boolean patternMode;
    /**
     * Static, so every completeSetup sets its picture on whichever view is held here at that
     * moment.
     */
    public static ImageView previewImage;

    public Activity currentActivity;
    public AppHelper appHelper;
    public SoundPlayer soundPlayer;
    public RecyclerView recyclerView;
    public View recyclerFrame;
    public View leftTop;
    public DrawingView drawingView;
    public View penButton;
    public View chooseColorButton;
    public View backButton;
    public View eraserButton;
    public View saveButton;
    public View newPageButton;
    public View paintButton;
    public PatternAdapter adapter;
    public DrawerLayout brushDrawer;
    public View brushPanel;
    public boolean brushPanelVisible;
    public DrawerLayout colorDrawer;
    public View colorPanel;
    public boolean colorPanelVisible;
    /** The palette position tapped last; -1 when none is in the palette shown. */
    public int currentPattern;

    /**
     * The palette of the given kind: 0 the colours, 1 the patterns (named by their txt), 2 the
     * pastels.
     */
    public static List<Databs> buildItems(int kind) {
        List<Databs> items = new ArrayList<>();
        // The colour items pass 0 where the pattern items pass their drawable. onBindViewHolder
        // relies on that zero to tell a swatch from a pattern image.
        if (kind == 1) {
            for (int i = 0; i < PATTERNS.length; i++) {
                // Names are 1-based: index 0 becomes pattern1. restoreState hands this name to
                // DrawingView.setPattern.
                items.add(new Databs(i, PATTERNS[i], "pattern" + (i + 1), 0));
            }
            return items;
        }
        // Any kind other than 0 or 1 falls to the pastels, so kind 2 and kind 5 both give the same
        // six items.
        int[] colors = kind == 0 ? COLORS : PASTELS;
        for (int i = 0; i < colors.length; i++) {
            items.add(new Databs(i, 0, "", colors[i]));
        }
        return items;
    }

    /** Shows the chosen picture and starts with the palette's first colour. */
    public void completeSetup() {
        // Reads the static GameConfig.selectedIndex, which must already hold the picked cell. For
        // example, index 7 shows entry 7 of gridImageIds both as the drawing background and in the
        // preview.
        int picture = GameConfig.gridImageIds[GameConfig.selectedIndex];
        drawingView.setBackgroundResource(picture);
        previewImage.setImageResource(picture);
        // Stored in GameConfig.currentColor so restoreState can reapply it after a pause. The
        // frame and corner views are tinted with the same value. An empty adapter list would throw
        // here.
        GameConfig.currentColor = ColorResolver.getColor(this, adapter.patterns.get(0).colorId);
        drawingView.setPathColor(GameConfig.currentColor);
        recyclerFrame.setBackgroundColor(GameConfig.currentColor);
        leftTop.setBackgroundColor(GameConfig.currentColor);
    }

    /** On resume: paints on with the colour or pattern in use, over the drawing as it was. */
    public void restoreState() {
        // currentPattern is checked as well, because -1 means no item was tapped and would fail as
        // a list index. In that case the stored colour is reapplied instead.
        if (patternMode && currentPattern >= 0) {
            drawingView.setPattern(adapter.patterns.get(currentPattern).getTxt());
        } else {
            drawingView.setPathColor(GameConfig.currentColor);
        }
        soundPlayer.resume();
    }

    /** A palette tap goes back from the eraser to the pen. */
    public void prepareSelection() {
        drawingView.setEraser(false);
    }

    /**
     * Lets the IOException from the save case leave onClick, which cannot declare it.
     */
    @SneakyThrows
    @Override
    public void onClick(View view) {
        // The click sound plays for every view, including ids that reach default.
        appHelper.play(R.raw.click);
        switch (view.getId()) {
            case R.id.pen:
                drawingView.setEraser(false);
                return;
            case R.id.eraser:
                drawingView.setEraser(true);
                return;
            case R.id.mPaint:
                // The drawers are set GONE after a choice is made in them, so the drawer is made
                // visible again before opening. Passing false opens it without animation.
                brushDrawer.setVisibility(View.VISIBLE);
                brushDrawer.openDrawer(brushPanel, false);
                return;
            case R.id.choose_colortype:
                colorDrawer.setVisibility(View.VISIBLE);
                colorDrawer.openDrawer(colorPanel, false);
                return;
            case R.id.newPage:
                drawingView.clear();
                return;
            case R.id.save:
                // Each save gets a new file named after the current millisecond, in the app's own
                // Pictures directory under external files.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "unicorn_" + System.currentTimeMillis() + ".png");
                // try-with-resources closes the stream even when compress fails. The quality value
                // 100 has no effect on PNG, which is lossless.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    drawingView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                return;
            case R.id.back:
                // finish is the continuation, so the screen closes only when InterstitialCallback
                // lets the flow go on.
                AdFlow.start(this, this::finish);
                return;
            default:
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any effect sound from appHelper as well as pausing the music that restoreState
        // resumes.
        appHelper.stop();
        soundPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy. A released player cannot be started again.
        soundPlayer.player.release();
        super.onDestroy();
    }

    /**
     * The interstitial on the way back to the grid: InterstitialCallback decides when the
     * continuation goes on.
     */
    public static final class AdFlow {
        private AdFlow() {
        }

        /**
         * Installs a new callback bound to this activity and continuation on every call, then asks
         * for a load. The callback's ready, closed and failed events decide when proceed runs.
         */
        public static void start(DrawingActivity activity, Continuation continuation) {
            IronSource.setInterstitialListener(new InterstitialCallback(activity, continuation));
            IronSource.loadInterstitial();
        }

        /**
         * proceed is the single step run when the ad flow lets the caller continue; this::finish
         * or a lambda serves as one.
         */
        public interface Continuation extends AdHelper.AdCallback {
            void proceed();
        }
    }

    /** The palette: a swatch of each colour, or each pattern's image. */
    public class PatternAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final DrawingActivity activity = DrawingActivity.this;
        /**
         * Not final, so the list can be replaced by another palette kind. completeSetup and
         * restoreState read items from it by position.
         */
        public List<Databs> patterns;
        public final Context context;

        public PatternAdapter(List<Databs> patterns, Context context) {
            this.patterns = patterns;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches rows itself.
            View row = LayoutInflater.from(context).inflate(R.layout.palette_row, parent, false);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast requires the root of palette_row to be an ImageView.
            ImageView swatch = (ImageView) holder.itemView;
            Databs item = patterns.get(position);
            // A nonzero imageId marks a pattern. Otherwise the swatch is a plain drawable of the
            // resolved colour.
            if (item.getImageId() != 0) {
                swatch.setImageResource(item.getImageId());
            } else {
                swatch.setImageDrawable(new ColorDrawable(ColorResolver.getColor(context, item.getColorId())));
            }
            // Only the row at currentPattern is highlighted. The field starts at 0, so the first
            // item is marked before any tap, and -1 marks none.
            swatch.setBackgroundColor(position == currentPattern
                    ? ColorResolver.getColor(context, R.color.selected) : Color.TRANSPARENT);
            // A new listener per bind captures the position bound now, so a recycled row never
            // reports its old position.
            swatch.setOnClickListener(new ItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return patterns.size();
        }
    }
}
