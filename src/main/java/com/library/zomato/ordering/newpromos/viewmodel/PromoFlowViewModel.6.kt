package com.library.zomato.ordering.newpromos.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.newpromos.repo.model.PromoResponse
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.offerwall.data.PromoSearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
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
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// Forwards snippet interaction callbacks to the wrapped provider and exposes
// the LiveData holders the view model owns.

class PromoFlowViewModel : ViewModel(), PromoViewModelContract, BaseSnippetInteractionProvider, CoroutineScope {

    // snippet callbacks related
    private val snippetInteractionProvider: BaseSnippetInteractionProvider =
        BaseSnippetInteractionProviderImpl(this@PromoFlowViewModel)

    // promo data related
    private val _promoResponseV2LD = MutableLiveData<PromoResponse>()
    /**
     * The public property is the MutableLiveData itself, with an inferred mutable type, so
     * observers can also post to it.
     */
    val promoResponseV2LD = _promoResponseV2LD

    /**
     * Holds the full list of rows for the list view; each update replaces the whole list.
     */
    private val _rvItemsLD = MutableLiveData<List<UniversalRvData>>()
    /**
     * The getter returns the same backing instance on every read; the declared type is
     * MutableLiveData, so callers may write to it.
     */
    val rvItemsLD: MutableLiveData<List<UniversalRvData>> get() = _rvItemsLD

    private val _searchBarLD = MutableLiveData<PromoSearchBarData>()
    /**
     * Exposed with the mutable type of its backing field.
     */
    val searchBarLD = _searchBarLD

    // promo editbox related
    private val _updateInputEditTextLD = MutableLiveData<Pair<String, ButtonData>>()
    /**
     * Required by PromoViewModelContract. The pair carries the text for the promo input box
     * together with its button data.
     */
    override val updateInputEditTextLD: MutableLiveData<Pair<String, ButtonData>> get() = _updateInputEditTextLD

    private val _promoCodeTapped = MutableLiveData<PromoDataInterface>()
    /**
     * Exposed with the mutable type of its backing field, so writes from outside reach the same
     * observers.
     */
    val promoCodeTapped = _promoCodeTapped

    /**
     * From here on almost every interaction callback forwards its arguments unchanged to
     * snippetInteractionProvider. That provider was built with a reference back to this view
     * model, so any behaviour change belongs there, not in these one-line forwards.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    override fun blockRefresh(isBlocked: Boolean) {
        snippetInteractionProvider.blockRefresh(isBlocked)
    }

    override fun changeZInputType4BottomButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(isEnabled)
    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.checkCrystalOfferCollisions(data)
    }

    /**
     * Both action and tracking data may be null and reach the provider unchanged.
     */
    override fun fireAction(data: ActionItemData?, data2: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(data, data2)
    }

    /**
     * A null deeplink is forwarded as is; handling null is left to the provider.
     */
    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    /**
     * Returns null whenever the provider does; no default source is supplied here.
     */
    override fun getLocationSearchSource(): LocationSearchSource? {
        return snippetInteractionProvider.getLocationSearchSource()
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(type)
    }

    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(type)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        data: SnippetClickHandlerData?,
        callback: ApiCallActionListener?,
        invisibleTrackingData: ActionItemsCallback?,
        view: View?
    ) {
        // All five arguments keep their order, and any of them may be null, including the view.
        snippetInteractionProvider.handleClickActionEvent(
            actionItemData,
            data,
            callback,
            invisibleTrackingData,
            view
        )
    }

    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(type)
    }

    override fun handleV2ImageTextSnippetType69Interaction(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(type)
    }

    override fun handleV2ImageTextSnippetType77Interaction(type: V2ImageTextSnippetDataType77?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(type)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        data: ActionItemData?,
        itemData: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(data, itemData)
    }

    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) {
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(data)
    }

    override fun interactiveSnippetType1ButtonClick(
        snippetData: InteractiveSnippetDataType1?,
        id: String?,
        isLeftButtonClick: Boolean
    ) {
        // isLeftButtonClick is the only thing that tells the provider which of the two buttons was
        // pressed.
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(
            snippetData,
            id,
            isLeftButtonClick
        )
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(isFallback)
    }

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(isPaused)
    }

    /**
     * The answer comes entirely from the provider; this view model adds no rule of its own.
     */
    override fun isAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isAddStepperActionAllowed()
    }

    /**
     * The decision rests wholly on the provider's result for the proposed value.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue)
    }

    /**
     * The provider's result is returned as is.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isZV3ImageTextSnippetType12AddStepperActionAllowed()
    }

    override fun onAccordion8BottomButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(clickAction)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(isExpanded)
    }

    override fun onAccordion8RightButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onAccordion8RightButtonClicked(clickAction)
    }

    override fun onAccordion8TitleButtonClicked(itemClickAction: ActionItemData?) {
        snippetInteractionProvider.onAccordion8TitleButtonClicked(itemClickAction)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun onActionButtonClicked(
        itemstr: String?,
        trackingData: String,
        itemidstr: String?,
        clickActionData: ActionItemData?
    ) {
        snippetInteractionProvider.onActionButtonClicked(
            itemstr,
            trackingData,
            itemidstr,
            clickActionData
        )
    }

    override fun onActionItem1Clicked(clickActionItem1: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(clickActionItem1)
    }

    override fun onActionItem2Clicked(clickActionItem2: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(clickActionItem2)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, addCart: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, addCart)
    }

    override fun onActionSnippetType3ButtonClick(clickAction: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(clickAction)
    }

    /**
     * The position and the item are passed as received, with no bounds check here.
     */
    override fun onAddOnsCollapsibleClicked(itemPos: Int, item: AddOnsCollapsibleData) {
        snippetInteractionProvider.onAddOnsCollapsibleClicked(itemPos, item)
    }

    override fun onAddOnsVisible(
        menuGroup: ZMenuGroup?,
        itemPos: Int,
        item: AddOnsCollapsibleData
    ) {
        // menuGroup may be null; the position and item are passed untouched.
        snippetInteractionProvider.onAddOnsVisible(menuGroup, itemPos, item)
    }

    /**
     * The Player listener callbacks are the exception to the forwarding rule. They are
     * deliberately left empty and are not passed to snippetInteractionProvider, so its handling
     * for these events never runs through this view model.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes?) {
        // no-op
    }

    override fun onAudioPillCancelled(clickAction: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(clickAction)
    }

    override fun onAudioPillClick(locationAudioData: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(locationAudioData)
    }

    /**
     * Player callback; intentionally ignored and not forwarded, like onAudioAttributesChanged.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        // no-op
    }

    /**
     * Player callback; intentionally ignored and not forwarded.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands?) {
        // no-op
    }

    override fun onBGActionButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(clickAction)
    }

    override fun onBillBoardType1Clicked(position: Int, viewPagerType2Data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, viewPagerType2Data)
    }

    override fun onBillBoardType1PageSelected(position: Int, viewPagerType2Data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, viewPagerType2Data)
    }

    /**
     * Overloaded on the snippet type. Each onBottomButtonClicked forwards to the provider's
     * overload with the same declared parameter type, so dispatch follows the static type, not the
     * runtime snippet.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * The nullable V2ImageTextSnippetDataType10 overload; null passes through to the provider.
     */
    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    /**
     * The delivery-instructions overload. Input text and callback pass through in the same order,
     * and the callback may be null.
     */
    override fun onBottomButtonClicked(
        snippet: DeliveryInstructionsV2Data?,
        inputText: String?,
        callback: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onBottomButtonClicked(snippet,inputText, callback)
    }

    /**
     * The section-header overload; a null header data is forwarded as is.
     */
    override fun onBottomButtonClicked(sectionHeaderVRData: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(sectionHeaderVRData)
    }

    override fun onBottomRightButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(clickAction)
    }

    override fun onButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(clickAction)
    }

    /**
     * This overload differs from the single-argument onButtonClicked only by the timer snippet,
     * which may be null.
     */
    override fun onButtonClicked(
        clickAction: ActionItemData?,
        timerSnippetDataType2: TimerSnippetDataType2?
    ) {
        snippetInteractionProvider.onButtonClicked(clickAction, timerSnippetDataType2)
    }

    override fun onButtonShimmerAnimationPlayed(itemPosition: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(itemPosition)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    /**
     * The third parameter is named actionItemData but is an AtomicTrackingInteraction; it is
     * passed through positionally.
     */
    override fun onCarouselBottomRightTagClicked(
        bottomRightTagClickData: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?,
        actionItemData: AtomicTrackingInteraction?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(
            bottomRightTagClickData,
            carouselData,
            actionItemData
        )
    }

    override fun onCarouselCloseIconClicked(
        closeIconClickData: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(closeIconClickData, carouselData)
    }

    /**
     * Carousel data is typed as UniversalRvData here, unlike the other carousel callbacks, and is
     * forwarded without a cast.
     */
    override fun onCarouselGalleryItemActionButtonClicked(
        actionData: ActionItemData?,
        carouselData: UniversalRvData?
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(
            actionData,
            carouselData
        )
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(carouselGalleryRvData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(carouselGalleryRvData)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    override fun onCheckboxClick(snippet: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(snippet)
    }

    override fun onCheckboxInstructionPillClicked(
        snippet: DeliveryInstructionsV2Data?,
        data: ImageTextCheckBox3Data?,
        inputText: String?,
        callback: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(
            snippet,
            data,
            inputText,
            callback
        )
    }

    override fun onCheckboxStateChanged(newState: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(newState)
    }

    override fun onCollapsibleItemClicked(type: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(type)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(data)
    }

    override fun onCrystalOfferSnippetButtonTapped(
        data: CrystalOfferSnippetData?,
        clickAction: ActionItemData
    ) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    /**
     * The return only passes through the provider's Unit result; this behaves like the other
     * forwards.
     */
    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        return snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * The position is passed as received, with no range check here.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        iconsData: PostOrderReviewActionData?,
        snippetType1: CrystalSnippetDataType1?,
        position: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(
            iconsData,
            snippetType1,
            position
        )
    }

    override fun onCrystalSnippet1RatingViewClicked(
        clickAction: ActionItemData?,
        item: CrystalSnippetDataType1?,
        index: Int
    ) {
        // The index is forwarded untouched; no range is enforced here.
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(
            clickAction,
            item,
            index
        )
    }

    /**
     * Player callback; cues are dropped here and never reach snippetInteractionProvider.
     */
    override fun onCues(cues: MutableList<*>?) {
        // no-op
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    /**
     * Player callback; intentionally ignored and not forwarded.
     */
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?) {
        // no-op
    }

    /**
     * Player callback; volume and mute changes are ignored and not forwarded.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        // no-op
    }

    override fun onEditButtonClick(clickActionData: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(clickActionData)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * Player callback; the batched events are ignored here, so nothing reacts to them through this
     * view model.
     */
    override fun onEvents(player: Player?, events: Player.Events?) {
        // no-op
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterType3Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(actionItemData)
    }

    /**
     * Each read of this getter builds a new context with a fresh SupervisorJob that has no parent.
     * Every coroutine launched from this scope therefore runs under its own independent job: a
     * failure in one never cancels another, and no shared job exists that could cancel them all
     * together. Work runs on Dispatchers.IO, so results must reach the LiveData holders through
     * postValue, not setValue.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + SupervisorJob()
}
