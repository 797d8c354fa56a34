package com.daldelia.quickdelivery.ui.screens.alternatives

import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.PageDataProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.daldelia.quickdelivery.ui.screens.alternatives.models.AlternativesResponse

/**
 * View model of the alternatives sheet. The data source fills both base constructor slots, the
 * request comes from pageDataProvider each time it is needed, and snippet interactions are
 * forwarded to the given provider.
 */
class AlternativesViewModel(
    dataSource: AlternativesDataSource,
    snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
    private val pageDataProvider: PageDataProvider
) : BaseRvDataHolderImpl<AlternativesResponse>(dataSource, dataSource),
    BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    override val initialApiRequestData: ApiParams?
        get() = pageDataProvider.getPageData()
}
