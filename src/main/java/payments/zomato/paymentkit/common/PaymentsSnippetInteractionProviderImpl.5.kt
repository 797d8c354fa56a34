package payments.zomato.paymentkit.common

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22

/**
 * Routes each snippet interaction to handleClickActionEvent, picking the action from the part that
 * was touched: the whole snippet, a button, an icon or a stepper. Every lookup uses safe calls, so
 * a null snippet or a missing nested field passes null on instead of throwing. The class is open,
 * so single handlers can be overridden while the rest keep this routing.
 */
open class PaymentsSnippetInteractionProviderImpl : PaymentsSnippetInteractionProvider {

    companion object

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?) {
        handleClickActionEvent(data?.clickAction)
    }
    /**
     * Only the right button's action is forwarded. This handler never reads an action from the
     * snippet body.
     */
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        handleClickActionEvent(data?.rightButton?.clickAction)
    }

    /**
     * The type 8 tap and the story-open tap both receive a ready action, so the caller decides
     * which one is sent.
     */
    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
    }

    /**
     * A checkbox tap and a tap on the snippet body share the snippet's clickAction. Only the
     * bottom button has its own action.
     */
    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Type 59 has four targets: the body, the right button and two right icons. Each reads its own
     * clickAction, so a missing icon action forwards null rather than falling back to the body
     * action.
     */
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(data?.buttonData?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(data?.rightIcon1?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(data?.rightIcon2?.clickAction)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        // This call runs inside runOnActiveActivity. Of the handlers here, only the type 10, 16
        // and 30 ones are wrapped this way; the rest call handleClickActionEvent directly.
        runOnActiveActivity {
            handleClickActionEvent(type?.topButtonData?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        runOnActiveActivity {
            handleClickActionEvent(type?.stepperData?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        runOnActiveActivity {
            handleClickActionEvent(type?.stepper?.clickAction)
        }
    }

    /**
     * The type 30 button receives its action directly, while the snippet tap below reads it from
     * the snippet data.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(buttonClickAction: ActionItemData?) {
        runOnActiveActivity {
            handleClickActionEvent(buttonClickAction)
        }
    }

    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
        runOnActiveActivity {
            handleClickActionEvent(type?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType22Click(type: V3ImageTextSnippetDataType22?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        runOnActiveActivity {
            handleClickActionEvent(type?.rightButton2Data?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * snippetData is not read here. The action arrives already resolved in data and is forwarded
     * unchanged.
     */
    override fun onV2ImageTextSnippetType65Clicked(data: ActionItemData?, snippetData: ZV2ImageTextSnippetType65Data?) {
        handleClickActionEvent(data)
    }

    /**
     * snippetData is not read here either. The button's action comes in as data.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(data: ActionItemData?, snippetData: ZV2ImageTextSnippetType65Data?) {
        handleClickActionEvent(data)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        handleClickActionEvent(data?.rightButton?.clickAction)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The action sits under rightContainer, so a snippet without a right container or stepper
     * forwards null.
     */
    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.rightContainer?.stepper?.clickAction)
    }

    /**
     * A failed increment forwards the action from the stepper's limit config, not the stepper's
     * own action.
     */
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.rightContainer?.stepper?.limitConfigData?.clickAction)
    }

    /**
     * Decrement forwards the same stepper action as increment, so the action alone cannot tell the
     * two directions apart.
     */
    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.rightContainer?.stepper?.clickAction)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.rightContainer?.button?.clickAction)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
        handleClickActionEvent(data?.clickAction)
    }
    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        handleClickActionEvent(data?.button?.clickAction)
    }
}
