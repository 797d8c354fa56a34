/*
 * Creates a GiftingViewModel on each get() with a new PageRepository, the fragment's interaction
 * provider, and the fragment itself as the initial-params listener.
 */
package com.daldelia.quickdelivery.ui.screens.gifting

import androidx.core.util.Supplier
import com.calvizo.commonWidgetizedUiKit.ui.model.PageRepository

class GiftingViewModelFactory(private val fragment: GiftingFragment) : Supplier<GiftingViewModel> {
    override fun get(): GiftingViewModel {
        return GiftingViewModel(
            PageRepository(),
            fragment.interactionProvider,
            fragment
        )
    }
}
