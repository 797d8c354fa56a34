/*
 * Handles the result of a request sent from the input-text sheet. Either outcome resets the
 * sheet's overlay and shows a toast, and success also dismisses the sheet.
 */
package com.library.zomato.ordering.views

import android.app.Activity
import android.widget.Toast
import com.application.zomato.R
import com.zomato.commons.network.ResponseCallback

class InputTextResponseCallback(private val sheet: InputTextBottomSheet): ResponseCallback<Any> {
    override fun onFailure(e: Throwable?) {
        // Returns early when the sheet has no activity or it is finishing or destroyed, so nothing
        // is shown on a dead screen.
        val activity: Activity = sheet.activity?.takeIf { !it.isFinishing and !it.isDestroyed } ?: return

        sheet.overlay?.setOverlayType(0)
        Toast.makeText(activity, R.string.something_went_wrong_generic, Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(response: Any) {
        val activity: Activity = sheet.activity?.takeIf { !it.isFinishing and !it.isDestroyed } ?: return

        val responseMap: Map<*, *>? = response as? Map<*, *>
        // Uses the response's "message" only when the response is a map and that entry is a
        // non-empty string. Otherwise it falls back to the default thank-you text.
        val message = responseMap?.let {
            (it["message"] as? String)?.takeIf { text -> text.isNotEmpty() }
        } ?: activity.resources.getString(R.string.thank_you_request_noted_text)
        Toast.makeText(activity, message.toString(), Toast.LENGTH_SHORT).show()
        sheet.overlay?.setOverlayType(0)
        sheet.dismiss()
    }
}
