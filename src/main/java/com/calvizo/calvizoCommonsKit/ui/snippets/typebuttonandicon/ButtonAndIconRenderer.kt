/*
 * Supplies ButtonAndIconView holders for TextSnippetDataTypeButtonAndIcon items. Every view gets
 * this renderer's single listener, so clicks from all rows reach the same ButtonAndIconListener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ButtonAndIconRenderer(
    private val listener: ButtonAndIconView.ButtonAndIconListener,
    viewWidth: Int = 1,
) : ViewWidthRenderer<TextSnippetDataTypeButtonAndIcon>(TextSnippetDataTypeButtonAndIcon::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextSnippetDataTypeButtonAndIcon> {
        val view = ButtonAndIconView(parent.context, listener = listener)
        // The view is passed as both the item view and the data setter.
        return BaseDataViewHolder(view, view)
    }
}
