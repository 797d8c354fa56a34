package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zomato.ui.atomiclib.utils.video.toro.Playable;
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo;
import com.zomato.ui.lib.organisms.snippets.video.toro.helper.PlaybackHelper;
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.PlayerHelperFactory;

/**
 * Plays one uri for one host view on a pooled ExoPlayer of its PlayerProvider. The player is taken
 * from the pool on the first prepare; whoever releases the helper hands it back.
 */
public class ExoPlayerHelper2 extends PlaybackHelper {

    /** The player, its media source and listeners for this helper's uri. */
    public final PlaybackController playbackController;

    /** Player events for the host's listeners (the video view models add themselves here). */
    public final PlayerEventListeners playbackListener = new PlayerEventListeners();

    public ExoPlayerHelper2(@NonNull Playable host, @Nullable Uri uri, @Nullable String extension,
                            @NonNull PlayerProvider playerProvider, boolean keepScreenOn) {
        super(host, keepScreenOn);
        playbackController = new PlaybackController(uri, extension, playerProvider);
    }

    /**
     * Gets the player ready at [playbackInfo] (or the last saved position when null), bound to the
     * host's view. With [prepareSource] the media starts loading now; otherwise on first play.
     */
    public void prepare(@Nullable PlaybackInfo playbackInfo, boolean prepareSource) {
        final PlaybackController c = playbackController;
        if (playbackInfo != null) {
            c.playbackInfo = playbackInfo;
        }
        if (c.player == null) {
            c.player = PlayerHelperFactory.getInstance(c.playerProvider.getContext()).requestPlayer(c.playerProvider);
        }
        if (!c.listenerAdded) {
            c.player.addListener(c.eventListener);
            c.listenerAdded = true;
        }
        if (c.innerListener == null) {
            // State changes go to PlaybackHelper's handler (what = state, obj = playWhenReady).
            c.innerListener = new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    if (c.player != null) {
                        messageHandler.obtainMessage(playbackState, c.player.getPlayWhenReady()).sendToTarget();
                    }
                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    if (c.player != null) {
                        messageHandler.obtainMessage(c.player.getPlaybackState(), playWhenReady).sendToTarget();
                    }
                }
            };
            c.eventListener.getListeners().add(c.innerListener);
        }
        if (c.playerListener == null) {
            c.playerListener = playbackListener;
            if (!c.eventListener.getListeners().contains(playbackListener)) {
                c.eventListener.getListeners().add(playbackListener);
            }
            View view = player.getPlayerView();
            c.setPlayerView(view instanceof PlayerView ? (PlayerView) view : null);
        }
        PlaybackInfo info = c.playbackInfo;
        boolean hasResumePosition = info.getResumeWindow() != PlaybackInfo.INDEX_UNSET;
        if (hasResumePosition) {
            c.player.seekTo(info.getResumeWindow(), info.getResumePosition());
        }
        if (prepareSource && c.mediaSource == null) {
            c.mediaSource = c.playerProvider.createMediaSource(c.uri, c.extension);
            c.player.prepare(c.mediaSource, !hasResumePosition, false);
            c.sourcePrepared = true;
        }
    }

    /** The current position (saved as the resume position), or the saved one without a player. */
    @NonNull
    public PlaybackInfo getPlaybackInfo() {
        ExoPlayer player = playbackController.player;
        if (player != null) {
            long position = player.isCurrentMediaItemSeekable()
                    ? Math.max(0, player.getCurrentPosition()) : PlaybackInfo.TIME_UNSET;
            playbackController.playbackInfo = new PlaybackInfo(player.getCurrentMediaItemIndex(), position);
        }
        return playbackController.playbackInfo;
    }

    public boolean isPlaying() {
        return playbackController.player != null && playbackController.player.getPlayWhenReady();
    }

    public boolean getPlayWhenReady() {
        return isPlaying();
    }

    /** Whether this helper holds a pooled player: from prepare until the player is released. */
    public boolean isActive() {
        return playbackController.player != null;
    }

    /** Length of the media in ms; C.TIME_UNSET while unknown or without a player. */
    public long getDuration() {
        ExoPlayer player = playbackController.player;
        return player != null ? player.getDuration() : C.TIME_UNSET;
    }

    public void seekTo(long positionMs) {
        ExoPlayer player = playbackController.player;
        if (player != null) {
            player.seekTo(positionMs);
        }
        playbackController.playbackInfo = new PlaybackInfo(
                player != null ? player.getCurrentMediaItemIndex() : 0, positionMs);
    }

    /** What plays: the uri, its player and media source, and the listeners set on the player. */
    public static class PlaybackController {
        public final Uri uri;
        public final String extension;
        public final PlayerProvider playerProvider;
        public ExoPlayer player;
        public MediaSource mediaSource;
        public boolean sourcePrepared;
        public PlaybackInfo playbackInfo = new PlaybackInfo();
        /** Added to the player once (see listenerAdded); fans events out to the listeners below. */
        public final PlayerEventListeners eventListener = new PlayerEventListeners();
        public boolean listenerAdded;
        /** Reports state changes to the helper's handler. */
        public Player.Listener innerListener;
        /** The helper's playbackListener once it is bound, with the view, to this player. */
        public Player.Listener playerListener;
        private PlayerView playerView;

        PlaybackController(Uri uri, String extension, PlayerProvider playerProvider) {
            this.uri = uri;
            this.extension = extension;
            this.playerProvider = playerProvider;
        }

        /** Shows the player in [view]; null unbinds the view that had it. */
        public void setPlayerView(@Nullable PlayerView view) {
            if (playerView != null && playerView != view) {
                playerView.setPlayer(null);
            }
            playerView = view;
            if (view != null) {
                view.setPlayer(player);
            }
        }
    }
}
