package com.library.zomato.ordering.home.repo

import android.view.View
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

/**
 * Routes snippet taps on a page to the shared click handlers. The pageType given here is written
 * only into the video-completion event.
 */
open class SnippetInteractionProvider(private val pageType: String) :
    BaseSnippetInteractionProvider {

    /**
     * The tap is tracked before the click is handled, so tracking still happens when clickAction
     * is null.
     */
    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        UIKitDataTrackerProviderImpl.trackAll(data, "tap", null, null, null)
        handleClick(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        UIKitDataTrackerProviderImpl.trackAll(data, "tap", null, null, null)
        handleClick(data?.clickAction)
    }

    /**
     * A tap on the whole card uses the card's clickAction. The stepper path below uses the
     * stepper's action instead. Both pass the title text and the reevaluate flag on unchanged.
     */
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, reevaluate: Boolean){
        handleDishSearchAddClick(
            item.clickAction,
            item.titleData?.text,
            item,
            reevaluate
        )
    }

    /**
     * The stepper's action replaces the card's here. Everything else matches the plain card click
     * above.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(
        item: V3ImageTextSnippetDataType30,
        reevaluate: Boolean
    ) {
        handleDishSearchAddClick(
            item.stepperData?.clickAction,
            item.titleData?.text,
            item,
            reevaluate
        )
    }

    override fun onV3ImageTextSnippetType31Clicked(actionItem: ActionItemData?) {
        handleClick(actionItem)
    }

    override fun onV3ImageTextSnippetType32Click(actionItem: ActionItemData?) {
        handleClick(actionItem)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(item: ZV3ImageTextSnippetDataType32?) {
        handleClick(item?.stepperData?.clickAction)
    }

    /**
     * This sends the same stepperData action as the decrease path. The direction is not passed on
     * from here.
     */
    override fun onV3ImageTextSnippetType32StepperIncrease(item: ZV3ImageTextSnippetDataType32?) {
        handleClick(item?.stepperData?.clickAction)
    }

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {
        handleClick(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {
        handleClick(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        actionItem: ActionItemData?,
        data: V3ImageTextSnippetType6Data?
    ) {
        handleClick(actionItem)
    }


    /**
     * Logs one event each time a video plays to the end. The id and title are passed on as
     * received, including null.
     */
    override fun onVideoCompleted(
        videoId: String?,
        videoTitle: String?
    ) {
        // A fresh metric is built for each event, so fields from an earlier completion never carry
        // over.
        val customEventMetric = CustomEventMetric.trackingEvent()
        customEventMetric.eventName = "O2HomeVideoCardWatchedCompletely"
        customEventMetric.videoId = videoId
        customEventMetric.videoTitle = videoTitle
        customEventMetric.pageType = pageType
        JumboLogger.logEvent(customEventMetric.build())
    }

    override fun onVideoShowcaseButtonClicked(
        actionItemData: ActionItemData?,
        data: ZVideoShowcaseSnippetData?
    ) {
        handleClick(actionItemData)
    }

    override fun onVideoSnippetType4Clicked(actionItem: ActionItemData?) {
        handleClick(actionItem)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        clickData: ActionItemData?,
        snippetData: ViewPagerSnippetType6Data?
    ) {
        // The bottom button tap is tracked before the activity check, so it is recorded even when
        // the action below is dropped.
        snippetData?.bottomContainer?.button?.let {
            UIKitDataTrackerProviderImpl.track(it, "tap")
        }
        // Only hand the action to an activity that is still alive
        getCurrentActivity()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            handleActionItemData(it, clickData)
        }
    }

    override fun onZInputType3TimerEnd(actionItemData: ActionItemData?) {
        handleClick(actionItemData)

    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, pageType: String?) {
        handleClick(data)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {
        handleClick(actionItemData)
    }

    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?) {
        handleClick(actionItemData)
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        // Secondary actions on the tag run before its main clickAction, so keep this order.
        runOnActivity {
            handleSecondaryClickActions(data?.tagData)

            handleActionItemData(it, data?.tagData?.clickAction)
        }
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        handleClick(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        handleClick(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        handleClick(data)
    }

    /**
     * The action is non-null here, so it is handed over without a null check.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        runOnActivity {
            handleActionItemData(it, actionItemData)
        }
    }

    /**
     * A ticker tap takes the bottom button's action rather than any action on the ticker itself.
     */
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        handleClick(data?.bottomButton?.clickAction)
    }

    override fun onZTicketSnippetType1Clicked(ticketSnippetType1Data: TicketSnippetType1Data?) {
        handleClick(ticketSnippetType1Data?.clickAction)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?) {
        handleClick(actionItemData)
    }

    /**
     * This is the primary bottom button, reached through bottomContainer. The second button
     * arrives as an action directly.
     */
    override fun onZTicketSnippetType2BottomButtonClicked(ticketSnippetType2Data: TicketSnippetType2Data?) {
        handleClick(ticketSnippetType2Data?.bottomContainer?.button?.clickAction)
    }

    override fun onZV2ImageTextSnippetType18Clicked(item: V2ImageTextSnippetDataType18?) {
        handleClick(item?.clickAction)
    }

    // V2ImageTextSnippetType- 19
    override fun onZV2ImageTextSnippetType19Clicked(item: V2ImageTextSnippetDataType19?) {
        handleClick(item?.clickAction)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        handleClick(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View, item: V2ImageTextSnippetDataType20?) {
        handleClick(item?.clickAction)
    }

    /**
     * Only the copy icon's own clickAction is dispatched here.
     */
    override fun onZV2ImageTextSnippetType20CopyIconClicked(snippetData: V2ImageTextSnippetDataType20?) {
        handleClick(snippetData?.copyContainer?.copyIcon?.clickAction)
    }

    override fun onZV2ImageTextSnippetType22Clicked(snippetData: ZV2ImageTextSnippetDataType22?) {

        runOnActivity {
            handleActionItemData(it, snippetData?.clickAction)
        }
    }

    /**
     * Increase and decrease both dispatch the single stepper clickAction.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(item: ZV2ImageTextSnippetDataType27?) {
        runOnActivity {
            handleActionItemData(it, item?.stepper?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(item: ZV2ImageTextSnippetDataType27?) {

        runOnActivity {
            handleActionItemData(it, item?.stepper?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        item: V2ImageTextSnippetDataType40?
    ) {

        runOnActivity {
            // The snippet's own clickAction wins. The bottom container's action is used only when
            // clickAction is null.
            val clickData = item?.clickAction ?: item?.bottomContainer?.bottomContainerClickAction
            handleClick(clickData)
        }
    }

    override fun onZV2ImageTextSnippetType45Clicked(item: V2ImageTextSnippetDataType45?) {
        handleClick(item?.clickAction)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(snippetData: V2ImageTextSnippetDataType47?) {
        handleClick(snippetData?.bottomButton?.clickAction)
    }

    /**
     * The restaurant card inside a type 47 snippet carries type 2 data, so its action comes from
     * actionitemData.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(snippetData: V2ImageTextSnippetDataType2?) {
        handleClick(snippetData?.actionitemData)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(snippetData: V2ImageTextSnippetDataType47?) {
        handleClick(snippetData?.topContainer?.clickAction)
    }

}
