/*
 * A home-list ViewModel that passes all its constructor arguments to HomeListViewModel unchanged
 * and overrides only extraCurationLambda. The nested factory builds it for ViewModelProvider from
 * values it holds. Its Boolean flag is non-null, while the ViewModel's own constructor parameter
 * is nullable and defaults to false.
 */
package com.library.zomato.ordering.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.home.curator.HomeListDataCurator
import com.library.zomato.ordering.home.repo.SnippetInteractionRepo
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

class MoneyV2HomeListViewModel(
    private val repository: SnippetInteractionRepo,
    private val homeListDataCurator: HomeListDataCurator,
    interactionHome: HomeListViewModel.BookmarkUpdateListener?,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val isSubTabEligibleForGoldOnlyData: Boolean? = false
) : HomeListViewModel(
    repository,
    homeListDataCurator,
    interactionHome,
    snippetInteractionProvider,
    isSubTabEligibleForGoldOnlyData
) {
    /**
     * The getter returns a new lambda on each read. That lambda turns a response into a list
     * holding its snippetData when that data is an EmptySnippetData. Any other snippet type gives
     * an empty list.
     */
    override val extraCurationLambda: (SnippetResponseData) -> List<UniversalRvData>
        get() = { snippetResponseData: SnippetResponseData ->
            val list = mutableListOf<UniversalRvData>()
            when (val snippetData = snippetResponseData.snippetData) {
                is EmptySnippetData -> {
                    list.add(snippetData)
                }
            }
            list
        }

    class ViewModelFactory(
        val repository: SnippetInteractionRepo,
        val homeListDataCurator: HomeListDataCurator,
        val interactionHome: HomeListViewModel.BookmarkUpdateListener?,
        val snippetInteractionProvider: BaseSnippetInteractionProvider,
        val isSubTabEligibleForGoldOnlyData: Boolean
    ): ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is not checked. Every call returns a new MoneyV2HomeListViewModel cast to T,
         * built from the factory's fields.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MoneyV2HomeListViewModel(
                repository,
                homeListDataCurator,
                interactionHome,
                snippetInteractionProvider,
                isSubTabEligibleForGoldOnlyData
            ) as T
        }
    }
}
