/*
 * Builds a CommonWidgetizedViewModel from a new PageRepository, a snippet interaction provider
 * tagged with the COMMON_WIDGETIZED source, and the owning fragment. Each `get` call creates a
 * fresh instance, and the fragment's ViewModelProvider decides when `get` is called.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view

import androidx.core.util.Supplier
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.commonWidgetizedUiKit.ui.model.PageRepository
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CommonWidgetizedViewModel

class CommonWidgetizedViewModelSupplier(
    val fragment: CommonWidgetizedFragment
) : Supplier<CommonWidgetizedViewModel> {
    override fun get(): CommonWidgetizedViewModel {
        return CommonWidgetizedViewModel(
            PageRepository(),
            CalvizoSnippetInteractionProvider(CalvizoInteractionSources.COMMON_WIDGETIZED),
            fragment
        )
    }
}
