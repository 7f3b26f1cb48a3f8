/*
 * A static helper that looks a colour resource up through the given Context, styled for that
 * Context's current theme.
 */
package colors;

import android.content.Context;

/**
 * Turns a colour resource into its colour value.
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int getColor(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
