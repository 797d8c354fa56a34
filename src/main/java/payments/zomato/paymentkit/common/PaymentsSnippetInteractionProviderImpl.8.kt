package payments.zomato.paymentkit.common

import android.view.View
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data

/**
 * Open no-op base for the snippet and player callbacks: every member is either empty or returns a
 * constant, so a subclass overrides only the events it reacts to. No parameter is read, so null,
 * zero or repeated calls have no effect at this level.
 */
open class PaymentsSnippetInteractionProviderImpl : PaymentsSnippetInteractionProvider {
    override fun onPositionSelected(
        position: Int,
        id: Int,
        data: ZTvSwitchDataWithEndText
    ) {
    }

    /**
     * The only callback here that answers true. A subclass that needs a different answer for a
     * finished video must override this, because the base answer does not depend on any state.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(snippetData: ZOrderHistorySnippetType1Data?) {
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, elementId: String?) {
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, elementId: String?) {
    }

    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, position: Int?) {
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {
    }

    override fun onTabLayoutScrolled(position: Int) {
    }

    /**
     * The ApiCallActionListener is accepted but never called. A subclass that starts a request for
     * this button has to report through it itself.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        callback: ApiCallActionListener?
    ) {
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, id: Int) {
    }

    override fun showToolTip(snippetId: String?, view: View?, toolTip: ToolTip) {
    }

    /**
     * This overload and the PositionInfo overload below are both empty. Overriding one in a
     * subclass leaves the other silent, so a subclass that needs every discontinuity must override
     * both.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {}
    override fun onVolumeChanged(volume: Float) {
    }

    /**
     * This overload and the ImageTextSnippetDataType24 one below share the name onSnippetClicked
     * with nullable parameters. A call with a bare null literal is ambiguous in Kotlin and needs a
     * typed argument.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
    }

    override fun onTextSnippetType16Clicked(actionItemData: ActionItemData?) {
    }

    override fun onTipsSnippetType2ToggleKeyboard(b: Boolean) {
    }

    override fun onRenderedFirstFrame() {}
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {}
    override fun onVideoSizeChanged(videoSize: VideoSize?) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onTooltipSnippetType1Clicked(tooltipSnippetType1Data: TooltipSnippetType1Data?, ){
    }

    override fun onV2ImageTextSnippetType78StepperDecrease(
        data: V2ImageTextSnippetDataType78?
    ) {
    }

    /**
     * Both error callbacks, this one and onPlayerError, are empty. A subclass that surfaces
     * playback failures must override the one its player actually reports through.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {}

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean) {}

    override fun onPaymentSnippetType2ContainerToggled(data: PaymentSnippetType2Data?) {}

    override fun onPaymentSnippetType3ContainerToggled(data: PaymentSnippetType3Data?) {}

    override fun onPaymentSnippetType4ContainerToggled(data: PaymentSnippetType4Data?) {}

    /**
     * isChecked is nullable and ignored. A subclass should treat null as distinct from false if it
     * overrides this.
     */
    override fun onPaymentSnippetType5CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?) {}

    override fun onPaymentSnippetType5ContainerToggled(data: PaymentSnippetType5Data?) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onPlayerError(error: PlaybackException?) {}

    /**
     * Kept as an empty override of a supertype member marked deprecated. Newer state changes
     * arrive through onPlayWhenReadyChanged and onPlaybackStateChanged, which are empty too.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata?) {}

    /**
     * Overload taking old and new positions. It is independent of the reason-only version above;
     * neither forwards to the other.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        reason: Int
    ) {}

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {}

    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        actionItemData: ActionItemData?,
        secondaryActionItemData: ActionItemData?
    ) {}

    override fun onRetryClicked() {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {}

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    /**
     * Companion to the Type15 onSnippetClicked overload. Overriding one does not cover the other.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {}

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {}

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {}

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {}

    /**
     * callBack is never invoked here. Any code waiting on it for the new toggle state hears
     * nothing unless a subclass calls it, with true or false.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {}

    /**
     * view is non-null by signature even though the base never reads it. Callers must still pass a
     * real View.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {}

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {}

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {}

    override fun onTimelineChanged(timeline: Timeline?, reason: Int) {}

    override fun onTimerFinish(data: ActionItemData?) {}

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {}

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {}

    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {}

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {}

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, amount: String?) {}

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {}

    /**
     * Deprecated track callback. onTracksInfoChanged below is the other track hook, and both are
     * empty.
     */
    @Deprecated("Deprecated in Java")
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

    override fun onTracksInfoChanged(tracks: Tracks?) {}

    override fun onTransactionTabSelected(tabData: TransactionCategoryData, emptyStateData: TabsEmptyStateData?) {}

    override fun onType29ButtonClicked(data: ActionItemData?) {}

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {}

    override fun onType36ItemClicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType36?, isSelected: Boolean) {}

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {}

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {}

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {}

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {}

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {}

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {}

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {}

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {}

    /**
     * As with the type 60 button, callback is never called in the base.
     */
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, callback: ApiCallActionListener?) {}

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {}

    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, isSelected: Boolean) {}

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isSelected: Boolean) {}

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {}

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {}

    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {}

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?) {}

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?) {}

    /**
     * Always false in the base, for any input including null. Whatever the caller decides from
     * this result, it never sees true unless a subclass overrides this.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?): Boolean {
        return false
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(data: V2ImageTextSnippetDataType78?) {}

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {}

    override fun onV2ImageTextSnippetType79TimerEnd() {}

    /**
     * remainingTime and text are ignored. Nothing here stops or restarts a timer, and
     * onV2ImageTextSnippetType79TimerEnd is equally empty.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, remainingTime: Long, text: String?) {}

    override fun onV2Type13RightButtonClicked(data: ButtonData?, id: String?) {}

    override fun onV3ImageTextSnippetType12ItemViewed(data: ZV3ImageTextSnippetDataType12?) {}

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(data: ZV3ImageTextSnippetDataType12?) {}

    /**
     * Same contract as the type 70 stepper above: a constant false regardless of data, until a
     * subclass overrides it.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(data: ZV3ImageTextSnippetDataType12?): Boolean {
        return false
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {}

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) {}

    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, isSelected: Boolean) {}

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {}

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {}

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {}

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {}

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {}

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {}

    override fun onVideoCompleted(videoId: String?, snippetId: String?) {}

    override fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData?, data: ZVideoShowcaseSnippetData?) {}

    override fun onVideoThresholdReached(data: ActionItemData?) {}

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {}

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {}

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {}

    /**
     * Video tracking hooks (error, pause, play, sound, lag, showcase click) record nothing in the
     * base. Analytics only happen in a subclass that overrides them.
     */
    override fun trackError(data: BaseVideoData) {}

    /**
     * currentPosition and duration are passed through untouched, with no check on their range or
     * ordering.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        currentPosition: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isManual: Boolean
    ) {}

    override fun trackPlay(
        videoData: BaseVideoData,
        currentPosition: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isManual: Boolean
    ) {}

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, currentPosition: Long) {}

    override fun trackVideoLag(data: BaseVideoData, lagDuration: Long, resolution: String) {}

    /**
     * A null or empty trackingDataList is accepted here and has no effect.
     */
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, currentPosition: Long) {}

    /**
     * The base does not hold button state, so enabling or disabling here changes nothing.
     */
    override fun updateButtonState(isEnabled: Boolean) {}

    /**
     * itemId and isSelected may both be null. No current item is stored at this level.
     */
    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isSelected: Boolean?) {}

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {}

    companion object
}
