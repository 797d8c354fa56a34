/*
 * Tells the footer renderer to show the footer only while the fragment's view model reports more
 * items; with no view model there is no footer.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.home.FooterRendererProvider
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel

class HasMoreItemsProvider(val target: AutoSuggestionV14Fragment) : FooterRendererProvider() {
    override fun shouldShowFooter(): Boolean {
        val model: AutoSuggestViewModel? = target.viewModel
        return model?.getHasMore() ?: false
    }
}
