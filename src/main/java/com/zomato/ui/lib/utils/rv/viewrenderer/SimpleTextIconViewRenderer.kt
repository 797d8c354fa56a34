/*
 * Creates view holders for SimpleTextIconData items. Each holder wraps a new SimpleTextIconView
 * built from the parent's context, with no sizing or listener applied.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.utils.rv.SimpleTextIconView
import com.zomato.ui.lib.utils.rv.data.SimpleTextIconData

/**
 * No viewWidth is passed, so whatever default ViewWidthRenderer defines applies.
 */
class SimpleTextIconViewRenderer() : ViewWidthRenderer<SimpleTextIconData>(SimpleTextIconData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<SimpleTextIconData> {
        val view = SimpleTextIconView(parent.context)
        return BaseDataViewHolder<SimpleTextIconData>(view, view)
    }

}
