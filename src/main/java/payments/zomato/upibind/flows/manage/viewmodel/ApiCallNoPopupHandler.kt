/*
 * Passes just the response and its type key to the view model's type-based handler, leaving the
 * handler's other parameters at their default values.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.action.ActionItemData
import retrofit2.Response

private class ApiCallNoPopupHandler(
    val viewModel: ManageViewModelImpl
) : (Response<JsonElement>, String, ActionItemData?) -> Unit {
    override fun invoke(p1: Response<JsonElement>, p2: String, p3: ActionItemData?) {
        viewModel.handleResponseByType(
            response = p1,
            typeKey = p2,
        )
    }

}
