package com.library.zomato.ordering.newpromos.viewmodel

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
import kotlinx.coroutines.CoroutineScope

/**
 * Every BaseSnippetInteractionProvider callback below is forwarded unchanged to the injected
 * snippetInteractionProvider. This class adds no null checks, filtering or state, so all behaviour
 * lives in the delegate. Because it is itself a BaseSnippetInteractionProvider, it can be passed
 * wherever one is expected while the delegate stays the single handler. A callback not overridden
 * here never reaches the delegate.
 */
class PromoFlowViewModel(
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(), PromoViewModelContract, BaseSnippetInteractionProvider, CoroutineScope {

    /**
     * The let result becomes the return value, so this method's return type is whatever the
     * delegate's call returns. The receiver `it` is unused and checked is passed explicitly.
     * Turning this into a block body would require writing the return type out.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        item: V2ImageTextSnippetDataType23?,
        checked: Boolean
    ) = checked.let {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(item, checked)
    }

    /**
     * Same pattern as the button click: the return type comes from the delegate's call, and
     * checked is forwarded as given.
     */
    override fun onV2ImageTextSnippetType23Clicked(
        item: V2ImageTextSnippetDataType23?,
        checked: Boolean
    ) = checked.let {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(item, checked)
    }

    /**
     * Forwarded even when item is null; the delegate decides what a null item means.
     */
    override fun onV2ImageTextSnippetType23Decremented(item: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(item)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(item: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(item)
    }

    override fun onV2ImageTextSnippetType30Clicked(item: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(item)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(item: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(item)
    }

    override fun onV2ImageTextSnippetType43Clicked(clickData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(clickData)
    }

    override fun onV2ImageTextSnippetType76Clicked(item: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(item)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(item: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(item)
    }

    override fun onV2Type13ItemClicked(clickData: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(clickData)
    }

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, position: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(buttonData, position)
    }

    override fun onV2Type29ItemClicked(clickData: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(clickData)
    }

    override fun onV2ResCardType8Clicked(clickData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(clickData)
    }

    override fun onV2ResCardType8StoryOpenClicked(story: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(story)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(item: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(item)
    }

    override fun onV2Type72BottomButtonClicked(item: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(item)
    }

    override fun onV3ImageTextSnippetType12ItemViewed(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12ItemViewed(item)
    }

    /**
     * The expression body returns the delegate's Boolean unchanged, so the caller sees exactly the
     * delegate's answer.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(item: ZV3ImageTextSnippetDataType12?): Boolean =
        snippetInteractionProvider.onV3ImageTextSnippetType12StepperIncrementClicked(item)

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12StepperDecrementClicked(item)
    }

    override fun onV3ImageTextSnippetType31Clicked(clickData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(clickData)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(clickData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(clickData)
    }

    override fun onV3ImageTextSnippetType29IconClicked(clickData: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(clickData)
    }

    /**
     * This is item.let, not item?.let, so the lambda runs and forwards even when item is null. The
     * return type is taken from the delegate's call.
     */
    override fun onV3ImageTextSnippetType35Clicked(
        item: V3ImageTextSnippetDataType35?
    ) = item.let {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(item)
    }

    override fun onV3ImageTextSnippetType28Click(clickData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(clickData)
    }

    override fun onV3ImageTextSnippetType15Click(clickData: V3ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(clickData)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(actionItemData)
    }

    override fun onV2Type71ButtonClick(clickData: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(clickData)
    }

    override fun onV2Type71SnippetClick(snippetData: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(snippetData)
    }

    override fun onV2ImageTextSnippetType60Clicked(model: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(model)
    }

    /**
     * actionCallback is never invoked here. Only the delegate can report through it, so leaving it
     * out of the forwarding call would stop the caller from receiving anything through that
     * listener.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        actionCallback: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(
            buttonData,
            actionCallback
        )
    }

    override fun onV2ImageTextSnippetType63Clicked(item: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(item)
    }

    /**
     * item is non-null in this signature, so let only turns this into an expression body returning
     * the delegate's result.
     */
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, itemSelected: Boolean
    ) = item.let {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, itemSelected)
    }

    override fun onV3ImageTextSnippetType30Decremented(item: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(item)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(item: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(item)
    }

    /**
     * Unlike most callbacks here, item is non-null, so callers must always supply one.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, isClicked: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, isClicked)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(item: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(item)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(item: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(item)
    }

    override fun onV3ImageTextSnippetType32Click(item: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(item)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(item: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(item)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(item: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(item)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(item: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(item)
    }

    override fun onV2ImageTextSnippetType64Clicked(item: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(item)
    }

    override fun onV2ImageTextSnippetType46Clicked(item: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(item)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(item: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(item)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(item: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(item)
    }

    override fun onV3ImageTextSnippetType24Click(item: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(item)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(item: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(item)
    }

    override fun onV3ImageTextSnippetType21Decremented(item: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(item)
    }

    /**
     * Same let pattern as the type 23 clicks: the return type follows the delegate's call, and
     * data may be null when it is forwarded.
     */
    override fun onV3ImageTextSnippetType21Clicked(
        data: V3ImageTextSnippetDataType21?,
        checked: Boolean
    ) = checked.let {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(data, checked)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(item: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(item)
    }

    override fun onV2ImageTextSnippetType82Click(item: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(item)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(item: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(item)
    }

    /**
     * id, time and text reach the delegate exactly as given. time is not converted or rounded
     * here, so its unit is whatever the caller used.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, time: Long, text: String?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(id, time, text)
    }

    /**
     * This callback takes no arguments, so nothing in this call tells the delegate which snippet's
     * timer ended.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(item: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(item)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(item: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(item)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(item: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(item: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType79Clicked(item: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79Clicked(item)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(item: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(item)
    }

    override fun onV2ImageTextSnippetType67Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(item)
    }

    /**
     * position is forwarded without any range check against item; bounds handling is left to the
     * delegate.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, item: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, item)
    }

    override fun onV3ImageTextSnippetType38Clicked(item: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(item)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(buttonData)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(actionItemData)
    }

    override fun onV3ImageTextSnippetType22Click(item: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(item)
    }

    override fun onV2ImageTextSnippetType70Clicked(item: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(item)
    }

    override fun onV2ImageTextSnippetType70ItemViewed(item: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70ItemViewed(item)
    }

    /**
     * The delegate's Boolean is returned unchanged, as with the type 12 stepper increment.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(item: ZV2ImageTextSnippetType70Data?): Boolean =
        snippetInteractionProvider.onV2ImageTextSnippetType70StepperIncrementClicked(item)

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(item: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70StepperDecrementClicked(item)
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(item: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperIncrease(item)
    }

    override fun onV2ImageTextSnippetType78StepperDecrease(item: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperDecrease(item)
    }

    override fun onV2ImageTextType10RightAction2Click(item: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(item)
    }

    /**
     * Both the action and the snippet data are forwarded in the same order the caller passed them.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(item: ActionItemData?, data: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(item, data)
    }

    override fun onV2ImageTextSnippetType65Clicked(item: ActionItemData?, data: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(item, data)
    }

}
