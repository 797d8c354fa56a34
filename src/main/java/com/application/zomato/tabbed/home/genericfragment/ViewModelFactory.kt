/*
 * Returns a GenericRvVM whatever class is requested, backed by a SnippetInteractionProvider for
 * the fragment's activity and a home interaction source key; the activity must be attached at
 * creation.
 */
package com.application.zomato.tabbed.home.genericfragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider

class ViewModelFactory(
    val fragment: GenericRvFragment,
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GenericRvVM(SnippetInteractionProvider(
            fragment.activity!!,
            "key_interaction_source_home"
        )) as T
    }

}
