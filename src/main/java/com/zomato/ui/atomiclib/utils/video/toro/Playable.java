package com.zomato.ui.atomiclib.utils.video.toro;

import android.view.View;

import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

/**
 * A player that a Container can start, pause and release. The container calls attachTo when the
 * player's view joins it, restorePlayback once with the saved info of its order, then play/pause
 * as the selector decides, and release when the view leaves.
 */
public interface Playable {

    void attachTo(Container container);

    PlaybackInfo getCurrentPlaybackInfo();

    int getPlayerOrder();

    View getPlayerView();

    boolean isPlaying();

    /** Whether this player can play at all; the container only manages ready players. */
    boolean isReady();

    void restorePlayback(Container container, PlaybackInfo playbackInfo);

    void pause();

    void play();

    void release();

    /** Whether this player wants to play now (for example, enough of its view is visible). */
    boolean isAttached();

    interface PlayerListener {
        void onBuffering();

        void onPlaying();

        void onPaused();

        void onCompleted();
    }
}
