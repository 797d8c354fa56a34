/*
 * Forwards a network response, its type key and optional action item to the view model's
 * type-based handler, without passing any alert argument.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.action.ActionItemData
import retrofit2.Response

private class ApiCallDataHandler(
    val viewModel: ManageViewModelImpl
) :
    (Response<JsonElement>, String, ActionItemData?) -> Unit {
    override fun invoke(p1: Response<JsonElement>, p2: String, p3: ActionItemData?) {
        viewModel.handleResponseByType(
            response = p1,
            typeKey = p2,
            actionItemData = p3,
        )
    }

}
