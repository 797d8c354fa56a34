package com.application.zomato.newRestaurant.viewmodel

import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.HomeSnippetActionHandler
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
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
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

// Forwards snippet and video interaction callbacks to the snippet interaction provider.
class ResMenuViewModelImpl(
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(),
    ResMenuViewModel, BaseSnippetInteractionProvider,
    HomeSnippetActionHandler
    {

    // Each override below calls the same-named method on snippetInteractionProvider with the same
    // arguments in the same order. Nothing is checked, filtered or transformed here, so any
    // handling of null, empty or out-of-range values belongs to the provider.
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

    // Both the button data and the API call listener may be null, and they keep their order. The
    // listener is passed through rather than invoked here.
    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, atomsActionApiCall: ApiCallActionListener?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, atomsActionApiCall)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    // The action and the snippet data are separate arguments and are forwarded in this order.
    // Swapping them would still compile only if the types matched, which they do not.
    override fun onV2ImageTextSnippetType65ButtonClicked(data: ActionItemData?, snippetData: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, snippetData)
    }

    // This has the same argument shape as the button callback above but reaches a different
    // provider method. The two must not be merged, because the provider tells a button press from
    // a whole-snippet click only by which method is called.
    override fun onV2ImageTextSnippetType65Clicked(data: ActionItemData?, snippetData: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, snippetData)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }

    // position is not bounds-checked against the pages in data. It is handed over as received,
    // even when data is null.
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(snippetData: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(snippetData)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(snippetData: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(snippetData)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(snippetData: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(snippetData)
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

    // This uses an expression body, so its return value is whatever the provider's call returns,
    // and that type must match the interface declaration. Converting it to a block body changes
    // what callers get back.
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?) =
        snippetInteractionProvider.onV2ImageTextSnippetType70StepperIncrementClicked(data)

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType78StepperDecrease(snippetData: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperDecrease(snippetData)
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(snippetData: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperIncrease(snippetData)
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

    // This callback carries no id, so this call alone does not say which timer ended. The tick
    // callback above is the one that identifies the timer.
    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    // id and secondsRemaining are non-null and text may be null. secondsRemaining is not
    // range-checked here, so zero or negative counts go to the provider unchanged.
    override fun onV2ImageTextSnippetType79TimerTick(id: String, secondsRemaining: Long, text: String?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(id, secondsRemaining, text)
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

    override fun onV2ResCardType8Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(actionData)
    }

    override fun onV2ResCardType8StoryOpenClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(actionData)
    }

    override fun onV2Type13ItemClicked(snippetData: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(snippetData)
    }

    // chipId is forwarded next to the button data unchanged and may be null independently of it.
    override fun onV2Type13RightButtonClicked(rightActionButtonData: ButtonData?, chipId: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(rightActionButtonData, chipId)
    }

    override fun onV2Type29ItemClicked(snippetData: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(snippetData)
    }

    override fun onV2Type71ButtonClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(actionData)
    }

    override fun onV2Type71SnippetClick(snippetData: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(snippetData)
    }

    override fun onV2Type72BottomButtonClicked(snippetData: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(snippetData)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(snippetData: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(snippetData)
    }

    override fun onV3ImageTextSnippetType12ItemViewed(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12ItemViewed(data)
    }

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12StepperDecrementClicked(data)
    }

    // This also uses an expression body, so the provider's return value passes straight back to
    // the caller. A block body without a return would lose it.
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(data: ZV3ImageTextSnippetDataType12?) =
        snippetInteractionProvider.onV3ImageTextSnippetType12StepperIncrementClicked(data)

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(data)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(data)
    }

    // Here item may be null but isCartItem is a plain Boolean, so the flag always arrives even
    // when there is no item.
    override fun onV3ImageTextSnippetType21Clicked(item: V3ImageTextSnippetDataType21?, isCartItem: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(item, isCartItem)
    }

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(data)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(data)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(data)
    }

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(data)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(data)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(data)
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(data)
    }

    // Here item is non-null, unlike the other Type30 callbacks, so callers cannot pass null.
    // isCartItem reaches the provider exactly as given.
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, isCartItem: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, isCartItem)
    }

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(data)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(data)
    }

    // As with the click callback above, item is non-null here. fromCenter is passed on without
    // being interpreted by this class.
    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, fromCenter: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, fromCenter)
    }

    override fun onV3ImageTextSnippetType31Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(actionData)
    }

    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(data)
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

    // The action data and the snippet data are both nullable and may be null independently. Both
    // are passed in declaration order.
    override fun onV3ImageTextSnippetType6ButtonClicked(actionData: ActionItemData?, snippetData: V3ImageTextSnippetType6Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(actionData, snippetData)
    }

    // videoId and videoTitle are both nullable, so a completion can be reported without either
    // value.
    override fun onVideoCompleted(videoId: String?, videoTitle: String?) {
        snippetInteractionProvider.onVideoCompleted(videoId, videoTitle)
    }

    // The action data comes first and the showcase snippet data second, matching the provider's
    // signature.
    override fun onVideoShowcaseButtonClicked(actionData: ActionItemData?, snippetData: ZVideoShowcaseSnippetData?) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(actionData, snippetData)
    }

    // Unlike every other callback in this class, this one is not forwarded. The provider never
    // receives video size changes through this class, and the argument is dropped whether it is
    // null or not.
    override fun onVideoSizeChanged(videoSize: VideoSize?) {}

    override fun onVideoSnippetType4Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(data)
    }

    override fun onVideoThresholdReached(videoActionData: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(videoActionData)
    }

    // Both parameters are nullable and are forwarded in declaration order without inspection.
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        snippetData: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData, snippetData)
    }

}
