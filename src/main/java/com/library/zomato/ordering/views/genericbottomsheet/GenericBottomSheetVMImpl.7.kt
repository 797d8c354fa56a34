package com.library.zomato.ordering.views.genericbottomsheet

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

// Forwards snippet interaction callbacks to the wrapped provider and holds the view model factory.
class GenericBottomSheetVMImpl(
    bottomSheetData: GenericBottomSheetData?,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(), GenericBottomSheetVM, BaseSnippetInteractionProvider {

    /**
     * Factory for ViewModelProvider. The provider calls create only when no
     * GenericBottomSheetVMImpl is stored yet for the owner and key. Later lookups return the
     * stored instance, so the bottomSheetData and snippetInteractionProvider given to a later
     * factory are not used while that instance lives.
     */
    class GenericBottomSheetVMFactory(
        private val bottomSheetData: GenericBottomSheetData?,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * create ignores modelClass and always builds GenericBottomSheetVMImpl. Because of erasure
         * the cast is unchecked, so asking this factory for any other ViewModel class gives a
         * ClassCastException once the result is used as that class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GenericBottomSheetVMImpl(bottomSheetData, snippetInteractionProvider) as T
    }

    /**
     * Every override below except the two video callbacks marked as not forwarded passes its
     * arguments to snippetInteractionProvider unchanged and in the same order. Null arguments
     * reach the provider as null. The class has no field other than that provider, so all
     * behaviour lives there.
     */
    override fun onZV3ImageTextSnippetType13Click(actionData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(actionData)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    /**
     * The data object may be null and is passed on without a check, so the provider must accept
     * null here.
     */
    override fun onV3ImageTextSnippetType32StepperIncrease(type: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(type)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(type)
    }

    /**
     * The result is the provider's own answer, returned as is with no logic added here.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    override fun resetOfferPositionsOnCollapse(snippetData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(snippetData)
    }

    override fun onZV2ImageTextSnippetType45Clicked(item: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(item)
    }

    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, item: ZVideoShowcaseSnippetData?) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(data, item)
    }

    // Not forwarded to the provider.
    override fun onVolumeChanged(volume: Float) {
    }

    // Not forwarded to the provider.
    override fun onVideoSizeChanged(videoSize: VideoSize?) {
    }

    override fun onVideoCompleted(videoId: String?, source: String?) {
        snippetInteractionProvider.onVideoCompleted(videoId, source)
    }

    /**
     * Argument order is videoData, position, duration, muted, autoplay. trackPause uses the same
     * order.
     */
    override fun trackPlay(videoData: BaseVideoData, position: Long, duration: Long, muted: Boolean, autoplay: Boolean) {
        snippetInteractionProvider.trackPlay(videoData, position, duration, muted, autoplay)
    }

    override fun trackPause(videoData: BaseVideoData, position: Long, duration: Long, muted: Boolean, autoplay: Boolean) {
        snippetInteractionProvider.trackPause(videoData, position, duration, muted, autoplay)
    }

    /**
     * The order differs from trackPlay: muted comes before position, and there is no duration.
     * Keep the forwarded order matching this signature, since swapping two arguments of different
     * types would not compile but reordering same-typed ones elsewhere would.
     */
    override fun trackSoundToggle(data: BaseVideoData, muted: Boolean, position: Long) {
        snippetInteractionProvider.trackSoundToggle(data, muted, position)
    }

    /**
     * duration is a Long and resolution a non-null String. Both go through unchanged.
     */
    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, duration, resolution)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(item: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(item)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(item: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(item)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(data)
    }

    override fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, data)
    }

    /**
     * view is non-null while data may be null. The same holds for the type 74 and type 20 click
     * callbacks.
     */
    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    override fun onZV2ImageTextSnippetType22Clicked(item: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(item)
    }

    override fun v2ImageTextSnippetType62ButtonClick(item: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(item)
    }

    override fun resolveClickAction(promoData: PromoDataInterface?, actionData: ActionItemData?) {
        snippetInteractionProvider.resolveClickAction(promoData, actionData)
    }

    override fun v2ImageTextSnippetType53SnippetClick(item: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(item)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionData: ActionItemData?, item: ViewPagerSnippetType6Data?) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(actionData, item)
    }

    /**
     * item is non-null here, unlike most data parameters in this class.
     */
    override fun titleButtonClicked(item: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType35Clicked(item: V3ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(item)
    }

    /**
     * The item is V2ImageTextSnippetDataType2, not V2ImageTextSnippetDataType47 like the two
     * callbacks below. The parameter type must match the overridden member.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(item: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(item)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(item: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(item)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(item: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(item)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    /**
     * data and tabId are non-null here, and only itemId may be null. The ItemSelected variant
     * below follows the same rule for tabId and itemId.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String, itemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, itemId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, itemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, itemId)
    }

    /**
     * Same shape as the view pager type 2 callbacks but a separate member of the interface, so
     * both pairs are forwarded independently.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, itemId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, itemId)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, itemId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, itemId)
    }

    override fun v2ImageTextSnippetType58ButtonClick(button: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(button)
    }

    override fun v2ImageTextSnippetType58Click(item: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(item)
    }

    override fun v2ImageTextSnippetType56SnippetClick(item: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(item)
    }

    override fun v2ImageTextSnippetType44SnippetClick(item: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(item)
    }

    /**
     * position is an Int passed as received, and id may be null.
     */
    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, id)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(item: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(item)
    }

    override fun onZV3ImageTextSnippetType10Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(actionData)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(actionData: ActionItemData?, item: V3ImageTextSnippetType6Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(actionData, item)
    }

    override fun onZV3ImageTextSnippetType12Clicked(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(item)
    }

    /**
     * item is non-null here, unlike the IncrementFailed and Decremented callbacks below, which
     * accept null.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, forward: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, forward)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(actionItemData: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(actionItemData)
    }

    override fun onV3ImageTextSnippetType30Decremented(actionItemData: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(actionItemData)
    }

    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, forward: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, forward)
    }

    override fun onV3ImageTextSnippetType38Clicked(v3ImageTextSnippetDataType38: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(v3ImageTextSnippetDataType38)
    }

    override fun trackRightIconClick(item: IconData?, selected: Boolean) {
        snippetInteractionProvider.trackRightIconClick(item, selected)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(data)
    }

    override fun onVideoSnippetType4Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(actionData)
    }

    /**
     * clearNotLegend is a nullable Boolean. Null is forwarded as null, not turned into false.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, clearNotLegend: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(id, clearNotLegend)
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    override fun updateButtonState(v: Boolean) {
        snippetInteractionProvider.updateButtonState(v)
    }

    /**
     * actionItemData is non-null here, unlike the ActionItemData? parameters of most other
     * callbacks.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    /**
     * showTooltip and showToolTip differ only in letter case and take different parameters. They
     * are separate members, and both must stay overridden and forwarded.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int) {
        snippetInteractionProvider.showTooltip(tooltipData, position)
    }

    /**
     * anchor and subView may be null, while toolTip may not.
     */
    override fun showToolTip(anchor: String?, subView: View?, toolTip: ToolTip) {
        snippetInteractionProvider.showToolTip(anchor, subView, toolTip)
    }

    override fun onZTagLayout5Clicked(clickData: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(clickData)
    }

    override fun trackVideoShowcaseClicked(tracking: List<TrackingData>?, rowIndex: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(tracking, rowIndex)
    }

    override fun onVideoThresholdReached(actionData: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(actionData)
    }

    /**
     * t is non-null, so callers cannot pass a missing type 68 item through this path.
     */
    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    override fun onV3ImageTextSnippetType32Click(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(actionData)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(data)
    }

    /**
     * data is non-null, and position is forwarded as received.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }
}
