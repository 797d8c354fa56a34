/*
 * Runs one payment verification on the IO dispatcher. It builds a fresh VerifyPaymentProcessor
 * with the same arguments and suspends until that processor finishes, then the caller resumes in
 * its own context.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyPaymentWorker(
    private val viewModel: ManageViewModelImpl,
    private val trackId: String,
    private val retryCount: Int,
    private val flowType: String?
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            VerifyPaymentProcessor(viewModel, trackId, retryCount, flowType).process()
        }
    }
}
