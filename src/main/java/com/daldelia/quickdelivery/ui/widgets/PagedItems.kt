/*
 * Adapts a list of recycler-view items and optional pagination to PageResponse; items returns
 * itemList itself, so both names expose the same list.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class PagedItems(
        val itemList: List<UniversalRvData> = ArrayList(),
        override val pagination: Pagination? = null
) : PageResponse {
    override val items: List<UniversalRvData>
        get() {
            return itemList
        }
}
