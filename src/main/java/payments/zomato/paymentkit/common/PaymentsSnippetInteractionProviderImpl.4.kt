package payments.zomato.paymentkit.common

import android.view.View
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

import java.lang.ref.WeakReference

/**
 * Open so that a screen can override single callbacks and keep the default routing for the rest.
 * Each callback picks one ActionItemData and passes it on, even when that value is null.
 */
open class PaymentsSnippetInteractionProviderImpl : PaymentsSnippetInteractionProvider {

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onSingleImageClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onType14ItemClicked(item: Any?) {
        // The listener contract gives Any?, so a safe cast is used. An item of any other type
        // becomes null instead of throwing ClassCastException.
        val data = item as? ImageTextSnippetDataType14
        handleClickActionEvent(data?.clickAction)
    }

    override fun onType27ItemClicked(type: ImageTextSnippetDataType27?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, apiCallActionListener: ApiCallActionListener?) {
        // This is the only route that forwards apiCallActionListener. It goes through
        // runOnActiveActivity because handleActionItemData needs the activity passed in.
        runOnActiveActivity {
            handleActionItemData(it, data, apiCallActionListener)
        }
    }

    override fun onType39ViewImpression(view: WeakReference<View>, type: ImageTextSnippetDataType39?) {
    }

    /**
     * Dispatches the action the view hands over, not data.clickAction. The snippet's own action is
     * used only by onSnippet37BottomButtonClicked.
     */
    override fun onSnippetType37Clicked(actionItem: ActionItemData?, data: ImageTextSnippetDataType37) {
        handleClickActionEvent(actionItem)
    }

    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, type: ImageTextSnippetDataType37?) {
        handleClickActionEvent(data)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * Unlike most plain clicks, this one is wrapped in runOnActiveActivity even though the lambda
     * never uses the activity.
     */
    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        runOnActiveActivity {
            handleClickActionEvent(data)
        }
    }

    override fun onSnippetType48Clicked(data: ActionItemData?, type: ImageTextSnippetDataType48?) {
        handleClickActionEvent(data)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        // A null snippet, a null right button or a null action all end up as a null action here.
        handleClickActionEvent(data?.rightButtonData?.clickAction)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        // Reads the bottom button's action, not the snippet-level clickAction that
        // onSnippetType32Clicked uses.
        handleClickActionEvent(type?.bottomButton?.clickAction)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        handleClickActionEvent(actionItemData)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        handleClickActionEvent(data.actionItemData)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        runOnActiveActivity {
            handleClickActionEvent(data)
        }
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTextSnippetType17ItemClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        val rightButton = type?.rightButton
        handleClickActionEvent(rightButton?.clickAction)
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {

    }

    /**
     * Type2 tags keep their action in actionItemData, not in clickAction as type1 tags do.
     */
    override fun onTagLayoutType2Clicked(item: ZTagLayoutItemDataType2?) {
        runOnActiveActivity {
            handleActionItemData(it, item?.actionItemData)
        }
    }

    /**
     * Only data.clickAction is dispatched, and it needs an active activity like the other
     * handleActionItemData routes.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        runOnActiveActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onToggleVoteSnippetLeftButtonClicked(clickAction: ActionItemData) {
        handleClickActionEvent(clickAction)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        handleClickActionEvent(data.rightButton?.clickAction)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        runOnActiveActivity {
            handleActionItemData(it, data)
        }
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        val action = data?.clickAction
        handleClickActionEvent(action)
    }

    /**
     * Tip pill, custom tip and reset clicks all go through handleActionItemData with the active
     * activity, unlike the plain click callbacks.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, tipType: String?) {
        runOnActiveActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        runOnActiveActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        handleClickActionEvent(data?.suffixButton?.clickAction)
    }

    /**
     * Both stepper directions read the same stepperData.clickAction. The same goes for
     * onType7SnippetStepperDecrease.
     */
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        runOnActiveActivity {
            handleActionItemData(it, data?.stepperData?.clickAction)
        }
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        runOnActiveActivity {
            handleActionItemData(it, data?.stepperData?.clickAction)
        }
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        handleClickActionEvent(extraData)
    }

    override fun onV2ImageTextSnippet55Clicked(type: ZV2ImageTextSnippetDataType55?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onTopRightCircularIconClicked(text: String?, anchorView: View, data: IconData?) {

    }

    companion object
}
