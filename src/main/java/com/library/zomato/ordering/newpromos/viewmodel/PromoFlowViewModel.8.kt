package com.library.zomato.ordering.newpromos.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import kotlinx.coroutines.g0

// Forwards snippet callbacks to the snippet interaction provider; player callbacks are no-ops.
class PromoFlowViewModel(
        private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(), PromoViewModelContract,
        BaseSnippetInteractionProvider,
        g0 {
    
    // region Snippet interactions

    override fun onIsLoadingChanged(isLoading: Boolean) {
        // No-op
    }

    /**
     * Every player callback in this class is a no-op and none is forwarded. The wrapped provider
     * never receives player events through this object, even though its interface declares them.
     */
    override fun onRenderedFirstFrame() {
        // No-op
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // No-op
    }

    /**
     * This deprecated listener callback is kept as a no-op next to its replacement. If the pair
     * ever gains handling, put it in only one of the two, so a change reported through both is not
     * handled twice.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
        // No-op
    }

    /**
     * Same pairing as above: this deprecated callback and onPlaybackStateChanged stay no-ops
     * together, so no playback state change is acted on twice.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // No-op
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // No-op
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
        // No-op
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // No-op
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        // No-op
    }

    /**
     * The playback error is ignored. A failed video produces no retry, message or state change
     * from this class.
     */
    override fun onPlayerError(error: PlaybackException?) {
        // No-op
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        // No-op
    }

    /**
     * The deprecated single-argument form sits beside the three-argument overload below. Both
     * ignore the discontinuity, so neither position is read here.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
        // No-op
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        reason: Int
    ) {
        // No-op
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        // No-op
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        // No-op
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        // No-op
    }

    /**
     * The empty body matches the other player no-ops. ReplaceWith("Unit") tells callers that a
     * call to this can simply be dropped.
     */
    @Deprecated("Deprecated in Java", ReplaceWith("Unit"))
    override fun onSeekProcessed() {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        // No-op
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        // No-op
    }

    override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata?) {
        // No-op
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        // No-op
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // No-op
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {
        // No-op
    }

    override fun onMetadata(metadata: Metadata?) {
        // No-op
    }

    override fun onItemClicked(data: RailItemsData?) {
        // Each forwarding method passes its arguments through unchanged, null included. This class
        // adds no checks, so handling of a null payload is left to the wrapped provider.
        snippetInteractionProvider.onItemClicked(data)
    }

    /**
     * This parameter is non-null, unlike most handlers here. A Kotlin caller cannot pass null, and
     * a null from Java fails the parameter check before anything is forwarded.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    // INFO RAIL TYPE 5
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(data)
    }

    // PROGRESS TYPE 1
    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onPositionSelected(
            position: Int,
            itemHeight: Int,
            data: ZTvSwitchDataWithEndText
    ) {
        // position and itemHeight are not range-checked here. A negative or out-of-range position
        // reaches the wrapped provider exactly as given.
        snippetInteractionProvider.onPositionSelected(position, itemHeight, data)
    }


    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    /**
     * onMaxQuantityAdded is overloaded on three nullable data types, so a bare null argument is
     * ambiguous. Callers need a typed value or a cast to pick the overload.
     */
    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    // ZV2ImageTextSnippetType70
    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    /**
     * Overloaded on the two video card types. isMuted is the state supplied by the caller; this
     * class neither reads nor toggles it.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    /**
     * Both actions are forwarded even when null. Choosing between clickAction and
     * bottomClickAction is left to the wrapped provider.
     */
    override fun onRestaurantClick(
            data: ZResCardBaseData?,
            clickAction: ActionItemData?,
            bottomClickAction: ActionItemData?
    ) {
        snippetInteractionProvider.onRestaurantClick(data, clickAction, bottomClickAction)
    }

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(data)
    }

    override fun onInstructionParamsUpdated(newInstruction: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(newInstruction)
    }

    // V3 IMAGE TEXT TYPE 12
    override fun onMaxQuantityAdded(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    // MENU ITEM DESCRIPTION EXPANDED
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    // SCRATCH CARD SNIPPET
    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(data)
    }
    // END SCRATCH CARD SNIPPET

    // MULTILINE TEXT SNIPPET TYPE 4
    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(data)
    }

    // MULTILINE TEXT SNIPPET TYPE 1
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(data)
    }

    // MULTILINE TEXT SNIPPET TYPE 7
    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(data)
    }

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(data)
    }

    // MULTILINE TEXT SNIPPET TYPE 9
    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }


    /**
     * The selected tip pill and its action are forwarded together. No tip amount is computed or
     * validated in this class.
     */
    override fun onRiderTipAmountClicked(
            clickAction: ActionItemData?,
            selectedTipVo: ZTipPillViewData?
    ) {
        snippetInteractionProvider.onRiderTipAmountClicked(clickAction, selectedTipVo)
    }

    // ZRadioButtonSnippet3
    override fun onRadioButtonSnippet3ButtonClicked(clickAction: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(clickAction)
    }

    /**
     * Selection changes are forwarded one call at a time. This class does not track which radio
     * button is selected.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    // SAVINGS SNIPPET TYPE 1
    override fun onSavingsSnippetBottomContainerClicked(
        clickAction: ActionItemData?,
        data: ZSavingSnippetDataType1?
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(clickAction, data)
    }

    // INFO RAIL TYPE 8
    override fun onInfoRailType8ButtonClick(clickAction: ButtonData?, buttonText: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(clickAction, buttonText)
    }

    // INFO RAIL TYPE 7
    override fun onInfoType7ButtonClicked(clickAction: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(clickAction)
    }

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(data)
    }

    // PLAN WIDGET SNIPPET TYPE 3
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        // The View is only passed on and is never stored in a field of this ViewModel, so this
        // class keeps no reference to it after the call.
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    // MULTILINE TEXT SNIPPET TYPE 2
    override fun onMultilineType2BottomContainerButtonClick(clickAction: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(clickAction)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(data)
    }

    // RIGHT SECTION ACTION CLICK
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    // ORDER HISTORY TYPE 1 SNIPPET
    override fun onOrderHistoryType1SnippetClicked(clickAction: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(clickAction)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(clickAction: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(clickAction)
    }

    /**
     * The long press is forwarded like the plain clicks. This class adds no separate handling for
     * it.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(clickAction: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(clickAction)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(clickAction)
    }

    // SNIPPET TYPE 32
    override fun onSnippetType32Clicked(clickAction: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(clickAction)
    }

    override fun onSnippetType32BottomButtonClicked(clickAction: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(clickAction)
    }

    override fun onSnippetType32BottomRightButtonClicked(clickAction: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(clickAction)
    }

    // ORDER HISTORY TYPE 2 SNIPPET
    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2RatingChanged(
            data: OrderHistorySnippetType2Data?,
            actionData: ActionItemData?,
            rating: Int
    ) {
        // The rating is forwarded as received, with no clamping or validation in this class.
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, actionData, rating)
    }

    override fun onOrderHistoryType2ButtonClicked(
            data: OrderHistorySnippetType2Data?,
            clickAction: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, clickAction)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
            clickAction: OrderHistorySnippetType2Data?,
            data: ActionItemData?
    ) {
        // Arguments go through in the order they are declared. Here clickAction holds the
        // OrderHistorySnippetType2Data and data holds the ActionItemData, so when editing this
        // call follow the types rather than the names.
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(
                clickAction, data
        )
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    // MULTILINE TEXT SNIPPET TYPE 1 BUTTON
    override fun onMultilineButtonClicked(
            clickAction: ActionItemData?,
            data: MultilineTextSnippetDataType1?
    ) {
        snippetInteractionProvider.onMultilineButtonClicked(clickAction, data)
    }

    // INFO RAIL TYPE 9
    override fun onInfoRailType9ButtonClick(clickAction: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(clickAction)
    }

    override fun onSingleImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(data)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    // SHARE SNIPPET
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    // SINGLE TAG ITEM
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    /**
     * The timer-end action may be null and is passed on without a check.
     */
    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    override fun onSnippetType37Clicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(clickAction, data)
    }

    override fun onSnippetType37RightButtonClicked(
        clickAction: ActionItemData?,
        data: ImageTextSnippetDataType37?
    ) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(clickAction, data)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    /**
     * Nothing is removed here. The only state this class holds is the wrapped provider, so
     * dismissing a snippet changes nothing in this ViewModel.
     */
    override fun onSnippetDismissed(snippetData: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(snippetData)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * This overload takes non-null data while the type 24 and type 15 overloads accept null. A
     * null argument can therefore only resolve to one of those two, and only with a cast.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    // PROMOS
    override fun onPromoClicked(orderPromo: MenuPromoV2Data) {
        // The onPromoClicked and onPromoViewed overloads for V2, V3 and V4 data are chosen from
        // the argument's declared type at compile time. Every variant forwards to the matching
        // overload of the wrapped provider.
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV3Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV4Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV2Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV3Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV4Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    /**
     * Clearing this ViewModel does not reach this method, because onCleared is not overridden
     * here. The wrapped provider is told only when a caller invokes onProviderCleared directly.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    // endregion
}
