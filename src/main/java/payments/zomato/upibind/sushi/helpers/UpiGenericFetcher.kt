/*
 * Sends a server call described by an ApiCallOnTap and reports its progress through callbacks.
 * fetchGenericResponse picks a JSON body and a GET or POST request on the IO dispatcher through
 * the shared gatewayApi, then invokes onStart, onError or onSuccess on the Main dispatcher. Any
 * exception thrown along the way reaches a CoroutineExceptionHandler, which reports everything
 * except cancellation and then calls onError on Main. The six-argument overload is the same call
 * with no paramMap.
 */
package payments.zomato.upibind.sushi.helpers

import android.text.TextUtils
import com.application.zomato.location.LocationHelpers
import com.google.gson.JsonElement
import com.library.zomato.ordering.utils.QueryStringParser
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import payments.zomato.upibind.flows.manage.network.UserDetailsService
import payments.zomato.upibind.network.ApiCallOnTap
import retrofit2.Response
import java.util.concurrent.CancellationException

object UpiGenericFetcher {

    /**
     * Created once, when the object is first used, and shared by every fetch.
     */
    val gatewayApi: UserDetailsService = RetrofitHelper.createRetrofitService(
        UserDetailsService::class.java,
        "upi_gateway"
    )

    fun fetchGenericResponse(
        apiCallActionData: ApiCallOnTap,
        actionType: String,
        scope: CoroutineScope,
        onStart: ((AlertData) -> Unit)?,
        onError: ((Throwable) -> Unit)?,
        onSuccess: (Response<JsonElement>, String, ActionItemData?) -> Unit,
        paramMap: Map<String, String>?
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, ex ->
            if (ex !is CancellationException) {
                LocationHelpers.reportException(ex, null)
            }
            // Handler code may run off the main thread, so onError is posted to Main.
            scope.launch(Dispatchers.Main) {
                onError?.invoke(ex)
            }
        }

        scope.launch(exceptionHandler) {
            // TextUtils.isEmpty treats null as empty, so the later url!! calls only run with a
            // non-null URL.
            if (TextUtils.isEmpty(apiCallActionData.url)) {
                // Sends the empty-URL case down the same report-then-onError path as a thrown
                // exception.
                exceptionHandler.handleException(coroutineContext, Exception(""))
                return@launch
            }

            withContext(Dispatchers.IO) {
                // Body order is paramMap, then post_body if it is non-empty, then postbackParams;
                // with post_body "" and postbackParams "{\"a\":1}", the body is {"a":1}.
                val postBody = if (paramMap != null) {
                    JSONObject(paramMap).toString()
                        .toRequestBody("application/json".toMediaType())
                } else {
                    if (!TextUtils.isEmpty(apiCallActionData.post_body) ||
                        !TextUtils.isEmpty(apiCallActionData.postbackParams)
                    ) {
                        // A string that is not valid JSON makes JSONObject throw, which ends up in
                        // exceptionHandler.
                        val json = JSONObject(apiCallActionData.post_body?.takeIf { it.isNotEmpty() } ?: apiCallActionData.postbackParams ?: "")
                        json.toString().toRequestBody("application/json".toMediaType())
                    } else {
                        null
                    }
                }

                val startData = apiCallActionData.loaderPopupData
                withContext(Dispatchers.Main) {
                    // onStart runs only when the action carries loaderPopupData.
                    startData?.let { onStart?.invoke(it) }
                }

                // A non-empty get_params selects GET, and only the POST branch sends the body.
                val retrofitResponse = if (TextUtils.isEmpty(apiCallActionData.get_params)) {
                    if (postBody == null) {
                        if (onError != null) {
                            withContext(Dispatchers.Main) {
                                onError(Exception(""))
                            }
                        }
                        // With no body and no get_params, no request is sent and onSuccess never
                        // runs.
                        return@withContext
                    }
                    gatewayApi.postUserDetails(apiCallActionData.url!!, postBody)
                } else {
                    val queryMap = QueryStringParser.parseQueryString(apiCallActionData.get_params)
                    gatewayApi.getUserDetails(apiCallActionData.url!!, queryMap)
                }

                withContext(Dispatchers.Main) {
                    // Retrofit returns a null body for non-2xx responses, so HTTP failures also
                    // end in onError.
                    if (retrofitResponse == null || retrofitResponse.body() == null) {
                        onError?.invoke(Exception(""))
                        return@withContext
                    }
                    onSuccess(retrofitResponse, actionType, apiCallActionData.success_action)
                }
            }
        }
    }

    fun fetchGenericResponse(
        apiCallActionData: ApiCallOnTap,
        actionType: String,
        scope: CoroutineScope,
        onStart: ((AlertData) -> Unit)?,
        onError: ((Throwable) -> Unit)?,
        onSuccess: (Response<JsonElement>, String, ActionItemData?) -> Unit
    ) {
        fetchGenericResponse(
            apiCallActionData, actionType, scope, onStart, onError, onSuccess, null
        )
    }
}
