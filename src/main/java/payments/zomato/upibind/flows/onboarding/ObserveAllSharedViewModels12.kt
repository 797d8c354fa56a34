/*
 * Runs every action item in the emitted list in list order through UpiUtils, with the activity as
 * context. An empty list does nothing.
 */
package payments.zomato.upibind.flows.onboarding

import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.upibind.utils.UpiUtils

internal class ObserveAllSharedViewModels12(val activity: UpiActivity) : Function1<List<ActionItemData>, Unit> {
    override fun invoke(actionItems: List<ActionItemData>) {
        val controls: Iterator<ActionItemData> = actionItems.iterator()
        while (controls.hasNext()) {
            UpiUtils.handleActionItem(activity, controls.next())
        }
    }
}
