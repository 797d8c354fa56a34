/*
 * Adds items to the end of an adapter. If the last row is a load-more footer, it is removed first,
 * so the new items follow the existing content rather than sitting after the footer.
 */
package com.calvizo.calvizoCommonsKit.base.rv.updater

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalLoadMoreRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterAware

class AppendItemsUpdater(
    val items: List<UniversalRvData>,
) : AdapterAware {
    override fun setAdapter(adapter: UniversalAdapter) {
        val lastData = adapter.getItem(adapter.itemCount - 1)
        if (lastData is UniversalLoadMoreRenderer.LoadMoreRendererData)
            adapter.removeItem(lastData)
        adapter.appendAll(items)
    }
}
