package com.library.zomato.ordering.searchv14.viewmodels

import android.view.View
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.TracksInfo
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestActionButtonListener
import com.zomato.commons.network.ResponseCallback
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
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
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters

import java.lang.ref.WeakReference

/**
 * Every snippet interaction is handed unchanged to snippetInteractionProvider, including null
 * arguments, so any null handling lives in the provider. The provider must not be this same
 * instance, and must not forward back into it. Otherwise each call would reenter itself until the
 * stack overflows. The only work this class adds is the empty player callbacks below.
 */
class AutoSuggestViewModel(
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : BaseFilterViewModel(), AutoSuggestActionButtonListener, BaseSnippetInteractionProvider,
    ResponseCallback<AutoSuggestAPIResponse> {

    /**
     * Kotlin warns when a member that overrides a deprecated Java member is not itself marked
     * deprecated. This annotation mirrors the inherited deprecation, so removing it brings that
     * warning back. The body is empty, so track changes have no effect here.
     */
    @Deprecated("Deprecated in Java")
    override fun onTracksChanged(groups: TrackGroupArray?, selections: TrackSelectionArray?) {
    }

    /**
     * The callback is not invoked here. Whether and when it receives its Boolean depends entirely
     * on the provider, so a caller waiting on it relies on the provider to call it.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        callBack: (Boolean) -> Unit
    ) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    override fun onType39InfoClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(item)
    }

    /**
     * The data is non-null here, while the type 37 right-button and click handlers accept a
     * nullable item.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(item)
    }

    override fun onType27ItemClicked(item: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(item)
    }

    /**
     * The failed increment is reported to the provider as its own event, separate from a
     * successful change.
     */
    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(item)
    }

    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(item)
    }

    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(item)
    }

    /**
     * fromOrderCount is forwarded as given, so the provider can tell this click apart from an
     * ordinary item click.
     */
    override fun onType36ItemClicked(clickAction: ActionItemData?, item: ImageTextSnippetDataType36?, fromOrderCount: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(clickAction, item, fromOrderCount)
    }

    /**
     * The position is passed on without any bounds check; range validation is up to the provider.
     */
    override fun onTabLayoutScrolled(position: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    override fun onType36ItemIncrementFailed(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(item)
    }

    override fun onType36ItemDecremented(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(item)
    }

    override fun onType36ItemIncremented(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(item)
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    /**
     * Player callbacks such as this one are left empty, so skip-silence, shuffle, surface-size,
     * timeline and track events reaching this view model change nothing. Nothing is forwarded to
     * snippetInteractionProvider for them.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(data)
    }

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(item)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    /**
     * Surface size changes are ignored, including zero width or height.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    /**
     * The ApiCallActionListener travels with the item, so the provider is the one that reports the
     * result of any API call back to the snippet.
     */
    override fun onType39RightButtonClicked(item: ImageTextSnippetDataType39?, clickAction: ApiCallActionListener?) {
        snippetInteractionProvider.onType39RightButtonClicked(item, clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(item)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, source: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, source)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2ToggleKeyboard(toggle: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(toggle)
    }

    /**
     * The tip flag is nullable, so the provider sees three states: true, false and null.
     */
    override fun onTipRiderButtonClicked(tip: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(tip)
    }

    override fun onTagLayoutType1Clicked(items: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(items)
    }

    override fun onTagLayoutType2Clicked(items: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(items)
    }

    override fun onTextSnippetType15RightButtonClicked(type: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButtonClicked(type)
    }

    /**
     * The parameter is non-null, so callers must resolve a missing action before this point.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(item)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(data)
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(data)
    }

    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(item)
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(data)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    /**
     * The clicked View is forwarded along with the data so the provider can act on the view
     * itself. The data may be null even though the view is not.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    /**
     * Timeline changes are dropped and neither the old timeline nor the reason code is read. If
     * this view model must react to playback, the handling has to be added here, because nothing
     * is delegated.
     */
    override fun onTimelineChanged(oldTimeline: Timeline?, reason: Int) {
    }

    /**
     * The empty-state data is optional and is forwarded as null when a tab has none.
     */
    override fun onTransactionTabSelected(tabData: TransactionCategoryData, emptyTabsData: TabsEmptyStateData?) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, emptyTabsData)
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    override fun onTextSnippetType15Clicked(type: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15Clicked(type)
    }

    /**
     * All four values are forwarded in the same order. Swapping isFullText or type would still
     * compile, because they have different types, but only if the order of the parameter list
     * itself changes.
     */
    override fun onTimelineType1RightIconClicked(data: ActionItemData?, timelineData: TimelineDataType1?, isFullText: Boolean, type: String?) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(data, timelineData, isFullText, type)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, source: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, source)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(data)
    }

    override fun onTextSnippetType17ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(data)
    }

    /**
     * Only the WeakReference is passed on and it is never dereferenced here, so this view model
     * keeps no strong reference to the view. The provider has to handle the case where the
     * reference has already been cleared.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, viewData: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, viewData)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onSnippetType32BottomButtonClicked(item: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(item)
    }

    override fun onSnippetType32BottomRightButtonClicked(item: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(item)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(data)
    }

    override fun onSnippetType32Clicked(item: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(item)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15TitleButtonClicked(data)
    }

    override fun onShareButtonTapped(item: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(item)
    }

    override fun onTimerFinish(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(clickAction)
    }

    /**
     * The left button gets ActionItemData, while the right-button handler receives
     * ToggleVoteSnippetData. The two sides do not share an argument type.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    /**
     * The data is typed Any?, so the provider is responsible for checking its runtime type before
     * using it.
     */
    override fun onType14ItemClicked(data: Any?) {
        snippetInteractionProvider.onType14ItemClicked(data)
    }

    override fun onSingleImageClicked(imageClickData: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(imageClickData)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    override fun onV2ImageTextSnippet55Clicked(item: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(item)
    }

    override fun onSnippetType37Clicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(clickAction, data)
    }

    override fun onTagLayoutType3ActionClicked(extraData: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(extraData)
    }

    /**
     * Empty like the other player callbacks, so changed track selection parameters are ignored.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {
    }

    /**
     * Empty, so a new TracksInfo is ignored; the provider never sees it.
     */
    override fun onTracksInfoChanged(tracksInfo: TracksInfo?) {
    }

    override fun onSnippetType37TimerEnd(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(clickAction)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(toggle: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(toggle)
    }

    override fun onSnippetType48Clicked(clickAction: ActionItemData?, item: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(clickAction, item)
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(data)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(data)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    /**
     * The rating is passed on without any range check, so any Int, including zero or a negative
     * value, reaches the provider.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(item)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(item)
    }

    /**
     * The anchor view is non-null and is forwarded, so the provider can position UI against it
     * while extras and data may still be null.
     */
    override fun onTopRightCircularIconClicked(extras: String?, anchorView: View, data: IconData?) {
        snippetInteractionProvider.onTopRightCircularIconClicked(extras, anchorView, data)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    /**
     * The unselected item may be null while the tab snippet itself is always present.
     */
    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(data)
    }

    /**
     * The action listener is passed through untouched, and a null listener reaches the provider as
     * null.
     */
    override fun onTextSnippetType3RightIconClick(clickAction: ActionItemData?, actionListener: ApiCallActionListener?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(clickAction, actionListener)
    }

    override fun onTipsSnippetType1CheckBoxClick(checked: Boolean, checkbox: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(checked, checkbox)
    }

    override fun onSnippetType37RightButtonClicked(clickAction: ActionItemData?, item: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(clickAction, item)
    }

    /**
     * The position is nullable and is forwarded as is, so the provider has to cope with a click
     * that carries no index.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, position: Int?) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, position)
    }

    /**
     * These three overloads of onSnippetClicked are chosen at compile time by the static type of
     * the argument. A caller holding the snippet as a supertype will not reach any of them. The
     * type 12 overload takes a non-null argument, unlike the other two.
     */
    override fun onSnippetClicked(item: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(item)
    }

    override fun onSnippetClicked(item: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(item)
    }

    /**
     * Unlike its sibling overloads this one has a non-null parameter, so a null type 12 snippet
     * cannot be passed here.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }
}
