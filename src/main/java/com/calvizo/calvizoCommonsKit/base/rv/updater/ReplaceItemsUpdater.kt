/*
 * Replaces the adapter's contents with items. An empty list calls clearItems instead of
 * replaceItems.
 */
package com.calvizo.calvizoCommonsKit.base.rv.updater

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterAware

class ReplaceItemsUpdater(
    val items: List<UniversalRvData>,
) : AdapterAware {
    override fun setAdapter(adapter: UniversalAdapter) {
        if (items.isEmpty())
            adapter.clearItems()
        else
            adapter.replaceItems(items)
    }
}
