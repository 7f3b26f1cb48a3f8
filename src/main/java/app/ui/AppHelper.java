/*
 * Keeps at most one MediaPlayer at a time. The previous player is released before a new sound
 * starts, and a player is released again when its sound finishes.
 */
package app.ui;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays short sounds, one at a time.
 */
public final class AppHelper {
    public final Context context;
    private MediaPlayer player;

    public AppHelper(Context context) {
        this.context = context;
    }

    /** Stops the sound still playing, then plays the raw resource rawId once. */
    public void play(int rawId) {
        stop();
        // MediaPlayer.create returns null when the resource cannot be prepared; then nothing plays
        // and player stays null.
        player = MediaPlayer.create(context, rawId);
        if (player != null) {
            player.setOnCompletionListener(done -> stop());
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
