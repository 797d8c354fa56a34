/*
 * Runs removeWalletRequest on the IO dispatcher and suspends the caller until the request and its
 * handling are done.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PaymentsOptionsViewModelImpl.removeWalletInBackground(walletId: Int) {
    withContext(Dispatchers.IO) {
        removeWalletRequest(walletId)
    }
}
