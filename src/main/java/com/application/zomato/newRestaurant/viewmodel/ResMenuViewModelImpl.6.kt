package com.application.zomato.newRestaurant.viewmodel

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
import com.library.zomato.ordering.home.PlayerEventListener
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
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
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Snippet, promo and menu callbacks are forwarded to the snippet interaction provider;
// player callbacks are left empty.
class ResMenuViewModelImpl(private val snippetInteractionProvider: BaseSnippetInteractionProvider) :
    ViewModel(),
    BaseSnippetInteractionProvider by snippetInteractionProvider,
    ResMenuViewModel, PlayerEventListener {

    /**
     * The V3, V4 and V2 promo overloads are chosen by static type. Each forwards to the provider
     * overload of the same type, so changing a parameter type here changes which provider method
     * is called.
     */
    override fun onPromoViewed(orderPromo: MenuPromoV3Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV3Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV4Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV4Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV2Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV2Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    /**
     * A null promoCodeData is not filtered out and reaches the provider as is.
     */
    override fun onPromoCodeTapped(promoCodeData: PromoDataInterface?) {
        snippetInteractionProvider.onPromoCodeTapped(promoCodeData)
    }

    /**
     * This is the provider's own clear hook, separate from ViewModel.onCleared, which this class
     * does not override. The provider is cleared only when this method is called.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(orderHistoryData: OrderHistorySnippetType2Data?, data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(orderHistoryData, data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(orderHistoryData: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(orderHistoryData)
    }

    /**
     * rating is passed through with no range check, so any Int, such as 0 or -1, reaches the
     * provider.
     */
    override fun onOrderHistoryType2RatingChanged(orderHistoryData: OrderHistorySnippetType2Data?, data: ActionItemData?, rating: Int) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(orderHistoryData, data, rating)
    }

    override fun onOrderHistoryType2ButtonClicked(orderHistoryData: OrderHistorySnippetType2Data?, data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(orderHistoryData, data)
    }

    override fun onOrderHistoryType2SnippetClicked(orderHistoryData: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(orderHistoryData)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onPlanWidgetSnippetType3Click(view: View, planWidgetSnippetType3Data: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, planWidgetSnippetType3Data)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(data)
    }

    override fun onMultilineButtonClicked(data: ActionItemData?, itemData: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(data, itemData)
    }

    override fun onMultilineTextSnippet1Clicked(itemData: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(itemData)
    }

    override fun onMultilineType2BottomContainerButtonClick(clickData: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(clickData)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(data)
    }

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(data)
    }

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(data)
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(data)
    }

    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, savingsSnippetDataType1: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, savingsSnippetDataType1)
    }

    override fun onScratchCardSnippetType1ButtonClicked(scratchCardSnippetData: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(scratchCardSnippetData)
    }

    override fun onScratchCardSnippetType1Clicked(scratchCardSnippetData: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(scratchCardSnippetData)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(data)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(data)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(data)
    }

    override fun onSnippetType48Clicked(actionData: ActionItemData?, type: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(actionData, type)
    }

    /**
     * The callback goes to the provider unchanged and is never invoked here. Whether and when it
     * runs with the toggle result depends entirely on the provider.
     */
    override fun onSnippetType37ToggleButtonClicked(buttonData: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(buttonData, callBack)
    }

    /**
     * The type 36 and type 38 overloads both accept null, so a null literal argument is ambiguous.
     * Callers need a typed value or a cast.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onSubItemButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(actionData)
    }

    override fun onRiderTipAmountClicked(actionItemData: ActionItemData?, data: ZTipPillViewData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(actionItemData, data)
    }

    /**
     * Unlike most handlers here, this one and onRightTextTapped require a non-null ActionItemData.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    /**
     * Every player callback from here down to onSeekProcessed, plus onPlayerStateChanged further
     * on, has an empty body. Player events that reach this view model are dropped and never passed
     * to the provider.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackStateChanged(state: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {
    }

    override fun onRepeatModeChanged(reason: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onPlayerError(error: PlaybackException?) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo?, newPosition: Player.PositionInfo?, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata?) {
    }

    override fun onMetadata(metadata: Metadata?) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {
    }

    override fun onShareButtonTapped(shareSnippetDataType1: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(shareSnippetDataType1)
    }

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(buttonData)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    /**
     * Both indices are forwarded unchanged, with no bounds check here.
     */
    override fun onPositionSelected(groupPosition: Int, position: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(groupPosition, position, data)
    }

    override fun onSwitchClicked(view: View, parentData: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, parentData)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    /**
     * This deprecated player hook is also a no-op, even though it sits among methods that forward
     * to the provider.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    /**
     * position is forwarded as received, without validation.
     */
    override fun onTabLayoutScrolled(position: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    override fun onSnippetType37RightButtonClicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(actionData, data)
    }

    override fun onSnippetType37TimerEnd(actionData: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(actionData)
    }

    /**
     * data is non-null here, while onSnippetType37RightButtonClicked accepts a null one.
     */
    override fun onSnippetType37Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(actionData, data)
    }

    /**
     * This event is not forwarded: a see-all-photos event stops here and the provider never sees
     * it.
     */
    override fun onSeeAllPhotos() {
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * The type 24, 15 and 12 overloads are chosen at compile time by the argument's static type.
     * Types 24 and 15 both accept null, so a bare onSnippetClicked(null) does not compile. Type 12
     * never accepts null.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    /**
     * As with onMenuItemDescriptionExpanded, both onMaxQuantityAdded overloads are nullable, so
     * passing a null literal needs a cast to pick one.
     */
    override fun onMaxQuantityAdded(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onMaxQuantityAdded(item)
    }

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(data)
    }

    override fun onMaxQuantityAdded(item: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onMaxQuantityAdded(item)
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(data)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    /**
     * All three arguments may be null and are forwarded in the same order, so actionData and
     * extraActionData must not be swapped.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, actionData: ActionItemData?, extraActionData: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, actionData, extraActionData)
    }

    override fun onSingleImageClicked(img: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(img)
    }

    override fun onSuffixButtonClicked(textData: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(textData)
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(data)
    }

    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    /**
     * Both mute overloads take a nullable item, so onMuteButtonClicked(null, true) is ambiguous.
     * isMuted is forwarded exactly as given.
     */
    override fun onMuteButtonClicked(item: ZV2ResCardVideoData11?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(item, isMuted)
    }

    override fun onMuteButtonClicked(item: ZV2ResCardVideoData3?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(item, isMuted)
    }

    /**
     * The crystal snippet data is non-null here, so a caller holding a nullable value must check
     * it before calling.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }
}
