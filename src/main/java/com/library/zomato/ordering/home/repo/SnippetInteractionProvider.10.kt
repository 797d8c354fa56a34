package com.library.zomato.ordering.home.repo

import android.view.View
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.TracksInfo
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import java.lang.ref.WeakReference

/**
 * Every callback of BaseSnippetInteractionProvider, including the ExoPlayer Player.Listener ones,
 * has an empty default here, and the class is open. A subclass overrides only the events it cares
 * about. Anything it leaves alone is silently dropped, and the two value-returning methods keep
 * the fixed answers below.
 */
open class SnippetInteractionProvider : BaseSnippetInteractionProvider {

    /**
     * Deprecated in ExoPlayer in favour of onIsLoadingChanged. Overriding both reacts to each
     * loading change twice.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMetadata(metadata: Metadata?) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    /**
     * Fires only when an error occurs, never on recovery. Clearing error UI belongs in
     * onPlayerErrorChanged.
     */
    override fun onPlayerError(error: PlaybackException?) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
    }

    override fun onV2Type13RightButtonClicked(data: ButtonData?, s: String?) {
    }

    /**
     * The Deprecated annotation keeps the Kotlin "overrides deprecated member" warning quiet.
     * Removing it does not stop the player from calling this method.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
    }

    override fun trackAudioSaved(data: TrackingData?, d: Double?) {
    }

    /**
     * This default reports true to every caller. A subclass that needs a different answer for a
     * particular screen must override it, because nothing here looks at the player or the video.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
    }

    /**
     * This default always returns false, whatever data arrives, including null. An override that
     * handles the increment has to return its own result.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(type: ZV3ImageTextSnippetDataType12?) : Boolean {
        return false;
    }

    override fun showToolTip(id: String?, view: View?, toolTip: ToolTip) {
    }

    override fun updateButtonState(updating: Boolean) {
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize?) {
    }

    override fun onTransactionTabSelected(tabData: TransactionCategoryData, data: TabsEmptyStateData?) {
    }

    override fun onTipsSnippetType1ToggleKeyboard(expand: Boolean) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    /**
     * Deprecated in ExoPlayer with no direct single replacement. Seek completion is observed
     * through onPositionDiscontinuity instead.
     */
    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {
    }

    override fun onZV3ImageTextSnippetType12Clicked(type: ZV3ImageTextSnippetDataType12?) {
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
    }

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, id: String?) {
    }

    /**
     * In ExoPlayer, onEvents arrives after the individual callbacks for the same batch of changes.
     * Reacting in both places would handle one change twice.
     */
    override fun onEvents(player: Player?, events: Player.Events?) {
    }

    override fun onRenderedFirstFrame() {
    }

    /**
     * All three seek values (this one and the two increment callbacks below) are in milliseconds,
     * as their parameter names state. For example, 5000 means five seconds.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onKnowMoreClicked(pdi: PromoDataInterface?, data: UniversalRvData?) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
    }

    override fun resolveClickAction(pdi: PromoDataInterface?, clickItemData: ActionItemData?) {
    }

    override fun onInstructionParamsUpdated(key: String?) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
    }

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
    }

    override fun updateCarousalGalleryCurrentItemId(id: String?, action: Boolean?) {
    }

    override fun onTimelineChanged(timeline: Timeline?, reason: Int) {
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, id: String?) {
    }

    /**
     * actionListener is not notified by this default. An override that makes the call is
     * responsible for reporting back through it.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, actionListener: ApiCallActionListener?) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onV2ImageTextSnippetType69ItemViewed(type: V2ImageTextSnippetDataType69?) {
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
    }

    override fun trackPause(videoData: BaseVideoData, lagStartTime: Long, watchTime: Long, isResumed: Boolean, isReplay: Boolean) {
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {
    }

    /**
     * The view comes wrapped in a WeakReference and can be cleared before an override reads it.
     * Call get() and handle null.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, type: ImageTextSnippetDataType39?) {
    }

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, watchTime: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onV3ImageTextSnippetType12ItemViewed(type: ZV3ImageTextSnippetDataType12?) {
    }

    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
    }

    override fun onTabLayoutScrolled(scrollY: Int) {
    }

    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?) {
    }

    override fun trackPlay(videoData: BaseVideoData, lagStartTime: Long, watchTime: Long, isAutoPlay: Boolean, isReplay: Boolean) {
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
    }

    override fun onSnippetHeaderClicked(actionData: ActionItemData?) {
    }

    override fun trackVideoLag(data: BaseVideoData, lagStartTime: Long, resolution: String) {
    }

    override fun onTimerFinish(data: ActionItemData?) {
    }

    override fun onTipsSnippetType1CheckBoxClick(isSelected: Boolean, clickItemData: ActionItemData?) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata?) {
    }

    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData?) {
    }

    override fun trackRightIconClick(data: IconData?, isLongPress: Boolean) {
    }

    override fun onTipsSnippetType2ToggleKeyboard(expand: Boolean) {
    }

    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {
    }

    /**
     * One of three onMaxQuantityAdded overloads, picked by the argument's static type. Overriding
     * this one does not cover the type 69 or type 70 versions.
     */
    override fun onMaxQuantityAdded(type: ZV3ImageTextSnippetDataType12?) {
    }

    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence, v: View?) {
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(type: V2ImageTextSnippetDataType69?) {
    }

    override fun onTipRiderButtonClicked(riderTipClicked: Boolean?) {
    }

    /**
     * Sizes are in pixels as ExoPlayer reports them. Zero values can appear while the surface is
     * not yet laid out.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onFormFieldType2SnippetInteracted(type: FormFieldDataType2?, clickItemData: ActionItemData?) {
    }

    override fun onPromoCodeTapped(data: PromoDataInterface?) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
    }

    /**
     * Overload for type 70 data only. The type 12 and type 69 variants are separate methods and
     * need their own overrides.
     */
    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?) {
    }

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(type: ZV3ImageTextSnippetDataType12?) {
    }

    override fun onV2ImageTextSnippetType78StepperDecrease(type: V2ImageTextSnippetDataType78?) {
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?) {
    }

    /**
     * The default never invokes callBack, so a caller waiting on it gets no answer. An override
     * that resolves the toggle must call callBack itself with the outcome.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {

    }

    override fun onTimelineType1RightIconClicked(actionItemData: ActionItemData?, data: TimelineDataType1?, isAddRiderTip: Boolean, key: String?) {
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {
    }

    override fun onPromoViewed(orderPromo: MenuPromoV2Data) {
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(type: V2ImageTextSnippetDataType69?) {
    }

    /**
     * Unlike onPlayerError, this also fires with null when the error is cleared. An override must
     * treat null as recovery, not as a missing value.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun trackAudioDeleted(data: TrackingData?) {
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
    }

    override fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?) {
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?) {
    }

    /**
     * Carries no id or data, unlike onV2ImageTextSnippetType79TimerTick. An override cannot tell
     * from the arguments which snippet's timer ended.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(type: ZV3ImageTextSnippetDataType12?) {
    }

    override fun onRiderTipAmountClicked(data: ActionItemData?, tipData: ZTipPillViewData?) {
    }

    /**
     * Overload for type 69 data only. The other onMaxQuantityAdded overloads are unaffected by
     * overriding this one.
     */
    override fun onMaxQuantityAdded(type: V2ImageTextSnippetDataType69?) {
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
    }

    /**
     * millisLeft counts down in milliseconds, so 90000 is a minute and a half left. format may be
     * null, and the default ignores every argument.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, millisLeft: Long, format: String?) {
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
    }

    /**
     * Overload for type 38 data. The type 36 variant further down is a separate method and must be
     * overridden on its own.
     */
    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
    }

    override fun onFocusChange(hasFocus: Boolean) {
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
    }

    /**
     * Deprecated in ExoPlayer in favour of onTracksInfoChanged. Track changes should be handled in
     * one of the two, not both.
     */
    @Deprecated("Deprecated in Java")
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    /**
     * Deprecated in ExoPlayer in favour of onPlaybackStateChanged and onPlayWhenReadyChanged. A
     * subclass should follow a state change through one path only, or it will act on it twice.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
    }

    /**
     * This is the replacement for the deprecated single-argument overload above, and ExoPlayer can
     * report a discontinuity through both. Overriding both means handling each jump twice.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        reason: Int
    ) {
    }

    override fun onVideoThresholdReached(actionData: ActionItemData?) {
    }

    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
    }

    override fun onTracksInfoChanged(tracksInfo: TracksInfo?) {
    }

    /**
     * ExoPlayer reports volume from 0 (silence) to 1 (unity gain), for example 0.5f at half
     * volume. This is separate from onDeviceVolumeChanged, which carries the device's integer
     * level and a muted flag.
     */
    override fun onVolumeChanged(volume: Float) {
    }

    /**
     * position may be null, so an override must not assume an index is always supplied. The
     * selected tab may be null as well.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, tab: BaseTabSnippetItem?, position: Int?) {
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, tab: BaseTabSnippetItem?) {
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
    }

    /**
     * Overload for type 36 data. Overriding the type 38 variant above does not reach this one.
     */
    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36?) {
    }

    override fun onPositionSelected(oldPosition: Int, newPosition: Int, data: ZTvSwitchDataWithEndText) {
    }

    override fun onRetryClicked() {
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
    }

    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
    }

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?) {
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(type: V2ImageTextSnippetDataType78?) {
    }

    override fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?) {
    }

    override fun trackError(data: BaseVideoData) {
    }

    companion object
}
