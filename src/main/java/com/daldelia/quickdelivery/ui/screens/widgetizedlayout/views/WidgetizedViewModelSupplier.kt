/*
 * Supplies the view model for WidgetizedLayoutFragment's ViewModelProvider factory, building it
 * with a new fetcher and a widgetized-layout interaction source.
 */
package com.daldelia.quickdelivery.ui.screens.widgetizedlayout.views

import androidx.core.util.Supplier
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.daldelia.quickdelivery.ui.screens.widgetizedlayout.WidgetizedLayoutFetcher
import com.daldelia.quickdelivery.ui.screens.widgetizedlayout.WidgetizedLayoutViewModel

class WidgetizedViewModelSupplier(private val fragment: WidgetizedLayoutFragment) :
    Supplier<WidgetizedLayoutViewModel> {

    /**
     * Each call builds new instances, and the fragment itself is passed as the secondary event
     * listener.
     */
    override fun get(): WidgetizedLayoutViewModel {
        return WidgetizedLayoutViewModel(
            fetcher = WidgetizedLayoutFetcher(),
            snippetInteractionProvider = CalvizoSnippetInteractionProvider(
                CalvizoInteractionSources.WIDGETIZED_LAYOUT
            ),
            secondaryEventListener = fragment
        )
    }
}
