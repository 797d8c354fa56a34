/*
 * Supplies the playback callbacks for the full-screen page's player. Each getter returns a lambda
 * that either sends play, pause, forward, rewind, seek or lag events to VideoV14EventsTracker with
 * the current parent item's tracking lists, or updates totals on videoData. A seek is recorded in
 * two steps: the right-tap callback stores the start SeekbarData and the left-tap callback uses it
 * as the start of the span. Watch time is recorded the same way: the second play callback stamps
 * startWatchTime, and the progress callback adds the time since then to totalWatchTime.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

class FullScreenVideoPlayer1VideoViewModel(private val activity : FullScreenVideoPlayer1Activity, vm: FullScreenVideoPlayer1PageVM) : FullScreenVideoPlayer1VM(vm) {

    /**
     * Kept between callbacks; if no right tap has happened yet, the start counts as 0 ms.
     */
    private var seekStartPoint: ZExoSeekbar.SeekbarData? = null
    private var seekEndPoint: ZExoSeekbar.SeekbarData? = null

    override fun getOnRightTapListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)? = { seekbarData ->
        seekStartPoint = seekbarData
    }

    override fun getOnLeftTapListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)? = { seekbarData ->
        seekEndPoint = seekbarData
        val m0to500 = 500
        val startTime = ((seekStartPoint?.progress ?: 0L) + m0to500) / 1000
        val endTime = ((seekbarData?.progress ?: 0L) + m0to500) / 1000

        // outer tracking state part
        videoData?.let {
            // Progress values are rounded to whole seconds before subtracting. For example, a
            // start of 1,499 ms gives (1499+500)/1000 = 1 s and an end of 10,600 ms gives 11 s, so
            // 10 s is added; a backward seek adds a negative amount.
            it.totalSeekTime += endTime - startTime
        }

        VideoV14EventsTracker.trackSeek(seekStartPoint, seekEndPoint, activity.viewModel?.getCurrentParentData()?.trackingDataList)
    }

    override fun getOnPlayListener2(): ((BaseVideoData) -> Unit)? = { _ ->
        videoData?.let {
            it.startWatchTime = System.currentTimeMillis()
        }
    }

    override fun getOnPlayListener(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = { _, currentProgress, totalDuration, hasCompleted, isBuffering ->
        VideoV14EventsTracker.trackPlay(currentProgress, hasCompleted, activity.viewModel?.getCurrentParentData()?.trackingDataList, activity.viewModel?.getCurrentParentData()?.cleverTapTrackingDataList)
    }

    override fun getOnProgressListener(): ((BaseVideoData) -> Unit)? = { _ ->
        videoData?.let {
            it.endWatchTime = System.currentTimeMillis()
            // The span since the last play stamp is added here, so each play followed by a
            // progress call counts once.
            it.totalWatchTime += it.endWatchTime - it.startWatchTime
        }
    }

    override fun getOnPauseListener(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = { _, currentProgress, totalDuration, hasCompleted, isBuffering ->
        VideoV14EventsTracker.trackPause(currentProgress, hasCompleted, activity.viewModel?.getCurrentParentData()?.trackingDataList, activity.viewModel?.getCurrentParentData()?.cleverTapTrackingDataList)
    }

    override fun getForwardListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)? = { seekbarData ->
        VideoV14EventsTracker.trackForward(seekbarData, activity.viewModel?.getCurrentParentData()?.trackingDataList)
    }

    override fun getRewindListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)? = { seekbarData ->
        VideoV14EventsTracker.trackRewind(seekbarData, activity.viewModel?.getCurrentParentData()?.trackingDataList)
    }

    // The base reports the start-up lag (load time and video size key) through this callback.
    override fun getOnProgressUpdate(): ((BaseVideoData, Long, String) -> Unit)? = { _, lag, _ ->
        VideoV14EventsTracker.trackLagTime(lag, activity.viewModel?.getCurrentParentData()?.trackingDataList)
    }
}
