/*
 * Builds a CalvizoPrintPreviewPageViewModel from the fragment's print id, secret key and
 * repository, with an interaction provider tagged as the print-preview source. Both printId and
 * secretKey must be set before get is called, because the non-null assertions throw otherwise.
 */
package com.daldelia.quickdelivery.ui.screens.print.views

import androidx.core.util.Supplier

import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.CalvizoPrintPreviewPageViewModel

class PrintPreviewViewModelFactory(
    val fragment: CalvizoPrintPreviewFragment,
) : Supplier<CalvizoPrintPreviewPageViewModel> {
    override fun get(): CalvizoPrintPreviewPageViewModel =
        CalvizoPrintPreviewPageViewModel(
            fragment.printId!!,
            fragment.secretKey!!,
            fragment.calvizoPrintPreviewPageRepository,
            CalvizoSnippetInteractionProvider(CalvizoInteractionSources.PRINT_PREVIEW),
        )
}
