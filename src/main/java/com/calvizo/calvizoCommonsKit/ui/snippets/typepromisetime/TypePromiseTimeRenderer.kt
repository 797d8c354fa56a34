/*
 * Supplies RecyclerView view holders for promise-time snippet data, building each holder around a
 * new ImageTextSnippetTypePromiseTime that reports user actions to the renderer's shared
 * interaction listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TypePromiseTimeRenderer(
    val interaction: ImageTextSnippetTypePromiseTime.ActionListener,
    viewType: Int = 1
): ViewWidthRenderer<ImageTextSnippetDataTypePromiseTime>(ImageTextSnippetDataTypePromiseTime::class.java, viewType){
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataTypePromiseTime> {
        // Each call builds a new snippet on the parent's context, and every snippet gets the one
        // listener held by this renderer.
        val view = ImageTextSnippetTypePromiseTime(parent.context, listener = interaction)
        return BaseDataViewHolder(view, view)
    }
}
