/*
 * Runs video playback for a story page and mirrors the player's state onto a ZStoryFragmentType2:
 * its buffering spinner, story timer animator, player view and tracking events.
 * createPlayerManager builds a ToroAudioPlayable backed by the shared video cache, custom buffer
 * thresholds and an AnalyticsEventListener. The three Ref holders are read and written through
 * element, so the code that passes them in shares the same buffering flags and start time.
 * onPlayerStateChanged pairs a buffering state with the next ready state to report how long a
 * rebuffer lasted. onPlayerError2 rebuilds the player up to three times, counting in
 * fragment.progressState.
 */
package com.library.zomato.ordering.zStories

import android.net.Uri
import android.view.View
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Clock
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.zomato.ui.atomiclib.utils.video.toro.widget.VisibilityUtils
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.PlayerHelperFactory
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ToroAudioPlayable
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import kotlin.jvm.internal.Ref

class StoryVideoVM(
    private val fragment: ZStoryFragmentType2,
    private val wasBuffering: Ref.BooleanRef,
    private val wasReady: Ref.BooleanRef,
    private val bufferStartTime2: Ref.LongRef
) : NonContainerVideoAllControlsType1VM(null) {

    override fun setBuffering(buffering: Boolean) {
        super.setBuffering(buffering)
        // GONE rather than INVISIBLE, so the progress bar takes no layout space while playback is
        // not buffering.
        fragment.videoProgressBar?.setVisibility(if (buffering) View.VISIBLE else View.GONE)
    }

    override fun createPlayerManager(playerView: PlayerView?): ToroAudioPlayable {
        // originalContext is null when playerView is null; it is handed to PlayerHelperFactory
        // unchanged in both calls.
        val originalContext = playerView?.context
        val playerHelper = PlayerHelperFactory.getInstance(originalContext).getDefaultConfig()

        val analyticsCollector = DefaultAnalyticsCollector(Clock.DEFAULT).apply {
            addListener(AnalyticsEventListener(fragment))
        }

        val mediaSource = playerHelper.newBuilder().apply {
            setMediaSourceBuilder(MediaSourceBuilder.DEFAULT)
            cache = ExoPlayerVideoCaching.simpleCache
            this.analyticsCollector = analyticsCollector
            // r8 b(500, 3000): playback starts after 500 ms of buffer, 3000 ms after a rebuffer (guess).
            val loadControl = DefaultLoadControl.Builder().apply {
                setBufferDurationsMs(DefaultLoadControl.DEFAULT_MIN_BUFFER_MS, DefaultLoadControl.DEFAULT_MAX_BUFFER_MS, 500, 3000)
            }.build()
            this.loadControl = loadControl
        }.build().let {
            // The built config goes back through the same factory to get a creator, which
            // buildWithPlayer then uses to make the player.
            PlayerHelperFactory.getInstance(originalContext).getCreator(it)
        }

        return ToroAudioPlayable.Builder().apply {
            host = playerViewHolder
            uri = Uri.parse(videoData?.url)
            config = videoData?.snippetVideoConfig
        }.buildWithPlayer(mediaSource)
    }

    /**
     * Every error raises fragment.progressState. For counts 1 to 3 the player is rebuilt and true
     * is returned; from 4 on, false is returned. Example: starting from 0, the third error gives 3
     * and retries, and the fourth gives 4 and returns false. setLooping(false) resets the count to
     * 0.
     */
    override fun onPlayerError2(error: ExoPlaybackException): Boolean {
        fragment.progressState++
        return if (fragment.progressState <= 3) {
            // A null or invisible holder skips the rebuild but still returns true, so it uses up
            // one of the three retries.
            playerViewHolder?.takeIf {
                VisibilityUtils.isVisible(it)
            }?.let {
                createPlayerHelper(it)
            }
            true
        } else {
            false
        }
    }

    /**
     * Turning looping on tells the listener the story resumed. Turning it off reports a tap and
     * clears the error retry count.
     */
    override fun setLooping(isLooping: Boolean) {
        super.setLooping(isLooping)
        if (isLooping) {
            fragment.listener?.onStoryResumed()
        } else {
            fragment.progressState = 0
            fragment.listener?.onStoryTapped()
        }
    }

    /**
     * 2 and 3 match ExoPlayer's STATE_BUFFERING and STATE_READY.
     */
    override fun onPlayerStateChanged(loading: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(loading, playbackState)
        when (playbackState) {
            // Buffering
            2 -> {
                // Each buffering callback overwrites the start time, so the reported rebuffer is
                // measured from the latest one.
                bufferStartTime2.element = System.currentTimeMillis()
                wasBuffering.element = true
                fragment.storyAnimator?.pause()
            }
            // Ready
            3 -> {
                // Only a rebuffer after the player was ready once is reported; the first
                // buffering-to-ready at startup is skipped because wasReady is still false.
                // Example: buffering at 10000 ms and ready at 12500 ms sends var3 = "2500".
                if (wasBuffering.element && wasReady.element) {
                    fragment.storyData?.let {
                        UIKitDataTrackerProviderImpl.track(
                            it,
                            "event3",
                            hashMapOf(
                                "var3" to ((System.currentTimeMillis() - bufferStartTime2.element).toString())
                            )
                        )
                    }
                    wasBuffering.element = false
                }

                wasReady.element = true

                // A user holding the story keeps the timer paused even once the video is ready.
                if (fragment.isPausedByTouch) {
                    fragment.storyAnimator?.pause()
                } else {
                    fragment.storyAnimator?.resume()
                }

                // The player view is shown on every ready state, not only the first.
                fragment.playerView?.visibility = View.VISIBLE
            }
            else -> {
                // Any other state pauses the timer and clears the buffering flag, so a later ready
                // is not counted as a rebuffer.
                fragment.storyAnimator?.pause()
                wasBuffering.element = false
            }
        }
    }

    /**
     * The first frame closes the startup timing. Example: with videoSetupStartTime 1000 and the
     * first frame at 1800, var4 is 800. elapsedTime is overwritten with the current time.
     */
    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        fragment.listener?.trackStoryEvent(fragment.storyData, fragment.pendingTag ?: "")
        fragment.elapsedTime = System.currentTimeMillis()
        val diffInMilliseconds = fragment.elapsedTime - fragment.videoSetupStartTime
        UIKitDataTrackerProviderImpl.trackAll(
            fragment.storyData,
            "event1",
            hashMapOf(
                "var4" to diffInMilliseconds,
                "var8" to fragment.pendingTag
            ),
            null,
            null
        )
        // Launched in the fragment's lifecycleScope, so the delayed hide is cancelled if that
        // lifecycle is destroyed first.
        fragment.lifecycleScope.launch {
            fragment.hideFirstFrameAfterDelay()
        }
    }

}
