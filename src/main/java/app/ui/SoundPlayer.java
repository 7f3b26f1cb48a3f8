/*
 * Wraps one looping MediaPlayer; load must come before resume or pause, since both use player
 * directly.
 */
package app.ui;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The looping music of a screen; the screen releases the player when it is destroyed.
 */
public final class SoundPlayer {
    public MediaPlayer player;

    public void load(Context context, int rawId) {
        player = MediaPlayer.create(context, rawId);
        player.setLooping(true);
    }

    /** Starts the music unless it is already playing. */
    public void resume() {
        // The isPlaying checks make repeated resume or pause calls have no further effect.
        if (!player.isPlaying()) {
            player.start();
        }
    }

    public void pause() {
        if (player.isPlaying()) {
            player.pause();
        }
    }
}
