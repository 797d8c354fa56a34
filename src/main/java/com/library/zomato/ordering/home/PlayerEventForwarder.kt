/*
 * Collects player-event functions, each taking a nullable BaseSnippetInteractionProvider and the
 * event's values. Every body is empty and returns Unit, so a call has no effect whatever its
 * arguments, null included, and the provider is never read. Being an object, it is a single
 * instance, called as PlayerEventForwarder.name without construction.
 */
package com.library.zomato.ordering.home

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.audio.d
import com.google.android.exoplayer2.k1
import com.google.android.exoplayer2.l1
import com.google.android.exoplayer2.m0
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.n
import com.google.android.exoplayer2.n0
import com.google.android.exoplayer2.source.r0
import com.google.android.exoplayer2.trackselection.h
import com.google.android.exoplayer2.trackselection.j
import com.google.android.exoplayer2.video.p
import com.google.android.exoplayer2.w0
import com.google.android.exoplayer2.x0

object PlayerEventForwarder {

    /**
     * A null timeline is accepted, and the reason code is not range-checked.
     */
    fun timelineChanged(
        provider: BaseSnippetInteractionProvider?,
        timeline: k1?,
        reason: Int,
    ) {
    }

    fun mediaItemTransition(
        provider: BaseSnippetInteractionProvider?,
        mediaItem: m0?,
        reason: Int,
    ) {
    }

    fun mediaMetadataChanged(
        provider: BaseSnippetInteractionProvider?,
        mediaMetadata: n0?,
    ) {
    }

    fun playlistMetadataChanged(
        provider: BaseSnippetInteractionProvider?,
        playlistMetadata: n0?,
    ) {
    }

    @Deprecated("Legacy player callback")
    fun legacyTracksChanged(
        provider: BaseSnippetInteractionProvider?,
        trackGroups: r0?,
        trackSelections: h?,
    ) {
    }

    fun metadataChanged(
        provider: BaseSnippetInteractionProvider?,
        metadata: Metadata?,
    ) {
    }

    fun loadingChanged(
        provider: BaseSnippetInteractionProvider?,
        isLoading: Boolean,
    ) {
    }

    /**
     * Takes a single nullable parameters value instead of the two values that legacyTracksChanged
     * takes; nothing is read from it.
     */
    fun tracksChanged(provider: BaseSnippetInteractionProvider?, parameters: j?) {
    }

    /**
     * positionMs is a plain Long, so negative values pass through without error.
     */
    fun positionChanged(
        provider: BaseSnippetInteractionProvider?,
        positionMs: Long,
    ) {
    }

    fun playbackPositionChanged(
        provider: BaseSnippetInteractionProvider?,
        playbackPosition: w0?,
    ) {
    }

    /**
     * playWhenReady and reason arrive separately here, while the deprecated
     * legacyPlayerStateChanged carries playWhenReady with a state instead.
     */
    fun playWhenReadyChanged(provider: BaseSnippetInteractionProvider?, playWhenReady: Boolean, reason: Int) {
    }

    fun suppressionReasonChanged(provider: BaseSnippetInteractionProvider?, reason: Int) {
    }

    fun isPlayingChanged(provider: BaseSnippetInteractionProvider?, isPlaying: Boolean) {
    }

    @Deprecated("Legacy player callback")
    fun legacyIsPlayingChanged(provider: BaseSnippetInteractionProvider?, isPlaying: Boolean) {
    }

    @Deprecated("Legacy player callback")
    fun legacyPlayerStateChanged(
        provider: BaseSnippetInteractionProvider?,
        playWhenReady: Boolean,
        state: Int,
    ) {
    }

    fun playbackStateChanged(provider: BaseSnippetInteractionProvider?, state: Int) {
    }

    /**
     * playerError and playerErrorChanged take the same nullable PlaybackException type; neither
     * reads it, so a null error is accepted.
     */
    fun playerError(provider: BaseSnippetInteractionProvider?, error: PlaybackException?) {
    }

    fun playerErrorChanged(provider: BaseSnippetInteractionProvider?, playbackException: PlaybackException?) {
    }

    fun playbackParametersChanged(
        provider: BaseSnippetInteractionProvider?,
        parameters: l1?,
    ) {
    }

    fun renderedFirstFrame(provider: BaseSnippetInteractionProvider?) {
    }

    fun audioSessionIdChanged(provider: BaseSnippetInteractionProvider?, audioSessionId: Int) {
    }

    fun repeatModeChanged(
        provider: BaseSnippetInteractionProvider?,
        repeatMode: Int,
    ) {
    }

    fun shuffleModeChanged(
        provider: BaseSnippetInteractionProvider?,
        enabled: Boolean,
    ) {
    }

    fun videoSizeChanged(
        provider: BaseSnippetInteractionProvider?,
        videoSize: p?,
    ) {
    }

    fun seekBackIncrementChanged(provider: BaseSnippetInteractionProvider?, incrementMs: Long) {
    }

    fun seekForwardIncrementChanged(provider: BaseSnippetInteractionProvider?, incrementMs: Long) {
    }

    fun skipSilenceChanged(provider: BaseSnippetInteractionProvider?, enabled: Boolean) {
    }

    /**
     * Here volume is a Float, while deviceVolumeChanged takes an Int volume plus a muted flag;
     * neither is checked against a range.
     */
    fun volumeChanged(
        provider: BaseSnippetInteractionProvider?,
        volume: Float,
    ) {
    }

    fun audioAttributesChanged(
        provider: BaseSnippetInteractionProvider?,
        attributes: d?,
    ) {
    }

    @Deprecated("Legacy player callback")
    fun legacyRepeatModeChanged(provider: BaseSnippetInteractionProvider?, repeatMode: Int) {
    }

    /**
     * Both positions are nullable, and the reason is an Int passed through untouched.
     */
    fun positionDiscontinuity(
        provider: BaseSnippetInteractionProvider?,
        oldPosition: x0.e?,
        newPosition: x0.e?,
        reason: Int,
    ) {
    }

    fun commandsChanged(provider: BaseSnippetInteractionProvider?, commands: x0.a?) {
    }

    /**
     * Receives the player itself along with its events; both may be null and neither is used.
     */
    fun eventsChanged(provider: BaseSnippetInteractionProvider?, player: x0?, events: x0.c?) {
    }

    /**
     * cues is a star-projected list, so any element type is accepted and nothing is read.
     */
    fun cuesChanged(provider: BaseSnippetInteractionProvider?, cues: MutableList<*>?) {
    }

    fun deviceInfoChanged(
        provider: BaseSnippetInteractionProvider?,
        deviceInfo: n?,
    ) {
    }

    fun deviceVolumeChanged(provider: BaseSnippetInteractionProvider?, volume: Int, muted: Boolean) {
    }

    /**
     * width and height are not validated, so zero or negative sizes are accepted like any other.
     */
    fun surfaceSizeChanged(provider: BaseSnippetInteractionProvider?, width: Int, height: Int) {
    }

    /**
     * Deprecated like the other legacy callbacks, so calling it also compiles with a warning, and
     * it does nothing.
     */
    @Deprecated("Legacy player callback")
    fun seekProcessed(provider: BaseSnippetInteractionProvider?) {
    }
}
