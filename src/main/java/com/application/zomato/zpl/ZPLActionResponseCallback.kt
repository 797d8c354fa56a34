/*
 * Handles the reply of a multi-action API call for a ZPLFragment. On success the untyped reply is
 * read as APICallMultiActionResponse, and its success or failure actions are resolved against the
 * fragment's context. On failure the action button is restored and a toast is shown.
 */
package com.application.zomato.zpl

import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse

class ZPLActionResponseCallback(private val fragment: ZPLFragment) : ResponseCallback<Any> {
    override fun onSuccess(response: Any) {
        var data: APICallMultiActionResponse? = null
        val type =  object : TypeToken<APICallMultiActionResponse?>() {}.type
        try{
            val gson = ZomatoNetworkHelper.getGson2()
            // Going through a JSON tree turns whatever object arrived into the typed response; a
            // parse error is logged and leaves data null, so no actions run.
            data = gson.fromJson<APICallMultiActionResponse>(
                gson.toJsonTree(response),
                type)
        }
        catch (e: Exception){
            CrashReporter.logException(e)
        }
        // Any status other than "success", including null, selects the failure actions.
        val clickActions =
            if (data?.status == "success") data?.successActionList else data?.failureActionList
        clickActions?.forEach {
            fragment.context?.let { context ->
                resolveActionItem(context, it, null)
            }
        }
    }
    override fun onFailure(fail: Throwable?) {
        fragment.actionButton?.text = fragment.viewModel?.buttonData?.text
        fragment.progressView?.visibility = View.GONE
        fragment.actionButton?.isClickable = true
        // Uses the generic error string when the throwable or its message is null.
        fragment.context?.let { context ->
            Toast.makeText(context, fail?.message
                ?: context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        }
    }
}
