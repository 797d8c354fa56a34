/*
 * Handles the result of the sheet's submit API call. On failure it shows a toast chosen by
 * connectivity. On success it converts the response into SubmitResponseData, picks a success or
 * failure action, and passes it to sheet.handleAction. Both paths restore the pressed button's
 * text, hide both progress views and reattach click listeners. Any exception while handling a
 * success is logged and sent through onFailure.
 */
package com.library.zomato.ordering.views.genericformbottomsheet

import android.view.View
import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.GenericFormBottomSheetData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.ToastActionData

class SubmitResponseCallback(private val sheet: GenericFormBottomSheet, private val apiData: ApiCallActionData, private val buttonText: CharSequence?) : ResponseCallback<Any> {
    override fun onFailure(throwable: Throwable?) {
        // Connected gives the generic error string; offline gives the no-internet message.
        val errorMessage: String = if (NetworkUtils.isNetworkConnected()) ResourceHelper.getString(R.string.something_went_wrong_generic) else ResourceHelper.getString(R.string.app_no_internet_message)
        val data = ToastActionData(message = errorMessage)
        sheet.handleAction(data = ActionItemData(actionType = "show_toast", actionData = data))
        refreshButtonsAndHideProgress()
    }

    override fun onSuccess(response: Any) {
        try {
            // Done before parsing, so a parse exception that reaches onFailure restores the
            // buttons a second time.
            refreshButtonsAndHideProgress()
            // The Gson tree round-trip turns whatever object came back into the typed data; a
            // response that is not a JSON object makes asJsonObject throw, which the catch below
            // handles.
            val responseBody = ZomatoNetworkHelper.getGson().toJsonTree(response).asJsonObject
            val data = ZomatoNetworkHelper.getGson().fromJson(responseBody, GenericFormBottomSheetData.SubmitResponseData::class.java)
            when {
                // A successAction from the server counts as success even when isSuccess is false.
                data?.successAction != null || data?.isSuccess == true -> {
                    // Order: server successAction, then the request's successAction, then the
                    // first of successActionList, or null when that list is empty.
                    val successAction: ActionItemData? = when {
                        data?.successAction != null -> data.successAction
                        apiData.successAction != null -> apiData.successAction
                        else -> data?.successActionList?.firstOrNull()
                    }
                    sheet.handleAction(data = successAction)
                    // Runs after the success action has been handled.
                    sheet.dismissIfNotAttached()
                }

                else -> {
                    // The server's failureAction wins over the request's; when both are null,
                    // handleAction receives null.
                    val failureAction: ActionItemData? = data.failureAction ?: apiData.failureAction
                    sheet.handleAction(data = failureAction)
                }
            }
        } catch (exception: Exception) {
            CrashReporter.logException(exception)
            // Null throwable; onFailure does not read it and shows the same connectivity-based
            // toast.
            this.onFailure(null)
        }
    }

    private fun refreshButtonsAndHideProgress() {
        // Only the button in use, as chosen by useSecondButton, gets buttonText back.
        if (sheet.useSecondButton) sheet.bottomButton2.text = buttonText else sheet.bottomButton.text = buttonText
        sheet.progress.visibility = View.GONE
        sheet.progress1.visibility = View.GONE
        sheet.setClickListeners()
    }
}
