/*
 * Builds ADCBTouchPointsViewModel with a SavedStateHandle from the owner's registry; no default
 * arguments are given, so the handle holds only restored state.
 */
package payments.zomato.paymentkit.adcbtouchpoints.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import payments.zomato.paymentkit.adcbtouchpoints.repository.TouchPointRepository
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

class ADCBTouchPointsViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val paymentRequest: PaymentRequest,
    private val card: ZCard,
    private val repository: TouchPointRepository,
) : AbstractSavedStateViewModelFactory(owner, null) {
    /**
     * Ignores key and modelClass and always returns ADCBTouchPointsViewModel, so asking for
     * another class fails only where the unchecked result is used.
     */
    override fun <T: ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return ADCBTouchPointsViewModel(handle, paymentRequest, card, repository) as T
    }
}
