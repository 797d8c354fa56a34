package payments.zomato.paymentkit.common

import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.clickActions.performAction

/**
 * The action is bound when this is built and performed only when invoked with an activity.
 */
internal class ButtonClickLambda(val actionItemData: ActionItemData) :
    (androidx.fragment.app.FragmentActivity) -> Unit {
    override fun invoke(it: androidx.fragment.app.FragmentActivity) {
        it.performAction(actionItemData)
    }
}
