/*
 * Wraps one MediaPlayer at a time around a TextureView's surface and keeps any number of seek bars
 * and time labels in step with it. open() releases the previous player, builds a new one and
 * prepares it in the background. The prepared callback sizes every bar and duration label, seeks
 * to the start point and calls start(), which posts the tick loop that refreshes positions every
 * 500 ms. The surface and the player may arrive in either order: open() attaches a surface that
 * already exists, and onSurfaceTextureAvailable attaches a new surface to a player that already
 * exists. The prepared flag gates every call into the player, and release() clears it along with
 * the tick.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renvenia.jjxsw.util.TimeUtil;

import java.io.IOException;

/**
 * The framework's MediaPlayer on a TextureView, shared by the online and the offline player: one
 * video at a time, its seek bars, time labels and play icon kept in step, and the speed applied
 * while playing. Positions are in ms.
 */
public class PlayerController implements TextureView.SurfaceTextureListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Told of each shown position, of the end of the video and of any failure; all three come from
     * this controller's own player callbacks, tick or seeks.
     */
    public interface Listener {
        void onProgress(int position);

        void onCompletion();

        void onError();
    }

    /**
     * Cycled by nextSpeed; speedIndex starts at 0, so 1.0 is the first speed. Example: four calls
     * from the start give 1.25, 1.5, 2.0 and 0.75, and a fifth wraps back to 1.0.
     */
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f, 0.75f};
    private final Context context;
    private final TextureView textureView;
    private final ImageView playPause;
    private final View loading;
    /**
     * Parallel views, such as a landscape and a portrait set, all given the same values; arrays of
     * any length work, including empty ones.
     */
    private final SeekBar[] bars;
    private final TextView[] positions, durations;
    private final Listener listener;
    /**
     * Null before the first open and after release; a non-null player is not necessarily prepared.
     */
    private MediaPlayer player;
    /**
     * Kept across videos so each new player can draw on it; null until the texture is available
     * and again after it is destroyed.
     */
    private Surface surface;
    /**
     * prepared is set only by the prepared callback and cleared only by release; tracking is true
     * while a finger is on a seek bar, so the tick does not move the thumb under it.
     */
    private boolean prepared, tracking;
    private int speedIndex;

    /** Refreshes the progress views twice a second while playing. */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The loop ends itself once playback pauses, completes or is released, because
            // isPlaying is then false; start() posts it again.
            if (isPlaying()) {
                show(player.getCurrentPosition());
                textureView.postDelayed(this, 500);
            }
        }
    };

    /**
     * The arrays are stored as given, so these views are the ones updated for the controller's
     * whole life.
     */
    public PlayerController(Context context, TextureView textureView, ImageView playPause, View loading,
                            SeekBar[] bars, TextView[] positions, TextView[] durations, Listener listener) {
        this.context = context;
        this.textureView = textureView;
        this.playPause = playPause;
        this.loading = loading;
        this.bars = bars;
        this.positions = positions;
        this.durations = durations;
        this.listener = listener;
        textureView.setSurfaceTextureListener(this);
        for (SeekBar bar : bars) {
            bar.setOnSeekBarChangeListener(this);
        }
    }

    /**
     * Plays an http(s) address or a local file (a path or a file: uri) from startMs once prepared.
     */
    public void open(String source, final int startMs) {
        // Only one player exists at a time: the old one is released and prepared is cleared before
        // the new one is made.
        release();
        loading.setVisibility(View.VISIBLE);
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            loading.setVisibility(View.GONE);
            int duration = mp.getDuration();
            for (SeekBar bar : bars) {
                bar.setMax(duration);
            }
            for (TextView t : durations) {
                t.setText(format(duration));
            }
            // A start point outside (0, duration) plays from the beginning; for example, startMs
            // 90000 on a 60000 ms video is ignored.
            if (startMs > 0 && startMs < duration) {
                mp.seekTo(startMs);
            }
            // start() also applies the current speed, so a speed picked for an earlier video
            // carries over.
            start();
        });
        player.setOnCompletionListener(mp -> {
            setPlayIcon(false);
            // Moves the bars and labels to the very end, because the last tick may have stopped
            // short of it.
            show(getDuration());
            listener.onCompletion();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            fail();
            // Returning true marks the error as handled, so the completion callback does not also
            // fire.
            return true;
        });
        try {
            // MediaPlayer reads a uri without scheme, or with "file", as a path.
            player.setDataSource(context, Uri.parse(source == null ? "" : source));
            // With no surface yet, onSurfaceTextureAvailable attaches one later.
            if (surface != null) {
                player.setSurface(surface);
            }
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // A bad source or a player in the wrong state ends in the same failure path as a
            // playback error.
            fail();
        }
    }

    /**
     * Shared ending for every failure: the player is thrown away, so playing again needs a new
     * open().
     */
    private void fail() {
        release();
        loading.setVisibility(View.GONE);
        setPlayIcon(false);
        listener.onError();
    }

    public void start() {
        // Before preparation there is nothing to start; the prepared callback calls start itself.
        if (!prepared) {
            return;
        }
        player.start();
        applySpeed();
        setPlayIcon(true);
        // Removing before posting keeps a single tick loop when start is called during playback.
        textureView.removeCallbacks(tick);
        textureView.post(tick);
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
        }
        // The icon is set to play even when the player was not playing.
        setPlayIcon(false);
    }

    /**
     * Ignored before preparation; the bars and labels move at once instead of waiting for the next
     * tick.
     */
    public void seekTo(int position) {
        if (prepared) {
            player.seekTo(position);
            show(position);
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public int getPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    /** Moves to the next speed of 1, 1.25, 1.5, 2 and 0.75 and returns it. */
    public float nextSpeed() {
        // The index advances even while paused; applySpeed then does nothing, and start() applies
        // the new speed later.
        speedIndex = (speedIndex + 1) % SPEEDS.length;
        applySpeed();
        return SPEEDS[speedIndex];
    }

    /** Only while playing: a speed set on a paused player would start it. */
    private void applySpeed() {
        // Below API 23 (M) PlaybackParams does not exist, so the speed choice is kept but never
        // applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isPlaying()) {
            try {
                player.setPlaybackParams(new PlaybackParams().setSpeed(SPEEDS[speedIndex]));
            } catch (IllegalStateException | IllegalArgumentException e) {
                // The decoder refused this speed; playback goes on at the old one.
            }
        }
    }

    /**
     * Can be called any number of times: with no player it only stops the tick and clears the
     * flag. The surface is kept for the next open.
     */
    public void release() {
        textureView.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    private void setPlayIcon(boolean playing) {
        playPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /**
     * The labels and the listener get every position; only the bars are left alone while the user
     * drags one.
     */
    private void show(int position) {
        if (!tracking) {
            for (SeekBar bar : bars) {
                bar.setProgress(position);
            }
        }
        for (TextView t : positions) {
            t.setText(format(position));
        }
        listener.onProgress(position);
    }

    /**
     * Keeps whole seconds only: 61500 ms becomes 61 before TimeUtil formats it.
     */
    private static String format(int ms) {
        return TimeUtil.secondToTime(ms / 1000, 1);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags change the labels here, as a preview of the target; show() already set them
        // for progress set in code.
        if (fromUser) {
            for (TextView t : positions) {
                t.setText(format(progress));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek happens once, on release, from whichever bar was dragged; seekTo then moves
        // every bar to match.
        tracking = false;
        seekTo(seekBar.getProgress());
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            // The player is detached first, so it is not left drawing to the surface released
            // below.
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
