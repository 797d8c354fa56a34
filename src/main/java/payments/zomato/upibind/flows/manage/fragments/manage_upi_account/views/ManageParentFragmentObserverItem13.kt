/*
 * On an emitted alert, closes the host activity when no snippet fragment is found under
 * manageFragmentTag. It then posts a RefreshUpiHomeEvent carrying the alert inside an
 * ActionItemData with an empty type and a false flag.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.upibind.flows.manage.data.RefreshUpiHomeData
import payments.zomato.upibind.generic.views.fragments.snippetfrag.UpiSnippetFragment
import payments.zomato.upibind.sushi.data.RefreshUpiHomeEvent

class ManageParentFragmentObserverItem13(val fragment: ManageParentFragment ) : (AlertData) -> Unit {
    override fun invoke(data: AlertData) {
        // The event below is posted whether or not the activity is finished here; a null activity
        // skips finishing.
        if(fragment.childFragmentManager.findFragmentByTag(fragment.manageFragmentTag) as? UpiSnippetFragment == null) {
            fragment.activity?.finish()
        }
        // Asks the UPI home screen to refresh, carrying the alert to show
        EventBus.post(EventMessage(RefreshUpiHomeEvent, RefreshUpiHomeData(ActionItemData("", data), false)))
    }
}
