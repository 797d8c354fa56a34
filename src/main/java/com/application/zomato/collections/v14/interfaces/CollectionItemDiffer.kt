/*
 * Callback deciding whether an old list item should be refreshed from an untyped new value.
 */
package com.application.zomato.collections.v14.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface CollectionItemDiffer {
    fun shouldUpdateItem(oldItem: UniversalRvData?, newItem: Any?) : Boolean
}
