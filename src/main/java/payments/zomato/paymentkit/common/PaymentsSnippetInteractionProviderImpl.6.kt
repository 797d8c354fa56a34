package payments.zomato.paymentkit.common

import android.view.View
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data

/**
 * Forwards snippet interactions to action handling. Each handler picks one click action out of the
 * snippet data. Null data or a null nested field passes null onward, so the null case is left to
 * the handler that receives it.
 */
class PaymentsSnippetInteractionProviderImpl : PaymentsSnippetInteractionProvider {

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * The type-24 handlers run inside runOnActiveActivity and pass the activity it supplies along
     * with the action, unlike the handlers that call handleClickActionEvent directly.
     */
    override fun onV3ImageTextSnippetType24Click(type: V3ImageTextSnippetDataType24?) {
        runOnActiveActivity {
            handleActionItemData(it, type?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(type: V3ImageTextSnippetDataType24?) {
        runOnActiveActivity {
            handleActionItemData(it, type?.leftButton?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(type: V3ImageTextSnippetDataType24?) {
        runOnActiveActivity {
            handleActionItemData(it, type?.rightButton?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        handleClickActionEvent(data?.clickAction)
    }

    // No action is taken for these snippet events.
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, isSelected: Boolean) {}

    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, isIncrease: Boolean) {}

    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Decrease and increase forward the same stepperData.clickAction and pass no direction, so the
     * two taps reach handling with identical input.
     */
    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
        handleClickActionEvent(type?.stepperData?.clickAction)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(type: ZV3ImageTextSnippetDataType32?) {
        handleClickActionEvent(type?.stepperData?.clickAction)
    }

    /**
     * Only data is forwarded. type6Data is not read.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(
        data: ActionItemData?,
        type6Data: V3ImageTextSnippetType6Data?,
    ) {
        handleClickActionEvent(data)
    }

    override fun onVideoSnippetType4Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Only data is forwarded. tabId and currentSelectedTabId are not read. data is non-null here,
     * unlike most handlers.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData,tabId: String,currentSelectedTabId: String?,) {
        handleClickActionEvent(data)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZTagLayout5Clicked(type: TagLayoutDataType5?) {
        runOnActiveActivity {
            handleActionItemData(it, type?.tagData?.clickAction)
        }
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * actionItemData is non-null, so this path always hands an action to handleActionItemData.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        runOnActiveActivity {
            handleActionItemData(it, actionItemData)
        }
    }

    /**
     * A ticker click forwards the bottom button's action, not an action taken from the ticker data
     * itself.
     */
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Reads three levels down (bottomContainer, button, clickAction). A null at any level forwards
     * null.
     */
    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        handleClickActionEvent(data?.bottomContainer?.button?.clickAction)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * The clicked view is not read. Only the snippet's click action is forwarded.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View,type: V2ImageTextSnippetDataType20?,) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?,) {
        handleClickActionEvent(type?.copyContainer?.copyIcon?.clickAction)
    }

    override fun onZV2ImageTextSnippetType22Clicked(type: ZV2ImageTextSnippetDataType22?) {
        runOnActiveActivity {
            handleActionItemData(it, type?.clickAction)
        }
    }

    /**
     * As with type 32, decrease and increase both forward stepper.clickAction, so the direction is
     * not passed on.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(type: ZV2ImageTextSnippetDataType27?) {
        runOnActiveActivity {
            handleActionItemData(it, type?.stepper?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(type: ZV2ImageTextSnippetDataType27?) {
        runOnActiveActivity {
            handleActionItemData(it, type?.stepper?.clickAction)
        }
    }

    /**
     * The activity supplied by runOnActiveActivity is not passed on. Only the click action goes to
     * handleClickActionEvent, inside that block.
     */
    override fun onZV2ImageTextSnippetType40Clicked(view: View, type: V2ImageTextSnippetDataType40?) {
        runOnActiveActivity {
            handleClickActionEvent(type?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        handleClickActionEvent(type?.bottomButton?.clickAction)
    }

    /**
     * Takes the type-2 data rather than the type-47 data and forwards its actionitemData.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        handleClickActionEvent(type?.actionitemData)
    }

    companion object
}
