/*
 * Handles the result of an API action started from the sanitization bottom sheet. A map response
 * whose "status" is "failed", or a direct error, switches the sheet's button to the state keyed by
 * the action's failureState and shows a short toast. onResult passes failures on to onError, so
 * both paths share the same button and toast handling.
 */
package com.library.zomato.ordering.dine.welcome.view

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.dine.welcome.data.DineTableStateButton
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.ui.atomiclib.data.action.ApiCallResultHandler

class DineTableSanitizationActionHandler(
    val stateButton: DineTableStateButton,
    val apiActionData: ApiActionDataWithState,
    val bottomSheet: DineTableSanitizationBottomSheet,
): ApiCallResultHandler  {

    private fun Fragment?.handleErrorViaToast(message: String?) {
        this ?: return
        if (!isAdded) return

        var activity: FragmentActivity? = this.activity

        // A toast needs a live activity, so a finishing or destroyed activity is dropped and no
        // toast appears.
        if (activity?.isFinishing == false && activity.isDestroyed == false) {
        } else {
            activity = null
        }
        Toast.makeText(activity ?: return, message ?: "Api call failure", Toast.LENGTH_SHORT).show()
    }

    override fun onResult(result: Any?) {
        // Results that are not a LinkedHashMap are ignored.
        val responseMap = result as? LinkedHashMap<*, *> ?: return
        val status = responseMap["status"]
        if(status == "failed") {
            val message = responseMap["message"] as String? ?: ""
            onError(Exception(message))
        }
    }

    override fun onError(error: Throwable?) {
        // update button
        (apiActionData.failureState?.let { stateButton.states?.get(it) })?.let { stateButtonItem ->
            bottomSheet.bindButton(stateButtonItem.buttonData)
        }

        // show toast
        bottomSheet.handleErrorViaToast(error?.message)
    }
}
