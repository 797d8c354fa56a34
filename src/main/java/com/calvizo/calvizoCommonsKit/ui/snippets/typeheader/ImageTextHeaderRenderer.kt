package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsWithDefaults

/**
 * Implementation of ViewRenderer to be used in adapters.
 *
 * @property listener Use to attach click listeners.
 * @param layoutSpanSize Span size of the rendered item.
 */
class ImageTextHeaderRenderer(
    private val listener: ImageTextHeaderView.HeaderClickListener? = null,
    layoutSpanSize: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataTypeHeader>(
    ImageTextSnippetDataTypeHeader::class.java,
    layoutSpanSize
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataTypeHeader> {
        val context = parent.context
        // The view is built in code rather than inflated, and every holder shares the same
        // listener.
        val view = ImageTextHeaderView(context, clickListener = listener)
        view.setSizeAndMarginsWithDefaults(1f, viewWidth)
        // The same view is passed twice because it is both the item view and the DataSetter that
        // binds it.
        return BaseDataViewHolder(view, view)
    }
}
