package com.daldelia.quickdelivery.ui.screens.widgetizedlayout

import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.PageDataProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.daldelia.quickdelivery.ui.screens.widgetizedlayout.models.WidgetizedLayoutResponse

/**
 * View model of a widgetized layout page. The fetcher fills both base constructor slots, the page
 * request comes from the hosting screen each time it is needed, and snippet interactions are
 * forwarded to the given provider.
 */
class WidgetizedLayoutViewModel(
    fetcher: WidgetizedLayoutFetcher,
    snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
    private val secondaryEventListener: PageDataProvider
) : BaseRvDataHolderImpl<WidgetizedLayoutResponse>(fetcher, fetcher),
    BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    override val initialApiRequestData: ApiParams?
        get() = secondaryEventListener.getPageData()

    override val screenType: ScreenType
        get() = ScreenType.WIDGETIZED_LAYOUT
}
