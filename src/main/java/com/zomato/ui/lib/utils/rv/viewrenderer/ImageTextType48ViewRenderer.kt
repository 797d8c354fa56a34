/*
 * Creates ImageTextSnippetType48View holders for ImageTextSnippetDataType48 entries. Each view
 * fills the parent's width, wraps its content height and gets the optional interaction handler.
 * Binding is left to ViewWidthRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetType48View

class ImageTextType48ViewRenderer(
    private val interaction: ImageTextSnippetType48View.SnippetInteraction?,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType48>
    (ImageTextSnippetDataType48::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType48> {
        val wRuleView = ImageTextSnippetType48View(parent.context)
        wRuleView.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Set on each view after construction, so every holder from this renderer shares the same
        // handler, which may be null.
        wRuleView.interaction = interaction
        return BaseDataViewHolder(wRuleView, wRuleView)
    }
}
