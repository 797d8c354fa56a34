package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.content.Context
import com.library.zomato.ordering.home.HomeListPlaceholderViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData

interface ViewRendererListener<T : HorizontalListData> {
    fun shouldHandle(data: T): Boolean
    /**
     * Takes any HorizontalListData, not only T, so callers need not narrow the type.
     */
    fun createPlaceholder(context: Context, data: HorizontalListData): HomeListPlaceholderViewHolder
    fun onPayload(payload: Any?)
    fun reset()
}
