/*
 * Forwards each intent it receives to the fragment's view model, doing nothing until one exists.
 */
package payments.zomato.paymentkit.retryv2.ui

import android.content.Intent

internal class NewIntentHandler(private val fragment: RetryV2BottomSheetFragment) :
    Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        fragment.viewModel?.handleNewIntent(intent)
    }
}
