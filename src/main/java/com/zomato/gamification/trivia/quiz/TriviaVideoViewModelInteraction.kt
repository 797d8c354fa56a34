/*
 * Video view model for trivia quiz clips that builds a cached, auto-playing player with an
 * impression hook on the first rendered frame. On player errors it logs each attempt and rebuilds
 * the player helper until a retry limit is passed. Playback state changes and errors are forwarded
 * to an optional listener.
 */
package com.zomato.gamification.trivia.quiz

import android.net.Uri

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Clock
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerEventListener
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.PlayerHelperFactory
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ToroAudioPlayable
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching


class TriviaVideoViewModelInteraction(val playerEventListener: ExoPlayerEventListener? = null, val trackingData: BaseTrackingData? = null) : NonContainerVideoAllControlsType1VM(null) {

    init {
        // Construction switches the shared autoplay preference on for every player that reads it.
        VideoPreferences.setAutoPlay(true)
    }

    /**
     * Counts onPlayerError2 calls. Each event logs the count before it is raised, so the first
     * event reports 0.
     */
    var recoverAttempts = 0

    override fun createPlayerManager(playerView: PlayerView?): ToroAudioPlayable {
        val context = playerView?.context

        val videoConfig = PlayerHelperFactory.getInstance(context).getDefaultConfig()

        // The listener sends trackingData as an impression once the first frame renders; nothing
        // is tracked when trackingData is null.
        val exoPlayer = DefaultAnalyticsCollector(Clock.DEFAULT).apply {
            // Tracks the video once its first frame is rendered
            addListener(object : AnalyticsListener {
                override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) {
                    trackingData?.let {
                        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(it)
                    }
                }

            })
        }

        // Starts from the default config and adds the video cache and the collector above, so
        // every player built from it shares that cache.
        val exoPlayerConfig = videoConfig.newBuilder().apply {
            setMediaSourceBuilder(MediaSourceBuilder.DEFAULT)
            cache = ExoPlayerVideoCaching.simpleCache
            analyticsCollector = exoPlayer
        }.build()
        val playerProvider = PlayerHelperFactory.getInstance(context).getCreator(exoPlayerConfig)

        return ToroAudioPlayable.Builder().apply {
            host = playerViewHolder
            uri = Uri.parse(videoData?.url ?: "")
            config = videoData?.snippetVideoConfig
        }.buildWithPlayer(playerProvider)
    }

    override fun onPlayerError2(error: ExoPlaybackException): Boolean {
        JumboLogger.logEvent(CustomEventMetric.TrackingEvent().apply {
            mName = "quiz_video_recover_attempt"
            mValue = "$recoverAttempts"
        }.build())
        recoverAttempts += 1
        // Calls one to three rebuild and return true; the fourth raises the count to 4, which is
        // above 3, so it returns false with no rebuild.
        if (recoverAttempts > 3) {
            return false
        }
        // With no playerViewHolder nothing is rebuilt, yet true is still returned.
        playerViewHolder?.let(::createPlayerHelper)
        return true
    }

    override fun onAutoPlayChanged(autoPlayOn: Boolean) {
        // Unmutes on every change, whichever way autoplay was switched.
        playerManager?.unmute()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        playerEventListener?.onPlaybackStateChanged(playbackState)
    }

    override fun onPlayerError(error: PlaybackException) {
        // The base class handles the error first, and only then does the listener hear of it.
        super.onPlayerError(error)
        playerEventListener?.onPlayerError(error)
    }
}
