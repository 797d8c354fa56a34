package com.library.zomato.ordering.newpromos.viewmodel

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
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

// Forwards snippet interaction callbacks to the wrapped snippet interaction provider.
class PromoFlowViewModel(private val snippetInteractionProvider : BaseSnippetInteractionProvider) : ViewModel(), PromoViewModelContract, BaseSnippetInteractionProvider, CoroutineScope{

    /**
     * Playback surface size changes stop here and are never forwarded, so a size handler in the
     * wrapped provider never runs through this view model.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    /**
     * The clicked view is passed through so the provider can anchor UI to it. Null data is
     * forwarded as null.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(actionItemData)
    }

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(actionItemData)
    }

    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(actionItemData)
    }

    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(actionItemData)
    }

    /**
     * This override takes non-null action data. A null click payload cannot reach this path,
     * unlike most other handlers here.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    override fun onSubItemButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(actionItemData)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(actionItemData)
    }

    override fun onTextSnippetType16Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(actionItemData)
    }

    /**
     * The four arguments are forwarded in the same order and unchanged, including a null label or
     * null data.
     */
    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        type: TimelineDataType1?,
        isExpanded: Boolean,
        label: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(data,type,isExpanded,label)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(type)
    }

    override fun onTimelineFooterRightIconClicked(type: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(type)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    /**
     * The snippet data is non-null here, so callers must supply it before the click is forwarded.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType17ItemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }

    override fun onV2ImageTextSnippet55Clicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(type)
    }


    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
       snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(type)
    }

    /**
     * A failed increment is only reported onward. No count held by this class is rolled back,
     * since it keeps none.
     */
    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(type)
    }


    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(type)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(type)
    }


    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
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

    override fun onType27ItemClicked(type: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(type)
    }

    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(type)
    }

    override fun onType29ButtonClicked(type: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(type)
    }

    /**
     * The argument is typed Any? and forwarded with no type check. Any casting to a concrete
     * snippet type is left to the provider.
     */
    override fun onType14ItemClicked(type: Any?) {
        snippetInteractionProvider.onType14ItemClicked(type)
    }

    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(type)
    }

    /**
     * Like the type 38 case, a failed increment is only passed on and changes no local state.
     */
    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {
            snippetInteractionProvider.onType36ItemIncrementFailed(type)
    }

    /**
     * The isSelected flag goes through as received. This class neither flips nor stores selection
     * state.
     */
    override fun onType36ItemClicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType36?,
        isSelected: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(data,type,isSelected)
    }

    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(type)
    }

    override fun onTimerFinish(snippet: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(snippet)
    }

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(actionItemData)
    }

    override fun onTicketSnippetType3Click(ticketSnippetType3Data: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(ticketSnippetType3Data)
    }

    override fun onTicketSnippetType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(actionItemData)
    }

    /**
     * The listener passes through unchanged. Any API result for the right icon reaches the snippet
     * only if the provider calls it back.
     */
    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        callback: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, callback)
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(type)
    }

    /**
     * The callback is forwarded untouched, so the right button's API result depends on the
     * provider, not on this class.
     */
    override fun onType39RightButtonClicked(
        type: ImageTextSnippetDataType39?,
        callback: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onType39RightButtonClicked(type,callback)
    }

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(type)
    }

    override fun onTopRightCircularIconClicked(
        url: String?,
        anchorView: View,
        data: IconData?
    ) {
        snippetInteractionProvider.onTopRightCircularIconClicked(url,anchorView,data)
    }

    /**
     * The view stays wrapped in the WeakReference and is not dereferenced here, so this class
     * keeps no strong reference to it for the impression.
     */
    override fun onType39ViewImpression(
        view: WeakReference<View>,
        data: ImageTextSnippetDataType39?
    ) {
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    /**
     * The sourceId is non-null in this signature, so callers cannot send a toggle event without
     * one.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        snippetInteractionProvider.onToggleInteracted(data,sourceId)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(type)
    }

    /**
     * The annotation matches the deprecated player callback this overrides; without it Kotlin
     * warns about overriding a deprecated member. The body is empty, so track changes reported
     * this way are dropped and never forwarded.
     */
    @Deprecated("Deprecated in Java")
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {

    }

    override fun onSnippetType48Clicked(data: ActionItemData?, type: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(data,type)
    }

    /**
     * Track selection parameter changes are dropped here and not forwarded, like the other player
     * callbacks in this class.
     */
    override fun onTrackSelectionParametersChanged(trackSelectionParameters: TrackSelectionParameters?) {

    }

    /**
     * The rating is forwarded as given. No range check or clamping happens in this class.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    /**
     * The scroll position is forwarded as given, with no bounds check against the tab count.
     */
    override fun onTabLayoutScrolled(position: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    /**
     * A null position is passed through as null, not replaced by a default index.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        position: Int?
    ) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, position)
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, data: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData,data)
    }

    /**
     * Track info updates are dropped here. Any handler the wrapped provider has for them is never
     * reached through this view model.
     */
    override fun onTracksInfoChanged(tracksInfo: TracksInfo?) {

    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    override fun onTransactionTabSelected(
        tabData: TransactionCategoryData,
        data: TabsEmptyStateData?
    ) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, data)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(data)
    }

    /**
     * The callback is handed over as is and never called here. Whether the toggle learns its new
     * state depends only on the provider calling it.
     */
    override fun onSnippetType37ToggleButtonClicked(
        toggleData: ToggleButtonData?,
        callBack: (Boolean) -> Unit
    ) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(toggleData, callBack)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, fragmentTag: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, fragmentTag)
    }

    /**
     * The show or hide flag is forwarded unchanged. Keyboard handling happens only in the
     * provider.
     */
    override fun onTipsSnippetType2ToggleKeyboard(toShow: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(toShow)
    }

    override fun onTipsSnippetType1ToggleKeyboard(toShow: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(toShow)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipRiderButtonClicked(isSelected: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(isSelected)
    }

    override fun onTipsSnippetType1CheckBoxClick(selected: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(selected,data)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    /**
     * The left vote button needs non-null action data, while the right button below passes the
     * whole snippet data.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    /**
     * This forwards the full snippet data rather than only its action, which differs from the left
     * button handler above.
     */
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    /**
     * The fragment tag may be null and is forwarded unchanged, so a lookup by tag is the
     * provider's concern.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, fragmentTag: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, fragmentTag)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(data)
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

    /**
     * Timeline changes are dropped here, whatever the reason code. This is the last of the empty
     * player callbacks that are not forwarded.
     */
    override fun onTimelineChanged(timeline: Timeline?, reason: Int) {
    }
}
