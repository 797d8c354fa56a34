/*
 * Builds a SearchListingViewModel from a new SearchListingRepository, the fragment's snippet
 * interaction provider and the fragment itself. Each get call creates a fresh instance.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.views

import androidx.core.util.Supplier
import com.daldelia.quickdelivery.ui.screens.searchListing.SearchListingRepository
import com.daldelia.quickdelivery.ui.screens.searchListing.SearchListingViewModel

class SearchListingViewModelFactory(val fragment: SearchListingFragment) : Supplier<SearchListingViewModel> {
    override fun get(): SearchListingViewModel {
        return SearchListingViewModel(
            SearchListingRepository(), fragment.snippetInteractionProvider, fragment)
    }
}
