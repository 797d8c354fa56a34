package com.application.zomato.newRestaurant.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.text.Cue
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.CartCoreInteractionListener
import com.library.zomato.ordering.home.HomeSnippetActionHandler
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Forwards the snippet interaction callbacks, from the click and form handlers
// through to the accordion, action, billboard, carousel and header handlers, to
// the snippet interaction provider it holds. The player listener callbacks do nothing.
class ResMenuViewModelImpl(private val snippetInteractionProvider: BaseSnippetInteractionProvider) : ViewModel(), ResMenuViewModel, BaseSnippetInteractionProvider, HomeSnippetActionHandler {

    /**
     * Every argument, null ones included, goes through unchanged and in the same order. This class
     * checks nothing, so null handling rests with the provider.
     */
    override fun handleClickActionEvent(clickAction: ActionItemData?, clickHandlerData: SnippetClickHandlerData?, listener: ApiCallActionListener?, cartListener: CartCoreInteractionListener?, source: View?) {
        snippetInteractionProvider.handleClickActionEvent(clickAction, clickHandlerData, listener, cartListener, source)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    /**
     * Returns the provider's answer as is. This class adds no rule of its own on whether the new
     * radio selection is allowed.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isInCartSelectedNow: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(isInCartSelectedNow)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(data)
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1ButtonClick(actionData: InteractiveSnippetDataType1?, selectedId: String?, updateInteractionValue: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(actionData, selectedId, updateInteractionValue)
    }

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(isPaused)
    }

    override fun interactiveSnippetType1UpdateFallback(isShowFallback: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(isShowFallback)
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(animationPlayed: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(animationPlayed)
    }

    override fun interactiveSnippetType1AnimationEnd(dismissAction: ActionItemData?) {
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(dismissAction)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, isSelectedNow: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, isSelectedNow)
    }

    override fun onActionItem1Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(actionItemData)
    }

    override fun onActionItem2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(actionItemData)
    }

    /**
     * Unlike the other arguments, trackingData is non-null, so callers must always supply a
     * string.
     */
    override fun onActionButtonClicked(label: String?, trackingData: String, identifier: String?, actionData: ActionItemData?) {
        snippetInteractionProvider.onActionButtonClicked(label, trackingData, identifier, actionData)
    }

    override fun handleV2ImageTextSnippetType69Interaction(currentSelection: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(currentSelection)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun handleV2ImageTextSnippetType77Interaction(currentSelection: V2ImageTextSnippetDataType77?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(currentSelection)
    }

    override fun onActionSnippetType3ButtonClick(selectedAction: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(selectedAction)
    }

    override fun onFormFieldType2SnippetInteracted(type: FormFieldDataType2?, item: ActionItemData?) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, item)
    }

    override fun onFormFieldType2FocusClear(clear: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(clear)
    }

    /**
     * Like the other "allowed" checks, the provider alone decides whether the stepper add goes
     * ahead.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isZV3ImageTextSnippetType12AddStepperActionAllowed()
    }

    override fun onCounterSnippetType1ButtonClicked(actionItemData: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(actionItemData)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * This is one of four onBottomButtonClicked overloads. Kotlin picks one by the static type of
     * the argument, so the one-argument nullable overloads cannot be called with a bare null
     * literal without a typed value or cast.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * The position goes through without a range check. Any bounds handling is the provider's.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        itemData: ActionItemData?,
        data: CrystalSnippetDataType1?,
        position: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(itemData, data, position)
    }

    /**
     * The ratingIndex is passed unchanged. Both the index range and a null selectedAction are left
     * to the provider.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        selectedAction: PostOrderReviewActionData?,
        data: CrystalSnippetDataType1?,
        ratingIndex: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(selectedAction, data, ratingIndex)
    }

    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, clickAction: ActionItemData) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8TitleButtonClicked(data)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(isExpanded)
    }

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(data)
    }

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8RightButtonClicked(data)
    }

    override fun onCollapsibleItemClicked(item: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(item)
    }

    override fun onEditButtonClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(actionData)
    }

    /**
     * Overloaded with the two-argument form below. Which provider method runs depends on the
     * argument count and types, not on the values.
     */
    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onButtonClicked(item: ActionItemData?, vr: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(item, vr)
    }

    /**
     * The result is not cached or combined here. Each call asks the provider again.
     */
    override fun isAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isAddStepperActionAllowed()
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun onButtonShimmerAnimationPlayed(position: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(position)
    }

    /**
     * Both data and playbackInfo are non-null, so a full-screen request always carries a playback
     * state to resume from.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(data)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(data)
    }

    /**
     * The position is forwarded as received, with no clamping against the pages in data.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, data)
    }

    /**
     * Page selection is forwarded separately from clicks, so the provider sees both events for the
     * same position.
     */
    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    override fun onCarouselBottomRightTagClicked(actionData: ActionItemData?, data: ZCarouselGalleryRvData?, trackingInteraction: AtomicTrackingInteraction?) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(actionData, data, trackingInteraction)
    }

    override fun onCarouselCloseIconClicked(actionData: ActionItemData?, data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(actionData, data)
    }

    override fun onCarouselGalleryItemActionButtonClicked(actionData: ActionItemData?, data: UniversalRvData?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(actionData, data)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    /**
     * The player callbacks from here on stop at this class and are not forwarded to the snippet
     * interaction provider, unlike every other callback. Null arguments are ignored, so they
     * cannot fail here.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes?) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands?) {}

    override fun onCues(cues: List<Cue>?) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    /**
     * An onEvents batch is dropped as a whole, so per-event callbacks are not reached through this
     * method either.
     */
    override fun onEvents(player: Player?, events: Player.Events?) {}

    override fun handleZV2ImageTextSnippetType27ViewClick(actionData: ActionItemData?, data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(actionData, data)
    }

    /**
     * The position and item pass through as a pair. The provider relies on them referring to the
     * same add-on group.
     */
    override fun onAddOnsCollapsibleClicked(position: Int, item: AddOnsCollapsibleData) {
        snippetInteractionProvider.onAddOnsCollapsibleClicked(position, item)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onApplyPromoClicked(data: PromoDataInterface?) {
        snippetInteractionProvider.onApplyPromoClicked(data)
    }

    /**
     * Same position/item pairing as the collapsible click, with the owning menu group possibly
     * null.
     */
    override fun onAddOnsVisible(data: ZMenuGroup?, position: Int, item: AddOnsCollapsibleData) {
        snippetInteractionProvider.onAddOnsVisible(data, position, item)
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(data)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(data)
    }

    override fun onBGActionButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(clickAction)
    }

    /**
     * This four-way overload differs by parameter count, so it cannot be confused with the
     * one-argument onBottomButtonClicked forms.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, instructionId: String?, listener: ApiCallActionListener?) {
        snippetInteractionProvider.onBottomButtonClicked(data, instructionId, listener)
    }

    override fun onCheckboxClick(clickAction: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(clickAction)
    }

    /**
     * The instruction id and listener are passed through with the pill data. Any API callback goes
     * straight from the provider to the listener, bypassing this class.
     */
    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, dataValue: ImageTextCheckBox3Data?, instructionId: String?, listener: ApiCallActionListener?) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(data, dataValue, instructionId, listener)
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(data)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(data)
    }

    /**
     * The inputFieldText is non-null, so the form text is always sent, possibly empty, while
     * clickedView may be null.
     */
    override fun onFormActionButtonClicked(formSnippetItemData: ZFormSnippetDataType1?, inputFieldText: CharSequence, clickedView: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(formSnippetItemData, inputFieldText, clickedView)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

}
