/*
 * Turns the playlist fetch state held by PlaylistRepository into display streams for the
 * full-screen video page, and receives the callbacks of its video snippets. Overlay, title,
 * playlist and active index are each derived from repository.resultLiveData, so every new fetch
 * result updates all four together. The tracking callbacks forward to VideoV14EventsTracker, while
 * playback end, deeplinks and video selection are published as single events for the screen to
 * consume. Clearing the view model cancels the repository's in-flight request.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.utils.mediate
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

/**
 * Acts as the VideoInteraction for the snippets, so video views call straight into it; the only
 * fetch it starts itself is from the retry overlay.
 */
class FullScreenVideoViewModel(val repository: PlaylistRepository) : ViewModel(),
    ZVideoTextSnippetType2.VideoInteraction {

    val overlayData = NitroOverlayData()

    /**
     * The page overlay follows the fetch state: a loader while loading, a retry overlay (which
     * fetches again) on error, and no overlay once the playlist has loaded.
     */
    val overlayLiveData: MediatorLiveData<NitroOverlayData> = repository.resultLiveData.mediate { resource ->
        when (resource.status) {
            Resource.Status.LOADING -> DineUtils.createLoadingOverlayData()
            Resource.Status.ERROR -> DineUtils.createRetryOverlayData { repository.fetchPlaylist() }
            else -> DineUtils.createEmptyOverlayData()
        }
    }

    /**
     * The playlist title for the page title view (on the black page, white unless the title
     * carries its own colour); null while nothing has loaded.
     */
    val titleLiveData: MediatorLiveData<ZTextData?> = repository.resultLiveData.mediate { resource ->
        resource.data?.title?.let { ZTextData.create(25, it, colorRes = R.color.sushi_white) }
    }

    /**
     * The video snippets of the playlist; results that are not VideoTextSnippetDataType2 are
     * skipped. Null while nothing has loaded.
     */
    val playlistLiveData: MediatorLiveData<List<VideoTextSnippetDataType2>?> =
        repository.resultLiveData.mediate { resource ->
            resource.data?.results?.mapNotNull { it.snippetData as? VideoTextSnippetDataType2 }
        }

    /**
     * The position the list scrolls to and plays once loaded; null (no scroll) until then.
     */
    val activeIndexLiveData: MediatorLiveData<Int?> = repository.resultLiveData.mediate { it.data?.activeIndex }
    /**
     * Fired with a null payload each time a video finishes, so observers react to the emission
     * alone.
     */
    val videoEndedEvent = SingleEventLiveData<Void?>()
    /**
     * Carries a deeplink to open; fireDeeplink and onButtonClicked are the only writers and never
     * post null.
     */
    val deeplinkEvent = SingleEventLiveData<String?>()
    /**
     * Pairs the selected video with its seekbar state as reported by onVideoSelected; either half
     * may be null.
     */
    val seekbarEvent = SingleEventLiveData<Pair<VideoTextSnippetDataType2?, ZExoSeekbar.SeekbarData?>>()

    /**
     * Returns share data only after a successful fetch, so it is null while loading, after an
     * error, and before the first response.
     */
    fun getShareData() = repository.resultLiveData.value?.takeIf { it.status == Resource.Status.SUCCESS }?.data?.shareData

    override fun trackEventsPair(
        sourceEvents: List<TrackingData>?,
        targetEvents: List<TrackingData>?
    ) {
        VideoV14EventsTracker.trackEventPair(sourceEvents, targetEvents)
    }

    override fun trackPlay(
        source: ZExoSeekbar.SeekbarData?,
        events: List<TrackingData>?,
        secondaryEvents: List<TrackingData>?
    ) {
        VideoV14EventsTracker.trackPlay(source, events, secondaryEvents)
    }

    override fun trackVideoStart(events: List<TrackingData>?) {
        VideoV14EventsTracker.trackEvents(events)
    }

    override fun trackImpression(data: List<TrackingData>?) {
        VideoV14EventsTracker.trackEvents(data)
    }

    /**
     * Publishes the end-of-video event and always returns true.
     */
    override fun videoPlaybackEnded(): Boolean {
        videoEndedEvent.value = null
        return true
    }

    override fun trackWatchSession(
        watchData: ZExoSeekbar.SeekbarData?,
        bufferStartTime: Long,
        bufferEndTime: Long,
        trackingData: List<TrackingData>?
    ) {
        VideoV14EventsTracker.trackWatchSession(watchData, bufferStartTime, bufferEndTime, trackingData)
    }

    override fun trackResolutionChange(
        watchTime: Long,
        resolution: String,
        events: List<TrackingData>?
    ) {
        VideoV14EventsTracker.trackResolutionChange(watchTime, resolution, events)
    }

    override fun onBufferTimeReported(bufferTime: Long, events: List<TrackingData>?) {
        VideoV14EventsTracker.trackBufferTime(bufferTime, events)
    }

    /**
     * A null deeplink is dropped, but an empty string still passes through, unlike in
     * onButtonClicked.
     */
    override fun fireDeeplink(deeplink: String?) {
        if (deeplink == null) return
        deeplinkEvent.value = deeplink
    }

    /**
     * Does nothing on this page.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
    }

    override fun trackEvents(events: List<TrackingData>?, secondaryEvents: List<TrackingData>?) {
        VideoV14EventsTracker.trackSecondaryEvents(secondaryEvents)
    }

    /**
     * Does nothing on this page.
     */
    override fun onVideoThresholdReached(data: ActionItemData?) {

    }

    override fun onVideoSelected(data: VideoTextSnippetDataType2?, info: ZExoSeekbar.SeekbarData?) {
        seekbarEvent.value = Pair(data, info)
    }

    /**
     * Only DeeplinkActionData with a non-empty url reaches deeplinkEvent; other action types, a
     * null item, a null url or an empty url leave it unchanged.
     */
    override fun onButtonClicked(item: ActionItemData?) {
        (item?.actionData as? DeeplinkActionData)?.let {
            it.url?.let { url ->
                if (url.isNotEmpty()) it.url
                else null
            }?.run {
                deeplinkEvent.value = this
            }
        }
    }

    override fun onCleared() {
        // A cancelled call reports through onFailure with isCanceled set and returns there without
        // posting, so no result arrives after the screen is gone.
        repository.pendingCall?.cancel()
        super.onCleared()
    }
}
