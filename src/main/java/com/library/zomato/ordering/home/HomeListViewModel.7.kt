package com.library.zomato.ordering.home

import android.view.View
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player.PositionInfo
import com.google.android.exoplayer2.metadata.Metadata
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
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
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction

/*
 * Forwards snippet interactions to the injected provider; the player listener hooks are empty.
 */
class HomeListViewModel(
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : BaseFilterViewModel(),
    BaseSnippetInteractionProvider,
    BookmarkStateListener,
    HomeListPrefetchHelper.PrefetchParamsProvider,
    TabSnippetInteraction {

    /**
     * Each expression-bodied override returns whatever the provider's method returns, with the
     * return type inferred from it, so changing a provider signature changes this class's
     * signature too. No handler here filters, transforms or null-checks its arguments before
     * forwarding them.
     */
    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) =
        snippetInteractionProvider.onImageTextType17Click(type)

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) =
        snippetInteractionProvider.onImageTextType18Click(type)

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) =
        snippetInteractionProvider.onImageTextType18Impression(type)

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) =
        snippetInteractionProvider.onImageTextType18OverlayImageClick(type)

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) =
        snippetInteractionProvider.onImageTextType1Click(type)

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) =
        snippetInteractionProvider.onImageTextType1V2Click(type)

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) =
        snippetInteractionProvider.onImageTextType21Click(type)

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) =
        snippetInteractionProvider.onImageTextType21Impression(type)

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) =
        snippetInteractionProvider.onImageTextType22Click(type)

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) =
        snippetInteractionProvider.onImageTextType22Impression(type)

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) =
        snippetInteractionProvider.onImageTextType23Click(type)

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) =
        snippetInteractionProvider.onImageTextType25Click(type)

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) =
        snippetInteractionProvider.onImageTextType26ItemClicked(type)

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) =
        snippetInteractionProvider.onImageTextType2Click(type)

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) =
        snippetInteractionProvider.onImageTextType2V2Click(type)

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) =
        snippetInteractionProvider.onImageTextType30Click(type)

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) =
        snippetInteractionProvider.onImageTextType31Click(type)

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) =
        snippetInteractionProvider.onImageTextType35Click(type)

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) =
        snippetInteractionProvider.onImageTextType3Click(type)

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) =
        snippetInteractionProvider.onImageTextType3V2Click(type)

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) =
        snippetInteractionProvider.onImageTextType41Click(type)

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) =
        snippetInteractionProvider.onImageTextType42Click(type)

    /**
     * This handler takes ActionItemData rather than a snippet data class, so the provider receives
     * only the action and not the snippet it came from.
     */
    override fun onImageTextType43Click(data: ActionItemData?) =
        snippetInteractionProvider.onImageTextType43Click(data)

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) =
        snippetInteractionProvider.onImageTextType4Click(type)

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) =
        snippetInteractionProvider.onImageTextType5Click(type)

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) =
        snippetInteractionProvider.onImageTextType6Click(type)

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) =
        snippetInteractionProvider.onImageTextType6V2Click(type)

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) =
        snippetInteractionProvider.onImageTextType7Click(type)

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) =
        snippetInteractionProvider.onImageTextType7V10ActionClick(type)

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) =
        snippetInteractionProvider.onImageTextType7V2Click(type)

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) =
        snippetInteractionProvider.onImageTextType8Click(type)

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) =
        snippetInteractionProvider.onImageTextType9Click(type)

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) =
        snippetInteractionProvider.onInfoRailType10TabChanged(data)

    /**
     * tracking is forwarded untouched; this view model adds no tracking of its own to the click.
     */
    override fun onInfoRailType3Clicked(data: ActionItemData?, tracking: AtomicTrackingInteraction?) =
        snippetInteractionProvider.onInfoRailType3Clicked(data, tracking)

    /**
     * Unlike most handlers here, the action data is non-null, so any null check belongs to the
     * caller. onRatingInfoClicked and onLeftImageClicked also take non-null arguments.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) =
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) =
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)

    override fun onInfoRailType7BottomViewClick(type: V2RestaurantCardDataType4?) =
        snippetInteractionProvider.onInfoRailType7BottomViewClick(type)

    override fun onInfoRailType8ButtonClick(data: ButtonData?, label: String?) =
        snippetInteractionProvider.onInfoRailType8ButtonClick(data, label)

    override fun onInfoRailType9ButtonClick(data: ButtonData?) =
        snippetInteractionProvider.onInfoRailType9ButtonClick(data)

    override fun onInfoType7ButtonClicked(data: ButtonData?) =
        snippetInteractionProvider.onInfoType7ButtonClicked(data)

    override fun onInstructionParamsUpdated(instructionParams: String?) =
        snippetInteractionProvider.onInstructionParamsUpdated(instructionParams)

    /**
     * Empty body: loading changes from the player stop here and are not passed to
     * snippetInteractionProvider. A provider that also handles player callbacks never receives
     * them through this view model.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    /**
     * Three onItemClicked overloads follow, and Kotlin picks one by the argument's static type. A
     * bare null argument matches both nullable overloads, so the call would be ambiguous and would
     * not compile.
     */
    override fun onItemClicked(data: RailItemsData?) =
        snippetInteractionProvider.onItemClicked(data)

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) =
        snippetInteractionProvider.onItemClicked(item)

    override fun onItemClicked(type: V3ImageTextSnippetDataType2?) =
        snippetInteractionProvider.onItemClicked(type)

    override fun onKnowMoreClicked(promoData: PromoDataInterface?, data: UniversalRvData?) =
        snippetInteractionProvider.onKnowMoreClicked(promoData, data)

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) =
        snippetInteractionProvider.onLeftImageClicked(data)

    /**
     * The annotation mirrors the deprecated listener method this overrides. The newer
     * onIsLoadingChanged above is empty as well, so neither path reacts to loading.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    /**
     * This is overloaded on the snippet data type, and both parameters are nullable, so a bare
     * null argument is ambiguous here too. onMenuItemDescriptionExpanded below follows the same
     * rule.
     */
    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?) =
        snippetInteractionProvider.onMaxQuantityAdded(data)

    override fun onMaxQuantityAdded(type: ZV3ImageTextSnippetDataType12?) =
        snippetInteractionProvider.onMaxQuantityAdded(type)

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPosition: Long) {
    }

    /**
     * Media item transitions are ignored here, and so are onMediaMetadataChanged and onMetadata.
     * Nothing in this class records which item is playing.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36?) =
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) =
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)

    override fun onMetadata(metadata: Metadata?) {
    }

    override fun onMultiImageClicked(data: ActionItemData?) =
        snippetInteractionProvider.onMultiImageClicked(data)

    override fun onMultilineButtonClicked(data: ActionItemData?, type: MultilineTextSnippetDataType1?) =
        snippetInteractionProvider.onMultilineButtonClicked(data, type)

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) =
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)

    override fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?) =
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(type)

    override fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?) =
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(type)

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) =
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(data)

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) =
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) =
        snippetInteractionProvider.onMultilineType2SnippetClick(type)

    override fun onMultilineType4ButtonClicked(data: ButtonData?) =
        snippetInteractionProvider.onMultilineType4ButtonClicked(data)

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) =
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) =
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) =
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) =
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?) =
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, actionData)

    /**
     * rating is passed through with no range check, so any limits on it are left to the provider.
     */
    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?, rating: Int) =
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, actionData, rating)

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) =
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) =
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?) =
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, actionData)

    /**
     * The clicked View is passed through as is, so the provider receives the same view instance
     * that was tapped.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, type: PlanWidgetSnippetDataType3?) =
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, type)

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {
    }

    /**
     * Playback errors are dropped: nothing is logged, rethrown or forwarded, so failing playback
     * gives no signal through this view model. onPlayerErrorChanged below behaves the same way.
     */
    override fun onPlayerError(error: PlaybackException?) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    /**
     * Deprecated counterpart of onPlayWhenReadyChanged and onPlaybackStateChanged. All three are
     * empty, so whichever form the player calls, the result is the same.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata?) {
    }

    /**
     * Older single-argument form of the three-argument overload below. Both bodies are empty; keep
     * the annotation together with this override for as long as it exists.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
    }

    /**
     * Position jumps such as seeks or item changes are ignored. No playback position is kept in
     * this class.
     */
    override fun onPositionDiscontinuity(
        oldPosition: PositionInfo?,
        newPosition: PositionInfo?,
        reason: Int,
    ) {
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) =
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) =
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)

    /**
     * The three onPromoClicked overloads take non-null data, so a caller holding a nullable promo
     * must check it first. The same holds for the onPromoViewed overloads below.
     */
    override fun onPromoClicked(orderPromo: MenuPromoV2Data) =
        snippetInteractionProvider.onPromoClicked(orderPromo)

    override fun onPromoClicked(orderPromo: MenuPromoV3Data) =
        snippetInteractionProvider.onPromoClicked(orderPromo)

    override fun onPromoClicked(orderPromo: MenuPromoV4Data) =
        snippetInteractionProvider.onPromoClicked(orderPromo)

    override fun onPromoCodeTapped(pdi: PromoDataInterface?) =
        snippetInteractionProvider.onPromoCodeTapped(pdi)

    override fun onPromoViewed(orderPromo: MenuPromoV2Data) =
        snippetInteractionProvider.onPromoViewed(orderPromo)

    override fun onPromoViewed(orderPromo: MenuPromoV3Data) =
        snippetInteractionProvider.onPromoViewed(orderPromo)

    override fun onPromoViewed(orderPromo: MenuPromoV4Data) =
        snippetInteractionProvider.onPromoViewed(orderPromo)

    /**
     * Clearing is forwarded, so the wrapped provider also learns that this provider was cleared.
     */
    override fun onProviderCleared() =
        snippetInteractionProvider.onProviderCleared()

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) =
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) =
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)

    override fun onRatingInfoClicked(actionItemData: ActionItemData) =
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)

    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) =
        snippetInteractionProvider.onResV2Type7BottomItemClicked(data)
}
