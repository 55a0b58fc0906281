/*
 * Holds at most one IjkMediaPlayer at a time. setVideoPath releases any earlier player, builds a
 * new one, routes its prepared, completion, info and error events to the listener, and starts
 * asynchronous preparation. Two flags shared by every method steer playback: prepared guards each
 * call into the player, and startWhenPrepared records a pending play request that onPrepared acts
 * on. The error path and release drop the player and reset the flags, so nothing plays again until
 * the next setVideoPath.
 */
package com.braletor.watermuseum.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays one media address through IjkMediaPlayer and reports the playback states to a
 * VideoManagerListener. The explanations are audio, so the view draws nothing of its own.
 * A start asked for before the media is prepared happens once it is prepared.
 */
public class IjkVideoView extends FrameLayout {

    /**
     * The playback states the screen follows.
     */
    public interface VideoManagerListener {

        /** The media is prepared; its duration is known. */
        void bindVideo();

        /** Playback started. */
        void videoStart();

        /** Playback stalls to fill the buffer. */
        void hcStart();

        /** Playback goes on after buffering. */
        void hcEnd();

        /** Playback reached the end. */
        void restVideo();

        /** The media can't be played. */
        void error();
    }

    /**
     * Null before the first setVideoPath and after release; every method checks it before use.
     */
    private IMediaPlayer mediaPlayer;
    /**
     * Set only in onPrepared and cleared by release; start and the player getters are only reached
     * while it is true.
     */
    private boolean prepared;
    /**
     * True from start() until pause(), completion or release(true); onPrepared reads it to decide
     * whether to play at once.
     */
    private boolean startWhenPrepared;
    private VideoManagerListener videoManagerListener;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoManagerListener(VideoManagerListener listener) {
        this.videoManagerListener = listener;
    }

    /**
     * Drops the media played so far and prepares the one at path; it plays on start().
     * A path that can't be opened reports error().
     */
    public void setVideoPath(String path) {
        // Releasing with true also clears a pending start, so start() must be called after
        // setVideoPath to have effect on the new media.
        release(true);
        IjkMediaPlayer player = new IjkMediaPlayer();
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // Set before the callbacks, so bindVideo can already read a real getDuration and
                // the start() below passes its prepared check.
                prepared = true;
                if (videoManagerListener != null) {
                    videoManagerListener.bindVideo();
                }
                // Here a start asked for during preparation takes effect; start() sets the flag
                // again and calls the player.
                if (startWhenPrepared) {
                    start();
                }
            }
        });
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // Resets the request; because prepared stays true, a later start() calls the
                // player at once instead of waiting.
                startWhenPrepared = false;
                if (videoManagerListener != null) {
                    videoManagerListener.restVideo();
                }
            }
        });
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                if (videoManagerListener != null) {
                    // Only the two buffering codes reach the listener; every other info code is
                    // ignored.
                    if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        videoManagerListener.hcStart();
                    } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        videoManagerListener.hcEnd();
                    }
                }
                // Returns true for every code, handled or not.
                return true;
            }
        });
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // Any player error drops the player through onPlayError; returning true reports
                // the error as handled.
                onPlayError();
                return true;
            }
        });
        // Stored before setDataSource, so if the calls below throw, onPlayError still finds this
        // player through the field and releases it.
        mediaPlayer = player;
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            // Failures of setDataSource or prepareAsync report error() before setVideoPath
            // returns; later failures arrive through the error listener instead.
            onPlayError();
        }
    }

    /** Plays, or plays once the media is prepared. */
    public void start() {
        // Recorded even when nothing can play yet, so onPrepared can call start() again once
        // preparation ends.
        startWhenPrepared = true;
        // The isPlaying check keeps repeat calls from sending videoStart a second time.
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            if (videoManagerListener != null) {
                videoManagerListener.videoStart();
            }
        }
    }

    public void pause() {
        // Clearing the request here means a pause before the media is prepared also stops it from
        // playing when preparation ends.
        startWhenPrepared = false;
        // Goes through isPlaying, so the player is only touched when it exists, is prepared and is
        // playing.
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /** Duration in milliseconds, 0 until the media is prepared. */
    public int getDuration() {
        // The player's long milliseconds are cast to int, which holds up to Integer.MAX_VALUE ms,
        // about 24.8 days.
        return mediaPlayer != null && prepared ? (int) mediaPlayer.getDuration() : 0;
    }

    /** Position in milliseconds, 0 until the media is prepared. */
    public int getCurrentPosition() {
        return mediaPlayer != null && prepared ? (int) mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Formats milliseconds as "mm:ss", or "h:mm:ss" from an hour on; e.g. 83000 gives "01:23".
     * Negative times count as 0.
     */
    public String stringForTime(int timeMs) {
        // Integer division drops the leftover milliseconds, so 1999 ms shows as "00:01"; e.g.
        // 3725000 ms gives 3725 s, seconds 5, minutes 62 % 60 = 2, hours 1.
        int totalSeconds = Math.max(timeMs, 0) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            // That example takes this branch and gives "1:02:05"; Locale.US keeps the digits ASCII
            // whatever the device locale.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Releases the player. clearTargetState also forgets a start asked for before the media was
     * prepared.
     */
    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Cleared even when there was no player, so the getters return 0 afterwards.
        prepared = false;
        // Only release(true), which setVideoPath and onPlayError use, forgets the pending start.
        if (clearTargetState) {
            startWhenPrepared = false;
        }
    }

    /**
     * Drops the player and any pending start before the listener runs, so inside error() the view
     * has no player and getDuration returns 0.
     */
    private void onPlayError() {
        release(true);
        if (videoManagerListener != null) {
            videoManagerListener.error();
        }
    }
}
