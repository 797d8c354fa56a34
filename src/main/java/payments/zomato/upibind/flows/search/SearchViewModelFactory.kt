/*
 * Builds the search screen's view model for ViewModelProvider.
 */
package payments.zomato.upibind.flows.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import payments.zomato.upibind.flows.search.viewmodel.SearchViewModel

class SearchViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass : Class<T>) : T {
        // Returns a new SearchViewModel whatever modelClass is asked for. The cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        return SearchViewModel() as T


    }

}
