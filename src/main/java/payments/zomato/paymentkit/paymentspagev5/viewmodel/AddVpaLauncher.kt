/*
 * Runs AddVpaRequest on the IO dispatcher, so the caller suspends until the network call and its
 * handling finish.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddVpaLauncher (
    private val viewModel : PaymentsOptionsViewModelImpl,
    private val vpa : String
){
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            AddVpaRequest(viewModel,vpa).execute()
        }
    }
}
