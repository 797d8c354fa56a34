package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoPlaybackControls
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import java.io.Serializable

/**
 * Video time bar bound from view models: [setSeekbarData] moves it, [setMarkerData] places segment
 * markers; while the thumb is held the [SeekbarListener] stops its progress updates, and they
 * run again when it is let go.
 */
class ZExoSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DefaultTimeBar(context, attrs, defStyleAttr) {

    /** Playback state in ms. */
    data class SeekbarData(
        val position: Long,
        val bufferedPosition: Long,
        val duration: Long
    ) : Serializable {
        val progress: Long
            get() = position
    }

    /** Segment boundaries in ms. */
    class MarkerData2(val markers: LongArray) : Serializable

    /** The controls a scrub drives: progress updates pause while the thumb is held. */
    interface SeekbarListener {
        fun stopProgressUpdates()
        fun getProgressUpdateRunnable(): Runnable?
        fun isShowingControls(): Boolean
        fun setShowingControls(showing: Boolean)
    }

    private var scrubInteraction: SeekbarListener? = null

    init {
        addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                scrubInteraction?.stopProgressUpdates()
                scrubInteraction?.setShowingControls(true)
                showTime(position)
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                showTime(position)
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                // A finished scrub moves the player and is reported to the seek callback.
                if (!canceled) (scrubInteraction as? BaseVideoVM)?.let { vm ->
                    vm.playerHelper?.seekTo(position)
                    vm.videoData?.let { data ->
                        (vm as? VideoPlaybackControls)?.getOnPlaybackProgressListener()?.invoke(data, position)
                    }
                }
                scrubInteraction?.getProgressUpdateRunnable()?.run()
            }
        })
    }

    /** Controls that show a time get the scrubbed position. */
    private fun showTime(position: Long) {
        (scrubInteraction as? VideoPlaybackControls)?.seekTo(position)
    }

    fun setSeekbarData(data: SeekbarData?) {
        data ?: return
        setDuration(data.duration)
        setPosition(data.position)
        setBufferedPosition(data.bufferedPosition)
    }

    /** Null clears the markers. */
    fun setMarkerData(data: MarkerData2?) {
        val markers = data?.markers ?: LongArray(0)
        setAdGroupTimesMs(markers, BooleanArray(markers.size), markers.size)
    }

    fun setScrubInteraction(listener: SeekbarListener?) {
        scrubInteraction = listener
    }
}
