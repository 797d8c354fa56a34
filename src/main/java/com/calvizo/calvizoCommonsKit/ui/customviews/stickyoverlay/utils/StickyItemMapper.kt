package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.utils

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

// Base mapping returns no sticky items; subclasses override to provide them
open class StickyItemMapper {

    open fun buildItemMap(itemList: ArrayList<UniversalRvData>): Map<Int, UniversalRvData>? {
        return null
    }

    /**
     * Null, not an empty map, means no index. Callers must handle the nullable result.
     */
    open fun buildItemIndex(itemList: ArrayList<UniversalRvData>): Map<Int, UniversalRvData>? {
        return null
    }
}
