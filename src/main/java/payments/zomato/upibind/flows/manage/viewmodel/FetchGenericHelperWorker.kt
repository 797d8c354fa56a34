/*
 * Makes one request through the view model's service, using either a query-parameter map or a
 * request body. A response with a body goes to the type-based handler. Otherwise the error
 * callback runs, or the failure state is shown.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import android.text.TextUtils
import com.library.zomato.ordering.utils.QueryStringParser
import com.zomato.ui.atomiclib.data.action.ActionItemData
import okhttp3.RequestBody
import retrofit2.Response
import com.google.gson.JsonElement

internal suspend fun fetchGenericHelperWorker(
    getParams: String,
    extraGetParams: Map<String, String>?,
    viewModel: ManageViewModelImpl,
    uri: String?,
    responseBody: RequestBody?,
    responseKey: String,
    successAction: ActionItemData?,
    doOnError: ((Throwable?) -> Unit)?
) {
    // Query parameters take precedence; the body is only sent when there are none.
    val resp: Response<JsonElement>? =
        if (!TextUtils.isEmpty(getParams) || extraGetParams != null && extraGetParams.isNotEmpty()) {
            // The parsed getParams map is the base, and extras are added to it. If a key appears
            // in both, the value from extraGetParams wins, because putAll overwrites duplicates.
            val paramsMap = QueryStringParser.parseQueryString(getParams)
            extraGetParams?.let { paramsMap.putAll(it) }
            // uri is non-null here only because the launcher returns early on an empty URI. The !!
            // throws if this worker is called without that check.
            viewModel.fetcher.service.getUserDetails(uri!!, paramsMap)
        } else {
            // With no query params and a null body, resp stays null and the failure branch below
            // runs.
            responseBody?.let {
                viewModel.fetcher.service.postToUser(uri!!, it)
            }
        }

    // A response whose body() is null is treated as failure. In Retrofit this includes
    // unsuccessful responses.
    if (resp != null && resp.body() != null) {
        // isHideLoader is true only when the caller passed no error callback.
        viewModel.handleResponseByType(
            response = resp,
            typeKey = responseKey,
            actionItemData = successAction,
            isHideLoader = doOnError == null
        )
    } else {
        // doOnError receives null because an empty response carries no throwable. Without a
        // callback, the view model shows its failure state.
        if (doOnError != null) {
            doOnError(null)
        } else {
            viewModel.showFailureState()
        }
    }
}
