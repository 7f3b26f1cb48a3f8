/*
 * One static counter for the whole process; no instance can be created.
 */
package app.ui;

/**
 * Counts the interstitials made ready; InterstitialCallback shows every second one.
 */
public final class AdCounter {
    public static int readyCount = 1;

    private AdCounter() {
    }
}
