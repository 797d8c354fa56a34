/*
 * Builds a TextFieldSnippetType4 view for each holder the list needs and wraps it in a
 * BaseDataViewHolder, passing that same view as both constructor arguments.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TextFieldSnippetType4ViewRenderer(spanCount: Int = 1) : ViewWidthRenderer<TextFieldSnippetType4Data>(
    TextFieldSnippetType4Data::class.java,
    spanCount
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextFieldSnippetType4Data> {
        val context = parent.context
        val textFieldType4 = TextFieldSnippetType4(context)
        return BaseDataViewHolder(textFieldType4, textFieldType4)
    }
}
