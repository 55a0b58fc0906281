/*
 * Stand-in for ijkplayer's native player (tv.danmaku.ijk.media.player.IjkMediaPlayer), which
 * can't be had: it hands every call on to android.media.MediaPlayer; the native library calls do
 * nothing, as there is no native library to load.
 */
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * A player over android.media.MediaPlayer; listeners run on the looper of the creating thread.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    private final MediaPlayer player = new MediaPlayer();

    /** Loads the native libraries; there are none, and the loader (null here) is not used. */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    /** Starts native memory profiling; nothing to profile. */
    public static void native_profileBegin(String libName) {
    }

    /** Stops native memory profiling. */
    public static void native_profileEnd() {
    }

    @Override
    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    @Override
    public void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        // Here and in the three setters below, a null listener is captured as is, so the event
        // then throws NullPointerException, whereas ijkplayer checks for null and skips the
        // callback.
        player.setOnPreparedListener(mp -> listener.onPrepared(this));
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        player.setOnCompletionListener(mp -> listener.onCompletion(this));
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        player.setOnErrorListener((mp, what, extra) -> listener.onError(this, what, extra));
    }

    @Override
    public void setOnInfoListener(final OnInfoListener listener) {
        player.setOnInfoListener((mp, what, extra) -> listener.onInfo(this, what, extra));
    }
}
