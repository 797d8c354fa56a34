/*
 * Loads a calendar page and publishes it to the screen through LiveData. triggerContentFetch shows
 * a shimmer overlay, cancels any earlier fetch and collects repo.getCalendar() on the IO
 * dispatcher. Each emitted response goes to processPageResponse on the main dispatcher, which
 * posts the header, background color, curated list and overlay state. A failure in the flow posts
 * an error overlay instead. fetchData and the retry callback both restart this path with the
 * constructor's pageType; snippet interactions are delegated to the injected provider, and the
 * nested factory builds the instance.
 */
package com.application.zomato.legendsCalendar.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.legendsCalendar.repo.LegendsCalendarHeaderData
import com.application.zomato.legendsCalendar.repo.LegendsCalendarRepo
import com.application.zomato.legendsCalendar.repo.LegendsCalendarResponse
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class LegendsCalendarViewModelImpl(
    private val pageType: String,
    private val repo: LegendsCalendarRepo,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
) : ViewModel(), LegendsCalendarViewModel, BaseSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Handler added to every coroutine launched here, so an uncaught exception is logged rather
     * than propagated.
     */
    private val exceptionCatcher = CoroutineExceptionHandler { _, throwable ->
        CrashReporter.logException(throwable)
    }
    /**
     * The Boolean in the pair is the showLoader flag of the fetch that produced the list, with
     * null turned into true.
     */
    override val rvDataList = MutableLiveData<Pair<List<UniversalRvData>, Boolean>>()
    override val nitroOverlayLD = MutableLiveData<NitroOverlayData>()
    override val headerContentLD = MutableLiveData<LegendsCalendarHeaderData>()
    override val updateButtonLoaderStatusLD = MutableLiveData<Boolean>()
    override val pageBgColorLD = MutableLiveData<ColorData>()
    override val showAlertLiveEvent = MutableLiveData<ActionItemData>()
    override val dismissPageLD = MutableLiveData<Boolean>()
    override val showToast = MutableLiveData<String>()


    /**
     * Holds the background color of the last successful response; stays null until one arrives.
     */
    private var pageBackgroundColor: ColorData? = null
    /**
     * Handle to the running fetch, kept so the next call to triggerContentFetch can cancel it.
     */
    private var networkCalltriggerJob: Job? = null


    /**
     * The pageType parameter shadows the constructor property, so a caller that omits it gets
     * "intercity", not the page type the view model was built with.
     */
    fun triggerContentFetch(
        pageType: String = "intercity",
        entryPoint: String? = null,
        resId : String? = null,
        useCache: Boolean = true,
        showLoader : Boolean? = true,
    ) {
        // Cancelling stops the collection of the previous flow, so it emits no more responses.
        // Coroutines it has already launched on viewModelScope are not its children and can still
        // post their results.
        networkCalltriggerJob?.cancel()

        // Only an explicit true shows the shimmer; false and null leave the current overlay in
        // place.
        if (showLoader == true) {
            nitroOverlayLD.postValue(
                NitroOverlayData().apply {
                    // Overlay type 3 is the only one built with a shimmer layout; the failure path
                    // posts 1 and the success path posts 0.
                    overlayType = 3
                    sizeType = 5
                    shimmerLayoutID = R.layout.shimmer_home_order
                }
            )
        }

        // Runs the fetch off the main thread; exceptionCatcher logs anything that escapes the
        // flow's own catch.
        networkCalltriggerJob = viewModelScope.launch(Dispatchers.IO + exceptionCatcher) {
            fetchPageContent(
                pageType,
                entryPoint,
                resId,
                useCache,
                showLoader
            )
        }
        networkCalltriggerJob?.start()
    }


    /**
     * repo.getCalendar() is called without arguments, and showLoader is passed on to
     * processPageResponse.
     */
    suspend fun fetchPageContent(
        pageType: String = "intercity",
        entryPoint: String? = null,
        resId: String?,
        useCache: Boolean = true,
        showLoader: Boolean? = true,

    ) {
        repo.getCalendar()
            .catch {
                // Cancellation is not logged as a crash, but it still falls through to posting the
                // error overlay below.
                if (it !is CancellationException) {
                    CrashReporter.logException(it)
                }

                // The error overlay is posted with the default showLoader of true.
                viewModelScope.launch(Dispatchers.Main + exceptionCatcher) {
                    processPageResponse(null)
                }
            }
            .collect { response ->
                viewModelScope.launch(Dispatchers.Main + exceptionCatcher) {
                    processPageResponse(
                        response,
                        showLoader
                    )
                }
            }
    }




    /**
     * A null response means the fetch failed, and only the error overlay is posted. Otherwise
     * header, color, list and a cleared overlay are posted, and a "page_success" event is tracked.
     * For example, a response with showLoader = null posts Pair(list, true).
     */
    fun processPageResponse(
        response: LegendsCalendarResponse?,
        showLoader: Boolean? = true,
    ) {
        if (response == null) {
            nitroOverlayLD.postValue(
                NitroOverlayData().apply {
                    overlayType = 1
                    sizeType = 5
                }
            )
        } else {
            headerContentLD.postValue(response.headerData)
            // May be null when the response has no pageConfig; the null is posted to pageBgColorLD
            // as it is.
            pageBackgroundColor = response.pageConfig?.pageBgColor
            pageBgColorLD.postValue(response.pageConfig?.pageBgColor)

            // Turns the raw results into the list items the recycler view renders.
            val list = SearchSnippetCurator.curateSnippets(response.results)
            rvDataList.postValue(Pair(list, showLoader ?: true))

            nitroOverlayLD.postValue(NitroOverlayData().apply { overlayType = 0 })
            UIKitDataTrackerProviderImpl.trackEvent(response, "page_success")
        }
    }


    /**
     * Passes the constructor's pageType on purpose, which overrides the "intercity" default.
     */
    override fun fetchData() {
        triggerContentFetch(pageType)
    }

    override fun onErrorScreenRetryClicked() {
        fetchData()
    }

    /**
     * A null action is ignored. Otherwise the delegated provider's handleClickActionEvent handles
     * it.
     */
    override fun resolveAction(actionItemData: ActionItemData?) {
        actionItemData ?: return
        handleClickActionEvent(actionItemData)
    }

    /**
     * The empty player callbacks from here on do nothing. Where a member comes from the delegated
     * interface, these explicit bodies take precedence over forwarding to
     * snippetInteractionProvider.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onCues(cues: List<Cue>) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onEvents(player: Player, events: Player.Events) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onMetadata(metadata: Metadata) {}

    /**
     * The page-loaded callback is a no-op here.
     */
    override fun onPageLoaded() {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onPlayerError(error: PlaybackException) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
    ) {}

    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    @Deprecated("Deprecated in Java")
    fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onVolumeChanged(volume: Float) {}

    /**
     * Factory that lets the framework build the view model with its three constructor
     * dependencies.
     */
    class ViewModelFactory(
        private val pageType: String,
        private val repo: LegendsCalendarRepo,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts the implementation class or any of its supertypes, so
            // asking for ViewModel::class also yields a LegendsCalendarViewModelImpl. Any other
            // class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(LegendsCalendarViewModelImpl::class.java))
                // The cast to T is unchecked; it is sound only because of the isAssignableFrom
                // test above.
                return LegendsCalendarViewModelImpl(
                    pageType,
                    repo,
                    snippetInteractionProvider,
                ) as T
            else
                throw IllegalArgumentException("Unknown Class Name!")

        }
    }

}
