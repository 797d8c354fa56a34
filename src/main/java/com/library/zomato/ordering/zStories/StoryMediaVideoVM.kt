/*
 * Video view model for a story fragment. It builds the player and its playable, mirrors player
 * states into the fragment's spinner, progress animator and tracking, and starts the story
 * progress animation once a position is known. `isBuffering` and `bufferStartMillis` are `Ref`
 * holders owned by the caller; they carry the buffering start time from the buffering callback to
 * the ready callback. Most other state lives on `hostFragment`: `isProgressLoading`,
 * `isTrackingPaused`, `currentVibeIndex`, `startTimeMillis`.
 */
package com.library.zomato.ordering.zStories

import android.net.Uri
import android.view.View
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.AppUtils
import com.zomato.ui.atomiclib.utils.video.toro.widget.VisibilityUtils
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ToroAudioPlayable
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.PlayerHelperFactory
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoryMediaVideoVM(
    private val hostFragment: ZStoryFragmentType4,
    private val isBuffering: Ref.BooleanRef,
    private val bufferStartMillis: Ref.LongRef,
    private val videoData2: NetworkVideoData?
) : NonContainerVideoAllControlsType1VM(null) {
    /**
     * Keeps the fragment's spinner in step with the buffering flag.
     */
    override fun setBuffering(buffering: Boolean) {
        super.setBuffering(buffering)
        hostFragment.binding!!.apply {
            progressBar.visibility = if (buffering) View.VISIBLE else View.GONE
        }
    }

    /**
     * Rebuilds the factory's default config with the shared video cache and a collector that
     * forwards events to `AnalyticsEventLogger`, then chooses the media source. The `return`
     * inside `also` returns from `createPlayerManager` itself.
     */
    override fun createPlayerManager(playerView: PlayerView?): ToroAudioPlayable? {
        val factory = PlayerHelperFactory.getInstance(playerView?.context)

        val defaultConfig = factory.getDefaultConfig()
        defaultConfig.newBuilder().also {
            it.cache = ExoPlayerVideoCaching.simpleCache
            val analyticsListener = com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector(com.google.android.exoplayer2.util.Clock.DEFAULT)
            val eventLogger = AnalyticsEventLogger(hostFragment)
            analyticsListener.addListener(eventLogger)
            // Order matters here. The swipe-up hint wins and also turns off auto-scroll;
            // auto-scroll alone plays with the default builder; every other case loops.
            when {
                ZStoryFragmentType4.shouldShowSwipeUpHint(hostFragment) -> {
                    hostFragment.storyData?.shouldAutoScroll = false
                    it.setMediaSourceBuilder(MediaSourceBuilder.LOOPING)
                }

                ZStoryFragmentType4.isAutoScrollEnabled(hostFragment) -> {
                    it.setMediaSourceBuilder(MediaSourceBuilder.DEFAULT)
                }

                else -> {
                    it.setMediaSourceBuilder(MediaSourceBuilder.LOOPING)
                }
            }

            it.analyticsCollector = analyticsListener
            val playerConfig = it.build()
            val playerHelper = PlayerHelperFactory.getInstance(playerView?.context).getCreator(playerConfig)
            return ToroAudioPlayable.Builder().apply {
                playerViewHolder = this@StoryMediaVideoVM.playerViewHolder
                uri = Uri.parse(videoData?.url)
                config = videoData?.snippetVideoConfig
            }
                .buildWithPlayer(playerHelper)
        }
    }

    /**
     * Reuses `currentVibeIndex` as an error counter. Errors 1 to 3 rebuild the player helper if
     * the view is visible and return true. On the 4th error the index reaches 4, which is greater
     * than 3, so it returns false. `setLooping(false)` resets the index to 0.
     */
    override fun onPlayerError2(error: ExoPlaybackException): Boolean {
        val errorCount = ++hostFragment.currentVibeIndex
        return if (errorCount > 3) false
        else {
            playerViewHolder?.takeIf { VisibilityUtils.isVisible(it) }?.let { playerView ->
                createPlayerHelper(playerView)
            }
            true
        }
    }

    /**
     * Looping notifies `onStoryResumed`; turning looping off resets the error counter and notifies
     * `onStoryTapped`.
     */
    override fun setLooping(looping: Boolean) {
        super.setLooping(looping)
        if (looping) {
            hostFragment.storyListener?.onStoryResumed()
        } else {
            hostFragment.currentVibeIndex = 0
            hostFragment.storyListener?.onStoryTapped()
        }
    }

    override fun onPlayerStateChanged(isPlaying: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(isPlaying, playbackState)
        // These are the player's playback-state constants: 2 is buffering, 3 is ready and 4 is
        // ended, and `else` covers the remaining state, idle.
        when (playbackState) {

            // Buffering
            2 -> {
                bufferStartMillis.element = System.currentTimeMillis()
                isBuffering.element = true
                hostFragment.progressAnimator?.pause() // Pause animation when buffering starts
            }

            // Ready
            3 -> {
                if (hostFragment.isActive) {
                    hostFragment.progressAnimator?.pause()
                } else {
                    hostFragment.progressAnimator?.resume() // Resume animation when buffering ends
                }
                hostFragment.binding!!.playerView.visibility = View.VISIBLE
                if (isBuffering.element && hostFragment.isTrackingPaused) {
                    hostFragment.sessionId?.let { s ->
                        UIKitDataTrackerProviderImpl.trackAll(
                            BaseTrackingData.sortForEventType(hostFragment.storyData?.trackingDataList),
                            "event3",
                            mapOf(
                                "var3" to (System.currentTimeMillis() - bufferStartMillis.element).toString(),
                                "var6" to s,
                            ),
                            null,
                            null
                        )
                    }
                    isBuffering.element = false
                }
                hostFragment.isTrackingPaused = true
            }

            // Ended
            4 -> {
                // Nothing to do once playback ends
            }

            else -> {
                // Any other state clears the buffering flag and pauses the progress animator.
                isBuffering.element = false
                hostFragment.progressAnimator?.pause()
            }
        }
    }

    /**
     * On the first frame, stamps the start time, shows the player, and 100 ms later hides the
     * background image and spinner in the fragment's lifecycle scope. It then tracks the time from
     * `videoStartTimeMillis` to now: 5,000 to 5,640 ms gives a `timeTaken` of 640.
     */
    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        hostFragment.startTimeMillis = System.currentTimeMillis()
        hostFragment.binding!!.playerView.visibility = View.VISIBLE
        AppUtils.getLifecycleScope(hostFragment).launch {
            delay(100)
            hostFragment.binding!!.bgImage.visibility = View.GONE
            hostFragment.binding!!.progressBar.visibility = View.GONE
        }
        // The value passed to `startProgressAnimation` comes from `getCurrentPosition()`. A value
        // of 0 or less starts nothing, and `isProgressLoading` ensures the animation starts only
        // once.
        hostFragment.videoViewModel?.getCurrentPosition()?.toLong()?.let { duration ->
            if (duration > 0 && !hostFragment.isProgressLoading) {
                hostFragment.startProgressAnimation(duration)
                hostFragment.isProgressLoading = true
            }
        }
        val timeTaken = hostFragment.startTimeMillis - hostFragment.videoStartTimeMillis
        UIKitDataTrackerProviderImpl.trackAll(
            BaseTrackingData.sortForEventType(hostFragment.storyData?.trackingDataList),
            "event1",
            mapOf(
                "var4" to timeTaken,
                "var6" to videoData2
            ),
            null,
            null,
        )
    }

    /**
     * Repeats the first-frame start check, so whichever callback first sees a positive value
     * starts the progress animation, and the other then skips it.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        hostFragment.videoViewModel?.getCurrentPosition()?.toLong()?.let { duration ->
            if (duration > 0 && !hostFragment.isProgressLoading) {
                hostFragment.startProgressAnimation(duration)
                hostFragment.isProgressLoading = true
            }
        }
    }
}
