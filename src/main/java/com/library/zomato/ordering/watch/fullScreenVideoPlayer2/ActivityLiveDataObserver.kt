/*
 * Observer that routes a LiveData value to the activity according to kind. Kind 0 hands the value
 * to the overlay view. Any other kind treats it as a nullable pair of snippet and seekbar data and
 * opens sharing with the video's text. When a platform is picked, it tracks the share click with
 * both parts; a null pair does nothing.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import androidx.lifecycle.Observer
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.WatchUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

class ActivityLiveDataObserver<T>(val activity: FullScreenVideoPlayer2Activity, val kind: Int) : Observer<T> {
    override fun onChanged(it: T) {
        when(kind) {
            // The cast accepts only NitroOverlayData or null; a value of another type throws
            // ClassCastException.
            0 -> { activity.overlay.setItem(it as NitroOverlayData?) }
            else -> { (it as Pair<VideoTextSnippetDataType2?, ZExoSeekbar.SeekbarData?>?)?.let { (dataType2, seekbarData) ->
                WatchUtils.share(activity, dataType2?.video?.shareData?.sharableText) { platform ->
                    VideoV14EventsTracker.trackVideoShareClick(seekbarData, platform,  dataType2?.trackingDataList, dataType2?.cleverTapTrackingDataList)
                }
            }
            }
        }
    }
}
