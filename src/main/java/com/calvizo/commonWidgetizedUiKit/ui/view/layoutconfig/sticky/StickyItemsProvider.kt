/*
 * Builds position-keyed maps of sticky items from the layout details list, one map for footer
 * entries and one for header entries. For each flagged position, the sticky entry's own snippet
 * data is used first, and the adapter item at the same index is the fallback.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.sticky

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyType
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.utils.StickyItemMapper
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces.LayoutDetailsFetcher
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class StickyItemsProvider(val layoutDetailsFetcher: LayoutDetailsFetcher) : StickyItemMapper() {

    override fun buildItemMap(itemList: ArrayList<UniversalRvData>): Map<Int, UniversalRvData> {
        val map = mutableMapOf<Int,UniversalRvData>()
        layoutDetailsFetcher.getLayoutDetails()?.forEachIndexed { index, layoutDetails ->
            layoutDetails?.sticky?.takeIf { it.type == StickyType.FOOTER }?.let {
                // The fallback runs only when the snippet or its data is null, and an index past
                // the end of itemList adds nothing. Example: details [null, footer without
                // snippet] map index 1 to itemList[1].
                it.snippet?.data?.let { data -> map[index] = data } ?: itemList.getOrNull(index)?.let { data -> map[index] = data }
            }
        }
        return map
    }

    override fun buildItemIndex(itemList: ArrayList<UniversalRvData>): Map<Int, UniversalRvData> {
        val map = mutableMapOf<Int,UniversalRvData>()
        layoutDetailsFetcher.getLayoutDetails()?.forEachIndexed { index, layoutDetails ->
            layoutDetails?.sticky?.takeIf { it.type == StickyType.HEADER }?.let {
                it.snippet?.data?.let { data -> map[index] = data } ?: itemList.getOrNull(index)?.let { data -> map[index] = data }
            }
        }
        return map
    }
}
