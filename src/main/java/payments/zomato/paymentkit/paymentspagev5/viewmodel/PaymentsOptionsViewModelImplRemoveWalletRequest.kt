/*
 * Removes a wallet by sending its id as the wallet_id form field through fetcher.removeWallet. It
 * hides progress before checking the result, then toasts either the server message or a fixed
 * failure string.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import okhttp3.FormBody
import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader

internal suspend fun PaymentsOptionsViewModelImpl.removeWalletRequest(
    walletId: Int
) {
    val requestBody = FormBody.Builder().apply {
        addNonBlankHeader("wallet_id", walletId.toString())
    }.build()

    val response = fetcher.removeWallet(requestBody)
    hideProgress()

    if (response.isSuccessful && response.body() != null) {
        val jsonResponse = response.body()
        toast.postValue(jsonResponse?.removeWalletResponse?.message)
        // Only a status of exactly success triggers refreshPage(true); any other status, or null,
        // leaves the list unchanged after the toast.
        jsonResponse?.removeWalletResponse?.status?.let {
            if (it == "success") {
                refreshPage(true)
            }
        }
    } else {
        toast.postValue(ResourceHelper.getString(R.string.payments_failed_to_remove_wallet))
    }
}
