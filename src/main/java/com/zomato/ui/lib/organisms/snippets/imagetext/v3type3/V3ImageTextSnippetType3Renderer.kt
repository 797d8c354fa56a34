/*
 * Builds view holders for V3ImageTextSnippetDataType3 items, passing numberOfItemToDisplay, two by
 * default, to ViewWidthRenderer along with the item class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type3

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource

class V3ImageTextSnippetType3Renderer(
    val interaction: V3ImageTextSnippetType3View.V3ImageTextSnippetType3Interaction,
    numberOfItemToDisplay:Int = 2
) :
    ViewWidthRenderer<V3ImageTextSnippetDataType3>(V3ImageTextSnippetDataType3::class.java,
        numberOfItemToDisplay
    ) {
    /**
     * Each call makes a fresh view wired to the shared interaction, sizes it from the
     * items_per_screen_review_item resource and viewWidth, and wraps it with the same instance in
     * both holder arguments.
     */
    override fun createViewHolder(parent:ViewGroup):BaseDataViewHolder<V3ImageTextSnippetDataType3> {
        val context = parent.context
        val snippet = V3ImageTextSnippetType3View(context, interaction = interaction)
            .apply {
                setSizeAndMarginsFromResource(R.dimen.items_per_screen_review_item, viewWidth)
            }
        return BaseDataViewHolder(snippet, snippet)
    }
}
