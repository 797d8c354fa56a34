/*
 * Checks the target URI, then runs the request worker on the IO dispatcher, suspending the caller
 * until the worker finishes.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import android.text.TextUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

internal suspend fun CoroutineScope.fetchGenericHelperLauncher(
    uri: String?,
    exceptionHandler: CoroutineExceptionHandler,
    getParams: String,
    extraGetParams: Map<String, String>?,
    viewModel: ManageViewModelImpl,
    responseBody: RequestBody?,
    responseKey: String,
    successAction: ActionItemData?,
    doOnError: ((Throwable?) -> Unit)?
) {
    // A null or empty URI is reported through the exception handler as an exception with an empty
    // message, and no request is made.
    if (TextUtils.isEmpty(uri)){
        exceptionHandler.handleException(this.coroutineContext, Exception(""))
        return
    }
    // withContext moves the network call off the caller's dispatcher and resumes on the caller's
    // dispatcher afterwards.
    withContext(Dispatchers.IO) {
        fetchGenericHelperWorker(getParams, extraGetParams, viewModel, uri, responseBody, responseKey, successAction, doOnError)
    }
}
