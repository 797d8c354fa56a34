/*
 * Forwards a network response, its type key and optional action item to the view model's
 * type-based handler, together with the alert held in a shared reference.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.jvm.internal.Ref
import retrofit2.Response

private class ApiCallActionPopupHandler(
    val viewModel: ManageViewModelImpl,
    val popUpResponse: Ref.ObjectRef<AlertData?>
) : (Response<JsonElement>, String, ActionItemData?) -> Unit {
    override fun invoke(p1: Response<JsonElement>, p2: String, p3: ActionItemData?) {
        // The reference is read when invoked, not when built, so an alert stored after
        // construction is still passed along.
        viewModel.handleResponseByType(
            response = p1,
            typeKey = p2,
            actionItemData = p3,
            alertData = popUpResponse.element
        )
    }

}
