package com.library.zomato.ordering.home

import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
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
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data

// Snippet interaction callbacks are passed on to the wrapped snippet interaction provider.
open class HomeListViewModel(
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : BaseFilterViewModel(), HomeSnippetActionHandler,
    BaseSnippetInteractionProvider, HomeListPrefetchHelper.PrefetchParamsProvider,
    TabSnippetInteraction {

    /**
     * Every override below forwards to snippetInteractionProvider with the same arguments in the
     * same order and reads or writes no state of this view model. Because override members of an
     * open class stay open, a subclass can replace any single callback without touching the rest.
     */
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        // The provider is itself a BaseSnippetInteractionProvider, like this class. Passing this
        // instance as its own provider would make every callback call itself without end.
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    /**
     * Nullable snippet data is forwarded without a null check throughout this class. Handling a
     * null payload is always the provider's job.
     */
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

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(type)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }

    /**
     * isChecked is forwarded unchanged. The checked state comes from the snippet and is not
     * recalculated here.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        type: V2ImageTextSnippetDataType23?,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(type, isChecked)
    }

    /**
     * This is the same pass-through as the button callback above. The snippet click and the button
     * click stay separate calls to the provider.
     */
    override fun onV2ImageTextSnippetType23Clicked(
        type: V2ImageTextSnippetDataType23?,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type, isChecked)
    }

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }

    /**
     * An increment failure is reported as its own event, separate from the decrement callback. No
     * retry or rollback happens in this class.
     */
    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    /**
     * Several callbacks, including this one, receive only ActionItemData rather than the snippet's
     * own data type. The provider therefore sees the action and not the snippet that raised it.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(type)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(type: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    /**
     * The ApiCallActionListener is handed to the provider as is. This class never calls it, so any
     * result reporting depends on the provider.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        apiCallActionListener: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(
            data,
            apiCallActionListener
        )
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    /**
     * Both values are forwarded, the action first and the snippet data second. Either may be null,
     * and neither is checked here.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(
        data: ActionItemData?,
        secondaryData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, secondaryData)
    }

    /**
     * This keeps the same argument order as the type 65 button callback.
     */
    override fun onV2ImageTextSnippetType65Clicked(
        data: ActionItemData?,
        secondaryData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, secondaryData)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }

    /**
     * position is passed on without any range check against the pages in data.
     */
    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(type)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70ItemViewed(data)
    }

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70StepperDecrementClicked(data)
    }

    /**
     * The Boolean comes straight from the provider and is returned unchanged. Whatever the
     * provider answers for an increment is exactly what the snippet sees, and this class never
     * decides it.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?): Boolean {
        // No default is substituted here. A subclass overriding this method must return a value
        // itself, because skipping the provider leaves nothing else to answer.
        return snippetInteractionProvider.onV2ImageTextSnippetType70StepperIncrementClicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType78StepperDecrease(type: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperDecrease(type)
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(type: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperIncrease(type)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79Clicked(data)
    }

    /**
     * This is the same split as for type 23. A failed increment is passed on as a separate event.
     */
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
     * The timer end carries no payload. The provider gets no id telling it which timer finished.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    /**
     * The id, the remaining milliseconds and the formatted text are forwarded as received. Nothing
     * is converted or formatted here, and formattedTime may arrive as null.
     */
    override fun onV2ImageTextSnippetType79TimerTick(
        id: String,
        millisUntilFinished: Long,
        formattedTime: String?
    ) {
        // The argument order must match the provider's signature. id and formattedTime are both
        // strings, so swapping them would still compile but send the wrong values.
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(
            id,
            millisUntilFinished,
            formattedTime
        )
    }

    override fun onV2ImageTextSnippetType82ButtonClick(type: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(type)
    }

    override fun onV2ImageTextSnippetType82Click(type: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(type)
    }

    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(type)
    }

    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(data)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }

    /**
     * The button data and the text travel together in one call. Neither is checked for null here.
     */
    override fun onV2Type13RightButtonClicked(data: ButtonData?, text: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(data, text)
    }

    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(type)
    }

    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(data)
    }

    override fun onV2Type71SnippetClick(type: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(type)
    }

    override fun onV2Type72BottomButtonClicked(type: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(type)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(type: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(type)
    }

    override fun onV3ImageTextSnippetType12ItemViewed(type: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12ItemViewed(type)
    }

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(type: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12StepperDecrementClicked(type)
    }

    /**
     * The same rule holds as for the type 70 increment. The Boolean result belongs entirely to the
     * provider and passes through untouched.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(type: ZV3ImageTextSnippetDataType12?): Boolean {
        return snippetInteractionProvider.onV3ImageTextSnippetType12StepperIncrementClicked(type)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(type: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(type)
    }

    override fun onV3ImageTextSnippetType15Click(type: V3ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(type)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(type)
    }

    override fun onV3ImageTextSnippetType21Clicked(
        type: V3ImageTextSnippetDataType21?,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(type, isChecked)
    }

    override fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(type)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(type)
    }

    /**
     * Only ButtonData is forwarded for this button. The surrounding type 22 snippet data is not
     * included in the call.
     */
    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType22Click(type: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(type)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(data)
    }

    /**
     * Types 22 and 24 share one import package, but each has its own separate callbacks.
     */
    override fun onV3ImageTextSnippetType24Click(type: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(type)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(type: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(type)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(type: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(type)
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(data)
    }

    /**
     * IconData is forwarded here instead of snippet data. The provider receives only the tapped
     * icon.
     */
    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(data)
    }

    /**
     * The item parameter is non-null, unlike most callbacks here. Kotlin rejects a null at the
     * call site, so the provider always receives a real item for this event.
     */
    override fun onV3ImageTextSnippetType30Clicked(
        item: V3ImageTextSnippetDataType30,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, isChecked)
    }

    override fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(type)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(type)
    }

    /**
     * The item is non-null here too, and isChecked is passed on as given. This method never reads
     * or flips that flag.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(
        item: V3ImageTextSnippetDataType30,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, isChecked)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(data)
    }

    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(data)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(type)
    }
}
