/*
 * Gives the view model factory a new OrderHistoryViewModel on each get() call. It is built from
 * the fragment's converter and a snippet interaction provider tagged with the FEED source.
 */
package com.daldelia.quickdelivery.ui.screens.orderhistory

import androidx.core.util.Supplier
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider

class OrderHistoryViewModelProvider(val fragment: CalvizoOrderHistoryFragment) : Supplier<Any?> {
    override fun get(): OrderHistoryViewModel {
        return OrderHistoryViewModel(
            fragment.orderHistoryRepository,
            CalvizoSnippetInteractionProvider(CalvizoInteractionSources.FEED)
        )
    }
}
