package com.library.zomato.ordering.home

import android.view.View
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.TracksInfo
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.text.Cue
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * Acts as the snippet interaction provider for the home list, but holds no handling of its own.
 * Every BaseSnippetInteractionProvider call is forwarded unchanged to the injected
 * snippetInteractionProvider. The player callbacks are left empty. Arguments are never checked or
 * filtered, so nulls, positions and data objects reach the wrapped provider exactly as the views
 * sent them. The wrapped provider is referenced for as long as this view model lives.
 */
class HomeListViewModel (
        private val snippetInteractionProvider: BaseSnippetInteractionProvider) : BaseFilterViewModel(),
        BaseSnippetInteractionProvider ,
        BookmarkStateListener,
        HomeListPrefetchHelper.PrefetchParamsProvider,
        TabSnippetInteraction {

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(data)
    }

    /**
     * deliveryArea is an ApiCallActionListener, not an area string. area carries the string, and
     * all four are forwarded in the same order.
     */
    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, subData: ImageTextCheckBox3Data?, area: String?, deliveryArea: ApiCallActionListener?) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(data, subData, area, deliveryArea)
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(data)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(data)
    }

    /**
     * onBottomButtonClicked has four overloads, keyed on DeliveryInstructionsV2Data,
     * CrystalSnippetDataType1, V2ImageTextSnippetDataType10 and SectionHeaderVR.Data. Each forward
     * resolves by the declared parameter type. Changing a parameter type here can silently route
     * the call to a different overload on the provider.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, layoutType: String?, actionListener: ApiCallActionListener?) {
        snippetInteractionProvider.onBottomButtonClicked(data, layoutType, actionListener)
    }

    /**
     * trackingData is non-null. A Java caller passing null gets a NullPointerException on entry,
     * before anything is forwarded.
     */
    override fun onActionButtonClicked(actionType: String?, trackingData: String, selectedRvItemType: String?, actionData: ActionItemData?) {
        snippetInteractionProvider.onActionButtonClicked(actionType, trackingData, selectedRvItemType, actionData)
    }

    /**
     * Both parameters are non-null, so a null from a Java caller fails on entry and the provider
     * is never called.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    /**
     * position is not range-checked. Any value, including one outside the pager, reaches the
     * provider unchanged.
     */
    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }

    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, data)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    /**
     * Player callbacks have empty bodies and are not forwarded. No playback state or video event
     * reaches snippetInteractionProvider through this class. Any reaction to them has to be added
     * here.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes?) {
        //no-op
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        //no-op
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands?) {
        //no-op
    }

    override fun onEvents(player: Player?, events: Player.Events?) {
        //no-op
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    override fun onAddOnsCollapsibleClicked(selectedPosition: Int, item: AddOnsCollapsibleData) {
        snippetInteractionProvider.onAddOnsCollapsibleClicked(selectedPosition, item)
    }

    override fun onAddOnsVisible(type: ZMenuGroup?, position: Int, item: AddOnsCollapsibleData) {
        snippetInteractionProvider.onAddOnsVisible(type, position, item)
    }

    override fun onCues(cues: List<Cue>?) {
        //no-op
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?) {
        //no-op
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        //no-op
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    override fun onHeaderType4Clicked(headerType4Data: SnippetHeaderType4DataV2?) {
        snippetInteractionProvider.onHeaderType4Clicked(headerType4Data)
    }

    override fun onImageTextType10BottomButtonClick(actionData: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(actionData)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    /**
     * type holds the HeaderSnippetDataType5 data of the header whose share button was tapped.
     */
    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(type)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onApplyPromoClicked(promoData: PromoDataInterface?) {
        snippetInteractionProvider.onApplyPromoClicked(promoData)
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(data)
    }

    /**
     * type holds the ZV2ImageTextSnippetDataType55 data of the tapped snippet. The right and
     * bottom buttons use separate callbacks.
     */
    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(type)
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(type)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        //no-op
    }

    override fun onRenderedFirstFrame() {
        //no-op
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        //no-op
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        //no-op
    }

    override fun onTracksChanged(tracksInfo: TracksInfo) {
        //no-op
    }

    override fun onVideoDecoderInitialized(decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
        //no-op
    }

    override fun onVideoDisabled(counters: DecoderCounters) {
        //no-op
    }

    override fun onVideoEnabled(counters: DecoderCounters) {
        //no-op
    }

    override fun onVideoFrameProcessingOffset(totalProcessingOffsetUs: Long, frameCount: Int) {
        //no-op
    }

    override fun onVideoInputFormatChanged(format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
        //no-op
    }

    override fun onActionSnippetType3ButtonClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(actionData)
    }

    override fun onActionItem2Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(actionData)
    }

    /**
     * snippetPosition is forwarded without bounds checks. A stale or negative index is passed
     * through as is.
     */
    override fun onButtonShimmerAnimationPlayed(snippetPosition: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(snippetPosition)
    }

    override fun onBottomRightButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(actionData)
    }

    override fun onBGActionButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(actionData)
    }

    override fun onActionItem1Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(actionData)
    }

    /**
     * actionItemData is non-null, unlike most action parameters in this class. isSelected is
     * passed through as received.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isSelected: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, isSelected)
    }

    /**
     * onButtonClicked is overloaded. This one takes only the action, and the next also carries
     * TimerSnippetDataType2. Keep the parameter lists distinct so each forward reaches the
     * matching overload.
     */
    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?, actionButtonData: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(data, actionButtonData)
    }

    /**
     * snippetPosition is forwarded as received, alongside possibly null action and snippet data.
     */
    override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData?, snippetData: CrystalSnippetDataType1?, snippetPosition: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, snippetData, snippetPosition)
    }

    /**
     * jumpToCommentModel holds the CrystalSnippetDataType1 of the tapped snippet. It is passed to
     * the provider in the same argument slot.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(starData: PostOrderReviewActionData?, jumpToCommentModel: CrystalSnippetDataType1?, snippetPosition: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(starData, jumpToCommentModel, snippetPosition);
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(type)
    }

    override fun onCrystalOfferSnippetButtonTapped(crystalOfferSnippetData: CrystalOfferSnippetData?, clickAction: ActionItemData) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(crystalOfferSnippetData, clickAction)
    }

    override fun onCrystalOfferSnippetToggleStates(crystalOfferSnippetData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(crystalOfferSnippetData)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(buttonData)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onCarouselGalleryViewed(carouselData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(carouselData)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    /**
     * clicktrackingType may be null. It is handed over with the action and carousel data without
     * inspection.
     */
    override fun onCarouselBottomRightTagClicked(actionItemData: ActionItemData?, carouselData: ZCarouselGalleryRvData?, clicktrackingType : AtomicTrackingInteraction?) {

        snippetInteractionProvider.onCarouselBottomRightTagClicked(actionItemData, carouselData, clicktrackingType)
    }

    /**
     * The argument is ZCalculationsSnippetDataType1 snippet data, not an index, even though it is
     * named snippetPosition.
     */
    override fun onCalculationItemClick(snippetPosition: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(snippetPosition)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    /**
     * carouselData is typed as UniversalRvData here, unlike the other carousel callbacks that take
     * ZCarouselGalleryRvData.
     */
    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, carouselData: UniversalRvData?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(data, carouselData)
    }

    override fun onCarouselCloseIconClicked(data: ActionItemData?, carouselData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(data, carouselData)
    }

    /**
     * snippetPosition here carries ZFormSnippetDataType1 data, not an index. It may be null and is
     * forwarded as is.
     */
    override fun onFormSnippetEditTextHasFocus(snippetPosition: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(snippetPosition)
    }

    /**
     * inputFieldText is non-null, while formData and targetView may be null. A null text from a
     * Java caller fails on entry.
     */
    override fun onFormActionButtonClicked(formData: ZFormSnippetDataType1?, inputFieldText: CharSequence, targetView: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(formData, inputFieldText, targetView)
    }

    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, extraData: ActionItemData?) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(data, extraData)
    }

    override fun onCheckboxStateChanged(extraData: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(extraData)
    }

    /**
     * hasFocus is passed through as received, so the provider decides what a true or false value
     * means for clearing focus.
     */
    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    override fun onExpandCollapseTriggered(snippetData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(snippetData)
    }

    /**
     * The SectionHeaderVR.Data overload of onBottomButtonClicked. It is distinguished from the
     * other three only by its parameter type.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(data)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    /**
     * Satisfies HomeListPrefetchHelper.PrefetchParamsProvider by returning whatever the wrapped
     * provider returns. The safe call makes the result nullable, so callers must handle null
     * params.
     */
    override fun getOmegaPrefetchParams() = (snippetInteractionProvider as? BaseSnippetInteractionProvider)?.getOmegaPrefetchParams()

}
