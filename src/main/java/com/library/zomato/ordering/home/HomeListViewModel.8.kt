package com.library.zomato.ordering.home

import android.view.View
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.TracksInfo
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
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
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.lang.ref.WeakReference

/**
 * Snippet callbacks are forwarded unchanged to the provider passed in, and player callbacks are
 * left empty. The class keeps no state of its own, so what a tap does is decided by that provider.
 * The provider must not be this object: each forwarding method would call itself until the stack
 * overflows.
 */
open class HomeListViewModel(
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) :
    BaseFilterViewModel(),
    BaseSnippetInteractionProvider,
    BookmarkStateListener,
    TabSnippetInteraction,
    HomeListPrefetchHelper.PrefetchParamsProvider {

    /**
     * Null data and actions are not checked here. The provider receives exactly what the snippet
     * sent, so any null handling belongs there.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        primaryAction: ActionItemData?,
        secondaryAction: ActionItemData?
    ) {
        snippetInteractionProvider.onRestaurantClick(
            data,
            primaryAction,
            secondaryAction
        )
    }

    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onRiderTipAmountClicked(data: ActionItemData?, tipPill: ZTipPillViewData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data, tipPill)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, type: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, type)
    }

    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(type)
    }

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(type)
    }

    /**
     * Player events are accepted and dropped. The empty override only meets the inherited
     * contract, and nothing on the home list reacts to seek increments.
     */
    override fun onSeekForwardIncrementChanged(incrementMs: Long) {}

    override fun onSeekBackIncrementChanged(incrementMs: Long) {}

    /**
     * Kotlin warns when an override of a deprecated Java member is not itself marked deprecated,
     * so the annotation stays with the override.
     */
    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {}

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(type)
    }

    /**
     * Ignored in the same way as the other player events.
     */
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSingleImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(data)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    /**
     * Three overloads share this name. Since each argument keeps its declared type, the call
     * reaches the provider overload for that same snippet data type.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * This overload and the next take nullable data, unlike the type 12 one, so a null here still
     * reaches the provider.
     */
    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(type)
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(data)
    }

    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(type)
    }

    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(type)
    }

    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(type)
    }

    override fun onSnippetType37Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(actionData, data)
    }

    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, type: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(data, type)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    /**
     * The callback is handed over untouched. Whether and when it runs, and with which Boolean, is
     * up to the provider, and this class never calls it.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onSnippetType48Clicked(data: ActionItemData?, type: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(data, type)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(data)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    /**
     * Surface size changes are dropped, and no layout here depends on them.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    /**
     * The view is only passed along during the call. This class stores no reference to it, so it
     * cannot keep the view alive.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    override fun onTabLayoutScrolled(position: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(type)
    }

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(type)
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(type)
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(data)
    }

    /**
     * As with onSwitchClicked, the view lives only for the duration of this call.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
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

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    /**
     * The listener passes through so the provider can report the result of its API call straight
     * to the snippet. This class never learns the outcome.
     */
    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, listener: ApiCallActionListener?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, listener)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }

    /**
     * The rating is passed on with no range check. Any bounds it must respect have to be enforced
     * by the snippet or the provider.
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
     * Timeline changes are not observed here, whatever the reason code.
     */
    override fun onTimelineChanged(timeline: Timeline?, reason: Int) {}

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    /**
     * The selected flag and text arrive from the snippet and are forwarded in the same order.
     * Swapping arguments would still compile only where the types match, so the order is kept by
     * hand.
     */
    override fun onTimelineType1RightIconClicked(data: ActionItemData?, type: TimelineDataType1?, isSelected: Boolean, text: String?) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(data, type, isSelected, text)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    override fun onTipRiderButtonClicked(checked: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(checked)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, text: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, text)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(show)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, text: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, text)
    }

    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(show)
    }

    /**
     * sourceId is non-null in this signature, so Kotlin rejects a null from Kotlin callers before
     * the provider is reached.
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

    /**
     * The anchor view is forwarded for the provider to position UI against. It is not kept after
     * the call returns.
     */
    override fun onTopRightCircularIconClicked(id: String?, anchorView: View, data: IconData?) {
        snippetInteractionProvider.onTopRightCircularIconClicked(id, anchorView, data)
    }

    /**
     * Track selection changes are dropped along with the other player events.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {}

    /**
     * Marked deprecated for the same reason as onSeekProcessed. Its replacement,
     * onTracksInfoChanged, is also a no-op here.
     */
    @Deprecated("Deprecated in Java")
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

    override fun onTracksInfoChanged(tracksInfo: TracksInfo?) {}

    override fun onTransactionTabSelected(tabData: TransactionCategoryData, data: TabsEmptyStateData?) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, data)
    }

    /**
     * The item is untyped and is forwarded without a cast or type check. Any type narrowing
     * happens in the provider.
     */
    override fun onType14ItemClicked(item: Any?) {
        snippetInteractionProvider.onType14ItemClicked(item)
    }

    override fun onType27ItemClicked(type: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(type)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(type)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(data)
    }

    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(type)
    }

    /**
     * isSelected is the snippet's own view of the selection. It is not reconciled with any state
     * here because this class holds none.
     */
    override fun onType36ItemClicked(data: ActionItemData?, type: ImageTextSnippetDataType36?, isSelected: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(data, type, isSelected)
    }

    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(type)
    }

    /**
     * A failed increment is reported like any other event. No count is adjusted here, so rolling
     * back the displayed quantity is up to the provider.
     */
    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(type)
    }

    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(type)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(type)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(type)
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(type)
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(type)
    }

    override fun onType39RightButtonClicked(type: ImageTextSnippetDataType39?, listener: ApiCallActionListener?) {
        snippetInteractionProvider.onType39RightButtonClicked(type, listener)
    }

    /**
     * The view stays wrapped in a WeakReference and is never dereferenced here. The provider must
     * expect it to be cleared by the time it reads it.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, type)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(type)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }
}
