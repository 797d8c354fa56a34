package com.application.zomato.feedingindia.cartPage.domain

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.y
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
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
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import kotlinx.coroutines.CoroutineScope

/**
 * Cart screen ViewModel. It publishes screen state through LiveData and passes almost every
 * snippet callback straight on to snippetInteractionProvider. Only finishing the screen, deeplinks
 * and some player callbacks are handled here instead.
 */
class FeedingIndiaCartViewModelImpl : ViewModel(), FeedingIndiaCartView,
    CoroutineScope,
    BaseSnippetInteractionProvider {

    /**
     * Payment work, including retries, is handed to this helper. This class only clears the
     * in-progress text first.
     */
    private val paymentHelper: FeedingIndiaCartPaymentViewModel

    /**
     * This receives every snippet interaction passed on below. Its result is returned as-is by the
     * is...Allowed checks.
     */
    private val snippetInteractionProvider: BaseSnippetInteractionProvider

    /**
     * Both the list and each item in it may be null. Observers must handle a null list as well as
     * null entries.
     */
    override val rvItemsLD = MutableLiveData<List<UniversalRvData?>?>()

    /**
     * True means the donate button is disabled, so false enables it. Only
     * validateFormsAndPerformActions writes it here.
     */
    override val donateNowButtonDisabledStateLd = MutableLiveData<Boolean?>()

    override val toggleCartButtonContainer = MutableLiveData<Boolean?>()

    override val changeUIDataEvent = MutableLiveData<Any?>()

    /**
     * This holds the error text for the cart button. Null is a valid value.
     */
    override val cartButtonError = MutableLiveData<String?>()
    /**
     * These are the form inputs checked by validateFormsAndPerformActions. Until this is set,
     * validation treats the form as valid.
     */
    private var zInputTypeDataList: List<ZInputTypeData>? = null
    /**
     * The value is always null. Observers react to the emission itself, which signals that the
     * fragment should close.
     */
    override val finishFragmentLd = MutableLiveData<Void?>()

    override fun retryPayment() {
        // The in-progress text is cleared before the retry starts. Any text the retry posts is
        // therefore not wiped afterwards.
        clearPaymentInProgressText()
        paymentHelper.retryPayment()
    }

    override fun titleButtonClicked(item: TitleRvData) {
        // Every title button click closes the screen, whatever the item holds. The item is not
        // passed to the provider.
        finishFragmentLd.postValue(null)
    }

    /**
     * All six arguments go to the provider unchanged. The player, view and background image stay
     * owned by the caller.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        zvd: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: y,
        playbackState: Int
    ) {
        snippetInteractionProvider.onPlaybackStateChanged(bgImage, view, zvd, player, mediaSource, playbackState)
    }


    /**
     * Disables the donate button while any form input is invalid.
     */
    fun validateFormsAndPerformActions() {
        // The button label is recalculated before validation runs, so it stays current even when
        // the button ends up disabled.
        calculateCartButtonString()
        // A null list means there are no form inputs to check, so the code skips to the enabled
        // state below.
        zInputTypeDataList?.let {
            // all() stops at the first invalid input. On an empty list it returns true, so an
            // empty list enables the button just like a null one.
            if (!it.all { data -> ZInputTypeData.isInputValid(data) }) {
                // Returning here guarantees one post per call, so the enabled state below never
                // overwrites this one.
                donateNowButtonDisabledStateLd.postValue(true)
                return
            }
        }
        // postValue only delivers the latest value if several posts land before the main thread
        // runs. A quick run of edits therefore settles on the result of the last check.
        donateNowButtonDisabledStateLd.postValue(false)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    /**
     * Deeplinks passed here are dropped. This is one of the few callbacks not passed to
     * snippetInteractionProvider.
     */
    override fun fireDeeplink(deeplinkUrl: String?) {
    }

    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    /**
     * The block flag goes to the provider. This class keeps no refresh state of its own.
     */
    override fun blockRefresh(block: Boolean) {
        snippetInteractionProvider.blockRefresh(block)
    }

    /**
     * The enabled state goes to the provider and does not change donateNowButtonDisabledStateLd.
     */
    override fun changeZInputType4BottomButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(isEnabled)
    }

    override fun checkCrystalOfferCollisions(crystalOfferSnippetData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.checkCrystalOfferCollisions(crystalOfferSnippetData)
    }

    /**
     * Tracking data goes to the provider together with the action, so any tracking is the
     * provider's job.
     */
    override fun fireAction(clickAction: ActionItemData?, tracking: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(clickAction, tracking)
    }

    /**
     * The search source comes from the provider, so this screen reports whatever source it uses.
     */
    override fun getLocationSearchSource(): LocationSearchSource {
        return snippetInteractionProvider.getLocationSearchSource()
    }

    override fun handleAccordionSnippetType3Tap(item: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(item)
    }

    override fun handleAccordionSnippetType5Tap(item: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(item)
    }

    override fun handleAccordionSnippetType7Tap(item: AccordionSnippetDataType7?) {
        snippetInteractionProvider.handleAccordionSnippetType7Tap(item)
    }

    /**
     * All five arguments are passed on unchanged. The listener and callback are invoked by the
     * provider, not here.
     */
    override fun handleClickActionEvent(
        clickAction: ActionItemData?,
        clickActionData: SnippetClickHandlerData?,
        apiCallListener: ApiCallActionListener?,
        actionItemsCallback: ActionItemsCallback?,
        v: View?
    ) {
        snippetInteractionProvider.handleClickActionEvent(clickAction, clickActionData, apiCallListener, actionItemsCallback, v)
    }

    override fun handleV2ImageTextSnippetType16Tap(item: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(item)

    }

    override fun handleV2ImageTextSnippetType69Interaction(zv2itvd: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(zv2itvd)
    }

    override fun handleV2ImageTextSnippetType77Interaction(zv2t77: V2ImageTextSnippetDataType77?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(zv2t77)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(k: ActionItemData?, v: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(k, v)
    }

    override fun interactiveSnippetType1AnimationEnd(clickAction: ActionItemData?) {
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(clickAction)
    }

    override fun interactiveSnippetType1ButtonClick(
        it: InteractiveSnippetDataType1?,
        buttonTag: String?,
        isLeftButtonAction: Boolean
    ) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(it, buttonTag, isLeftButtonAction)
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(animationPlayed: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(animationPlayed)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(isFallback)
    }

    override fun interactiveSnippetType1UpdatePauseState(isPauseState: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(isPauseState)
    }

    override fun onCopyTapped(item: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(item)
    }

    /**
     * Whether the stepper may add is decided entirely by the provider. This class adds no
     * cart-specific rule.
     */
    override fun isAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isAddStepperActionAllowed()
    }

    /**
     * The provider decides whether the new radio button state is accepted. The answer is returned
     * without change.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(isSelected)
    }

    /**
     * This has the same pass-through rule as isAddStepperActionAllowed, but for the type 12
     * stepper.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isZV3ImageTextSnippetType12AddStepperActionAllowed()
    }

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(data)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(openAccordion: Boolean?) {
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(openAccordion)
    }

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8RightButtonClicked(data)
    }

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8TitleButtonClicked(data)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun onActionButtonClicked(
        actionId: String?,
        trackingData: String,
        actionTagKey: String?,
        associatedClickAction: ActionItemData?
    ) {
        snippetInteractionProvider.onActionButtonClicked(actionId, trackingData, actionTagKey, associatedClickAction)
    }

    override fun onActionItem1Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(actionItem)
    }

    override fun onActionItem2Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(actionItem)
    }

    /**
     * firstCallSent is passed through unchanged, so the provider decides what a repeated call
     * means.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, firstCallSent: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, firstCallSent)
    }

    override fun onActionSnippetType3ButtonClick(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(actionItem)
    }

    /**
     * The position is passed as given, with no bounds check here.
     */
    override fun onAddOnsCollapsibleClicked(position: Int, item: AddOnsCollapsibleData) {
        snippetInteractionProvider.onAddOnsCollapsibleClicked(position, item)
    }

    override fun onAddOnsVisible(groupData: ZMenuGroup?, position: Int, item: AddOnsCollapsibleData) {
        snippetInteractionProvider.onAddOnsVisible(groupData, position, item)
    }

    override fun onApplyPromoClicked(promoDataI: PromoDataInterface?) {
        snippetInteractionProvider.onApplyPromoClicked(promoDataI)
    }

    override fun onAudioPillCancelled(actionItem: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(actionItem)
    }

    override fun onAudioPillClick(locationAudioData: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(locationAudioData)
    }

    override fun onBGActionButtonClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(actionItem)
    }

    /**
     * The position and pager data go to the provider unchanged. Page selection below follows the
     * same rule.
     */
    override fun onBillBoardType1Clicked(position: Int, viewPagerData: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, viewPagerData)
    }

    override fun onBillBoardType1PageSelected(position: Int, viewPagerData: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, viewPagerData)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * These onBottomButtonClicked overloads differ only in parameter type. A bare null argument
     * matches more than one nullable overload and will not compile, so callers must pass a typed
     * value.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        openPopupClickId: String?,
        apiCallListener: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onBottomButtonClicked(data, openPopupClickId, apiCallListener)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?, timerSnippetDataType2: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(data, timerSnippetDataType2)
    }

    override fun onButtonShimmerAnimationPlayed(position: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(position)
    }

    override fun onCalculationItemClick(zCalculationsSnippetDataType1: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(zCalculationsSnippetDataType1)
    }

    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        itemData: ZCarouselGalleryRvData?,
        itemTap: AtomicTrackingInteraction?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(data, itemData, itemTap)
    }

    override fun onCarouselCloseIconClicked(actionItem: ActionItemData?, carouselItemData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(actionItem, carouselItemData)
    }

    override fun onCarouselGalleryItemActionButtonClicked(actionData: ActionItemData?, site: UniversalRvData?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(actionData, site)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(itemData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(itemData)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    override fun onCheckboxClick(squeezeExp: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(squeezeExp)
    }

    override fun onCheckboxInstructionPillClicked(
        squeezeExp: DeliveryInstructionsV2Data?,
        pill: ImageTextCheckBox3Data?,
        openPopupClickId: String?,
        apiCallListener: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(squeezeExp, pill, openPopupClickId, apiCallListener)
    }

    override fun onCheckboxStateChanged(item: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(item)
    }

    override fun onCollapsibleItemClicked(item: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(item)
    }

    override fun onCounterSnippetType1ButtonClicked(item: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(item)
    }

    override fun onCrystalOfferSnippetButtonTapped(
        crystalOfferSnippetData: CrystalOfferSnippetData?,
        clickAction: ActionItemData
    ) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(crystalOfferSnippetData, clickAction)
    }

    override fun onCrystalOfferSnippetToggleStates(crystalOfferSnippetData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(crystalOfferSnippetData)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * The rating is passed on as given, with no range check here.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        clickAction: PostOrderReviewActionData?,
        data: CrystalSnippetDataType1?,
        rating: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(clickAction, data, rating)
    }

    override fun onCrystalSnippet1RatingViewClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType1?, rating: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(clickAction, data, rating)
    }

    /**
     * These player listener callbacks do nothing in this ViewModel. Of the player events shown,
     * only onPlaybackStateChanged is passed on.
     */
    override fun onCues(cues: List<*>) {}

    override fun onDeviceInfoChanged(deviceInfo: com.google.android.exoplayer2.DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * Changes to available player commands, audio attributes and audio session are ignored here,
     * like the cue and device callbacks above.
     */
    override fun onAvailableCommandsChanged(availableCommands: com.google.android.exoplayer2.Player.Commands) {}

    override fun onAudioAttributesChanged(audioAttributes: com.google.android.exoplayer2.audio.AudioAttributes) {}

    override fun onAudioSessionIdChanged(sessionId: Int) {}


}
