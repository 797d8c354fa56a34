package com.library.zomato.ordering.home.repo

import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24

/**
 * Routes each snippet callback to the click action it carries and forwards it. In handlers that
 * call onSnippetClickHandlerClicked directly, a null anywhere along the chain still reaches it as
 * a null action. The call is not skipped.
 */
class SnippetInteractionProvider : BaseSnippetInteractionProvider {

    override fun onV2Type13ItemClicked(itemData: V2ImageTextSnippetDataType13?) {
        // The tap is tracked only when rightButton is non-null. It is tracked before dispatch,
        // even when the button has no clickAction.
        itemData?.rightButton?.apply {
            UIKitDataTrackerProviderImpl.instance.trackEvent(this, "tap")
        }
        val actionItemData = itemData?.rightButton?.clickAction
        onSnippetClickHandlerClicked(actionItemData)
    }

    override fun onV2Type71SnippetClick(itemData: V2ImageTextSnippetDataType71?) {
        onSnippetClickHandlerClicked(itemData?.clickAction)
    }

    override fun onV2Type71ButtonClick(itemData: ActionItemData?) {
        onSnippetClickHandlerClicked(itemData)
    }

    override fun onV2Type29ItemClicked(itemData: V2ImageTextSnippetDataType29?) {
        onSnippetClickHandlerClicked(itemData?.clickAction)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(itemData: V2ImageTextSnippetDataType38?) {
        onSnippetClickHandlerClicked(itemData?.clickAction)
    }

    override fun onV2ImageTextSnippetType46Clicked(snippetData: V2ImageTextSnippetDataType46?) {
        onSnippetClickHandlerClicked(snippetData?.clickAction)
    }

    override fun onV2ImageTextSnippetType60Clicked(snippetData: V2ImageTextSnippetType60Data?) {
        onSnippetClickHandlerClicked(snippetData?.clickAction)
    }

    override fun onV2ImageTextSnippetType67Clicked(snippetData: ActionItemData?) {
        onSnippetClickHandlerClicked(snippetData)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(item: ActionItemData?) {
        onSnippetClickHandlerClicked(item)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(item: ActionItemData?) {
        onSnippetClickHandlerClicked(item)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(itemData: V2ImageTextSnippetDataType72?) {
        onSnippetClickHandlerClicked(itemData?.clickAction)
    }

    override fun onV2Type72BottomButtonClicked(itemData: V2ImageTextSnippetDataType72?) {
        // Forwards the bottom button's action, which is separate from the clickAction used for the
        // checkbox or body tap above.
        val actionItemData = itemData?.bottomButton?.clickAction
        onSnippetClickHandlerClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType43Clicked(item: ActionItemData?) {
        onSnippetClickHandlerClicked(item)
    }

    override fun onV2ImageTextSnippetType63Clicked(snippetData: V2ImageTextSnippetType63Data?) {
        onSnippetClickHandlerClicked(snippetData?.clickAction)
    }

    override fun onV2ImageTextSnippetType64Clicked(snippetData: V2ImageTextSnippetType64Data?) {
        onSnippetClickHandlerClicked(snippetData?.clickAction)
    }

    override fun onV2ImageTextSnippetType70Clicked(snippetData: ZV2ImageTextSnippetType70Data?) {
        onSnippetClickHandlerClicked(snippetData?.clickAction)
    }

    /**
     * Always returns false after forwarding the stepper's clickAction. The result never depends on
     * that action or on whether it is null.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(snippetData: ZV2ImageTextSnippetType70Data?): Boolean {
        onSnippetClickHandlerClicked(snippetData?.stepperData?.clickAction)
        return false
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(snippetData: V2ImageTextSnippetType76Data?) {
        onSnippetClickHandlerClicked(snippetData?.rightButton?.clickAction)
    }

    override fun onV2ImageTextSnippetType76Clicked(snippetData: V2ImageTextSnippetType76Data?) {
        onSnippetClickHandlerClicked(snippetData?.clickAction)
    }

    override fun onV2ResCardType8Clicked(item: ActionItemData?) {
        onSnippetClickHandlerClicked(item)
    }

    override fun onV2ResCardType8StoryOpenClicked(item: ActionItemData?) {
        onSnippetClickHandlerClicked(item)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        item: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {
        val actionItemData = item
        // Sends the snippet id along with the action. The id is null when snippetData is null. The
        // body click below builds the same data.
        val snippetClickHandlerData = SnippetClickHandlerData(snippetId = snippetData?.id)
        onSnippetClickHandlerClicked(actionItemData, snippetClickHandlerData)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        item: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {
        val actionItemData = item
        val snippetClickHandlerData = SnippetClickHandlerData(snippetId = snippetData?.id)
        onSnippetClickHandlerClicked(actionItemData, snippetClickHandlerData)
    }

    override fun onV2ImageTextSnippetType79Clicked(snippetData: V2ImageTextSnippetType79Data?) {
        onSnippetClickHandlerClicked(snippetData?.clickAction)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(snippetData: V2ImageTextSnippetType79Data?) {
        // Takes the button nested in rightContainer. A missing container or button yields a null
        // action.
        onSnippetClickHandlerClicked(snippetData?.rightContainer?.button?.clickAction)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(snippetData: V2ImageTextSnippetType79Data?) {
        onSnippetClickHandlerClicked(snippetData?.rightContainer?.stepper?.clickAction)
    }

    /**
     * Decrement forwards the same stepper clickAction as increment, so this call alone gives the
     * handler no way to tell the two apart.
     */
    override fun onV2ImageTextSnippetType79StepperDecrement(snippetData: V2ImageTextSnippetType79Data?) {
        onSnippetClickHandlerClicked(snippetData?.rightContainer?.stepper?.clickAction)
    }

    /**
     * A failed increment forwards the action from the stepper's limitConfigData, not the stepper's
     * own clickAction.
     */
    override fun onV2ImageTextSnippetType79IncrementFail(snippetData: V2ImageTextSnippetType79Data?) {
        val actionItemData = snippetData?.rightContainer?.stepper?.limitConfigData?.clickAction
        onSnippetClickHandlerClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(snippetData: V2ImageTextSnippetDataType82?) {
        val actionItemData = snippetData?.button?.clickAction
        onSnippetClickHandlerClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType82Click(snippetData: V2ImageTextSnippetDataType82?) {
        onSnippetClickHandlerClicked(snippetData?.clickAction)
    }

    override fun onV2ImageTextType10RightAction2Click(snippetData: V2ImageTextSnippetDataType10?) {
        // The action is read and forwarded inside the runOnActivity block, so nothing is
        // dispatched outside it.
        runOnActivity {
            val actionItemData = snippetData?.rightButton2Data?.clickAction
            onSnippetClickHandlerClicked(actionItemData)
        }
    }

    override fun onV2ImageTextSnippetType30Clicked(dataType: ZV2ImageTextSnippetDataType30?) {
        runOnActivity {
            onSnippetClickHandlerClicked(dataType?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(item: ActionItemData?) {
        runOnActivity {
            onSnippetClickHandlerClicked(item)
        }
    }

    override fun onV3ImageTextSnippetType15Click(snippetData: V3ImageTextSnippetDataType15?) {
        runOnActivity {
            onSnippetClickHandlerClicked(snippetData?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType16ButtonClick(snippetData: V3ImageTextSnippetDataType16?) {
        // Uses the button's clickAction when it is non-null. It falls back to the snippet's own
        // clickAction only when the button action is null.
        onSnippetClickHandlerClicked(snippetData?.buttonData?.clickAction
            ?: snippetData?.clickAction)
    }

    override fun onV3ImageTextSnippetType21Clicked(
        clickedItem: V3ImageTextSnippetDataType21?,
        isTextSelected: Boolean
    ) {
        // Type21 passes the text from subtitleData. Type23 below passes the text from
        // subtitle2Data instead.
        handleDishSearchAddClick(
            clickedItem?.clickAction,
            clickedItem?.subtitleData?.text,
            clickedItem,
            isTextSelected
        )
    }

    override fun onV3ImageTextSnippetType22Click(clickedItem: V3ImageTextSnippetDataType22?) {
        onSnippetClickHandlerClicked(clickedItem?.clickAction)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(clickedItem: ButtonData?) {
        onSnippetClickHandlerClicked(clickedItem?.clickAction)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(clickedItem: ActionItemData?) {
        onSnippetClickHandlerClicked(clickedItem)
    }

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        runOnActivity {
            // Type24 goes straight to handleActionItemData with the value runOnActivity supplies.
            // Most handlers here go through onSnippetClickHandlerClicked instead.
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        runOnActivity {
            handleActionItemData(it, data?.rightButton?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        runOnActivity {
            handleActionItemData(it, data?.leftButton?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType28Click(clickedItem: ActionItemData?) {
        onSnippetClickHandlerClicked(clickedItem)
    }

    override fun onV2ImageTextSnippetType23Clicked(
        clickedItem: V2ImageTextSnippetDataType23?,
        isTextSelected: Boolean
    ) {
        handleDishSearchAddClick(
            clickedItem?.clickAction,
            clickedItem?.subtitle2Data?.text,
            clickedItem,
            isTextSelected
        )
    }
}
