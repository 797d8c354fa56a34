/*
 * Builds a PdpViewModel on every get call from a new PdpRepository, which fills two constructor
 * parameters, plus the fragment's page data and snippet interaction provider.
 */
package com.daldelia.quickdelivery.ui.screens.pdp.views

import androidx.core.util.Supplier
import com.daldelia.quickdelivery.ui.screens.pdp.PdpViewModel
import com.daldelia.quickdelivery.ui.screens.pdp.data.PdpRepository

class PdpViewModelFactory(private val fragment: PDPBottomSheetFragment) : Supplier<PdpViewModel> {
    override fun get(): PdpViewModel {
        return PdpRepository().run {
            PdpViewModel(
                this,
                this,
                fragment.getPageData(),
                fragment.snippetInteractionProvider,
            )
        }
    }
}
