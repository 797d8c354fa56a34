/*
 * Sends a bank preference change made of the bank id, its type and an add or remove status, then
 * hides progress. It toasts the server message and reloads the page when the status is success.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader

internal suspend fun PaymentsOptionsViewModelImpl.updateBankStatusRequest(
    bank: ZBank,
    bankType: String,
    actionType: String?,
) {
    val paymentMethodId = bank.id.toString()
    // Any value other than the exact string add, null included, maps to remove; for example,
    // actionType "delete" sends pref_status=remove.
    val prefStatus = when (actionType) {
        "add" -> "add"
        else -> "remove"
    }

    val requestBody = FormBody.Builder().apply {
        addNonBlankHeader("payment_method_id", paymentMethodId)
        addNonBlankHeader("payment_method_type", bankType)
        addNonBlankHeader("pref_status", prefStatus)
    }.build()

    val response = fetcher.updateBankStatus(requestBody)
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
        toast.postValue(null)
    }
}
