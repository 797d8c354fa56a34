package com.application.zomato.feedingindia.cartPage.domain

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
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Pure pass-through: every snippet callback is forwarded unchanged to the injected provider, and
 * player callbacks are accepted and dropped. This class implements BaseSnippetInteractionProvider
 * itself and also wraps one, so passing an instance of itself to its own constructor would recurse
 * on every forwarded call. Coroutines launched from this scope run on the main dispatcher.
 */
class FeedingIndiaCartViewModelImpl(
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
) : ViewModel(), FeedingIndiaCartView, CoroutineScope by MainScope(), BaseSnippetInteractionProvider {


    /**
     * Same name as the ZV2ResCardVideoData3 overload below. Kotlin picks the overload from the
     * static type, so each card type reaches its own handler on the provider.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }


    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }


    /**
     * One of three onPromoViewed overloads (V2, V3, V4). Each forwards to the overload for the
     * same type, so a promo is reported under its own data version.
     */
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
     * The V2 click overload. The V3 version follows, and the V4 version is declared further down.
     * All three forward to the overload for the same type.
     */
    override fun onPromoClicked(orderPromo: MenuPromoV2Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }


    override fun onPromoClicked(orderPromo: MenuPromoV3Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }


    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }


    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(data)
    }


    /**
     * Superseded in the player listener API by onIsLoadingChanged. Both are left empty, so loading
     * changes are ignored whichever one the player calls.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {

    }


    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)
    }


    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(type)
    }


    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }


    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(type)
    }


    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(data)
    }


    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(data)
    }


    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(data)
    }


    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }


    override fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(type)
    }


    /**
     * The instruction string goes through as given, including null.
     */
    override fun onInstructionParamsUpdated(instructionParams: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(instructionParams)
    }


    /**
     * V4 click overload. It is declared apart from the V2 and V3 ones but behaves the same way.
     */
    override fun onPromoClicked(orderPromo: MenuPromoV4Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }


    /**
     * actionData may be null while data may not. A click without an action still reaches the
     * provider with its snippet.
     */
    override fun onSnippetType37Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(actionData, data)
    }


    /**
     * Either argument may be null, and nulls are forwarded, not filtered.
     */
    override fun onKnowMoreClicked(promoData: PromoDataInterface?, data: UniversalRvData?) {
        snippetInteractionProvider.onKnowMoreClicked(promoData, data)
    }


    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(type)
    }


    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(type)
    }


    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }


    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(type)
    }


    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(data)
    }


    /**
     * Not forwarded to the provider, so keyboard events from cart snippets end here.
     */
    override fun onKeyboardShown() {

    }


    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }


    /**
     * Counterpart to the ZV2ResCardVideoData11 overload. isMuted is passed through as-is, so the
     * caller's value is what the provider records.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }


    /**
     * Both actions may be null. Which one applies is decided by the provider, not by this class.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        primaryAction: ActionItemData?,
        secondaryAction: ActionItemData?,
    ) {
        snippetInteractionProvider.onRestaurantClick(data, primaryAction, secondaryAction)
    }


    override fun onMultilineButtonClicked(data: ActionItemData?, type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(data, type)
    }


    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }


    override fun onSingleImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(data)
    }


    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }


    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }


    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }


    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(data)
    }


    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }


    /**
     * Row and column indices are passed through without bounds checks. The provider gets exactly
     * what the switch snippet reported.
     */
    override fun onPositionSelected(
        rowIndex: Int,
        columnIndex: Int,
        data: ZTvSwitchDataWithEndText,
    ) {
        snippetInteractionProvider.onPositionSelected(rowIndex, columnIndex, data)
    }


    override fun onRiderTipAmountClicked(data: ActionItemData?, tipData: ZTipPillViewData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data, tipData)
    }


    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }


    override fun onItemClicked(type: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(type)
    }


    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        type: ZSavingSnippetDataType1?,
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, type)
    }


    override fun onPromoCodeTapped(pdi: PromoDataInterface?) {
        snippetInteractionProvider.onPromoCodeTapped(pdi)
    }


    /**
     * Clearing this wrapper also clears the wrapped provider. Any other holder of that same
     * provider sees it cleared as well.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }


    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }


    /**
     * Player configuration callbacks are ignored: seek increments here and the two below, plus the
     * repeat, shuffle, speed and skip-silence changes further down.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {

    }


    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

    }


    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }


    /**
     * Media and playlist metadata changes are not used by the cart.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {

    }


    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }


    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }


    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }


    /**
     * Player errors are dropped, and onPlayerErrorChanged is empty too. A video snippet failing to
     * play raises nothing through this class.
     */
    override fun onPlayerError(error: PlaybackException?) {

    }


    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }


    override fun onRepeatModeChanged(repeatMode: Int) {

    }


    /**
     * Playlist transitions are ignored, so moving to another media item triggers nothing here.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

    }


    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {

    }


    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {

    }


    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }


    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

    }


    /**
     * Empty, as is onPlayWhenReadyChanged. The cart does not track whether embedded video is
     * playing.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {

    }


    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        reason: Int,
    ) {

    }


    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata?) {

    }


    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    ) {

    }


    /**
     * The rating is forwarded unvalidated, so range handling is left to the provider.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
        rating: Int,
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, actionData, rating)
    }


    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(type)
    }


    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }


    /**
     * First-frame rendering is not observed, so nothing here waits for video to appear.
     */
    override fun onRenderedFirstFrame() {

    }


    override fun onMultiImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(data)
    }


    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }


    /**
     * The single-argument form is superseded by the three-argument overload below. Neither does
     * anything, so seeks and transitions are not observed here.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {

    }


    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }


    /**
     * Suppression changes, such as a loss of audio focus, are not handled here.
     */
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }


    override fun onItemClicked(data: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(data)
    }


    /**
     * Timed metadata from the stream is discarded.
     */
    override fun onMetadata(metadata: Metadata?) {

    }


    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }


    /**
     * Superseded by onPlaybackStateChanged and onPlayWhenReadyChanged. All three are empty, so no
     * playback state reaches the cart.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    ) {

    }


    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(type)
    }


    override fun onIsLoadingChanged(isLoading: Boolean) {

    }


    override fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(type)
    }


    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }


    override fun onInfoRailType8ButtonClick(data: ButtonData?, text: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(data, text)
    }


    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }


    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }


    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)
    }


    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }


    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }


    /**
     * Playing-state changes are ignored like the other player events.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }


    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }


    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }


    /**
     * One of three onMaxQuantityAdded overloads (V2 type69, type70, V3 type12). A null argument
     * still has a static type, so it goes to the matching overload and is not dropped.
     */
    override fun onMaxQuantityAdded(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(type)
    }


    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }


    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, actionData)
    }


    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, actionData)
    }


    override fun onInfoRailType7BottomViewClick(type: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(type)
    }


    /**
     * Same callback for type70 data. The parameter is named data rather than type, which has no
     * effect on dispatch.
     */
    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }


    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(data)
    }


    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

    }


    /**
     * The third overload, for V3 type12 data.
     */
    override fun onMaxQuantityAdded(type: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onMaxQuantityAdded(type)
    }


    /**
     * The View is passed as well as the data, so the provider can act on the clicked view.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }


}
