/*
 * Defines the order history screen's data holder, which passes one converter object as both base
 * constructor arguments and forwards snippet interaction calls to the supplied provider.
 */
package com.daldelia.quickdelivery.ui.screens.orderhistory

import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider

class OrderHistoryViewModel(
    orderHistoryRepository: OrderHistoryPageConverter,
    snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
) :
    BaseRvDataHolderImpl<OrderHistoryResponse>(
        orderHistoryRepository,
        orderHistoryRepository
    ),
    BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * A response counts as empty when its widgets list is null as well as when it has zero
     * entries.
     */
    override fun isEmptyResponse(responseData: OrderHistoryResponse): Boolean {
        return responseData.widgets.isNullOrEmpty()
    }

    override val screenType: ScreenType
        get() = ScreenType.ORDER_HISTORY
}
