/*
 * Moves card removal onto the IO dispatcher by running RemoveCardInnerCoroutine with the same view
 * model and card id.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoveCardCoroutine(
    private val viewModel: PaymentsOptionsViewModelImpl,
    private val cardId: Int
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            RemoveCardInnerCoroutine(viewModel, cardId).run()
        }
    }
}
