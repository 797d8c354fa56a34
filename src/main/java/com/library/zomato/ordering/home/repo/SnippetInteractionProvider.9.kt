package com.library.zomato.ordering.home.repo

import android.view.View
import androidx.fragment.app.o
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.SnippetClickHandler
import com.library.zomato.ordering.home.ScrollToItemListener
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * Adapter that answers snippet callbacks for this screen. Taps that carry an action are passed to
 * SnippetClickHandler with this provider as the host. A few also send tracking first. Every
 * callback with an empty body is deliberately ignored here.
 */
class SnippetInteractionProvider(
    private val fragmentManager: o,
    private val source: String,
    private val subSource: String? = null,
    private val listener: ScrollToItemListener? = null
) : BaseSnippetInteractionProvider {

    /**
     * No location search source is supplied for this screen.
     */
    override fun getLocationSearchSource(): LocationSearchSource? = null

    /**
     * Tooltip requests are ignored, so tooltips never appear from this provider.
     */
    override fun showTooltip(tooltipData: TooltipActionData, buttonIndex: Int) {
    }

    /**
     * Refresh blocking is not applied, whatever value is passed.
     */
    override fun blockRefresh(blockRefresh: Boolean) {
    }

    override fun onPromoClicked(orderPromo: MenuPromoV3Data) {
        // A promo without a restaurant id is tracked under -1, so the tracking call always gets an
        // Int.
        val resId = orderPromo.resId ?: -1
        // Tracking runs before the click is dispatched, so a tap is recorded even when the promo
        // has no tag action. The order type is fixed to DELIVERY whatever the promo holds.
        MenuTrackingImpl.trackCartItemsImpression(
            resId,
            OrderType.DELIVERY,
            orderPromo.promo.offer?.id,
            orderPromo.index,
            orderPromo.promo.titleObj?.text,
            orderPromo.promo.appsEventMetaDataList
        )
        // The "tap" event goes out with no extra tracking arguments. It is sent for every click,
        // whatever the tag action.
        UIKitDataTrackerProviderImpl.trackAll(orderPromo.promo, "tap", null, null, null)
        // A missing tagData or clickAction reaches the handler as null.
        SnippetClickHandler.handleClick(this, orderPromo.tagData?.clickAction)
    }

    /**
     * Same steps as the MenuPromoV3Data overload: tracking with the -1 fallback, a "tap" event,
     * then the tag's click action.
     */
    override fun onPromoClicked(orderPromo: MenuPromoV4Data) {
        val resId = orderPromo.resId ?: -1
        MenuTrackingImpl.trackCartItemsImpression(
            resId,
            OrderType.DELIVERY,
            orderPromo.promo.offer?.id,
            orderPromo.index,
            orderPromo.promo.titleObj?.text,
            orderPromo.promo.appsEventMetaDataList
        )
        UIKitDataTrackerProviderImpl.trackAll(orderPromo.promo, "tap", null, null, null)
        SnippetClickHandler.handleClick(this, orderPromo.tagData?.clickAction)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV3Data) {
        // Missing restaurant id falls back to -1, matching the click overloads.
        val resId = orderPromo.resId ?: -1
        MenuTrackingImpl.trackPromoImpression(
            resId,
            OrderType.DELIVERY,
            orderPromo.index,
            orderPromo.promo
        )
    }

    override fun onSnippetClicked(snippet: ImageTextSnippetDataType15?) {
        // Tracking is sent only for a non-null snippet. Missing title, subtitle or URL become
        // empty strings, so the tracker never gets null.
        snippet?.let {
            val itemTitle = it.titleData?.text ?: ""
            val itemDescription = it.subtitleData1?.text ?: ""
            // A URL is reported only when the click action is a DeeplinkActionData. Any other
            // action type is tracked with "".
            val deepLink =
                (it.clickAction?.actionData as? DeeplinkActionData)?.url ?: ""
            CleverTapTracker.sendTextImageTapped(itemTitle, itemDescription, deepLink)
        }
        // Dispatch still happens when the snippet is null. The handler then gets a null action.
        SnippetClickHandler.handleClick(this, snippet?.clickAction)
    }

    override fun onItemClicked(itemData: RailItemsData?) {
        SnippetClickHandler.handleClick(this, itemData?.clickAction)
    }

    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        SnippetClickHandler.handleClick(this, data?.clickAction)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        SnippetClickHandler.handleClick(this, type?.clickAction)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View,
        v2it74: V2ImageTextSnippetDataType74?
    ) {
        // Unlike most handlers here, this click is dispatched through runOnActivity. The view
        // argument is not used.
        runOnActivity {
            SnippetClickHandler.handleClick(this, v2it74?.clickAction)
        }
    }

    override fun titleButtonClicked(item: TitleRvData) {
        SnippetClickHandler.handleClick(this, item.buttonData?.clickAction)
    }

    override fun handleFormField(formField: FormFieldData) {
    }

    override fun onCues(cues: List<*>?) {
    }

    /**
     * The mute choice is stored as a shared preference. The card data passed in is ignored.
     */
    override fun onMuteButtonClicked(disabledData: ZV2ResCardVideoData3?, shouldMute: Boolean) {
        VideoPreferences.setMuted(shouldMute)
    }

    override fun onAudioPillClick(videoData: LocationAudioData?) {
    }

    override fun onDetailPageAnimationCompleted() {
    }

    override fun onAudioPillCancelled(itemData: ActionItemData?) {
    }

    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        // Dispatched through runOnActivity, as with the type 74 click.
        runOnActivity {
            SnippetClickHandler.handleClick(this, type?.clickAction)
        }
    }

    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        SnippetClickHandler.handleClick(this, type?.clickAction)
    }

    override fun v2ImageTextSnippetType58Click(
        type: V2ImageTextSnippetDataType58?
    ) {
        SnippetClickHandler.handleClick(this, type?.clickAction)
    }

    override fun v2ImageTextSnippetType58ButtonClick(
        buttonData: ButtonData?
    ) {
        SnippetClickHandler.handleClick(this, buttonData?.clickAction)

    }

    override fun v2ImageTextSnippetType53SnippetClick(type: V2ImageTextSnippetDataType53?) {

        SnippetClickHandler.handleClick(this, type?.clickAction)
    }

    override fun v2ImageTextSnippetType62ButtonClick(
        type: V2ImageTextSnippetDataType62?
    ) {
        // Only the button's action is used here, not any action on the snippet itself.
        SnippetClickHandler.handleClick(this, type?.buttonData?.clickAction)
    }

    override fun v2ImageTextSnippetType68Clicked(
        t: V2ImageTextSnippetType68Data
    ) {
        SnippetClickHandler.handleClick(this,t.clickAction)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
    }

    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) {
    }

    /**
     * Stepper adds are never blocked by this provider.
     */
    override fun isAddStepperActionAllowed(): Boolean = true

    /**
     * Type 12 stepper adds are likewise always allowed.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean = true

    /**
     * Every new radio selection is accepted, whether the value is true or false.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean =
        true


    /**
     * These handlers receive the ActionItemData itself, so it goes to the handler as-is, with no
     * clickAction lookup.
     */
    override fun onZV2ResType13RightButtonClicked(
        data: ActionItemData?
    ) {
        SnippetClickHandler.handleClick(this, data)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(
        data: ActionItemData?,
    ) {
        SnippetClickHandler.handleClick(this, data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        SnippetClickHandler.handleClick(this, data)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        SnippetClickHandler.handleClick(this, data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        SnippetClickHandler.handleClick(this, data)
    }

    /**
     * Only the action is dispatched. tabId and parentData are not used.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        parentData: String?
    ) {
        SnippetClickHandler.handleClick(this, data)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        SnippetClickHandler.handleClick(this, data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        SnippetClickHandler.handleClick(this, data?.clickAction)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        SnippetClickHandler.handleClick(this, data)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        SnippetClickHandler.handleClick(this, data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        SnippetClickHandler.handleClick(this, data)
    }

    /**
     * Player callbacks are ignored. This provider keeps no playback state.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands?) {
    }

    /**
     * Delivery instruction buttons take no action here, and the API listener is never called.
     */
    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        imageTextCheckBtm: String?,
        actionItemData: ApiCallActionListener?
    ) {
    }

    override fun onButtonClicked(
        actionItemData: ActionItemData?,
        data: TimerSnippetDataType2?
    ) {
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes?) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    override fun onAddOnsCollapsibleClicked(pos: Int, item: AddOnsCollapsibleData) {
    }

    override fun onAddOnsVisible(rgData: ZMenuGroup?, pos: Int, item: AddOnsCollapsibleData) {
    }

    override fun onButtonShimmerAnimationPlayed(position: Int) {
    }

    override fun onBillBoardType1PageSelected(position: Int, item: ZViewPagerV2Data?) {
    }

    override fun onBillBoardType1Clicked(position: Int, videoData: ZViewPagerV2Data?) {
    }

    override fun onCalculationItemClick(snippetDataType1: ZCalculationsSnippetDataType1?) {
    }

    /**
     * Both values are forwarded unchanged to the video events tracker.
     */
    override fun trackVideoShowcaseClicked(trackingData: List<TrackingData>?, notImplemented: Long) {
        VideoV14EventsTracker.trackVideoShowcaseClicked(trackingData, notImplemented)
    }

    override fun onCarouselGalleryViewed(
        carouselData: ZCarouselGalleryRvData?
    ) {
    }

    override fun onCarouselBottomRightTagClicked(
        actionItem: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?,
        interactionData: AtomicTrackingInteraction?
    ) {
    }

    override fun onCarouselCloseIconClicked(
        actionItem: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?
    ) {
    }

    override fun onCarouselTouch() {
    }

    override fun onCrystalSnippet1RatingStarBarClicked(postOrderReviewActionData: PostOrderReviewActionData?, data: CrystalSnippetDataType1?, position: Int) {

    }

    /**
     * Of the three onBottomButtonClicked overloads, only this one dispatches an action: the
     * crystal snippet's bottom button. A missing button gives a null action.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        SnippetClickHandler.handleClick(
            this,
            data.bottomButton?.clickAction
        )
    }

    /**
     * Interactive snippet type 1 callbacks are all no-ops, so state, fallback and animation
     * changes are not tracked.
     */
    override fun interactiveSnippetType1ButtonClick(
        type1: InteractiveSnippetDataType1?,
        stateId: String?,
        fallbackToVideo: Boolean
    ) {
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String) {
    }

    override fun interactiveSnippetType1UpdateFallback(fallbackToVideo: Boolean) {
    }

    override fun interactiveSnippetType1AnimationEnd(actionData: ActionItemData?) {
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(animationPlayed: Boolean) {
    }

    override fun interactiveSnippetType1UpdatePauseState(pause: Boolean) {
    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
    }

    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        item: ImageTextCheckBox3Data?,
        url: String?,
        listener: ApiCallActionListener?,
    ) {
    }

    override fun changeZInputType4BottomButtonState(isOn: Boolean) {
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
    }

    override fun onAccordion8BottomButtonClicked(actionId: ActionItemData?) {
    }

    override fun onAccordion8RightButtonClicked(actionId: ActionItemData?) {
    }

    override fun onAccordion8ExpandCollapseButtonClicked(isSelected: Boolean?) {
    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
    }

    /**
     * Applying a promo from here does nothing.
     */
    override fun onApplyPromoClicked(promoData: PromoDataInterface?) {
    }

}
