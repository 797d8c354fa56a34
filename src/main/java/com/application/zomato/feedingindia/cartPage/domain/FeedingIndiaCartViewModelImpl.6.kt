package com.application.zomato.feedingindia.cartPage.domain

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
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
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

/**
 * Every snippet callback from BaseSnippetInteractionProvider is forwarded unchanged to
 * snippetInteractionProvider, so the cart screen's snippet behaviour lives in that delegate rather
 * than here. The only overrides that are not forwarded are the player callbacks typed with
 * ExoPlayer classes, which are left empty.
 */
class FeedingIndiaCartViewModelImpl :
    ViewModel(),
    FeedingIndiaCartView,
    CoroutineScope,
    BaseSnippetInteractionProvider {

    /**
     * This is the single target for every forwarding override below. Each override passes its
     * arguments in the order received and adds no null check, conversion or early return. A change
     * in snippet handling belongs in the delegate, not in these one-line bodies.
     */
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, type: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(data, type)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    /**
     * The callback is handed on without being invoked. Whether and when the toggle result is
     * reported back depends only on the delegate.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: ((Boolean) -> Unit)) {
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
     * Width and height are ignored. Surface size changes do not reach the snippet delegate.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    /**
     * The clicked view is forwarded together with the snippet data. Neither is stored here.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    override fun onTabLayoutScrolled(scrollPosition: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(scrollPosition)
    }

    /**
     * A null item or index is passed on as null, not replaced with a default. baseTabSnippetData
     * is non-null by signature.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, index: Int?) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, index)
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(type) 	}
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
     * The view and renderer data are forwarded as received.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    /**
     * The parameter is non-null, so a null value fails at the call site before reaching this
     * forward.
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
     * actionItemData is non-null, so the delegate always receives an action for this snippet.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    /**
     * The listener is passed through untouched. This class never calls it, so any success or
     * failure report comes from the delegate.
     */
    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, listener: ApiCallActionListener?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, listener)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }

    /**
     * The rating is forwarded as received, with no range check here.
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
     * This player timeline callback is not forwarded to the delegate. Timeline changes and their
     * reason codes are ignored here.
     */
    override fun onTimelineChanged(timeline: Timeline?, reason: Int) {

    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    /**
     * All four arguments keep their order. isSelected and text describe the icon state at click
     * time and are not recomputed here.
     */
    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        type: TimelineDataType1?,
        isSelected: Boolean,
        text: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(data, type, isSelected, text)
    }
    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }
    /**
     * A null isChecked reaches the delegate as null rather than being treated as false.
     */
    override fun onTipRiderButtonClicked(isChecked: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(isChecked)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    /**
     * The checkbox state is forwarded as given. The data is not updated to match it here.
     */
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, tip: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, tip)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    /**
     * Keyboard visibility is forwarded as given. No layout adjustment happens here.
     */
    override fun onTipsSnippetType1ToggleKeyboard(isVisible: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(isVisible)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, tip: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, tip)
    }

    /**
     * As for type 1 tips, the keyboard state goes straight to the delegate.
     */
    override fun onTipsSnippetType2ToggleKeyboard(isVisible: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(isVisible)
    }

    /**
     * sourceId is non-null by signature and is passed on with the toggle data.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    /**
     * This callback takes non-null ActionItemData, unlike most others here.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    /**
     * The right button receives the whole ToggleVoteSnippetData rather than just its action, and
     * it is non-null by signature.
     */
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
     * The anchor view is non-null and is forwarded as is, together with the icon id and data.
     */
    override fun onTopRightCircularIconClicked(id: String?, anchorView: View, data: IconData?) {
        snippetInteractionProvider.onTopRightCircularIconClicked(id, anchorView, data)
    }

    /**
     * Track selection parameter changes are not forwarded and have no effect on this view model.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {

    }

    /**
     * Without this annotation, Kotlin warns when a deprecated Java member is overridden. The body
     * is empty, so track changes reported through this older callback are dropped here.
     */
    @Deprecated("Deprecated in Java")
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {

    }

    /**
     * This is left empty like the other player callbacks, so track information updates have no
     * effect on this view model.
     */
    override fun onTracksInfoChanged(tracksInfo: TracksInfo?) {

    }

    /**
     * A null empty-state value is passed through, and tabData is non-null by signature.
     */
    override fun onTransactionTabSelected(tabData: TransactionCategoryData, data: TabsEmptyStateData?) {
         snippetInteractionProvider.onTransactionTabSelected(tabData, data)
    }

    /**
     * The item is typed as Any? and is passed on without a cast or type check. Interpreting it is
     * left to the delegate.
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
     * isSelected is taken from the caller and is not derived from the type 36 data here.
     */
    override fun onType36ItemClicked(data: ActionItemData?, type: ImageTextSnippetDataType36?, isSelected: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(data, type, isSelected)
    }

    /**
     * Only the event is forwarded. The type 36 quantity is not changed here.
     */
    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(type)
    }

    /**
     * An increment failure is only reported onward. Rolling back the item's count is not done in
     * this class.
     */
    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(type)
    }

    /**
     * The increment is forwarded without a bounds check here.
     */
    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(type)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(type)
    }

    /**
     * The type 38 decrement carries only the item data. No count is passed or kept here.
     */
    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(type)
    }

    /**
     * This mirrors the type 36 increment failure path, forwarding the failed item unchanged.
     */
    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(type)
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(type)
    }

    /**
     * As with the other listener-taking callbacks, the ApiCallActionListener is forwarded and
     * never called here.
     */
    override fun onType39RightButtonClicked(type: ImageTextSnippetDataType39?, listener: ApiCallActionListener?) {
        snippetInteractionProvider.onType39RightButtonClicked(type, listener)
    }

    /**
     * The view stays wrapped in a WeakReference and is never dereferenced here, so this class
     * holds no strong reference to the view. Whether it has been cleared is for the delegate to
     * check.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, type)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(type)
    }

    /**
     * The decrease is forwarded as an event, and the stepper value is not changed in this class.
     */
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    /**
     * The increase is handled only in the delegate, like the decrease above.
     */
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippet55Clicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(type)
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
     * Only increments are exposed for this snippet. The delegate receives the full type 10 data.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }

    /**
     * This is forwarded like the stepper increment above. Both pass the same V2 type 10 data.
     */
    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    /**
     * A stepper increment is only forwarded. This class keeps no count.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(type)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }


}
