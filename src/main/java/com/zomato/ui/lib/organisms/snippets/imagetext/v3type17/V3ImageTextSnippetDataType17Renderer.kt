/*
 * Turns snippet data into a list row by building its layout inside a base view holder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type17

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * The type argument, 1 by default, is passed on as the renderer's viewWidth.
 */
class V3ImageTextSnippetDataType17Renderer(type: Int = 1) :
    ViewWidthRenderer<V3ImageTextSnippetDataType17>(clazz = V3ImageTextSnippetDataType17::class.java,
    viewWidth = type) {
    override fun createViewHolder( parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType17> {
        // The layout is built from the parent's context, and one instance is passed as both holder
        // arguments.
        val view = V3ImageTextSnippetDataType17Layout( parent.context)
        return BaseDataViewHolder(view, view)
    }
}
