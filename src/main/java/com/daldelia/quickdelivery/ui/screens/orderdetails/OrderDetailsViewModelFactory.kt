/*
 * Supplies a new OrderDetailsViewModel on each get(). Each one is built from a fresh
 * OrderDetailsTransformer, a snippet interaction provider using the FEED source, and the owning
 * fragment.
 */
package com.daldelia.quickdelivery.ui.screens.orderdetails

import androidx.core.util.Supplier
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider

class OrderDetailsViewModelFactory(private val fragment: OrderDetailsFragment) : Supplier<OrderDetailsViewModel> {
    override fun get(): OrderDetailsViewModel {
        return OrderDetailsViewModel(
            OrderDetailsTransformer(),
            CalvizoSnippetInteractionProvider(CalvizoInteractionSources.FEED),
            fragment
        )
    }
}
