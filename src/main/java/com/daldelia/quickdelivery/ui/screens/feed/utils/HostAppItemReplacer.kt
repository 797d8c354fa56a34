/*
 * Scans the feed list and, depending on the host app type, builds a position-to-item map of newly
 * built replacement items. Under the CALVIZO host a search bar becomes one with a fixed search
 * deeplink. Under the ZOMATO host a promise-time snippet becomes one that keeps the original title
 * and background but gets new spacing and a top margin taken from promiseTimeTopOffset. Items of
 * other types, and matching types under the other host, get no entry. A LinkedHashMap is used, so
 * entries keep the list's order.
 */
package com.daldelia.quickdelivery.ui.screens.feed.utils

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.utils.StickyItemMapper
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class HostAppItemReplacer(
    val promiseTimeTopOffset: () -> Int,
) : StickyItemMapper() {

    /**
     * Walks the list with indices, so each map key is the item's position in itemList. The host
     * type is read again for every item.
     */
    override fun buildItemIndex(itemList: ArrayList<UniversalRvData>): Map<Int, UniversalRvData> {
        return LinkedHashMap<Int, UniversalRvData>().apply {
            itemList.forEachIndexed { index, item ->
                item as UniversalRvData
                when {
                    item is QdSearchBarData &&
                            HostAppState.getHostAppType() == HostAppType.CALVIZO -> {
                        // The replacement is built from scratch: nothing from the original search
                        // bar is carried over except its position.
                        put(
                            index,
                            QdSearchBarData(
                                layoutConfigData = LayoutConfigData(
                                    marginEnd = R.dimen.sushi_spacing_micro,
                                    paddingTop = R.dimen.sushi_spacing_base,
                                    paddingBottom = R.dimen.sushi_spacing_base
                                ),
                                clickAction = ActionItemData(
                                    actionData = CalvizoDeeplinkActionData(
                                        deeplink = "shopapp://search-products"
                                    )
                                ),
                            ),
                        )
                    }
                    item is ImageTextSnippetDataTypePromiseTime &&
                            HostAppState.getHostAppType() == HostAppType.ZOMATO -> {
                        put(
                            index,
                            ImageTextSnippetDataTypePromiseTime(
                                titleData = item.titleData,
                                backgroundColor = item.backgroundColor,
                                shouldPaddingBeApplied = false,
                                marginTopPx = promiseTimeTopOffset(),
                                layoutConfigData = LayoutConfigData(
                                    marginStart = R.dimen.sushi_spacing_macro,
                                    marginEnd = R.dimen.sushi_spacing_macro,
                                    paddingTop = R.dimen.sushi_spacing_extra,
                                    paddingBottom = R.dimen.sushi_spacing_extra
                                )
                            ),
                        )
                    }
                }
            }
        }
    }
}
