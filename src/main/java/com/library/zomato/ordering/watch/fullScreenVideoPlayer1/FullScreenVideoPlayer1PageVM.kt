/*
 * Page view model for the full-screen player. It derives LiveData from the repository's media,
 * show and header sources, and hands each new media item to playerVM. Snippet clicks and the end
 * of playback change the page index and call reloadMedia, which moves to another item. It forwards
 * resume and pause to the player and reports clicks, progress and watch time through
 * VideoV14EventsTracker. It also exposes single events for an index change, a full-screen click
 * and a dismissal.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.utils.mediateLiveData
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.ThresholdAction
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.BandwidthStats

class FullScreenVideoPlayer1PageVM(
    val repository: PageRepository
) : ViewModel(), VideoInteractionListener, LifecycleObserver,
    TvShowDetailBottomSheetFragment.DismissListener {

    var playerVM: FullScreenVideoPlayer1VM? = null
    var thresholdAction: ThresholdAction? = null
    val overlayData = NitroOverlayData()
    val thresholdReached = MutableLiveData<Boolean>()
    var resumeBlocked: Boolean = false
    /**
     * Runs when mediaSource emits and returns whatever currentMediaData holds at that moment; the
     * lambda reads the property declared below only when it runs.
     */
    val previousMediaData = mediateLiveData(repository.mediaSource) { currentMediaData.value }
    val currentMediaData = mediateLiveData(repository.mediaSource) { data ->
        data?.also {
            // Each new item starts with the threshold flag cleared and takes its own threshold
            // action; a null emission skips the block and changes neither.
            thresholdReached.value = false
            thresholdAction = it.fullScreenVideoConfig?.thresholdAction
            // If playerVM is still null at this point, the item never reaches the player.
            playerVM?.setItem(it)
        }
    }

    val tvShowDetail = mediateLiveData(repository.tvShowSource){ it }
    val parentDataLiveData = mediateLiveData(currentMediaData){ it?.parentData }
    val trackingDataLiveData = mediateLiveData(currentMediaData){ it?.baseTrackingData }
    val videoConfigLiveData = mediateLiveData(currentMediaData) { it?.fullScreenVideoConfig }
    val headerLiveData = mediateLiveData(repository.headerSource) { it }

    val indexChangedEvent = SingleEventLiveData<Void>()
    val fullScreenClickEvent = SingleEventLiveData<Void>()
    val dismissEvent = SingleEventLiveData<Void>()

    fun getCurrentParentData () : ImageTextSnippetDataType20?{
        return currentMediaData.value?.parentData
    }

    /**
     * Reports progress for the current video before switching, then selects each media item whose
     * id equals the clicked video's id; with duplicate ids the last match wins, and a null id
     * matches items whose id is null.
     */
    override fun onImageTextType20Click(data: ImageTextSnippetDataType20?) {
        trackVideoProgress()
        VideoV14EventsTracker.trackClick("video_page", data?.trackingDataList, data?.cleverTapTrackingDataList)
        repository.pageData?.also { pageData ->
            pageData.mediaList?.forEachIndexed { index, item ->
                if(data?.video?.id == item.id){
                    repository.pageData?.index = index
                    repository.reloadMedia()
                    indexChangedEvent.value = null
                }
            }
        }
    }

    /**
     * Watch time adds the span still running while the video plays, then subtracts seek and buffer
     * time: 10000 ms watched, 2000 seeking and 1000 buffering report 7000. Bitrate is looked up by
     * URL and is 0 when unknown.
     */
    fun trackVideoProgress(){
        VideoV14EventsTracker.trackBufferTime(playerVM?.progressState, playerVM?.videoData?.totalBufferTime
            ?: 0, getCurrentParentData()?.trackingDataList)
        playerVM?.let { vm ->
            vm.videoData?.let { data ->
                if(vm.playerManager?.isPlaying() == true){
                    data.totalWatchTime += System.currentTimeMillis() - data.startWatchTime
                }
                VideoV14EventsTracker.trackWatchTime(
                    vm.progressState,
                    data.totalWatchTime - data.totalSeekTime - data.totalBufferTime,
                    data.url?.let { BandwidthStats.averageBitrateByKey[it] } ?: 0L,
                    getCurrentParentData()?.trackingDataList
                )
            }
        }
    }

    override fun onImageTextType20Impression(type: ImageTextSnippetDataType20?) {
        VideoV14EventsTracker.trackImpression("video_page", type?.trackingDataList)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        fullScreenClickEvent.setValue(null)
        VideoV14EventsTracker.trackFullScreenClick(playerVM?.progressState, getCurrentParentData()?.trackingDataList)
    }

    override fun videoPlaybackEnded(): Boolean {
        trackVideoProgress()
        val pageData = repository.pageData
        // Move on to the next video, wrapping back to the first one
        val nextIndex = (pageData?.index ?: 0) + 1
        // With three items, index 2 gives 3, which is not below the size, so playback wraps to 0;
        // a missing list always gives 0.
        pageData?.index = if (nextIndex < (pageData?.mediaList?.size ?: 0)) nextIndex else 0
        repository.reloadMedia()
        playerVM?.showControls()
        playerVM?.scheduleAutoHide()
        return true
    }


    override fun onCleared() {
        playerVM?.releasePlayer()
        repository.pageCall?.cancel()
    }

    /**
     * Only sets the flag; currentMediaData clears it when the next item arrives.
     */
    override fun onVideoThresholdReached(action: ActionItemData?) {
        thresholdReached.value = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(){
        // While resumeBlocked is set, ON_RESUME leaves the player paused; onDismiss clears the
        // flag.
        if(resumeBlocked.not()){
            playerVM?.onResume()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() = playerVM?.onPause()

    override fun onDismiss() {
        dismissEvent.value = null
        resumeBlocked = false
        // Resumes playback and reschedules auto-hide only when the video data says the video was
        // playing.
        playerVM?.videoData?.let {
            if(it.isPlaying) {
                playerVM?.resumePlayer()
                playerVM?.scheduleAutoHide()
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
