/*
 * Sends a VPA removal with the id as the vpa_id form field, then hides progress. It posts the
 * server message as a toast and reloads the page only when the status is exactly success; a failed
 * or empty response posts a fixed failure string instead.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import okhttp3.FormBody
import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader

internal suspend fun PaymentsOptionsViewModelImpl.removeVpaRequest(
    vpaId: Int
) {
    val requestBody = FormBody.Builder().apply {
        addNonBlankHeader("vpa_id", vpaId.toString())
    }.build()

    val response = fetcher.removeVpa(requestBody)
    // Progress is hidden before the outcome is checked, so it clears on both branches.
    hideProgress()

    if (response.isSuccessful && response.body() != null) {
        val jsonResponse = response.body()
        toast.postValue(jsonResponse?.response?.message)
        jsonResponse?.response?.status?.let {
            if (it == "success") {
                refreshPage(true)
            }
        }
    } else {
        toast.postValue(ResourceHelper.getString(R.string.payments_failed_to_remove_vpa))
    }
}
