package com.library.zomato.ordering.searchv14.viewmodels

import android.view.View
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
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestActionButtonListener
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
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
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Forwards snippet clicks and promo events to the snippet interaction provider;
// player callbacks are no-ops.
class AutoSuggestViewModel(
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : BaseFilterViewModel(),
    AutoSuggestActionButtonListener,
    BaseSnippetInteractionProvider,
    ResponseCallback<AutoSuggestAPIResponse> {

    /**
     * Both positions are forwarded unchanged, with no bounds check against the data.
     */
    override fun onPositionSelected(groupPos: Int, itemPos: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(groupPos, itemPos, data)
    }

    /**
     * The tip action and the pill data are forwarded separately; either may be null.
     */
    override fun onRiderTipAmountClicked(data: ActionItemData?, tipPillViewData: ZTipPillViewData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data, tipPillViewData)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type)
    }

    /**
     * Here the data is non-null, unlike most handlers in this class. The provider's signature must
     * keep it that way, or this call no longer compiles.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(item)
    }

    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(item)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)
    }

    override fun onMultilineButtonClicked(data: ActionItemData?, type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(data, type)
    }

    /**
     * This is a no-op. Player events are dropped here rather than forwarded, so the provider never
     * sees them.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onMetadata(metadata: Metadata?) {
    }

    /**
     * The params string is forwarded as is, including null, with no parsing here.
     */
    override fun onInstructionParamsUpdated(instructionParams: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(instructionParams)
    }

    override fun onMultiImageClicked(type: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(type)
    }

    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(data)
    }


    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    /**
     * The annotation is needed because the overridden member is deprecated in Java; without it
     * Kotlin warns on the override. The player reports loading through both this and
     * onIsLoadingChanged, so if either gets a body, handle the event in only one of them.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlayerError(error: PlaybackException?) {
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo?, newPosition: Player.PositionInfo?, reason: Int) {
    }

    /**
     * This older form and the three-argument onPositionDiscontinuity above both describe the same
     * discontinuity. Any logic added should live in just one of them, or a jump will be handled
     * twice.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
    }

    /**
     * This deprecated callback covers the same changes as onPlaybackStateChanged and
     * onPlayWhenReadyChanged. Keep any handling in one place to avoid reacting twice.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    /**
     * Unlike onPlayerError, this callback can receive null when the error clears, which is why the
     * parameter is nullable.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata?) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onImageTextType6Click(item: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(item)
    }

    override fun onImageTextType6V2Click(item: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(item)
    }

    override fun onImageTextType7Click(item: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(item)
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType43Click(item: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(item)
    }

    override fun onImageTextType7V2Click(item: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(item)
    }

    override fun onImageTextType8Click(item: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(item)
    }

    override fun onImageTextType9Click(item: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(item)
    }

    override fun onImageTextType9V2Click(item: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(item)
    }

    /**
     * Promo taps and "know more" clicks both carry a PromoDataInterface, and both go to the
     * provider untouched.
     */
    override fun onPromoCodeTapped(pdi: PromoDataInterface?) {
        snippetInteractionProvider.onPromoCodeTapped(pdi)
    }

    override fun onMultilineType4ButtonClicked(item: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(item)
    }

    /**
     * The item, its action and the click source are all nullable and forwarded untouched. Any null
     * checks belong to the provider.
     */
    override fun onRestaurantClick(item: ZResCardBaseData?, actionItemData: ActionItemData?, clickSource: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(item, actionItemData, clickSource)
    }

    override fun onKnowMoreClicked(pdi: PromoDataInterface?, data: UniversalRvData?) {
        snippetInteractionProvider.onKnowMoreClicked(pdi, data)
    }

    /**
     * Retry goes to the provider only. No auto-suggest request is issued from this method.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    /**
     * This passes the clear through so the provider can release its own state. It is not tied to
     * this view model's own lifecycle here.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(item: ActionItemData?, type: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(item, type)
    }

    /**
     * The V4, V3 and V2 promo overloads are chosen by the argument's static type, and each
     * forwards to the provider's overload of the same type, so views and clicks of each promo
     * version stay apart.
     */
    override fun onPromoViewed(orderPromo: MenuPromoV4Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV4Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV3Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV3Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV2Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV2Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onMuteButtonClicked(videoData: ZV2ResCardVideoData11?, shouldMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(videoData, shouldMute)
    }

    override fun onMuteButtonClicked(videoData: ZV2ResCardVideoData3?, shouldMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(videoData, shouldMute)
    }

    override fun onPillClickListener(pillItem: ActionItemData?, trackingDataProvider: FilterObject.FilterItem) {
    }

    override fun onResV2Type7BottomItemClicked(item: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(item)
    }

    /**
     * Selection changes and button clicks on the same radio snippet are separate callbacks. Both
     * carry the same data type.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onMultilineType2BottomContainerButtonClick(actionItemData: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(actionItemData)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, item: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, item)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    /**
     * The rating is passed on as given, with no range check here, so the provider must accept any
     * Int.
     */
    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, item: ActionItemData?, rating: Int) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, item, rating)
    }

    override fun onOrderHistoryType1SnippetClicked(snippetType1Data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(snippetType1Data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(item)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, item: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, item)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    /**
     * A long press is forwarded through its own callback, distinct from the snippet and status
     * clicks above it.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    /**
     * The tracking provider is forwarded as given, so a null here means the provider tracks
     * nothing for this click.
     */
    override fun onInfoRailType3Clicked(voucherActionData: ActionItemData?, trackingProvider: AtomicTrackingInteraction?) {
        snippetInteractionProvider.onInfoRailType3Clicked(voucherActionData, trackingProvider)
    }

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onItemClicked(clickAction: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(clickAction)
    }

    /**
     * The view is passed through with the data. It is non-null, but the snippet data may be null.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, type: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, type)
    }

    /**
     * onItemClicked has three overloads. Two take nullable types, so a bare null argument is
     * ambiguous and callers must pass a typed value. The same holds for onMaxQuantityAdded,
     * onMuteButtonClicked and onMenuItemDescriptionExpanded.
     */
    override fun onItemClicked(type: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(type)
    }

    /**
     * Animation start and finish are forwarded as separate events. The provider receives them in
     * whatever order the view reports them.
     */
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(data)
    }

    /**
     * Each snippet type has its own overload, and each forwards to the matching overload on the
     * provider. A new quantity-limited snippet type needs its own override here, or it falls back
     * to whatever the inherited declaration does.
     */
    override fun onMaxQuantityAdded(type: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onMaxQuantityAdded(type)
    }

    override fun onMaxQuantityAdded(type: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onMaxQuantityAdded(type)
    }

    override fun onMaxQuantityAdded(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(type)
    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(data)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)
    }

    override fun onInfoRailType7BottomViewClick(info: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(info)
    }

    /**
     * This forwards the finish of the progress animation. Nothing here waits for or checks a
     * matching start.
     */
    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(data)
    }

    /**
     * This takes non-null action data, so callers must resolve nulls before calling.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    /**
     * A null cartId is forwarded unchanged along with the button data.
     */
    override fun onInfoRailType8ButtonClick(data: ButtonData?, cartId: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(data, cartId)
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    /**
     * Button 1 and button 2 of the type 7 multiline snippet are forwarded separately with the same
     * snippet data. The provider tells them apart only by which method is called.
     */
    override fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(type)
    }

    override fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(type)
    }

    /**
     * The crystal snippet's left image and right button share a non-null data type, so both always
     * receive the snippet.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }
}
