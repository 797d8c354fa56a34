/*
 * Supplies a new CalvizoPrintLandingPageViewModel on each get call. It is built from the landing
 * fragment's calvizoLandingPageRepository and a CalvizoSnippetInteractionProvider tagged with the
 * PRINT_LANDING source. The repository is read from the fragment at call time.
 */
package com.daldelia.quickdelivery.ui.screens.print.views

import androidx.core.util.Supplier
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.CalvizoPrintLandingPageViewModel

class LandingPageViewModelFactory(
    private val landingFragment: CalvizoPrintLandingPageFragment
) : Supplier<CalvizoPrintLandingPageViewModel> {

    override fun get(): CalvizoPrintLandingPageViewModel {
        return CalvizoPrintLandingPageViewModel(
            calvizoLandingPageRepository = landingFragment.calvizoLandingPageRepository,
            CalvizoSnippetInteractionProvider(CalvizoInteractionSources.PRINT_LANDING)
        )
    }
}
