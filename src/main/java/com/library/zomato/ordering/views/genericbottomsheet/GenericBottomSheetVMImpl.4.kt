package com.library.zomato.ordering.views.genericbottomsheet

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
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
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
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

// View model of the generic bottom sheet. The snippet interaction callbacks, from image text and
// info rail through order history and promo handling, are forwarded to the wrapped snippet
// interaction provider. The player callbacks are empty.
class GenericBottomSheetVMImpl(
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(),
    GenericBottomSheetVM,
    BaseSnippetInteractionProvider {

    /**
     * Three overloads share this name, and each one reaches the provider overload with the same
     * parameter type because Kotlin picks the target from the argument's static type. Widening a
     * parameter here to a common supertype would break that match: the call would either fail to
     * compile or land on a different overload.
     */
    override fun onMaxQuantityAdded(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(type)
    }

    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun onMaxQuantityAdded(type: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onMaxQuantityAdded(type)
    }

    /**
     * A null argument is forwarded as null. None of the forwarding methods in this class filters,
     * replaces or reorders its arguments.
     */
    override fun onItemClicked(data: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    /**
     * Unlike the neighbouring overloads, this one takes a non-null item, so the compiler keeps a
     * null from reaching the provider through this path.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onItemClicked(type: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(type)
    }

    /**
     * Both positions go through with no range check in this class. An out-of-range index reaches
     * the provider exactly as received.
     */
    override fun onPositionSelected(
        groupPosition: Int,
        itemPosition: Int,
        data: ZTvSwitchDataWithEndText
    ) {
        snippetInteractionProvider.onPositionSelected(groupPosition, itemPosition, data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(data)
    }

    /**
     * The JSON string is forwarded unparsed. A null or malformed string reaches the provider as it
     * is.
     */
    override fun onInstructionParamsUpdated(paramsJsonString: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(paramsJsonString)
    }

    /**
     * The mute flag is passed on as received. This class holds only the provider reference and
     * keeps no mute state of its own.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    /**
     * Same forwarding as the type 11 overload; the argument's static type selects the provider
     * overload for type 3.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onImageTextType3Click(clickedItem: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(clickedItem)
    }

    override fun onImageTextType3V2Click(clickedItem: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(clickedItem)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    /**
     * Only the action data is forwarded here, not the order history snippet it came from.
     */
    override fun onOrderHistoryType1SnippetRightButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(actionData)
    }

    /**
     * A long press has its own provider callback, separate from a plain click on the same snippet.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    /**
     * The snippet data and the action data are forwarded as a pair, and either one may be null
     * independently of the other.
     */
    override fun onOrderHistoryType2TopRightButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(snippetData, actionItemData)
    }

    /**
     * The rating is forwarded as given, with no bound applied here. A value of 0 or a negative
     * number reaches the provider unchanged.
     */
    override fun onOrderHistoryType2RatingChanged(
        snippetData: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        newRating: Int
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(snippetData, actionItemData, newRating)
    }

    /**
     * This takes the same pair as the top-right button callback but forwards to a separate
     * provider method, so the two clicks stay distinct.
     */
    override fun onOrderHistoryType2ButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(snippetData, actionItemData)
    }

    override fun onImageTextType7Click(clickedItem: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(clickedItem)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type)
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType7V2Click(clickedItem: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(clickedItem)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(type)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(type)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(type)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(type)
    }

    /**
     * This takes only the action data rather than the snippet data, so the provider receives no
     * snippet object for this type.
     */
    override fun onImageTextType43Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(actionItemData)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    /**
     * There are two overloads for the 36 and 38 types, and each resolves by static type, as with
     * onMaxQuantityAdded.
     */
    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onImageTextType2Click(clickedItem: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(clickedItem)
    }

    override fun onImageTextType2V2Click(clickedItem: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(clickedItem)
    }

    override fun onImageTextType1Click(clickedItem: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(clickedItem)
    }

    override fun onImageTextType1V2Click(clickedItem: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(clickedItem)
    }

    override fun onInfoRailType10TabChanged(item: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(item)
    }

    override fun onInfoRailType3Clicked(
        actionItemData: ActionItemData?,
        trackingInteraction: AtomicTrackingInteraction?
    ) {
        snippetInteractionProvider.onInfoRailType3Clicked(actionItemData, trackingInteraction)
    }

    /**
     * The action data is non-null here, while the other info rail callbacks accept null.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    override fun onMultiImageClicked(item: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(item)
    }

    override fun onMultilineType2SnippetClick(item: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(item)
    }

    override fun onMultilineType2BottomContainerButtonClick(item: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(item)
    }

    override fun onMultilineTextSnippet1Clicked(item: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(item)
    }

    override fun onMultilineButtonClicked(
        actionItemData: ActionItemData?,
        item: MultilineTextSnippetDataType1?
    ) {
        snippetInteractionProvider.onMultilineButtonClicked(actionItemData, item)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(buttonData)
    }

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(buttonData)
    }

    /**
     * The identifier is passed alongside the button and may be null on its own.
     */
    override fun onInfoRailType8ButtonClick(button: ButtonData?, identifier: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(button, identifier)
    }

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(buttonData)
    }

    override fun onInfoRailType5AnimationStarted(item: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(item)
    }

    override fun onInfoRailType5AnimationFinished(item: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(item)
    }

    override fun onInfoRailType5ButtonClicked(buttonData: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(buttonData)
    }

    override fun onMultilineTextSnippetType7Button1Click(item: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(item)
    }

    override fun onMultilineTextSnippetType7Button2Click(item: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(item)
    }

    /**
     * The same View instance is handed to the provider, together with snippet data that may be
     * null.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, snippetData: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, snippetData)
    }

    override fun onInfoRailType7BottomViewClick(item: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(item)
    }

    override fun onImageTextType25Click(item: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(item)
    }

    override fun onImageTextType23Click(item: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(item)
    }

    override fun onImageTextType35Click(item: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(item)
    }

    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(item)
    }

    override fun onImageTextType21Click(item: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(item)
    }

    /**
     * Impressions are forwarded on every call, with no de-duplication here. A repeated impression
     * reaches the provider each time.
     */
    override fun onImageTextType21Impression(pvo: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(pvo)
    }

    override fun onImageTextType22Click(item: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(item)
    }

    /**
     * As with type 21, every impression call is forwarded unchanged.
     */
    override fun onImageTextType22Impression(pvo: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(pvo)
    }

    override fun onImageTextType18OverlayImageClick(clickedData: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(clickedData)
    }

    override fun onImageTextType30Click(clickedItem: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(clickedItem)
    }

    override fun onImageTextType31Click(clickedItem: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(clickedItem)
    }

    override fun onImageTextType26ItemClicked(clickedItem: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(clickedItem)
    }

    /**
     * Both the promo data and the list item may be null, and both are forwarded unchanged.
     */
    override fun onKnowMoreClicked(
        promoDataInterface: PromoDataInterface?,
        universalRvData: UniversalRvData?
    ) {
        snippetInteractionProvider.onKnowMoreClicked(promoDataInterface, universalRvData)
    }

    /**
     * The promo callbacks take non-null data, so a null promo cannot reach the provider through
     * them. The V2, V3 and V4 overloads each forward to the provider overload of the same type.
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

    override fun onPromoClicked(orderPromo: MenuPromoV2Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV3Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV4Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoCodeTapped(promoDataInterface: PromoDataInterface?) {
        snippetInteractionProvider.onPromoCodeTapped(promoDataInterface)
    }

    /**
     * None of the player callbacks in this class does anything. Player events reach neither this
     * view model's state nor the snippet interaction provider.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
        // no op
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onMetadata(metadata: Metadata?) {
    }

    /**
     * ExoPlayer keeps this callback only as a deprecated alias of onIsLoadingChanged. Both are
     * empty, so a player reporting through either one causes no action here.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    /**
     * ExoPlayer deprecated this callback in favour of onPlayWhenReadyChanged and
     * onPlaybackStateChanged. Those are empty here too, so no path reacts to a player state
     * change.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    /**
     * A playback error delivered here is not passed to the snippet interaction provider, and
     * nothing else reacts to it in this class.
     */
    override fun onPlayerError(error: PlaybackException?) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata?) {
    }

    /**
     * The single-argument form is deprecated in favour of the three-argument overload below. Both
     * are empty.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
    }

    /**
     * This is the non-deprecated position callback that carries both the old and the new position.
     * It is empty, like the rest of the player callbacks.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        reason: Int
    ) {
    }
}
