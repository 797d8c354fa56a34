package com.application.zomato.newRestaurant.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.TracksInfo
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.BookmarkStateListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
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
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import java.lang.ref.WeakReference

// Forwards snippet interaction callbacks, such as tab, tag, text, tip, timeline
// and image-text events, to the snippet interaction provider it was given.
// Player callbacks are left empty.
class ResMenuViewModelImpl(private val snippetInteractionProvider: BaseSnippetInteractionProvider) :
    ViewModel(), ResMenuViewModel, BaseSnippetInteractionProvider, BookmarkStateListener {

    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        position: Int?
    ) {
        // The nullable item and position are passed on as received, with no null check here. The
        // provider sees null whenever the click carried no item or position.
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, position)
    }

    /**
     * Only the tab snippet and the item are forwarded. Unlike the click handler, no position
     * accompanies an unselect.
     */
    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?
    ) {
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

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(data)
    }

    /**
     * The clicked View instance is forwarded with the renderer data, so the provider works on the
     * same view that raised the click.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    /**
     * The parameter is non-null, so Kotlin rejects a null at entry and the provider never receives
     * one through this handler.
     */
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

    /**
     * The action data is non-null here, unlike most handlers in this class, so a null fails at
     * entry rather than being forwarded.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(snippetData: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(snippetData)
    }

    /**
     * The ApiCallActionListener is handed on in the same call as the action data. This class keeps
     * no reference to it once the call returns.
     */
    override fun onTextSnippetType3RightIconClick(
        actionItemData: ActionItemData?,
        actionListener: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(actionItemData, actionListener)
    }

    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(actionItemData)
    }

    /**
     * The rating is passed through without any range check, so any Int the snippet reports reaches
     * the provider.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    override fun onTicketSnippetType3Click(snippetData: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(snippetData)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(data)
    }

    /**
     * This is a player callback, not a snippet event, so it is not forwarded. A timeline change
     * reaching this class has no effect, and the reason code is ignored.
     */
    override fun onTimelineChanged(timeline: Timeline?, reason: Int) {}

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    /**
     * All four arguments, including the Boolean flag and the type string, are forwarded in the
     * same order. A change to the provider's signature must keep this order, because two adjacent
     * nullable parameters of other types would not catch a swap.
     */
    override fun onTimelineType1RightIconClicked(
        item: ActionItemData?,
        data: TimelineDataType1?,
        viewedRearchStarted: Boolean,
        type: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(item, data, viewedRearchStarted, type)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    /**
     * The flag is a nullable Boolean passed on as is. The provider can receive null in addition to
     * true and false.
     */
    override fun onTipRiderButtonClicked(type: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(type)
    }


    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    /**
     * The checked state comes first and the tip data second, matching the provider's parameter
     * order.
     */
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, tipData: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, tipData)
    }

    /**
     * The second argument is a nullable String and is forwarded unchanged. Nothing here converts
     * it to a Boolean.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, isClicked: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, isClicked)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(data: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(data)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    /**
     * The selection value is a nullable String and is passed through without conversion.
     */
    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, isSelected: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, isSelected)
    }

    override fun onTipsSnippetType2ToggleKeyboard(data: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(data)
    }

    /**
     * This takes non-null ActionItemData, while the right button handler below takes non-null
     * ToggleVoteSnippetData. The two sides of the vote snippet therefore hand different types to
     * the provider.
     */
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
     * The anchor view is non-null, while the tracking event name and icon data may be null. All
     * three are forwarded unchanged.
     */
    override fun onTopRightCircularIconClicked(
        trackingEventName: String?,
        anchorView: View,
        data: IconData?
    ) {
        snippetInteractionProvider.onTopRightCircularIconClicked(trackingEventName, anchorView, data)
    }

    /**
     * Track selection parameter changes stop here and are never passed to the provider. Any
     * handling for them has to be written in this body.
     */
    override fun onTrackSelectionParametersChanged(
        p0: TrackSelectionParameters?
    ) {
    }

    /**
     * The annotation matches the deprecated player callback this overrides, which keeps the
     * override from raising its own deprecation warning. The body is empty, so both arrays are
     * dropped.
     */
    @Deprecated("Deprecated in Java")
    override fun onTracksChanged(
        trackGroups: TrackGroupArray?,
        trackSelections: TrackSelectionArray?
    ) {
    }

    /**
     * Track info changes are swallowed like the other player callbacks, and nothing reaches the
     * provider.
     */
    override fun onTracksInfoChanged(p0: TracksInfo?) {}

    /**
     * The tab data is required, while the empty-state data may be null. Both are forwarded as
     * received.
     */
    override fun onTransactionTabSelected(
        tabData: TransactionCategoryData,
        tabsEmptyStateData: TabsEmptyStateData?
    ) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, tabsEmptyStateData)
    }

    /**
     * Data is typed Any?, so no type is enforced at this point. Whatever object the snippet sends
     * reaches the provider as is.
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
     * The Boolean third argument is forwarded unchanged under the same name, alongside the action
     * and snippet data.
     */
    override fun onType36ItemClicked(
        actionItemData: ActionItemData?,
        data: ImageTextSnippetDataType36?,
        adapterPosition: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(actionItemData, data, adapterPosition)
    }

    /**
     * The decrement is reported to the provider unchanged. This class applies no lower bound to
     * any quantity.
     */
    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(data)
    }

    /**
     * Increment failures are forwarded as a separate event. Nothing here changes any count before
     * or after the call.
     */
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

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    /**
     * As with the type 3 right icon, the listener is forwarded together with the data and is not
     * stored here.
     */
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?,
                                            actionListener: ApiCallActionListener?) {
        snippetInteractionProvider.onType39RightButtonClicked(data, actionListener)
    }

    /**
     * The view arrives already wrapped in a WeakReference and is forwarded as that same reference.
     * This class never unwraps it, so it adds no strong reference to the view.
     */
    override fun onType39ViewImpression(
        view: WeakReference<View>,
        data: ImageTextSnippetDataType39?
    ) {
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(data)
    }

    /**
     * Stepper changes are forwarded one event per press. This class keeps no count of its own.
     */
    override fun onType7SnippetStepperDecrease(snippetData: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(snippetData)
    }

    override fun onType7SnippetStepperIncrease(snippetData: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(snippetData)
    }

    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(data)
    }

    /**
     * The hasClickedPlusButton flag is forwarded unchanged alongside the data. The same pairing is
     * used by the plain click handler below.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        data: V2ImageTextSnippetDataType23?,
        hasClickedPlusButton: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(data, hasClickedPlusButton)
    }

    override fun onV2ImageTextSnippetType23Clicked(
        data: V2ImageTextSnippetDataType23?,
        hasClickedPlusButton: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data, hasClickedPlusButton)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data)
    }

}
