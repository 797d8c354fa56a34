package com.application.zomato.feedingindia.cartPage.domain

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import kotlinx.coroutines.CoroutineScope

// Snippet interaction callbacks are forwarded to the injected snippet interaction provider.
class FeedingIndiaCartViewModelImpl(
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(), AeroBarCoolDownEntity, CoroutineScope,
    BaseSnippetInteractionProvider {

    /**
     * The updateItemEvent flag is passed through untouched. Whatever it controls is decided by the
     * delegate, not here.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        item: V2ImageTextSnippetDataType23?,
        updateItemEvent: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(item, updateItemEvent)
    }

    override fun onV2ImageTextSnippetType23Clicked(
        item: V2ImageTextSnippetDataType23?,
        updateItemEvent: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(item, updateItemEvent)
    }

    /**
     * Every nullable item in these overrides is forwarded as-is, null included. No handler here
     * substitutes a default or skips the call when the item is absent.
     */
    override fun onV2ImageTextSnippetType23Decremented(item: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(item)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(item: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(item)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType30Clicked(item: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(item)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(item)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(item: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(item)
    }

    override fun onV2ImageTextSnippetType43Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(item)
    }

    override fun onV2ImageTextSnippetType46Clicked(item: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(item)
    }

    override fun onV2ImageTextSnippetType60Clicked(item: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(item)
    }

    /**
     * The ApiCallActionListener is handed over as received, nullable, so the delegate is the only
     * place that can call it back.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        genericOrderListingRefresh: ApiCallActionListener?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(
            buttonData,
            genericOrderListingRefresh,
        )
    }

    override fun onV2ImageTextSnippetType63Clicked(item: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(item)
    }

    override fun onV2ImageTextSnippetType64Clicked(item: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(item)
    }

    /**
     * The action item and the snippet data are separate arguments. The delegate receives both, so
     * it can act on the tapped action while still seeing the whole snippet.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(
        item: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(item, data)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        item: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(item, data)
    }

    override fun onV2ImageTextSnippetType67Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(item)
    }

    /**
     * The page position is forwarded as given, with no bounds check against the data. A negative
     * or out-of-range value reaches the delegate unchanged.
     */
    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(item: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(item)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(item: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(item)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(item: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(item)
    }

    override fun onV2ImageTextSnippetType70Clicked(item: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(item)
    }

    override fun onV2ImageTextSnippetType70ItemViewed(item: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70ItemViewed(item)
    }

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(item: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70StepperDecrementClicked(item)
    }

    /**
     * The delegate's Boolean result is returned unchanged, so the caller sees the provider's
     * answer to the increment. Dropping the return would leave only a fixed value to report.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(item: ZV2ImageTextSnippetType70Data?): Boolean {
        return snippetInteractionProvider.onV2ImageTextSnippetType70StepperIncrementClicked(item)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType78StepperDecrease(item: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperDecrease(item)
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(item: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperIncrease(item)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79Clicked(data)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    /**
     * This takes no arguments. The delegate gets no hint of which snippet's timer ended unless it
     * tracked that from the ticks.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    /**
     * The id and menuInstances are non-null by signature, and only the text may be null. All three
     * go to the delegate on every tick, without throttling or filtering.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, menuInstances: Long, text: String?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(id, menuInstances, text)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(snippetData: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(snippetData)
    }

    override fun onV2ImageTextSnippetType82Click(snippetData: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(snippetData)
    }

    override fun onV2ImageTextType10RightAction2Click(snippetData: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(snippetData)
    }

    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(data)
    }

    override fun onV2Type13ItemClicked(snippetData: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(snippetData)
    }

    /**
     * Both the button data and the deeplink may be null and are passed through in the same order.
     * Swapping them would not compile, since the types differ.
     */
    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, deeplink: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(buttonData, deeplink)
    }

    override fun onV2Type29ItemClicked(type29: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(type29)
    }

    override fun onV2Type71ButtonClick(item: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(item)
    }

    override fun onV2Type71SnippetClick(item: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(item)
    }

    override fun onV2Type72BottomButtonClicked(snippetData: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(snippetData)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(snippetData: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(snippetData)
    }

    override fun onV3ImageTextSnippetType12ItemViewed(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12ItemViewed(item)
    }

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12StepperDecrementClicked(item)
    }

    /**
     * Like the type 70 stepper, the increment result comes from the delegate. This method adds no
     * decision of its own and must keep returning the delegate's value.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(item: ZV3ImageTextSnippetDataType12?): Boolean {
        return snippetInteractionProvider.onV3ImageTextSnippetType12StepperIncrementClicked(item)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(item)
    }

    override fun onV3ImageTextSnippetType15Click(item: V3ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(item)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(item: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(item)
    }

    override fun onV3ImageTextSnippetType21Clicked(item: V3ImageTextSnippetDataType21?, updateItemEvent: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(item, updateItemEvent)
    }

    override fun onV3ImageTextSnippetType21Decremented(item: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(item)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(item: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(item)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType22Click(item: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(item)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(data)
    }

    override fun onV3ImageTextSnippetType24Click(item: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(item)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(item: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(item)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(item: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(item)
    }

    override fun onV3ImageTextSnippetType28Click(item: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(item)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(buttonData)
    }

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(iconData)
    }

    /**
     * Here the item is non-null, unlike most handlers in this class. The delegate therefore always
     * receives a real V3ImageTextSnippetDataType30, and a null cannot reach this path.
     */
    override fun onV3ImageTextSnippetType30Clicked(
        item: V3ImageTextSnippetDataType30,
        updateItemEvent: Boolean,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, updateItemEvent)
    }

    override fun onV3ImageTextSnippetType30Decremented(item: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(item)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(item: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(item)
    }

    /**
     * The stepper variant also takes a non-null item, and forwards the same updateItemEvent flag
     * it was given.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(
        item: V3ImageTextSnippetDataType30,
        updateItemEvent: Boolean,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, updateItemEvent)
    }

    override fun onV3ImageTextSnippetType31Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(item)
    }

    override fun onV3ImageTextSnippetType32Click(item: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(item)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(item: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(item)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(item: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(item)
    }

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(data)
    }

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(data)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        item: ActionItemData?,
        data: V3ImageTextSnippetType6Data?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(item, data)
    }

    /**
     * Both id and url may be null. This class adds no check, so any handling of a missing video
     * identity belongs to the delegate.
     */
    override fun onVideoCompleted(id: String?, url: String?) {
        snippetInteractionProvider.onVideoCompleted(id, url)
    }
}
