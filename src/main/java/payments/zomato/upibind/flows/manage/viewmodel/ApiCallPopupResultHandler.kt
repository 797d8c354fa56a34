/*
 * Forwards a response and its type key to the view model's type-based handler along with the alert
 * held in a shared reference, without passing an action item.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.jvm.internal.Ref
import retrofit2.Response

private class ApiCallPopupResultHandler(
    val viewModel: ManageViewModelImpl,
    val popUpResponse: Ref.ObjectRef<AlertData?>
) : (Response<JsonElement>, String, ActionItemData?) -> Unit {
    override fun invoke(p1: Response<JsonElement>, p2: String, p3: ActionItemData?) {
        // The alert is read from the reference at call time, so one captured into it beforehand is
        // included.
        viewModel.handleResponseByType(
            response = p1,
            typeKey = p2,
            alertData = popUpResponse.element
        )
    }

}
