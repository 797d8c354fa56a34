/*
 * Receives UI callbacks from order-tracking snippets by implementing CrystalActionHandler as one
 * shared object with no fields of its own. Most callbacks have empty bodies, so the event stops
 * here. The rest do one of two things. Some pass snippet tracking data to VideoV14EventsTracker,
 * CleverTapTracker or InstructionsTracker. Others start screen-level work: a full-screen video
 * player, a promo details sheet, a text share, or opening a menu. Work that needs an activity
 * reads ActivityTracker's current activity at the moment of the call, mostly through
 * withFragmentActivity at the bottom, so each call is handled on its own with no order between
 * them.
 */
package com.application.zomato.ordertracking

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.library.zomato.ordering.home.data.SingleServeCartDataModel
import com.library.zomato.ordering.instructions.tracker.InstructionsTracker
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.utils.ActivityTracker
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.toOrderPromo
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.util.CrystalActionHandler
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type4.CrystalSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.LoadingCallback
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.lang.ref.WeakReference

/**
 * Being an object, one instance serves every caller. It keeps no state, so calls from different
 * snippets or screens do not affect one another. The activity used for navigation is whatever
 * ActivityTracker holds when the callback fires, rather than one captured earlier.
 */
object OrderTrackingSnippetInteractionImpl : CrystalActionHandler {

    /**
     * The body is empty, so the instruction data and its action are dropped. The same holds for
     * every override below with an empty body, and adding behaviour means filling that body in
     * place.
     */
    override fun onInstructionActionClicked(
        data: CartDeliveryInstructionData,
        data1: ActionItemData?
    ) {
    }

    override fun onRatingChanged(dishRatingSnippetData: DishRatingSnippetData?) {
    }

    override fun onInstructionSelected(data: CartDeliveryInstructionData) {
    }

    override fun onSnippetAction(data: CrystalSnippetDataType4?) {
    }

    override fun onRightImageClicked(data: CrystalSnippetDataType2) {
    }

    /**
     * Opens the full-screen player only if withFragmentActivity finds a live FragmentActivity.
     * Otherwise the tap is dropped with no fallback and no tracking.
     */
    override fun onFullScreenClicked(fullScreenClickData: BaseVideoData, info: PlaybackInfo) {
        withFragmentActivity { activity ->
            val forceFullScreen = if (fullScreenClickData.fullScreenVideoConfig?.orientation == 1 &&
                fullScreenClickData.fullScreenVideoConfig?.forceFullScreen == 1
            ) 1 else 0
            // forceFullScreen is 1 only when fullScreenVideoConfig has both orientation 1 and
            // forceFullScreen 1. For example, orientation 1 with forceFullScreen 0 gives 0, and a
            // null config makes both comparisons false and also gives 0. The literals 2 and 0 are
            // the same on every call, and info is passed through as received.
            FullScreenVideoPlayer0Activity.start(
                activity,
                fullScreenClickData,
                info,
                2,
                0,
                forceFullScreen
            )
        }
    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
    }

    override fun onSnippetClick(type: CrystalSnippetDataType6?) {
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
    }

    override fun onActionClick(data: ActionItemData?) {
    }

    override fun onSnippetAction(data: ActionItemData?, type: CrystalSnippetDataType6?) {
    }

    override fun onActionItemType3Clicked(data: ActionItemData?, type: CrystalSnippetDataType3?) {
    }

    override fun onPrimaryActionClicked(
        actionData: ActionItemData?,
        restaurantRatingSnippetData: RestaurantRatingSnippetData
    ) {
    }

    override fun onSecondaryActionClicked(
        data: ActionItemData?,
        data1: RestaurantRatingSnippetData
    ) {

    }

    override fun onBottomContainerClicked(data: CrystalSnippetDataType2) {
    }

    /**
     * onRetry has an empty body, so a retry raised by a snippet starts no reload through this
     * handler.
     */
    override fun onRetry() {
    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
    }

    override fun onCrystalOfferSnippetButtonTapped(
        data: CrystalOfferSnippetData,
        data1: ActionItemData?
    ) {
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
    }

    /**
     * The body is empty, so the LoadingCallback passed in is never invoked by this handler.
     */
    override fun onTimelineItemClicked(data: CrystalSnippetDataType2, callback: LoadingCallback) {
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
    }

    override fun onExpandChanged(data: CrystalSnippetDataType5?, value: Boolean?) {
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
    }

    override fun onActionItemClicked(data: ActionItemData?, type: CrystalSnippetDataType1) {
    }

    /**
     * Sends a CleverTap tap event built from the snippet's title text, first subtitle text and
     * deeplink URL.
     */
    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        // A null snippet returns before any event is built, so nothing is tracked for it.
        type ?: return
        // Each missing field is sent as an empty string instead of null. The URL is read only when
        // clickAction's actionData is a DeeplinkActionData, so any other action type also sends an
        // empty URL.
        CleverTapTracker.sendTextImageTapped(
            type.titleData?.text ?: "",
            type.subtitleData1?.text ?: "",
            (type.clickAction?.actionData as? DeeplinkActionData)?.url ?: ""
        )
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType12) {
    }

    override fun OnImageTextSnippetClicked13(type: ImageTextSnippetDataType13) {
    }

    /**
     * A click is recorded in two steps: trackClick with trackingDataList, then CleverTap events
     * from cleverTapTrackingDataList. A null snippet passes null for both lists, leaving the
     * outcome to the tracker.
     */
    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        VideoV14EventsTracker.trackClick(type?.trackingDataList)

        VideoV14EventsTracker.trackCleverTapEvents(type?.cleverTapTrackingDataList)
    }

    /**
     * Impressions use only trackingDataList. No CleverTap events are sent here, unlike the click
     * path above.
     */
    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        VideoV14EventsTracker.trackImpression(type?.trackingDataList)
    }

    /**
     * The overlay image tap makes the same two calls with the same lists as a whole-snippet click
     * of type 18. These calls alone therefore cannot tell the two taps apart.
     */
    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
        VideoV14EventsTracker.trackClick(type?.trackingDataList)

        VideoV14EventsTracker.trackCleverTapEvents(type?.cleverTapTrackingDataList)
    }

    /**
     * Same two-step click tracking as type 18, applied to type 21 data.
     */
    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        VideoV14EventsTracker.trackClick(type?.trackingDataList)

        VideoV14EventsTracker.trackCleverTapEvents(type?.cleverTapTrackingDataList)
    }

    /**
     * Type 21 impressions, like type 18, go only through trackImpression with trackingDataList.
     */
    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        VideoV14EventsTracker.trackImpression(type?.trackingDataList)
    }

    override fun onImageTextType16Click(type: ImageTextSnippetDataType16) {
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
    }

    /**
     * Shows a promo details sheet built from the snippet. It needs a live FragmentActivity because
     * the sheet is added to that activity's supportFragmentManager.
     */
    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        // If the snippet is null or toOrderPromo yields null, the block ends without showing
        // anything.
        withFragmentActivity { activity ->
            type?.toOrderPromo()?.let {
                // PromoDetailsFragment is the tag under which the fragment manager records this
                // sheet. Nothing here looks up an existing sheet with that tag before showing a
                // new one.
                PromoDetailsFragment
                    .newInstance(PromoDetailsFragment.InitModel(it))
                    .show(
                        activity.supportFragmentManager,
                        "PromoDetailsFragment"
                    )
            }
        }
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
    }

    /**
     * Type 22 records impressions only. Its click callback above has an empty body, so clicks on
     * it send nothing from here.
     */
    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {
        VideoV14EventsTracker.trackImpression(type?.trackingDataList)
    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
    }

    override fun onImageTextSnippetType33Clicked(type: ImageTextSnippetDataType33) {
    }

    override fun onImageTextSnippetType33CrossButtonClicked(type: ImageTextSnippetDataType33) {
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(type: ImageTextSnippetDataType33) {
    }

    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {
    }

    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
    }

    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
    }

    /**
     * The callback is not called by this body, so no Boolean result for the toggle is reported
     * back through this handler.
     */
    override fun onSnippetType37ToggleButtonClicked(
        toggleButtonData: ToggleButtonData?,
        callback: (Boolean) -> Unit
    ) {
    }

    override fun onSnippetType37TimerEnd(actionData: ActionItemData?) {
    }

    override fun onZViewPagerSnippetType1ItemClicked(clickData: ActionItemData?) {
    }

    override fun onSnippetType48Clicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType48?
    ) {
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {

    }

    override fun onCrystalSnippetV2Type2Clicked(actionData: ActionItemData) {
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
    }

    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79TimerTick(
        timerId: String,
        millis: Long,
        type: String?
    ) {
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
    }

    override fun onImageTextType43Click(data: ActionItemData?) {
    }

    override fun onSnippetType37Clicked(
        clickData: ActionItemData,
        data: ImageTextSnippetDataType37?
    ) {
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
    }

    /**
     * Deletion and saving both go to InstructionsTracker.trackRecording. A deletion always passes
     * null as the length, while trackAudioSaved forwards its audio_length unchanged, for example
     * 4.5, or null if that is what it received.
     */
    override fun trackAudioDeleted(trackingData: TrackingData?) {
        InstructionsTracker.trackRecording(trackingData, null)
    }

    override fun trackAudioSaved(trackingData: TrackingData?, audio_length: Double?) {
        InstructionsTracker.trackRecording(trackingData, audio_length)
    }

    /**
     * The ApiCallActionListener is never invoked by this empty body, so a caller waiting on it
     * gets no callback from this handler.
     */
    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        type: String?,
        listener: ApiCallActionListener
    ) {
    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
    }

    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        clickData: ImageTextCheckBox3Data?,
        type: String?,
        listener: ApiCallActionListener?
    ) {
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
    }

    override fun onInstructionParamsUpdated(instructions: String?) {
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
    }

    override fun onTipRiderButtonClicked(tip: Boolean?) {
    }

    override fun onButtonClicked(it: ActionItemData?, type: TimerSnippetDataType2?) {
    }

    override fun onActiveOrderClicked(order: ActiveOrder?) {
    }

    /**
     * Both the action and its tracking data are ignored, so no action or tracking is fired from
     * this method.
     */
    override fun fireAction(data: ActionItemData?, data1: BaseTrackingData?) {
    }

    override fun onSelectionChanged(key: String?, items: ArrayList<Int>?, adapterPosition: Int) {
    }

    override fun onActionClicked(data: ActionItemData) {
    }

    /**
     * Declared without override, so it is not part of CrystalActionHandler. It can be reached only
     * by a direct call on this object, and its body is empty.
     */
    fun onInteractionComplete() {
    }

    override fun onSnippetHide(actionData: ActionItemData?) {
    }

    override fun onSnippetShow(analyticsData: ActionItemData?) {
    }

    override fun trackVideoShowcaseClicked(trackingData: List<TrackingData>?, duration: Long) {
    }

    override fun onVideoCompleted(
        videoId: String?,
        videoTitle: String?
    ) {
    }

    override fun onVideoShowcaseButtonClicked(actionData: ActionItemData?, type: ZVideoShowcaseSnippetData?) {
    }

    override fun onSingleTagItemClicked(actionData: ActionItemData) {
    }

    /**
     * handleAction ignores its data and RV type, and never calls the listener it receives.
     */
    override fun handleAction(
        data: ActionItemData?,
        data1: UniversalRvData?,
        type: RVType?,
        listener: ApiCallActionListener?
    ) {
    }

    override fun onZViewPagerSnippetType2ItemSelected(
        tabId: String?,
        itemId: String?
    ) {
    }

    override fun updateCurrentSwitcherPosition(
        position: Int,
        itemId: String?
    ) {
    }

    /**
     * Also declared without override, so only direct callers of this object reach it. The toggle
     * data and item id are ignored.
     */
    fun onToggleInteracted(
        toggleButtonData: ToggleButtonData?,
        itemId: String
    ) {
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        itemId: String?,
        type: String?
    ) {
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        type: ViewPagerSnippetType6Data?
    ) {
    }

    override fun onCarouselTouch() {
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?,
        type: UniversalRvData?
    ) {
    }

    override fun onTextSnippetType2Clicked(actionData: ActionItemData?) {
    }

    override fun onCarouselGalleryViewed(item: ZCarouselGalleryRvData?) {
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
    }

    override fun updateCarousalGalleryCurrentItemId(key: String?, value: Boolean?) {
    }

    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        type: ZCarouselGalleryRvData?,
        tracking: AtomicTrackingInteraction?
    ) {
    }

    override fun onCarouselCloseIconClicked(data: ActionItemData?, item: ZCarouselGalleryRvData?) {
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
    }

    override fun titleButtonClicked(titleRvData: TitleRvData?) {
    }

    /**
     * fireDeeplink has an empty body, so a URL handed here is not opened. The only navigation this
     * object performs is in its non-empty methods.
     */
    override fun fireDeeplink(url: String?) {
    }

    override fun trackRightIconClick(type: IconData?, status: Boolean) {
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData) {
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
    }

    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        data1: TimelineDataType1?,
        isSelected: Boolean,
        resId: String?
    ) {
    }

    /**
     * blockRefresh ignores its flag, so this handler neither holds back nor releases any refresh.
     */
    override fun blockRefresh(b: Boolean) {
    }

    override fun onVideoThresholdReached(videoInteractionData: ActionItemData?) {
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
    }

    override fun onSwitchClicked(view: View, clickData: ActionSnippetType4Data?) {
    }

    override fun onErrorButtonClicked(data: ButtonData) {
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(
        tabId: String,
        itemId: String?
    ) {
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        itemId: String,
        type: String?
    ) {
    }

    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        data1: ActionItemData?,
        data2: ActionItemData?
    ) {
    }

    /**
     * Always returns true, whatever the caller's playback state, so code that branches on this
     * result always takes the true branch.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    override fun onButtonShimmerAnimationPlayed(size: Int) {
    }

    /**
     * Shares text through OrderUtils.shareText, using the FragmentActivity found by
     * withFragmentActivity.
     */
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        withFragmentActivity {
            // shareText wins when present; otherwise the code's text is converted with toString.
            // For example, a null shareText with code text ABC shares ABC. If both are null, the
            // lambda returns and nothing is shared.
            val textToShare = data?.shareText
                ?: data?.code?.text?.toString() ?: return@withFragmentActivity

            // Here "it" is the FragmentActivity supplied by withFragmentActivity, not part of the
            // share data.
            OrderUtils.shareText(it, textToShare)
        }
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
    }

    override fun onSnippetDismissed(it: ImageTextSnippetDataType24?) {
    }

    override fun onTimerFinish(data: ActionItemData?) {
    }

    override fun onRiderTipAmountClicked(
        data: ActionItemData?,
        data1: ZTipPillViewData?
    ) {
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
    }

    override fun onActionItemSelected(data: ActionItemData?) {
    }

    override fun onTagsSelected(data: ArrayList<Int>) {
    }

    /**
     * Opens the menu for the snippet's item with a plain Activity read directly from
     * ActivityTracker. It does not apply the isFinishing and isDestroyed checks that
     * withFragmentActivity uses.
     */
    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        // Proceeds only when the click action's actionData is a SingleServeCartDataModel. A null
        // snippet, a null action or any other data type returns with nothing opened.
        val itemData = (type?.clickAction?.actionData as? SingleServeCartDataModel) ?: return
        (ActivityTracker.currentActivity?.get() as Activity?)?.let { activity ->
            val arguments = Bundle()
            // The item's menuCartModel is stored in the Bundle under the key init_model, and the
            // bundle is handed to OrderSDK.openMenu as its arguments.
            arguments.putParcelable(
                "init_model",
                itemData.menuCartModel
            )
            // A null resId is passed as 0. The remaining null and empty-string arguments are the
            // same on every call.
            OrderSDK.openMenu(itemData.resId ?: 0, activity, arguments, null, "")
        }
    }

    override fun onActionItemTapped(data: ActionItemData?) {
    }

    override fun onSnippet37BottomButtonClicked(type: ImageTextSnippetDataType37?) {
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
    }

    override fun onType39RightButtonClicked(type: ImageTextSnippetDataType39?, listener: ApiCallActionListener?) {
    }

    /**
     * The impression's WeakReference to the view and its snippet data are both ignored, so type 39
     * views are not tracked here.
     */
    override fun onType39ViewImpression(weakRef: WeakReference<View>, type: ImageTextSnippetDataType39?) {
    }

    override fun onSnippetType37RightButtonClicked(
        clickData: ActionItemData?,
        data: ImageTextSnippetDataType37?
    ) {
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
    }

    /**
     * Clicks and views of the horizontal list action are both ignored. These are the last
     * callbacks before the withFragmentActivity helper that gates activity work.
     */
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
    }

    // Runs the block only when the current activity is alive and is a FragmentActivity.
    fun withFragmentActivity(block: (FragmentActivity) -> Unit) {
        (ActivityTracker.currentActivity?.get() as Activity?)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            (activity as? FragmentActivity)?.let { block(it) }
        }
    }
}
