/*
 * Builds list view holders for TextButtonSnippetDataType3 items, each backed by a new
 * TextButtonType3View that reports taps to the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TextButtonType3Renderer(
    val interaction: TextButtonType3View.TextButtonType3Interaction? = null
): ViewWidthRenderer<TextButtonSnippetDataType3>(TextButtonSnippetDataType3::class.java){
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextButtonSnippetDataType3> {
        val view = TextButtonType3View(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The same view fills both arguments, since it is the row's View and also the DataSetter
        // that binds its data.
        return BaseDataViewHolder(view, view)
    }
}
