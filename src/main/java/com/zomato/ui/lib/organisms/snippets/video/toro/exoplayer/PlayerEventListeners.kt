/*
 * Fan-out Player.Listener, so one registration on an ExoPlayer can serve many receivers. Each
 * override passes its arguments on unchanged through the single copying helper below.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.video.VideoSize

/**
 * One player listener that hands each event on to every listener in [listeners], in the order
 * they were added. Listeners may be added or removed while an event is being delivered.
 */
class PlayerEventListeners : Player.Listener {

    /**
     * The list is public and mutable: callers add and remove receivers on it directly. A listener
     * added twice receives each event twice, so callers check contains before adding.
     */
    val listeners: MutableList<Player.Listener> = ArrayList()

    /**
     * Each event walks a fresh copy of the list. A receiver that changes the list mid-delivery
     * therefore affects only later events and causes no ConcurrentModificationException. A
     * listener removed during delivery still gets the current event.
     */
    private inline fun each(action: (Player.Listener) -> Unit) = ArrayList(listeners).forEach(action)

    override fun onTimelineChanged(timeline: Timeline, reason: Int) = each { it.onTimelineChanged(timeline, reason) }

    override fun onTracksChanged(tracks: Tracks) = each { it.onTracksChanged(tracks) }

    override fun onIsLoadingChanged(isLoading: Boolean) = each { it.onIsLoadingChanged(isLoading) }

    /**
     * The deprecated combined state callback is forwarded as well as the split
     * onPlaybackStateChanged and onPlayWhenReadyChanged, so receivers written in either style get
     * their events.
     */
    @Deprecated("Deprecated in Player.Listener")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) =
        each { it.onPlayerStateChanged(playWhenReady, playbackState) }

    override fun onPlaybackStateChanged(playbackState: Int) = each { it.onPlaybackStateChanged(playbackState) }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) =
        each { it.onPlayWhenReadyChanged(playWhenReady, reason) }

    override fun onIsPlayingChanged(isPlaying: Boolean) = each { it.onIsPlayingChanged(isPlaying) }

    override fun onRepeatModeChanged(repeatMode: Int) = each { it.onRepeatModeChanged(repeatMode) }

    /**
     * Nothing here catches exceptions from receivers, so one that throws stops this event from
     * reaching the receivers after it.
     */
    override fun onPlayerError(error: PlaybackException) = each { it.onPlayerError(error) }

    /**
     * The old one-argument discontinuity callback is forwarded alongside the three-argument one
     * for receivers that still override it.
     */
    @Deprecated("Deprecated in Player.Listener")
    override fun onPositionDiscontinuity(reason: Int) = each { it.onPositionDiscontinuity(reason) }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) =
        each { it.onPositionDiscontinuity(oldPosition, newPosition, reason) }

    override fun onVolumeChanged(volume: Float) = each { it.onVolumeChanged(volume) }

    override fun onVideoSizeChanged(videoSize: VideoSize) = each { it.onVideoSizeChanged(videoSize) }

    override fun onSurfaceSizeChanged(width: Int, height: Int) = each { it.onSurfaceSizeChanged(width, height) }

    override fun onRenderedFirstFrame() = each { it.onRenderedFirstFrame() }
}
