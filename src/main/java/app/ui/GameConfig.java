/*
 * Static fields that the screens read and write to share values instead of passing them. Nothing
 * here checks them, so whoever sets selectedIndex must keep it within gridImageIds. gridImageIds
 * starts as the same array object as unicornDrawables, not a copy.
 */
package app.ui;

import com.obtavan.evil.lunch.lady.R;

/**
 * State that the screens share for the whole process.
 */
public final class GameConfig {
    /** The unicorn pictures, one a grid cell. */
    public static final int[] unicornDrawables = {
            R.drawable.unicorn0, R.drawable.unicorn1, R.drawable.unicorn2, R.drawable.unicorn3,
            R.drawable.unicorn4, R.drawable.unicorn5, R.drawable.unicorn6, R.drawable.unicorn7,
            R.drawable.unicorn8, R.drawable.unicorn9, R.drawable.unicorn10, R.drawable.unicorn11,
            R.drawable.unicorn12, R.drawable.unicorn13, R.drawable.unicorn14, R.drawable.unicorn15,
            R.drawable.unicorn16, R.drawable.unicorn17, R.drawable.unicorn18, R.drawable.unicorn19,
            R.drawable.unicorn20, R.drawable.unicorn21, R.drawable.unicorn22, R.drawable.unicorn23,
            R.drawable.unicorn24, R.drawable.unicorn25, R.drawable.unicorn26, R.drawable.unicorn27,
            R.drawable.unicorn28, R.drawable.unicorn29, R.drawable.unicorn30};
    /** The picture set of the grid and of the coloring screen. */
    public static int[] gridImageIds = unicornDrawables;
    /** The grid cell whose picture the coloring screen opens. */
    public static int selectedIndex;
    /**
     * GridImageAdapter divides this by 4 for its cell size. It stays 0 until set, which would make
     * every cell 0 pixels wide.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static boolean isPaused;
    public static int pageCount;
    public static boolean loaded;
    /** The colour in use on the coloring screen. */
    public static int currentColor;
    public static int lastY;
    public static int colorIndex;

    /**
     * The private constructor leaves the class usable only as a holder of statics.
     */
    private GameConfig() {
    }
}
