/*
 * Wraps a plain View so it can be passed where a Playable is expected, mainly to
 * VisibilityUtils.isVisible. Only getPlayerView works. Every other Playable method throws
 * RuntimeException, so this object must not reach code that attaches, orders, plays, pauses or
 * releases players.
 */
package com.zomato.ui.atomiclib.utils.video.ztorohelper;

import android.view.View;

import com.zomato.ui.atomiclib.utils.video.toro.Playable;
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

public final class ViewOnlyPlayer implements Playable {
    /**
     * VisibilityUtils reads this field directly for this type; it is public and can be reassigned
     * after construction.
     */
    public View playerView;

    /**
     * The view is stored as given, with no null check.
     */
    public ViewOnlyPlayer(View playerView) {
        this.playerView = playerView;
    }

    @Override
    public void attachTo(Container container) {
        // For example, PlaybackScheduler.playWithDelay with delay 0 calls play() and would throw.
        // Sorting with VisibilityUtils.orderComparator would throw from getPlayerOrder.
        throw new RuntimeException(
            "Do not use a with Toro's Container.java");
    }

    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {
        throw new RuntimeException(
            "Do not use a with Toro's Container.java");
    }

    @Override
    public int getPlayerOrder() {
        throw new RuntimeException(
            "Do not use a with Toro's Container.java");
    }

    @Override
    public View getPlayerView() {
        // The single accessor that returns normally.
        return playerView;
    }

    @Override
    public boolean isPlaying() {
        throw new RuntimeException(
            "Do not use a with Toro's Container.java");
    }

    @Override
    public boolean isReady() {
        throw new RuntimeException(
            "Do not use a with Toro's Container.java");
    }

    @Override
    public void restorePlayback(Container container, PlaybackInfo playbackInfo) {
        throw new RuntimeException(
            "Do not use a with Toro's Container.java");
    }

    @Override
    public void pause() {
        throw new RuntimeException(
            "Do not use a with Toro's Container.java");
    }

    @Override
    public void play() {
        throw new RuntimeException(
            "Do not use a with Toro's Container.java");
    }

    @Override
    public void release() {
        throw new RuntimeException(
            "Do not use a with Toro's Container.java");
    }

    @Override
    public boolean isAttached() {
        throw new RuntimeException(
            "Do not use a with Toro's Container.java");
    }
}
