/*
 * Ties a Playable to its Container and fans player state changes out to listeners. State messages
 * posted to messageHandler go first to the built-in playerListener and then to every registered
 * listener, in insertion order. The built-in listener toggles keep-screen-on on the player view
 * and saves playback info into the container, keyed by player order. When the container is null
 * nothing is saved, but the screen flag still changes.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.helper;

import android.os.Handler;
import android.os.Message;

import com.zomato.ui.atomiclib.utils.video.toro.Playable;
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

import java.util.ArrayList;

public abstract class PlaybackHelper {
    /**
     * Applied to the player view only when playback starts; pausing always clears it.
     */
    public boolean keepScreenOn = true;
    public final Playable player;
    public Container container;
    public final ArrayList<Playable.PlayerListener> listeners = new ArrayList<>();

    // msg.what carries the player state, msg.obj whether playback runs when ready
    public final Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The obj is unboxed before the switch, so every message must carry a non-null Boolean
            // or this throws, even when its what value is unhandled.
            final boolean playWhenReady = (Boolean) msg.obj;
            switch (msg.what) {
                case 2:
                    playerListener.onBuffering();
                    for (final Playable.PlayerListener listener : listeners) {
                        listener.onBuffering();
                    }
                    break;
                // State 3 splits on playWhenReady: true reports playing and false reports paused,
                // to the built-in listener and then to each registered one.
                case 3:
                    if (playWhenReady) {
                        playerListener.onPlaying();
                    } else {
                        playerListener.onPaused();
                    }
                    for (final Playable.PlayerListener listener : listeners) {
                        if (playWhenReady) {
                            listener.onPlaying();
                        } else {
                            listener.onPaused();
                        }
                    }
                    break;
                case 4:
                    playerListener.onCompleted();
                    for (final Playable.PlayerListener listener : listeners) {
                        listener.onCompleted();
                    }
                    break;
            }
            // Returns true for every message, so states other than 2, 3 and 4 are consumed without
            // any callback.
            return true;
        }
    });

    public final Playable.PlayerListener playerListener = new Playable.PlayerListener() {
        @Override
        public void onCompleted() {
            if (container != null) {
                // A fresh PlaybackInfo replaces the saved entry for this player order instead of
                // keeping the finished position.
                container.savePlaybackInfo(player.getPlayerOrder(), new PlaybackInfo());
            }
        }

        @Override
        public void onBuffering() {

        }

        @Override
        public void onPaused() {
            // The screen flag is cleared whatever keepScreenOn says, so only an active playback
            // holds the screen on.
            player.getPlayerView().setKeepScreenOn(false);
            if (container != null) {
                // Stores the current playback info under this player order so the container holds
                // the paused position.
                container.savePlaybackInfo(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
            }
        }

        @Override
        public void onPlaying() {
            player.getPlayerView().setKeepScreenOn(keepScreenOn);
        }
    };

    public PlaybackHelper(Playable player, boolean keepScreenOn) {
        this.player = player;
        this.keepScreenOn = keepScreenOn;
    }

    @Override
    public final String toString() {
        return "ToroLib:Helper{" + "player=" + player + ", container=" + container + '}';
    }
}
