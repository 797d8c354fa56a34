/*
 * Handles user interactions with snippets on the home list and turns them into changes on the home
 * fragment: adapter item edits, tooltips, popup menus, analytics events and view-model calls. The
 * fragment's adapter items, popupWindow, animator and viewModel are shared state that these
 * handlers read and change in place, so they assume the fragment's list is set up when a callback
 * arrives. Some handlers call super first and then add home behaviour; others call super only when
 * the home-specific case does not apply. Video tracking and player event callbacks are overridden
 * with empty bodies, so those events do nothing here.
 */
package com.library.zomato.ordering.home

import android.view.View
import androidx.fragment.app.FragmentActivity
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
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.TooltipUtils
import com.library.zomato.ordering.zStories.ZStoriesActivity
import com.library.zomato.ordering.zStories.ZStoriesPiggybackWrapper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.lib.data.OpenStoryClickActionData
import com.zomato.ui.lib.data.action.PopupMenuActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.InteractiveSnippetType1VR

/**
 * The base class gets the activity, the fixed key "key_interaction_source_home" and sourceId;
 * homeFragment is kept for the provider's whole life and is the target of every handler.
 */
class HomeSnippetInteractionProvider(
    private val homeFragment: HomeListFragment,
    activity: FragmentActivity,
    sourceId: String?
) : SnippetInteractionProvider(
    activity,
    "key_interaction_source_home",
    sourceId
) {
    // Cancels a running animation of the fragment and starts a new one on the given view
    fun startAnimation(view: View) {
        // A null animator compares as not running. The old animator is cancelled before its
        // reference is replaced, because once the field is overwritten nothing here could stop it.
        if (homeFragment.animator?.isRunning == true) {
            homeFragment.animator?.cancel()
        }
        // The new animator is stored on the fragment so that the next call can cancel it.
        homeFragment.animator = TooltipUtils.createTooltipAnimator(view)
        homeFragment.animator?.start()
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        // The base handling runs before the item is removed from the home list.
        super.onSnippetDismissed(data)
        with(homeFragment) {
            // Removes the ImageTextSnippetDataType24 in the list that the data argument refers
            // to.
            val index = adapter.items.indexOfFirst { it is ImageTextSnippetDataType24 && it == data }
            // When no item matches, for example because it was already removed, the index is -1
            // and the list is left unchanged. Only the first equal item is removed.
            if (index != -1) {
                adapter.removeAt(index)
            }
        }
    }

    override fun showToolTip(identifier: String?, anchor: View?, toolTip: ToolTip) {
        // All four checks must pass. No popup may be showing, and a null popup counts as not
        // showing. The tooltip must carry data, TooltipUtils must allow it, and the recycler view
        // must be attached, where a null view counts as not attached. Short-circuiting means
        // shouldShowTooltip is only asked once the first two checks pass.
        val shouldShowToolTip = !(homeFragment.popupWindow?.isShowing ?: false)
                && toolTip.data != null
                && TooltipUtils.shouldShowTooltip(toolTip)
                && (homeFragment.recyclerView?.isAttachedToWindow ?: false)

        if (shouldShowToolTip) {
            // The popup callback gets this provider and the snippet identifier, and the menu item
            // callback gets only the fragment.
            TooltipUtils
                .showTooltip(
                    homeFragment,
                    identifier,
                    anchor,
                    toolTip,
                    ShowToolTipPopupCallback(
                        fragment = homeFragment,
                        snippetId = identifier,
                        provider = this@HomeSnippetInteractionProvider
                    ),
                    ShowToolTipMenuItemCallback(
                        fragment = homeFragment
                    )
                )
        }
    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, container: View?) {
        super.onHorizontalRailImpression(horizontalRvData, container)

        val rvId = horizontalRvData.listType.toString()

        // The comparison ignores case, and only a mixed-pills rail logs a filter impression; every
        // other rail gets only the base handling.
        if ("MIXED_PILLS".equals(rvId, true)) {
            try {
                // Items that are not pills with filter text map to an empty string, so every item
                // keeps its slot. Rail items A, a non-pill, and C give the names "A,,C".
                val names = horizontalRvData.horizontalListItems?.map {
                    (((it as? PillRenderer.PillData)?.data as? FilterObject.FilterItem)?.textData?.text) ?: ""
                }

                val tabSubTab = homeFragment.searchTrackingHelperData?.tabSubTabID
                val screenName = homeFragment.searchTrackingHelperData?.screenName
                val filtersList = names?.joinToString(separator = ",")
                // The filter value is always empty here; it is sent both as filterValue and as
                // custom param 9.
                val filterValue = ""

                // The currently applied filters are sent as their toString text in custom param
                // 10.
                val appliedFilters = homeFragment.viewModel.currentlyAppliedFilters.toString()

                JumboLogger.logEvent(
                    CustomEventMetric.Builder().apply {
                        eventName = "FilterRailImpression"
                        tabSubTabId = tabSubTab
                        this.screenName = screenName
                        this.filterNames = filtersList
                        this.filterValue = filterValue
                        // Place id and type come from the current location and stay null when
                        // there is no location or place.
                        placeId = LocationController.getInstance().getCurrentLocation()?.place?.placeId
                        placeType = LocationController.getInstance().getCurrentLocation()?.place?.placeType
                        setCustomParam(9, filterValue)
                        setCustomParam(10, appliedFilters)
                    }.build()
                )
            } catch (e: java.lang.Exception) {
                // Any exception while building or logging the event is reported rather than
                // thrown, so a bad rail item cannot break impression handling.
                CrashReporter.logException(e)
            }
        }

    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        super.onCollapsibleItemClicked(data)
        // Without a snippet identifier nothing happens beyond the base handling.
        val snippetIdentifier = data?.clickAction?.snippetIdentifier
        snippetIdentifier?.let {
            with (homeFragment) {
                // An expanded section collapses, and a collapsed one expands, so repeated clicks
                // toggle between the two.
                if (viewModel.isExpanded(it)) {
                    viewModel.getCollapsedData(it)?.let { collapsedList ->
                        val lastItem = collapsedList[collapsedList.size - 1]
                        val lastIndex = adapter.items.indexOf(lastItem)
                        // The button is matched by its click action's snippet identifier, not by
                        // identity.
                        adapter.items.find {
                            (it as? ZCollapsibleButtonRendererData)?.clickAction?.snippetIdentifier == snippetIdentifier
                        }?.apply {
                            (this as? ZCollapsibleButtonRendererData)?.isExpanded = false
                            // The expanded flag is set before updateItem so the re-rendered button
                            // shows the collapsed state.
                            adapter.updateItem(this)
                            val endIndex = adapter.items.indexOf(this)
                            // The rows strictly between the last collapsed item and the button are
                            // dropped. With lastIndex 5 and the button at 9, the start is 6 and
                            // the count is 9 - 5 - 1 = 3.
                            adapter.removeRange((lastIndex + 1), endIndex - lastIndex - 1)
                            // Collapse is tracked with false, the fragment's subTabPageType and
                            // the identifier.
                            viewModel.trackExpandCollapse(false, subTabPageType, snippetIdentifier)
                        }
                    }
                } else {
                    // Expansion happens only when the view model has expanded data for this
                    // identifier; otherwise the click changes nothing.
                    viewModel.getExpandedData(it)?.let { expandedData ->
                        adapter.items.find {
                            (it as? ZCollapsibleButtonRendererData)?.clickAction?.snippetIdentifier == snippetIdentifier
                        }?.apply {
                            (this as? ZCollapsibleButtonRendererData)?.isExpanded = true
                            adapter.updateItem(this)
                            // The button's index is read after updateItem, and expandedData is
                            // inserted at that position.
                            val index = adapter.items.indexOf(this)
                            adapter.insertItems(index, expandedData)
                            // Expansion is tracked with true, mirroring the collapse branch.
                            viewModel.trackExpandCollapse(true, subTabPageType, snippetIdentifier)
                        }
                    }
                }
            }
        }
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
        super.onToggleInteracted(data, sourceId)
        // The bookmark state is updated only when a legacy session is active; a null sourceId is
        // passed as an empty string.
        if (SpannableTextUtils.isLegacySessionActive()) {
            homeFragment.viewModel.checkAndUpdateBookmarkState(data, sourceId.orEmpty())
        } else {
            // Without a session the login screen opens instead. This requires the fragment to be
            // attached to an activity, since the activity is force-unwrapped.
            OrderSDK.getInstance().openLoginScreen(homeFragment.activity!!, "")
        }
    }

    /**
     * Null is returned when the fragment has no arguments or the stored value is not a
     * LocationSearchSource.
     */
    override val locationSearchSource: LocationSearchSource?
        get() = homeFragment.arguments?.getSerializable("location_search_source") as? LocationSearchSource?

    override fun onTopRightCircularIconClicked(identifier: String?, anchorView: View, iconData: IconData?) {
        // A null popup counts as not showing.
        val isPopupAlreadyShowing = homeFragment.popupWindow?.isShowing == true

        if (isPopupAlreadyShowing) {
            // Any open popup is dismissed before the identifiers are compared; the reference is
            // kept so its content view's tag can still be read.
            homeFragment.popupWindow?.dismiss()
            // The popup's content view tag is compared with this icon's identifier, so tapping the
            // same icon again acts as a toggle.
            val isPopupForTheSameIdentifier = homeFragment.popupWindow?.contentView?.tag == identifier
            if (isPopupForTheSameIdentifier) {
                // The reference is cleared only in the toggle case; for a different identifier the
                // flow goes on and opens a new menu or action.
                homeFragment.popupWindow = null
                return
            }
        }
        with (homeFragment) {
            // The item's visibility state is updated and its tooltip dismissed before the click is
            // handled.
            visibilityHelper.notifyItemNotCompletelyVisible(adapter, identifier)
            visibilityHelper.dismissTooltipForItem(adapter, identifier)

            // The tap is tracked for the icon data, with the three other arguments null.
            UIKitDataTrackerProviderImpl.trackAll(
                iconData,
                "tap",
                null,
                null,
                null
            )
        }

        val clickAction = iconData?.clickAction
        val actionData = clickAction?.actionData

        // A popup-menu action opens a menu; any other action, including a null one, goes to the
        // view model's click handler with the anchor view.
        if (actionData is PopupMenuActionData) {
            // The menu is shown only if the fragment is added, its activity exists and is neither
            // finishing nor destroyed, and the recycler view exists. Otherwise the tap has no
            // visible effect.
            homeFragment.let { hf ->
                hf.takeIf { it.isAdded }
                    ?.takeIf { fragment -> fragment.activity?.let { !it.isFinishing && !it.isDestroyed } ?: false }
                    ?.recyclerView
                    ?.context
                    ?.let {
                        // The menu uses the recycler view's context. The item callback gets this
                        // provider so menu choices can route back through it.
                        ViewStyleUtils.showPopupMenu(
                            it,
                            iconData?.clickAction?.actionData as? PopupMenuActionData,
                            TopRightCircularIconPopupCallback(
                                homeFragment,
                                identifier,
                                anchorView
                            ),
                            TopRightCircularIconMenuItemCallback(
                                homeFragment,
                                this,
                                identifier
                            )
                        )
                    }
            }
        } else {
            (homeFragment.viewModel).handleClickActionEvent(iconData?.clickAction, null, null, null, anchorView)
        }
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        // Only story actions are handled here; any other action, or null data, falls back to the
        // base handler through the elvis.
        val clickAction = data?.clickAction
        val openStoryClickActionData = clickAction?.actionData as? OpenStoryClickActionData
        openStoryClickActionData?.let {
            // The tapped item is put in the LOADING state before its story details are requested.
            homeFragment.updateProgressiveImageState(
                ProgressiveImageView.Status.LOADING,
                data?.id
            )
            // The post body is read by casting the action data again, which gives the same object
            // as it.
            homeFragment.viewModel.getZStoryDetails(
                data?.id,
                (data?.clickAction?.actionData as? OpenStoryClickActionData)?.postBody,
                it
            )
        } ?: super.onV2ImageTextSnippetType17ItemClicked(data)
    }

    override fun interactiveSnippetType1UpdatePauseState(isPause: Boolean) {
        // Only the first InteractiveSnippetDataType1 in the list is changed; any later one is
        // ignored.
        val interactiveSnippetIndex = homeFragment.adapter.items.indexOfFirst {
            it is InteractiveSnippetDataType1
        }
        if (interactiveSnippetIndex != -1) {
            val interactiveSnippetDataType1 = getItemAt(interactiveSnippetIndex, homeFragment.adapter.items) as? InteractiveSnippetDataType1
            // Only the model field is set; this call does not notify the adapter, so the bound
            // view is not redrawn by it.
            interactiveSnippetDataType1?.translationEnabled = isPause
        }
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        val interactiveSnippetIndex = homeFragment.adapter.items.indexOfFirst {
            it is InteractiveSnippetDataType1
        }
        if (interactiveSnippetIndex != -1) {
            // A payload update lets the renderer react to the head radio click without a full
            // rebind.
            homeFragment.adapter.updateItemAt(interactiveSnippetIndex, InteractiveSnippetType1VR.Payload.HeadRadioButtonClicked())
        }
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        val interactiveSnippetIndex = homeFragment.adapter.items.indexOfFirst {
            it is InteractiveSnippetDataType1
        }
        if (interactiveSnippetIndex != -1) {
            // Same as the head click, but with the tail payload.
            homeFragment.adapter.updateItemAt(interactiveSnippetIndex, InteractiveSnippetType1VR.Payload.TailRadioButtonClicked())
        }
    }

    override fun interactiveSnippetType1UpdateFallback(isOn: Boolean) {
        val interactiveSnippetIndex = homeFragment.adapter.items.indexOfFirst {
            it is InteractiveSnippetDataType1
        }
        if (interactiveSnippetIndex != -1) {
            val interactiveSnippetDataType1 = getItemAt(interactiveSnippetIndex, homeFragment.adapter.items) as? InteractiveSnippetDataType1
            // The fallback flag is written straight onto the model, with no adapter notification.
            interactiveSnippetDataType1?.fallback = isOn
        }
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String?) {
        val interactiveSnippetIndex = homeFragment.adapter.items.indexOfFirst {
            it is InteractiveSnippetDataType1
        }
        if (interactiveSnippetIndex != -1) {
            val interactiveSnippetDataType1 = getItemAt(interactiveSnippetIndex, homeFragment.adapter.items) as? InteractiveSnippetDataType1
            // The button state string is stored on the model as given, null included.
            interactiveSnippetDataType1?.buttonState = state
        }
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(flag: Boolean) {
        val interactiveSnippetIndex = homeFragment.adapter.items.indexOfFirst {
            it is InteractiveSnippetDataType1
        }
        if (interactiveSnippetIndex != -1) {
            val interactiveSnippetDataType1 = getItemAt(interactiveSnippetIndex, homeFragment.adapter.items) as? InteractiveSnippetDataType1
            // The model records whether its animation has played, again without notifying the
            // adapter.
            interactiveSnippetDataType1?.animationPlayed = flag
        }
    }

    override fun interactiveSnippetType1ButtonClick(model: InteractiveSnippetDataType1, source: String?, clickAction: Boolean) {
        val interactiveSnippetIndex = homeFragment.adapter.items.indexOfFirst {
            it is InteractiveSnippetDataType1
        }
        if (interactiveSnippetIndex != -1) {
            // The payload goes to the first interactive snippet in the list, which may not be the
            // passed model.
            homeFragment.adapter.updateItemAt(interactiveSnippetIndex, InteractiveSnippetType1VR.Payload.ButtonClicked())
            val buttonClickAction = model?.defaultButton?.clickAction
            // The post body is changed only when the model's default button has a click action and
            // the caller passed clickAction true.
            if (buttonClickAction != null && clickAction) {
                homeFragment.viewModel.modifyPostBodyInteractiveSnippetType1(buttonClickAction, source)
            }
        }
    }

    override fun interactiveSnippetType1AnimationEnd(clickAction: ActionItemData?) {
        // The action is handed to the base class click handling unchanged.
        handleClickActionEvent(clickAction)
    }

    /**
     * The video tracking callbacks here are empty, so lag, error, play, pause and sound events are
     * not recorded by this provider.
     */
    override fun trackVideoLag(data: BaseVideoData, lagTimeMs: Long, resolution: String) {}

    override fun trackError(data: BaseVideoData) {}

    override fun trackPlay(videoData: BaseVideoData, currentPosition: Long, duration: Long, mute: Boolean, autoPlay: Boolean) {}

    override fun trackPause(videoData: BaseVideoData, currentPosition: Long, duration: Long, mute: Boolean, autoPlay: Boolean) {}

    override fun trackSoundToggle(data: BaseVideoData, mute: Boolean, currentPosition: Long) {}

    override fun onVideoSnippetType4Clicked(data: ActionItemData?) {
        val openStoryClickActionData = data?.actionData as? OpenStoryClickActionData
        if (openStoryClickActionData != null) {
            // For vertical stories only the single story at the 1-based position is opened, with a
            // missing position taken as 1. Position 3 takes list element 2 and opens a one-story
            // wrapper at index 0. If getItemAt yields null, no wrapper is built.
            val wrapper = if (openStoryClickActionData.orientation == "vertical") {
                homeFragment.storyPiggybacks?.let { list ->
                    val index = getItemAt((openStoryClickActionData.position ?: 1) - 1, list)
                    index?.let {
                        ZStoriesPiggybackWrapper(
                            storiesData = listOf(index),
                            currentIndex = 0,
                            orientation = openStoryClickActionData.orientation
                        )
                    }
                }
            } else {
                // Otherwise the whole piggyback list is passed, with the current index at position
                // minus one; position 3 gives currentIndex 2.
                homeFragment.storyPiggybacks?.let { list ->
                    val position = openStoryClickActionData.position ?: 1
                    ZStoriesPiggybackWrapper(
                        storiesData = list,
                        currentIndex = position - 1,
                        orientation = openStoryClickActionData.orientation
                    )
                }
            }
            // Nothing launches when storyPiggybacks is null, the item is missing or the fragment
            // has no context, and the base click handling is not called in that case.
            if (wrapper != null) {
                homeFragment.context?.let { context ->
                    ZStoriesActivity.IntentLauncher.start(context, wrapper)
                }
            }
        } else {
            (this).handleClickActionEvent(data)
        }
    }

    /**
     * The player event callbacks from here to the end of the class have empty bodies, so player
     * state changes have no effect here.
     */
    override fun onAudioAttributesChanged(attributes: AudioAttributes) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onCues(cues: List<Cue>) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onEvents(player: Player, event: Player.Events) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPrevious: Long) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onPlayerError(playbackException: PlaybackException) {}

    override fun onPlayerErrorChanged(playbackException: PlaybackException?) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onPositionDiscontinuity(reason: Int) {}

    /**
     * Both overloads of onPositionDiscontinuity and of onTracksChanged are overridden empty, so
     * neither form has any effect here.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}

    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onSeekProcessed() {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onVolumeChanged(volume: Float) {}
}
