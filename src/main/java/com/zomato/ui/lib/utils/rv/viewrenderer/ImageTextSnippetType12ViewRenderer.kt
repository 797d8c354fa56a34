package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.Type12SnippetView

/**
 * Renders ImageTextSnippetDataType12 in a Type12SnippetView. A width of -2 (WRAP_CONTENT) lets each
 * item wrap its content; any other value is the span count handed to the base.
 */
class ImageTextSnippetType12ViewRenderer(
    val interaction: Type12SnippetView.OnSnippetClickListener? = null,
    width: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType12>(ImageTextSnippetDataType12::class.java, width) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType12> {
        val view = Type12SnippetView(parent.context)
        view.setInteraction(interaction)
        if (viewWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return BaseDataViewHolder(view, view)
    }
}
