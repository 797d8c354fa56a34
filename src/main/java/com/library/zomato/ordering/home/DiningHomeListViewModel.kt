/*
 * Supplies the dining home list screen with its snippet list: at construction, results from the
 * repository's getSearchResults() are wrapped by AppCommunicator.mediateLiveData, with a lambda
 * that passes them to homeListDataCurator.curateData. All constructor arguments go unchanged to
 * HomeListViewModel, which supplies the rest of the behaviour. The Player.Listener callbacks here
 * all have empty bodies. The nested Factory holds the same five arguments and builds a new
 * instance each time a ViewModelProvider asks for one.
 */
package com.library.zomato.ordering.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
import com.library.zomato.ordering.home.curator.HomeListDataCurator
import com.library.zomato.ordering.home.repo.SnippetInteractionRepo
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * interactionHome is not kept as a property here; it only reaches the superclass.
 * isSubTabEligibleForGoldOnlyData is nullable and defaults to false when omitted.
 */
class DiningHomeListViewModel(
    private val repository: SnippetInteractionRepo,
    private val homeListDataCurator: HomeListDataCurator,
    interactionHome: HomeListViewModel.BookmarkUpdateListener?,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val isSubTabEligibleForGoldOnlyData: Boolean? = false
) : HomeListViewModel(
    repository,
    homeListDataCurator,
    interactionHome,
    snippetInteractionProvider,
    isSubTabEligibleForGoldOnlyData
) {

    /**
     * This is a val with no initializer, so the init block below must assign it exactly once. The
     * override replaces the superclass's declaration of the same property.
     */
    override val snippetListLiveData: LiveData<Resource<List<UniversalRvData>>>

    /**
     * The superclass constructor runs before this block, so the property is assigned only after
     * HomeListViewModel has finished initializing.
     */
    init {
        // getSearchResults() is called once, when the view model is built. The returned LiveData
        // stays bound to that single source for the whole life of this instance.
        snippetListLiveData = AppCommunicator.mediateLiveData(repository.getSearchResults()) {
            homeListDataCurator.curateData(it)
        }
    }

    // Player.Listener callbacks are not used by this view model.
    override fun onCues(cues: List<Cue>) {}
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
    override fun onEvents(player: Player, events: Player.Events) {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onMetadata(metadata: Metadata) {}
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    override fun onPlaybackStateChanged(playbackState: Int) {}
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
    override fun onPlayerError(error: PlaybackException) {}
    override fun onPlayerErrorChanged(error: PlaybackException?) {}
    override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata) {}
    /**
     * This overload takes the old and new PositionInfo. The one-argument
     * onPositionDiscontinuity(reason) further down is a separate, deprecated override.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}
    override fun onRenderedFirstFrame() {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
    override fun onTracksChanged(tracks: Tracks) {}
    override fun onVideoSizeChanged(videoSize: VideoSize) {}
    override fun onVolumeChanged(volume: Float) {}

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
    override fun onAudioSessionIdChanged(audioSessionId: Int) {}
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {}
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {}
    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {}
    @Deprecated("Deprecated in Java")
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

    class Factory(
        @JvmField val repository: SnippetInteractionRepo,
        @JvmField val homeListDataCurator: HomeListDataCurator,
        @JvmField val interactionHome: HomeListViewModel.BookmarkUpdateListener?,
        @JvmField val snippetInteractionProvider: BaseSnippetInteractionProvider,
        @JvmField val isSubTabEligibleForGoldOnlyData: Boolean
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not checked. A DiningHomeListViewModel is always built and cast unchecked
         * to T, so callers must request this class or one of its supertypes.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Every call creates a new view model, but the repository, curator and provider
            // objects held by the factory are shared by all of them.
            return DiningHomeListViewModel(
                repository,
                homeListDataCurator,
                interactionHome,
                snippetInteractionProvider,
                isSubTabEligibleForGoldOnlyData
            ) as T
        }
    }
}
