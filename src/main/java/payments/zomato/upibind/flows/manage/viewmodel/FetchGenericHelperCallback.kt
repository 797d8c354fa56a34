/*
 * Stores the arguments of one fetchGenericHelper call in a no-argument function, so the same
 * request can be issued again just by invoking the object.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData
import okhttp3.RequestBody

/**
 * Retries the generic fetch with the captured arguments.
 * */
internal class FetchGenericHelperCallback(private val viewModel: ManageViewModelImpl, private val uri: String, private val getParams: String, private val responseBody: RequestBody, private val java: String, private val successAction : ActionItemData?, private val extraGetParams: Map<String, String>) : Function0<Unit> {override fun invoke() {
    // Each call reuses the same captured values, including the same RequestBody object and
    // extraGetParams map.
    viewModel.fetchGenericHelper(uri, getParams, responseBody, java, successAction, extraGetParams = extraGetParams)
}}
