package payments.zomato.paymentkit.common

import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.clickActions.ClickActionHandler

/**
 * The action is bound when this is built and performed only when invoked with an o.
 */
internal class ButtonClickLambda(val actionItemData: ActionItemData) :
    (androidx.fragment.app.o) -> Unit {
    override fun invoke(it: androidx.fragment.app.o) {
        ClickActionHandler.performAction(it, actionItemData)
    }
}
