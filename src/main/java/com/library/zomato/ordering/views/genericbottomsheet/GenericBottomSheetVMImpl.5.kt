package com.library.zomato.ordering.views.genericbottomsheet

import android.view.View
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.TracksInfo
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Forwards the snippet interaction callbacks of the bottom sheet to the snippet interaction
// provider; the player listener callbacks are left empty.
class GenericBottomSheetVMImpl(
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(), GenericBottomSheetVM, BaseSnippetInteractionProvider {

    /**
     * Player listener event left empty, so playback callbacks stop at this wrapper and never reach
     * the wrapped provider. The snippet callbacks, by contrast, are all forwarded.
     */
    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(data)
    }

    override fun onRestaurantClick(data: ZResCardBaseData?, actionItemData: ActionItemData?, secondaryActionItemData: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, actionItemData, secondaryActionItemData)
    }

    override fun onRiderTipAmountClicked(data: ActionItemData?, selectedPill: ZTipPillViewData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data, selectedPill)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, snippetItem: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, snippetItem)
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    /**
     * Mirrors the deprecation of the overridden Java listener method, so this override raises no
     * deprecated-override warning. The body stays empty like the other player events.
     */
    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {}

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    /**
     * Player event, not forwarded.
     */
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSingleImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(data)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    /**
     * Player event, not forwarded.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    /**
     * This overload takes a non-null ImageTextSnippetDataType12. A Java caller passing null fails
     * Kotlin's parameter check here, before the provider is reached. The Type15 and Type24
     * overloads below accept null.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetType48Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(actionData, data)
    }

    /**
     * The static type ImageTextSnippetDataType15? picks the matching overload on the provider. A
     * null is forwarded, not filtered.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(data)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(data)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(data)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onSnippetType37Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(actionData, data)
    }

    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, type37: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(data, type37)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    /**
     * The callback is handed on untouched and this wrapper never invokes it. Whether and when the
     * checked state comes back depends only on the wrapped provider.
     */
    override fun onSnippetType37ToggleButtonClicked(actionData: ToggleButtonData?, callBack: (isChecked: Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(actionData, callBack)
    }

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(actionItemData)
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(data)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    /**
     * Player surface event, not forwarded.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    /**
     * view is non-null and is forwarded together with the possibly null action data.
     */
    override fun onSwitchClicked(view: View, actionData: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, actionData)
    }

    override fun onTabLayoutScrolled(y: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(y)
    }

    /**
     * position may be null and is forwarded as is, not defaulted to any index.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, position: Int?) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, position)
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    override fun onTextButtonSnippetType5Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(actionData)
    }

    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(actionItemData)
    }

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(actionItemData)
    }

    override fun onTextClicked(view: View, actionItemData: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, actionItemData)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15Clicked(data)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButtonClicked(data)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15TitleButtonClicked(data)
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(data)
    }

    override fun onTextSnippetType17ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(data)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(clickData: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(clickData)
    }

    /**
     * apiCallListener may be null and is passed on as is. Any outcome of the call reaches it only
     * through the wrapped provider.
     */
    override fun onTextSnippetType3RightIconClick(clickData: ActionItemData?, apiCallListener: ApiCallActionListener?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(clickData, apiCallListener)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }

    /**
     * rating is forwarded without any range check; limits, if any, are up to the provider.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(data)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(data)
    }

    /**
     * Player timeline event, ignored here. It is unrelated to onTimelineContainerButtonClicked
     * below, which is a snippet callback and is forwarded.
     */
    override fun onTimelineChanged(timeline: Timeline?, reason: Int) {}

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(actionItemData)
    }

    override fun onTimelineType1RightIconClicked(bottomButtonData: ActionItemData?, linearLayoutType1Data: TimelineDataType1?, isChecked: Boolean, recurrentMessageText: String?) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(bottomButtonData, linearLayoutType1Data, isChecked, recurrentMessageText)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    override fun onTipRiderButtonClicked(value: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(value)
    }

    override fun onTipsSnippetType1ApplyClicked(list: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(list)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1Click(list: ZTipPillViewData?, item: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(list, item)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(isShow: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(isShow)
    }

    override fun onTipsSnippetType2ApplyClicked(list: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(list)
    }

    override fun onTipsSnippetType2TipClicked(list: ZTipPillViewData?, item: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(list, item)
    }

    override fun onTipsSnippetType2ToggleKeyboard(isShow: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(isShow)
    }

    /**
     * sourceId is non-null. A null from a Java caller fails Kotlin's parameter check before
     * forwarding.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(data)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(data)
    }

    override fun onTopRightCircularIconClicked(snippetId: String?, anchorView: View, data: IconData?) {
        snippetInteractionProvider.onTopRightCircularIconClicked(snippetId, anchorView, data)
    }

    /**
     * Player event, ignored like the other track callbacks.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {}

    /**
     * Marked deprecated to match the overridden Java method. It is ignored like the newer
     * onTracksInfoChanged below.
     */
    @Deprecated("Deprecated in Java")
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

    /**
     * Ignored, same as the deprecated onTracksChanged above.
     */
    override fun onTracksInfoChanged(tracksInfo: TracksInfo?) {}

    /**
     * Typed as Any?, so no type check happens here. The wrapped provider must cope with whatever
     * value arrives, including null.
     */
    override fun onType14ItemClicked(data: Any?) {
        snippetInteractionProvider.onType14ItemClicked(data)
    }

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(data)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(data)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    /**
     * The Boolean is forwarded unchanged; this wrapper adds no meaning to it.
     */
    override fun onType36ItemClicked(actionData: ActionItemData?, data: ImageTextSnippetDataType36?, position: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(actionData, data, position)
    }

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(data)
    }

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(data)
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(data)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(data)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(data)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(data)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    /**
     * Carries no payload, so what gets retried is decided entirely by the wrapped provider.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onTransactionTabSelected(tabData: TransactionCategoryData, data: TabsEmptyStateData?) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(radioButton3Data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(radioButton3Data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(radioButton3Data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(radioButton3Data)
    }

    /**
     * Passes the clear signal on so the wrapped provider sees it. The wrapper holds no state of
     * its own besides the provider reference.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }
}
