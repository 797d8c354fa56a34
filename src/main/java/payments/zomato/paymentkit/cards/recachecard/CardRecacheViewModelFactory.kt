/*
 * Builds the CVV screen's ViewModel with a SavedStateHandle that the saved-state registry of the
 * given owner backs, passing along the card model, repository and Application.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Application
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel

 class CardRecacheViewModelFactory(owner: SavedStateRegistryOwner, private val cardReCacheModel: CardRecacheModel, private val repo: CardRecacheRepository, private val app : Application) : AbstractSavedStateViewModelFactory(owner, null) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Both key and modelClass are ignored, and a CardCVVViewModel is always returned through
        // an unchecked cast, so this factory suits only that class.
        return CardCVVViewModel(handle, cardReCacheModel, repo, app) as T
    }
}
