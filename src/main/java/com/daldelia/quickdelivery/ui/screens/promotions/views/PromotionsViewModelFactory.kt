/*
 * Supplies PromotionsViewModel instances to the fragment's ViewModelFactory, each built with a new
 * PromotionsApi and the fragment's snippetInteraction handler.
 */
package com.daldelia.quickdelivery.ui.screens.promotions.views

import androidx.core.util.Supplier
import com.daldelia.quickdelivery.ui.screens.promotions.PromotionsApi
import com.daldelia.quickdelivery.ui.screens.promotions.PromotionsViewModel

class PromotionsViewModelFactory(private val fragment: PromotionsFragment) : Supplier<PromotionsViewModel> {

    /**
     * Each call creates a new view model; keeping one instance per fragment is left to
     * ViewModelProvider.
     */
    override fun get(): PromotionsViewModel {
        return PromotionsViewModel(
            PromotionsApi(),
            fragment.snippetInteraction
        )
    }
}
