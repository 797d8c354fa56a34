/*
 * Runs FetchAllWalletsRequest on the IO dispatcher and suspends until both the request and its
 * main-thread handling complete.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchAllWalletsLauncher(
    private val viewModel : PaymentsOptionsViewModelImpl
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            FetchAllWalletsRequest(viewModel).execute()
        }
    }
}
