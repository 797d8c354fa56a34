/*
 * Reacts only to the failure of an API-backed action by showing a short retry-error toast in the
 * tab fragment's context; start and success are ignored.
 */
package com.application.zomato.user.contactPermissions.view

import android.widget.Toast
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

class ApiActionToastCallback(private val fragment: ContactPermissionsTabFragment) : ApiCallActionListener {
    override fun onSuccess(response: ApiCallActionResponse?) = Unit
    override fun onFailure(response: ApiCallActionResponse?, error: Request?) {
        // A detached fragment has no context, so the failure is then dropped without a toast.
        val context = fragment.context ?: return
        Toast.makeText(context, context.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show()
    }
    override fun onStarted() = Unit
}
