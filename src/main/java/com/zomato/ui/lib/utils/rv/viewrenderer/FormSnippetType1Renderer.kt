/*
 * Creates the list cell for ZFormSnippetDataType1 items by building a ZFormSnippetView that is
 * wired to the renderer's interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetType1Interaction
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetView

class FormSnippetType1Renderer(
    val interaction: ZFormSnippetType1Interaction
) : ViewWidthRenderer<ZFormSnippetDataType1>(ZFormSnippetDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZFormSnippetDataType1> {
        val view = ZFormSnippetView(parent.context, interaction = interaction).apply {
            // The form fills the parent's width, and its height wraps its content.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The same view is passed as both the item view and the DataSetter, so bound form data
        // goes straight into the view.
        return BaseDataViewHolder(view, view)
    }
}
