/*
 * Ends the manage flow for an emitted action and bundle pair when the activity is alive. If the
 * action's data is an AlertData, a custom alert is shown, and its callback finishes with the
 * pair's bundle. Otherwise, including a null pair or null action, the flow finishes at once with
 * that bundle.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.os.Bundle
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.Pair
import payments.zomato.upibind.upiui.customAlertPopup.UpiCustomAlertDialog

class ManageParentFragmentObserverItem15(
    val fragment: ManageParentFragment
) : (Pair<ActionItemData?, Bundle?>?) -> Unit {
    override fun invoke(pair: Pair<ActionItemData?, Bundle?>?) {
        fragment.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let { hostActivity ->
            val alertData = pair?.first?.actionData as? AlertData
            if (alertData != null) {
                UpiCustomAlertDialog.showCustomAlert(
                    fragment.activity,
                    alertData,
                    ManageParentFragmentObserverItem15Action(fragment, pair)
                )
            } else {
                // A null pair passes a null bundle to finishWithResult.
                ManageParentFragment.finishWithResult(fragment, hostActivity, pair?.second)
            }
        }
    }
}
