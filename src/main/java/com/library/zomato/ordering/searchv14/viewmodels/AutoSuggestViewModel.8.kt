package com.library.zomato.ordering.searchv14.viewmodels

import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestActionButtonListener
import com.zomato.commons.network.ResponseCallback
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

// Forwards snippet interaction callbacks to the wrapped snippet interaction provider.
class AutoSuggestViewModel(private val snippetInteractionProvider: BaseSnippetInteractionProvider) :
	BaseFilterViewModel(), AutoSuggestActionButtonListener, BaseSnippetInteractionProvider,
	ResponseCallback<AutoSuggestAPIResponse> {

	/**
	 * Every override in this class makes exactly one call to the same-named method on
	 * snippetInteractionProvider, with the same arguments in the same order. Behaviour, null
	 * handling and return values therefore all belong to that provider. An override that forwarded
	 * to a different method would silently reroute that interaction.
	 */
	override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?) {
		snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(type)
	}

	override fun onV2ImageTextSnippetType82ButtonClick(type: V2ImageTextSnippetDataType82?) {
		snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(type)
	}

	override fun onV2ImageTextSnippetType82Click(type: V2ImageTextSnippetDataType82?) {
		snippetInteractionProvider.onV2ImageTextSnippetType82Click(type)
	}

	override fun onV3ImageTextSnippetType24Click(type: V3ImageTextSnippetDataType24?) {
		snippetInteractionProvider.onV3ImageTextSnippetType24Click(type)
	}

	override fun onV3ImageTextSnippetType24LeftButtonClick(type: V3ImageTextSnippetDataType24?) {
		snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(type)
	}

	override fun onV3ImageTextSnippetType24RightButtonClick(type: V3ImageTextSnippetDataType24?) {
		snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(type)
	}

	/**
	 * Only the ButtonData is forwarded, not the type 22 snippet data. The provider sees just the
	 * tapped button.
	 */
	override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
		snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(data)
	}

	override fun onV3ImageTextSnippetType22Click(type: V3ImageTextSnippetDataType22?) {
		snippetInteractionProvider.onV3ImageTextSnippetType22Click(type)
	}

	/**
	 * As with the button click, only the icon's ActionItemData goes on, without the surrounding
	 * snippet.
	 */
	override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
		snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(data)
	}

	/**
	 * The checkbox and the snippet body share this one callback, so the provider cannot tell them
	 * apart from the call alone.
	 */
	override fun onV2Type72CheckBoxOrSnippetClicked(type: V2ImageTextSnippetDataType72?) {
		snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(type)
	}

	override fun onV2Type72BottomButtonClicked(type: V2ImageTextSnippetDataType72?) {
		snippetInteractionProvider.onV2Type72BottomButtonClicked(type)
	}

	override fun onV2Type71SnippetClick(type: V2ImageTextSnippetDataType71?) {
		snippetInteractionProvider.onV2Type71SnippetClick(type)
	}

	override fun onV2Type71ButtonClick(data: ActionItemData?) {
		snippetInteractionProvider.onV2Type71ButtonClick(data)
	}

	override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
		snippetInteractionProvider.onV2ImageTextType10RightAction2Click(type)
	}

	override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
		snippetInteractionProvider.onV2Type29ItemClicked(type)
	}

	override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
		snippetInteractionProvider.onV2Type13ItemClicked(type)
	}

	/**
	 * id travels alongside the button data, and neither is checked for null here.
	 */
	override fun onV2Type13RightButtonClicked(data: ButtonData?, id: String?) {
		snippetInteractionProvider.onV2Type13RightButtonClicked(data, id)
	}

	override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
		snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(data)
	}

	override fun onV2ResCardType8Clicked(data: ActionItemData?) {
		snippetInteractionProvider.onV2ResCardType8Clicked(data)
	}

	override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(data)
	}

	override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(data)
	}

	/**
	 * This takes no arguments, so the wrapped provider gets no id saying which type 79 snippet's
	 * timer ended. Only the tick callback carries one.
	 */
	override fun onV2ImageTextSnippetType79TimerEnd() {
		snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
	}

	/**
	 * id is non-null and timeLeftInMillis is a primitive Long, so only animationType can arrive as
	 * null. All three go through unchanged, and no timer state is kept here.
	 */
	override fun onV2ImageTextSnippetType79TimerTick(
		id: String,
		timeLeftInMillis: Long,
		animationType: String?
	) {
		snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(
			id,
			timeLeftInMillis,
			animationType
		)
	}

	override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(data)
	}

	/**
	 * A failed increment is forwarded like any other event. This class keeps no count, so repeated
	 * failures each reach the provider.
	 */
	override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(data)
	}

	override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType79Clicked(data)
	}

	override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(data)
	}

	override fun onV2ImageTextSnippetType78StepperIncrease(type: V2ImageTextSnippetDataType78?) {
		snippetInteractionProvider.onV2ImageTextSnippetType78StepperIncrease(type)
	}

	override fun onV2ImageTextSnippetType78StepperDecrease(type: V2ImageTextSnippetDataType78?) {
		snippetInteractionProvider.onV2ImageTextSnippetType78StepperDecrease(type)
	}

	override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
	}

	override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
	}

	override fun onV3ImageTextSnippetType32Click(data: ActionItemData?) {
		snippetInteractionProvider.onV3ImageTextSnippetType32Click(data)
	}

	override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
		snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(type)
	}

	override fun onV3ImageTextSnippetType32StepperIncrease(type: ZV3ImageTextSnippetDataType32?) {
		snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(type)
	}

	override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(data)
	}

	/**
	 * The Boolean comes straight from the wrapped provider, so the snippet gets exactly what that
	 * provider answers for an increment. This class adds no check of its own that could turn a
	 * refused increment into an accepted one.
	 */
	override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?): Boolean {
		return snippetInteractionProvider.onV2ImageTextSnippetType70StepperIncrementClicked(data)
	}

	override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType70StepperDecrementClicked(data)
	}

	/**
	 * View events are forwarded once per call. Any de-duplication of repeated views must happen in
	 * the provider.
	 */
	override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType70ItemViewed(data)
	}

	override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
		snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(data)
	}

	/**
	 * item is non-null here, while most other callbacks take nullable data. isChecked is forwarded
	 * as given, without being flipped or compared with the item's own state.
	 */
	override fun onV3ImageTextSnippetType30StepperClicked(
		item: V3ImageTextSnippetDataType30,
		isChecked: Boolean
	) {
		snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, isChecked)
	}

	override fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?) {
		snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(type)
	}

	override fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?) {
		snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(type)
	}

	/**
	 * This has the same non-null item and raw isChecked as the stepper callback above. The two
	 * stay separate calls, so the provider can tell a stepper tap from a tap on the rest of the
	 * snippet.
	 */
	override fun onV3ImageTextSnippetType30Clicked(
		item: V3ImageTextSnippetDataType30,
		isChecked: Boolean
	) {
		snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, isChecked)
	}

	/**
	 * This is forwarded without de-duplication, like the type 70 view event.
	 */
	override fun onV2ImageTextSnippetType69ItemViewed(type: V2ImageTextSnippetDataType69?) {
		snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(type)
	}

	override fun onV2ImageTextSnippetType69StepperDecrease(type: V2ImageTextSnippetDataType69?) {
		snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(type)
	}

	override fun onV2ImageTextSnippetType69StepperIncrease(type: V2ImageTextSnippetDataType69?) {
		snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(type)
	}

	override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
		snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(data)
	}

	override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
		snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(data)
	}

	/**
	 * Either argument may be null. Both the action and the full snippet data are forwarded, so the
	 * provider can act on the action while still reading the snippet.
	 */
	override fun onV2ImageTextSnippetType65Clicked(
		data: ActionItemData?,
		secondaryData: ZV2ImageTextSnippetType65Data?
	) {
		snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, secondaryData)
	}

	override fun onV2ImageTextSnippetType65ButtonClicked(
		data: ActionItemData?,
		secondaryData: ZV2ImageTextSnippetType65Data?
	) {
		snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, secondaryData)
	}

	override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
	}

	override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
	}

	override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
		snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
	}

	override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
		snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(data)
	}

	override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
	}

	/**
	 * The ApiCallActionListener is handed on as received. Only the wrapped provider holds it, so
	 * only the provider can report the API call's outcome back through it.
	 */
	override fun onV2ImageTextSnippetType60RightButtonClicked(
		data: ButtonData?,
		listener: ApiCallActionListener?
	) {
		snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, listener)
	}

	override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
		snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
	}

	override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
		snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
	}

	override fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38?) {
		snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(type)
	}

	override fun onV2ImageTextSnippetType38ItemClicked(type: V2ImageTextSnippetDataType38?) {
		snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(type)
	}

	/**
	 * This is forwarded without de-duplication, like the other view events.
	 */
	override fun onV3ImageTextSnippetType12ItemViewed(type: ZV3ImageTextSnippetDataType12?) {
		snippetInteractionProvider.onV3ImageTextSnippetType12ItemViewed(type)
	}

	override fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16?) {
		snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(type)
	}

	override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
		snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
	}

	override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
		snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(type)
	}

	override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
		snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
	}

	override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
		snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
	}

	override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
		snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(type)
	}

	override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
		snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
	}

	/**
	 * This passes through like the type 70 stepper. The wrapped provider's Boolean is returned as
	 * is, and a null type reaches it unchanged rather than being rejected here.
	 */
	override fun onV3ImageTextSnippetType12StepperIncrementClicked(type: ZV3ImageTextSnippetDataType12?): Boolean {
		return snippetInteractionProvider.onV3ImageTextSnippetType12StepperIncrementClicked(type)
	}

	override fun onV3ImageTextSnippetType12StepperDecrementClicked(type: ZV3ImageTextSnippetDataType12?) {
		snippetInteractionProvider.onV3ImageTextSnippetType12StepperDecrementClicked(type)
	}

	/**
	 * Expansion is reported only through this call. This class stores no expanded state, so a
	 * rebound snippet relies on its own data.
	 */
	override fun onV3ImageTextSnippetType12Subtitle4Expanded(type: ZV3ImageTextSnippetDataType12?) {
		snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(type)
	}

	override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
		snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
	}

	override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
		snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data)
	}

	override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
		snippetInteractionProvider.onV3ImageTextSnippetType28Click(data)
	}

	/**
	 * This forwards the failure directly, with no retry or state change in this class.
	 */
	override fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?) {
		snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(type)
	}

	override fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?) {
		snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(type)
	}

	/**
	 * Unlike type 30, the type 21 item may be null here. Both it and isChecked reach the wrapped
	 * provider without checks.
	 */
	override fun onV3ImageTextSnippetType21Clicked(
		type: V3ImageTextSnippetDataType21?,
		isChecked: Boolean
	) {
		snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(type, isChecked)
	}

	override fun onV3ImageTextSnippetType15Click(type: V3ImageTextSnippetDataType15?) {
		snippetInteractionProvider.onV3ImageTextSnippetType15Click(type)
	}

	/**
	 * The snippet click and the button click for type 23 both carry isChecked. They are kept as
	 * separate calls so the provider can tell which part was tapped.
	 */
	override fun onV2ImageTextSnippetType23Clicked(
		type: V2ImageTextSnippetDataType23?,
		isChecked: Boolean
	) {
		snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type, isChecked)
	}

	override fun onV2ImageTextSnippetType23ButtonClicked(
		type: V2ImageTextSnippetDataType23?,
		isChecked: Boolean
	) {
		snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(type, isChecked)
	}

	/**
	 * This goes straight to the provider, which alone decides how a refused type 23 increment is
	 * shown.
	 */
	override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
		snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
	}

	override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
		snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
	}

	override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
		snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
	}

	/**
	 * position is passed through with no bounds check against the pages held in data. A negative
	 * or out-of-range value reaches the provider as is.
	 */
	override fun onV2ImageTextSnippetType67PageSelected(
		position: Int,
		data: V2ImageTextSnippetType67Data?
	) {
		snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
	}

}
