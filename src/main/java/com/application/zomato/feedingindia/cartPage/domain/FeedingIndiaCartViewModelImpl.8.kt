package com.application.zomato.feedingindia.cartPage.domain

import android.view.View
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import kotlinx.coroutines.CoroutineScope

/**
 * View model for the Feeding India cart page. It serves the snippet interaction calls through the
 * `by snippetInteractionProvider` delegation, so any interface member not overridden here still
 * reaches the provider. Each explicit override below passes its arguments unchanged to the same
 * member on snippetInteractionProvider, so behaviour matches the delegate except where a comment
 * says otherwise. Kotlin delegation is not inheritance: when the provider calls its own interface
 * members internally, it runs its own versions, never these overrides.
 */
class FeedingIndiaCartViewModelImpl(private val snippetInteractionProvider: BaseSnippetInteractionProvider):
    ViewModel(),
    FeedingIndiaCartViewModel,
    CoroutineScope,
    BaseSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * tabId is non-null while planCardId may be null. Both are handed on as received, without
     * defaulting or validation.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        planCardId: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, planCardId)
    }

    override fun resetOfferPositionsOnCollapse(snippetData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(snippetData)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    override fun toggleCarouselAutoScroll(carouselData: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(carouselData)
    }

    override fun updateButtonState(zStatus: Boolean) {
        snippetInteractionProvider.updateButtonState(zStatus)
    }

    /**
     * A null isSwipedByUser is passed on as null, not coerced to false, so the provider still sees
     * that the swipe source is unknown.
     */
    override fun updateCarousalGalleryCurrentItemId(
        currentPositionItemId: String?,
        isSwipedByUser: Boolean?
    ) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(currentPositionItemId, isSwipedByUser)
    }

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, id)
    }

    /**
     * Arguments are passed in the declared order. The second one is an ActionItemData despite its
     * name.
     */
    override fun resolveClickAction(jsonWrapper: PromoDataInterface?, position: ActionItemData?) {
        snippetInteractionProvider.resolveClickAction(jsonWrapper, position)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, planCardId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, planCardId)
    }

    override fun onZV2ResType13RightButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(actionData)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(actionData)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(actionData)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(actionData)
    }

    override fun onZTextButtonSnippetType6TitleClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(actionData)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(actionData)
    }

    override fun onZSavingSnippetType2RightButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(actionData)
    }

    override fun trackVideoShowcaseClicked(
        videoShowcaseTrackingList: MutableList<TrackingData>?,
        videoPosition: Long
    ) {
        snippetInteractionProvider.trackVideoShowcaseClicked(videoShowcaseTrackingList, videoPosition)
    }

    override fun onVideoShowcaseButtonClicked(
        actionData: ActionItemData?,
        snippetData: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(actionData, snippetData)
    }

    override fun onVideoSnippetType4Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(actionData)
    }

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(data)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View,
        snippetType74: V2ImageTextSnippetDataType74?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, snippetType74)
    }

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(actionItemData)
    }

    override fun onZV2ImageTextSnippetType18Clicked(snippetType18: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(snippetType18)
    }

    override fun trackRightIconClick(iconData: IconData?, isChecked: Boolean) {
        snippetInteractionProvider.trackRightIconClick(iconData, isChecked)
    }

    override fun showToolTip(tooltipKey: String?, toolTipView: View?, toolTip: ToolTip) {
        snippetInteractionProvider.showToolTip(tooltipKey, toolTipView, toolTip)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(
        data: V2ImageTextSnippetDataType47?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(actionItemData)
    }

    override fun onZV3ImageTextSnippetType33Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(actionItemData)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(actionItemData)
    }

    override fun onZV3ImageTextSnippetType13Click(zv3ImageTextSnippetDataType13: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(zv3ImageTextSnippetDataType13)
    }

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(data)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(actionData)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(
        data: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(
        data: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        snippetDataType20: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, snippetDataType20)
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        snippetDataType40: V2ImageTextSnippetDataType40?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, snippetDataType40)
    }

    override fun onZV2ImageTextSnippetType45Clicked(
        snippetDataType45: V2ImageTextSnippetDataType45?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(snippetDataType45)
    }

    override fun onZInputType3TimerEnd(actionData: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(actionData)
    }

    /**
     * The result comes straight from the provider, so callers get whatever it decides about
     * playback having ended. This view model never overrides the answer.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    override fun onZV2ImageTextSnippetType22Clicked(
        snippetType22: ZV2ImageTextSnippetDataType22?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(snippetType22)
    }

    override fun onZTicketSnippetType1Clicked(actionData: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(actionData)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(actionData: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(actionData)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(actionData)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionData: ActionItemData?,
        viewPagerType6Data: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(actionData, viewPagerType6Data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(actionData: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(actionData)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun trackAudioSaved(actionData: TrackingData?, voterRadius: Double?) {
        snippetInteractionProvider.trackAudioSaved(actionData, voterRadius)
    }

    override fun trackAudioDeleted(actionData: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(actionData)
    }

    override fun onZV3ImageTextSnippetType10Clicked(exploreBookingTagsClickAction: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(exploreBookingTagsClickAction)
    }

    override fun v2ImageTextSnippetType53SnippetClick(
        snippetType53: V2ImageTextSnippetDataType53?
    ) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(snippetType53)
    }

    override fun v2ImageTextSnippetType44SnippetClick(
        snippetType44: V2ImageTextSnippetDataType44?
    ) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(snippetType44)
    }

    override fun onZV3ImageTextSnippetType25Clicked(
        zV3ImageTextSnippetDataType25: ZV3ImageTextSnippetDataType25?
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(zV3ImageTextSnippetDataType25)
    }

    override fun v2ImageTextSnippetType56SnippetClick(
        snippetType56: V2ImageTextSnippetDataType56?
    ) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(snippetType56)
    }

    /**
     * videoLag and resolution are forwarded untouched. Any unit or format rules belong to the
     * provider.
     */
    override fun trackVideoLag(data: BaseVideoData, videoLag: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, videoLag, resolution)
    }

    override fun trackSoundToggle(
        data: BaseVideoData,
        isSoundMuted: Boolean,
        videoPosition: Long
    ) {
        snippetInteractionProvider.trackSoundToggle(data, isSoundMuted, videoPosition)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    /**
     * AutoPlay and SoundOn are both Booleans, so the compiler would not flag them being swapped.
     * Their order must keep matching the provider's trackPlay signature.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        videoPosition: Long,
        videoDuration: Long,
        AutoPlay: Boolean,
        SoundOn: Boolean
    ) {
        snippetInteractionProvider.trackPlay(videoData, videoPosition, videoDuration, AutoPlay, SoundOn)
    }

    /**
     * Same argument order as trackPlay. Keep the two Boolean flags in position so play and pause
     * events are reported with matching values.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        videoPosition: Long,
        videoDuration: Long,
        AutoPlay: Boolean,
        SoundOn: Boolean
    ) {
        snippetInteractionProvider.trackPause(videoData, videoPosition, videoDuration, AutoPlay, SoundOn)
    }

    /**
     * Unlike the other overrides, this body is empty. Volume changes stop here and never reach
     * snippetInteractionProvider, even though the delegation would otherwise forward them.
     */
    override fun onVolumeChanged(volume: Float) {
    }

    /**
     * Empty like onVolumeChanged. Video size updates are not passed to the provider, and a null
     * videoSize needs no handling.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize?) {
    }

    override fun onVideoThresholdReached(actionData: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(actionData)
    }

    override fun showTooltip(tooltipData: TooltipActionData, actionType: Int) {
        snippetInteractionProvider.showTooltip(tooltipData, actionType)
    }

    override fun onZTagLayout5Clicked(item: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(item)
    }

    override fun v2ImageTextSnippetType58ButtonClick(button: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(button)
    }

    override fun v2ImageTextSnippetType58Click(zV2ImageTextSnippetDataType58: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(zV2ImageTextSnippetDataType58)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        planCardId: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, planCardId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, planCardId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, planCardId)
    }

    /**
     * The argument is non-null here, so callers must resolve a missing snippet before invoking
     * this.
     */
    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    override fun onZTickerSnippetType2Click(item: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(item)
    }

    /**
     * position is passed unchanged. Any range check on it is left to the provider.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }

    /**
     * An empty companion object, which still gives extension functions and constants a place to
     * attach to FeedingIndiaCartViewModelImpl.Companion.
     */
    companion object
}
