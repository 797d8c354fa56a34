/*
 * Runs each emitted action in list order through UpiUtils.handleActionItem. The fragment-attached
 * and activity-alive check repeats per item, so items after a detach are skipped. An empty list
 * does nothing.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.upibind.utils.UpiUtils

class ManageParentFragmentObserverItem14(
    val fragment: ManageParentFragment
) : (List<ActionItemData>) -> Unit {
    override fun invoke(list: List<ActionItemData>) {
        list.forEach { data ->
            (fragment.takeIf { it.isAdded })?.let {
                it.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let { activity ->
                    UpiUtils.handleActionItem(activity, data)
                }
            }
        }
    }
}
